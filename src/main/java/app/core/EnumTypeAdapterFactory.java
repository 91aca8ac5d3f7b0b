package app.core;

import com.google.gson.annotations.JsonAdapter;

public class EnumTypeAdapterFactory implements AdapterFactory {

    @Override
    public <T> JsonAdapter<T> create(final JsonConverter converter, final TypeInfo<T> type) {
        final Class<? super T> rawType = type.getRawType();
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) return null;
        final Class enumClz = rawType.isEnum() ? rawType : rawType.getSuperclass();
        return (JsonAdapter<T>) new JsonAdapters.EnumAdapter(enumClz);
    }
}
