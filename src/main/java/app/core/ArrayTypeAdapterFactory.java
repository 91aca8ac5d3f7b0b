/*
 * Supplies JSON adapters for array types by getting the adapter for the element type from the Gson
 * instance and wrapping it in an ArrayTypeAdapter.
 */
package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import com.google.gson.Gson;

public class ArrayTypeAdapterFactory implements AdapterFactory {

    @Override
    public <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken<T> type) {
        final Type typeVal = type.getType();
        // Generic arrays such as List<String>[] and class arrays such as int[] both pass; any
        // other type gets null, meaning this factory does not handle it.
        if (!(typeVal instanceof GenericArrayType || (typeVal instanceof Class && ((Class<?>) typeVal).isArray()))) {
            return null;
        }
        Type followupTypeVal = GsonTypes.getArrayComponentType(typeVal);
        TypeToken<?> followupType = TypeToken.get(followupTypeVal);
        JsonAdapter2<?> itemTypeAdapter = gson.getAdapter(followupType);
        @SuppressWarnings({"unchecked", "rawtypes"})
        JsonAdapter2<T> ret = (JsonAdapter2<T>) new ArrayTypeAdapter(gson, itemTypeAdapter, GsonTypes.getRawType(followupTypeVal));
        return ret;
    }
}
