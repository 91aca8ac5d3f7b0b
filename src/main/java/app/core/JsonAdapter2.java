/*
 * Base for JSON adapters: subclasses write values to a JsonWriter and read them from a
 * JsonReader2, and the base builds trees and null-safe wrappers on top of that.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public abstract class JsonAdapter2<T> {

    public abstract void write(JsonWriter writer, T value) throws IOException;

    public abstract T read(JsonReader2 reader) throws IOException;

    public final JsonNode toJson(T value) {
        try {
            // Writing into a JsonNodeWriter collects a node tree instead of text. Any IOException
            // is rethrown as the unchecked AppException2.
            JsonNodeWriter jsonWriter = new JsonNodeWriter();
            write(jsonWriter, value);
            return jsonWriter.getJsonNode();
        } catch (IOException e) {
            throw new AppException2(e);
        }
    }

    public final JsonAdapter2<T> nullSafe() {
        // Each call returns a new wrapper around this adapter.
        return new NullSafeJsonAdapter(this);
    }
}
