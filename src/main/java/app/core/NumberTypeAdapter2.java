/*
 * JSON adapter for Number values.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public class NumberTypeAdapter2 extends JsonAdapter2<Number> {
    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }

    @Override
    public Number read(JsonReader2 jsonReader) throws IOException {
        // A JSON null is consumed and returned as null.
        if (jsonReader.peek() == JsonToken2.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return jsonReader.nextNumber();
        } catch (NumberFormatException e) {
            // Malformed numeric text surfaces as JsonParseException2 rather than
            // NumberFormatException.
            throw new JsonParseException2((Throwable) e);
        }
    }
}
