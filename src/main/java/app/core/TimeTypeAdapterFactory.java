/*
 * Gson factory that returns a TimeTypeAdapter only when the requested raw type is exactly
 * java.sql.Time; for every other type it returns null, so Gson moves on to its next factory.
 */
package app.core;

import java.sql.Time;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class TimeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked")
        TypeAdapter<T> result =
                type.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        return result;
    }
}
