package app.core;

import java.sql.Time;

/**
 * Supplies TimeTypeAdapter for java.sql.Time.
 */
public class TimeTypeAdapterFactory implements AdapterFactory {

    @Override
    public <T> JsonAdapter2<T> createAdapter(JsonMapper mapper, TypeInfo<T> type) {
        @SuppressWarnings("unchecked")
        JsonAdapter2<T> result =
                type.getRawType() == Time.class ? (JsonAdapter2<T>) new TimeTypeAdapter() : null;
        return result;
    }
}
