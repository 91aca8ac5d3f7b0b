/*
 * Reads JSON booleans leniently, accepting a true/false literal, a quoted string or null, and
 * writes them back as plain booleans.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public class BooleanTypeAdapter extends JsonAdapter2<Boolean> {

    @Override
    public Boolean read(JsonReader2 reader) throws IOException {
        JsonToken2 peek = reader.peek();
        if (peek == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        } else if (peek == JsonToken2.STRING) {
            String str = reader.nextString();
            // Boolean.parseBoolean yields true only for "true" in any letter case, so strings such
            // as "1" or "yes" become false.
            return Boolean.parseBoolean(str);
        } else {
            return reader.nextBoolean();
        }
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        // A null value is written as JSON null by JsonWriter.value(Boolean).
        writer.value(value);
    }
}
