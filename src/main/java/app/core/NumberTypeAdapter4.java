/*
 * JSON adapter for Number. It reads both number and string tokens as a LazyNumber holding the raw
 * text, so "42" and 42 give the same value. A null token is consumed and yields null, and any
 * other token throws. Writing hands the value straight to the writer.
 */
package app.core;

import java.io.IOException;

public class NumberTypeAdapter4 extends JsonAdapter2<Number> {

    @Override
    public Number read(JsonReader2 in) throws IOException {
        JsonToken2 jsonToken = in.peek();

        switch (jsonToken) {
            case NUMBER:
            case STRING:
                return new LazyNumber(in.nextString());
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new JsonParseException2("Expecting number, got: " + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        out.value(value);
    }

}
