/*
 * JSON adapter that reads a number as a float narrowed from double, returns null for a JSON null,
 * and writes any Number value as given.
 */
package app.core;

import java.io.IOException;

public class FloatTypeAdapter extends JsonAdapter2<Number> {

  @Override
  public Number read(JsonReader2 in) throws IOException {
    if (in.peek() == JsonToken2.NULL) {
      in.nextNull();
      return null;
    }
    return (float) in.nextDouble();
  }

  @Override
  public void write(JsonWriter2 out, Number value)
      throws IOException {
    out.value(value);
  }
}
