/*
 * Nullable Number adapter: reading consumes a JSON null and returns null, otherwise it returns the
 * reader's next number; writing hands the value directly to the Gson JsonWriter.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public class NumberTypeAdapter3 extends JsonAdapter2<Number> {
    @Override
    public Number read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextNumber();
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        writer.value(value);
    }
}
