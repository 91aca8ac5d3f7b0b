/*
 * Hands out one shared JsonAdapter2 for exactly two raw classes and returns null for every other
 * type, which signals that this factory has no adapter for it.
 */
package app.core;

import com.google.gson.Gson;

/**
 * Creates type adapters for types equal to {@code type1} or {@code type2}.
 */
public class SingleTypeFactory implements AdapterFactory {

    public final Class type1;
    public final Class type2;
    public final JsonAdapter2 adapter;

    public SingleTypeFactory(Class type, Class type2, JsonAdapter2 adapter) {
        this.type1 = type;
        this.type2 = type2;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken<T> type) {
        Class<? super T> t = type.getRawType();
        // The match compares the raw type by identity, so subclasses never match and generic
        // arguments are ignored: List<String> and List<Integer> both match List.
        return ((t == type1) || (t == type2)) ? (JsonAdapter2) adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + type1.getName() + "+" + type2.getName() + ",adapter=" + adapter + "]";
    }

}
