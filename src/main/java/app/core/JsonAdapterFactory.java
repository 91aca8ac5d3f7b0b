/*
 * Builds a Gson adapter for types whose raw class carries TypeAdapterBinding; types without the
 * annotation get null. The annotation's value class is instantiated through
 * ConstructorConstructor. The instance is used directly if it is an adapter, asked for one if it
 * is a factory, or wrapped in a TreeTypeAdapter if it is a serializer or deserializer. Any other
 * instance raises IllegalArgumentException.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.internal.ConstructorConstructor;

public final class JsonAdapterFactory implements AdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken<T> typeToken) {
        TypeAdapterBinding declaredAnnotation = typeToken.getRawType().getAnnotation(TypeAdapterBinding.class);
        if (declaredAnnotation == null) {
            return null;
        }
        return (JsonAdapter2<T>) createAdapter(constructorConstructor, gson, typeToken, declaredAnnotation);
    }

    public JsonAdapter2<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> typeToken, TypeAdapterBinding jsonAdapter) {
        JsonAdapter2<?> typeAdapter;
        Object instance = constructorConstructor.get(TypeToken.get((Class) jsonAdapter.value())).construct();
        if (instance instanceof JsonAdapter2) {
            typeAdapter = (JsonAdapter2<?>) instance;
        } else if (instance instanceof AdapterFactory) {
            typeAdapter = ((AdapterFactory) instance).createAdapter(gson, typeToken);
        } else {
            boolean z = instance instanceof JsonSerializer;
            // A class that is both serializer and deserializer supplies both halves; a class that
            // is only one of them leaves the other half null.
            if (z || (instance instanceof ObjectDeserializer)) {
                typeAdapter = new TreeTypeAdapter<>(z ? (JsonSerializer) instance : null, instance instanceof ObjectDeserializer ? (ObjectDeserializer) instance : null, gson, typeToken, null);
            } else {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
        }
        // nullSafe wrapping applies only when the annotation asks for it and an adapter was
        // produced. A factory may return null, and that null passes through unchanged.
        return (typeAdapter == null || !jsonAdapter.nullSafe()) ? typeAdapter : typeAdapter.nullSafe();
    }
}
