/*
 * Gson TypeAdapter that lets a custom serializer and deserializer handle one type through a JSON
 * tree. When either side is missing, it falls back to the next adapter Gson would choose for the
 * type. Writing turns the value into a JsonNode and streams it out. Reading parses the input into
 * a JsonNode and passes it to the deserializer with the type and a shared context.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapterFactory factory;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final JsonSerializer<T> serializer;
    public final ObjectDeserializer<T> deserializer;
    public final SerializationContext context = new SerializationContext();
    // lazily created on first use
    public TypeAdapter<T> delegate;


    public TreeTypeAdapter(JsonSerializer<T> serializer, ObjectDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            getDelegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonNode tree = serializer.serialize(value, typeToken.getType(), context);
            JsonStreams.write(tree, out);
        }
    }

    @Override
    public T read(JsonReader2 in) throws IOException {
        if (deserializer == null) {
            return getDelegate().read(in);
        }
        JsonNode value = JsonStreams.parse(in);
        // A JSON null is returned as null without reaching the deserializer.
        if (value.isNull()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    public final TypeAdapter<T> getDelegate() {
        TypeAdapter<T> d = delegate;
        // Passing this factory makes Gson skip it and return the next adapter for the type. The
        // result is cached in delegate, so later calls reuse it.
        return d != null
                ? d
                : (delegate = gson.getDelegateAdapter(factory, typeToken));
    }

    private final class SerializationContext implements MarkerInterface, Marker {
    }
}
