/*
 * Supplies an ObjectTypeAdapter only when the requested raw type is exactly Object, and returns
 * null for every other type, subclasses included.
 */
package app.core;

import com.google.gson.Gson;

public class ObjectAdapterFactory implements AdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken2<T> type) {
        return type.getRawType() == Object.class ? (JsonAdapter2<T>) new ObjectTypeAdapter(gson) : null;
    }
}
