/*
 * Builds Gson type adapters for Map types. create checks the raw type, resolves the key and value
 * types, and wraps their adapters in a MapTypeAdapter. That adapter reads either a JSON object or
 * an array of [key, value] pairs. How it writes depends on complexMapKeySerialization and on
 * whether any key serialises to an array or object.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * 忽略对Java泛型类型的检查
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapTypeAdapterFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;
    // When false, keys are written as names through String.valueOf. When true, keys go through
    // their type adapter first.
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type type1 = type.getType();

        Class<?> rawType1 = type.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so Gson tries the
        // next factory.
        if (!Map.class.isAssignableFrom(rawType1)) {
            return null;
        }

        // Index 0 holds the key type and index 1 the value type.
        Type[] actualTypeArguments = $Gson$Types.getMapKeyAndValueTypes(type1, $Gson$Types.getRawType(type1));
        Type keyType = actualTypeArguments[0];
        TypeAdapter<?> keyTypeAdapter = getAdapterFor(gson, keyType);
        TypeAdapter<?> valueTypeAdapter = gson.getAdapter(TypeToken.get(actualTypeArguments[1]));
        ObjectConstructor constructor = constructorConstructor.get(type);
        return (TypeAdapter<T>) new MapTypeAdapter(gson, keyType, keyTypeAdapter, actualTypeArguments[1],
                valueTypeAdapter, constructor);
    }

    public final TypeAdapter<?> getAdapterFor(Gson gson, Type keyType) {
        // Boolean keys use TypeAdapters.BOOLEAN_AS_STRING instead of the adapter Gson would return
        // for the key type.
        if (keyType == boolean.class || keyType == Boolean.class) {
            return TypeAdapters.BOOLEAN_AS_STRING;
        } else {
            return gson.getAdapter(TypeToken.get(keyType));
        }
    }

    private final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {
        public final TypeAdapter<K> keyTypeAdapter;
        public final TypeAdapter<V> valueTypeAdapter;
        public final ObjectConstructor<? extends Map<K, V>> constructor;

        public MapTypeAdapter(Gson gson, Type keyType, TypeAdapter<K> keyTypeAdapter, Type valueType,
                              TypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> constructor) {
            // Wrapping lets the adapter used for each entry follow the runtime type of the key or
            // value rather than the declared type.
            this.keyTypeAdapter = new TypeAdapterRuntimeTypeWrapper<K>(gson, keyTypeAdapter, keyType);
            this.valueTypeAdapter = new TypeAdapterRuntimeTypeWrapper<V>(gson, valueTypeAdapter, valueType);
            this.constructor = constructor;
        }

        @Override
        public Map<K, V> read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            Map<K, V> result = constructor.construct();
            K key;
            V value;
            // The array form expects each entry as a two-element array, for example
            // [[k1,v1],[k2,v2]].
            if (peek == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray();
                    key = keyTypeAdapter.read(in);
                    value = valueTypeAdapter.read(in);
                    // A repeated key throws only when the earlier value was non-null. A key whose
                    // earlier value was null is silently overwritten.
                    V replaced = result.put(key, value);
                    if (replaced != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // The property name is turned into a value, so the key adapter can parse it.
                    // For example, the name "1" is read by an Integer adapter as 1.
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
                    key = keyTypeAdapter.read(in);
                    value = valueTypeAdapter.read(in);
                    V replaced = result.put(key, value);
                    if (replaced != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                }
                in.endObject();
            }
            return result;
        }

        @Override
        public void write(JsonWriter out, Map<K, V> map) throws IOException {
            if (map == null) {
                out.nullValue();
                return;
            }

            // In simple mode a key of 1 becomes the name "1", and a null key becomes "null".
            if (!complexMapKeySerialization) {
                out.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    valueTypeAdapter.write(out, entry.getValue());
                }
                out.endObject();
                return;
            }

            List<JsonElement> keys = new ArrayList<>(map.size());
            List<V> values = new ArrayList<>(map.size());
            int i = 0;
            boolean complexKeyNode = false;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                JsonElement keyNode = keyTypeAdapter.toJsonTree(entry.getKey());
                keys.add(keyNode);
                values.add(entry.getValue());
                // A single key that serialises to an array or object is enough to switch the whole
                // map to the array form.
                complexKeyNode |= keyNode.isJsonArray() || keyNode.isJsonObject();
            }

            // For example, a key written as {"x":1} produces [[{"x":1},"a"]], while primitive keys
            // produce a plain object such as {"1":"a"}.
            if (complexKeyNode) {
                out.beginArray();
                // i starts at 0 and is used only by whichever of the two loops runs.
                for (int n = keys.size(); i < n; i++) {
                    out.beginArray(); // each entry is written as a nested [key, value] array
                    Streams.write(keys.get(i), out);
                    valueTypeAdapter.write(out, values.get(i));
                    out.endArray();
                }
                out.endArray();
            } else {
                out.beginObject();
                for (int n = keys.size(); i < n; i++) {
                    out.name(keyToString(keys.get(i)));
                    valueTypeAdapter.write(out, values.get(i));
                }
                out.endObject();
            }
        }

        /**
         * Returns a string representing an object's key. This will throw if
         * <code>keyNode</code> is an array or an object.
         */
        public final String keyToString(JsonElement keyNode) {
            // A number becomes its String.valueOf text (1.5 gives "1.5"), a boolean becomes "true"
            // or "false", and a string is used as it is.
            if (keyNode.isJsonPrimitive()) {
                JsonPrimitive keyPrimitiveNode = keyNode.getAsJsonPrimitive();
                if (keyPrimitiveNode.isNumber()) {
                    return String.valueOf(keyPrimitiveNode.getAsNumber());

                } else if (keyPrimitiveNode.isBoolean()) {
                    return Boolean.toString(keyPrimitiveNode.getAsBoolean());

                } else if (keyPrimitiveNode.isString()) {
                    return keyPrimitiveNode.getAsString();

                } else {
                    throw new AssertionError();
                }

            } else if (keyNode.isJsonNull()) {
                // A null key is written as the name "null".
                return "null";
            } else {
                throw new AssertionError();
            }
        }
    }
}
