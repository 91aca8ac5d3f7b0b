/*
 * Gson adapter for BigInteger that maps JSON null to null and otherwise reads the token as a
 * string before parsing it.
 */
package app.core;

import java.io.IOException;
import java.math.BigInteger;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class BigIntegerAdapter extends TypeAdapter<BigInteger> {
  @Override public BigInteger read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // nextString also accepts a JSON number token, so both 12 and "12" read as BigInteger 12.
    String value = in.nextString();
    try {
      return new BigInteger(value);
    } catch (NumberFormatException e) {
      // Input such as "1.5" or "abc" ends up here and surfaces as JsonParseException2 wrapping the
      // NumberFormatException.
      throw new JsonParseException2(e);
    }
  }

  @Override public void write(JsonWriter out, BigInteger value) throws IOException {
    out.value(value);
  }
}
