/*
 * JSON adapter for Number. A JSON null reads as null, and other values go through nextNumber. A
 * value that cannot be parsed becomes a JsonParseException2 wrapping the NumberFormatException.
 * Writing passes the value straight to the writer.
 */
package app.core;

import java.io.IOException;

public class NumberTypeAdapter extends JsonAdapter2<Number> {
    @Override
    public Number read(JsonReader2 in) throws IOException {
        if (in.peek() == JsonToken2.NULL) {
            in.skipValue();
            return null;
        }
        try {
            return in.nextNumber();
        } catch (NumberFormatException e) {
            throw new JsonParseException2(e);
        }
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        out.value(value);
    }
}
