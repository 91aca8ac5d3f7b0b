/*
 * Supplies an EnumAdapter for concrete enum types and returns null for every other type.
 */
package app.core;

import com.google.gson.Gson;

public class EnumTypeAdapterFactory implements AdapterFactory {

    @Override
    public <T> JsonAdapter2<T> createAdapter(final Gson gson, final TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) return null;
        // An enum constant with a body is an anonymous subclass, so its superclass is the enum
        // itself.
        final Class enumClz = rawType.isEnum() ? rawType : rawType.getSuperclass();
        return (JsonAdapter2<T>) new JsonAdapters.EnumAdapter(enumClz);
    }
}
