/*
 * Adapter factory matching a class hierarchy: createAdapter builds a SingleTypeAdapter when the
 * requested raw type is rawType or a subtype of it, and returns null for any other type.
 */
package app.core;

import com.google.gson.Gson;

/**
 * 按类型层级判断是否创建适配器.
 */
public class SingleTypeFactory2 implements AdapterFactory {
    @SuppressWarnings("rawtypes")
    public final Class rawType;
    public final JsonAdapter2 adapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleTypeFactory2(Class ruleClass, JsonAdapter2 adapter) {
        this.rawType = ruleClass;
        this.adapter = adapter;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken<T> tokenType) {
        Class<? super T> raw = tokenType.getRawType();
        // Example: with rawType Number, Integer matches and Object does not.
        boolean matches = this.rawType.isAssignableFrom(raw);
        if (!matches) {
            return null;
        }
        return new SingleTypeAdapter(this, raw);
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + rawType.getName() + ",adapter=" + adapter + "]";
    }
}
