/*
 * Gson adapter that turns java.sql.Time into 12-hour text such as "03:45:10 PM" and back, with
 * JSON null mapping to null both ways. Both methods are synchronized because the one
 * SimpleDateFormat keeps state and is shared by all calls on this instance.
 */
package app.core;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TimeTypeAdapter extends TypeAdapter<Time> {

  public static final TypeAdapterFactory FACTORY = new TimeTypeAdapterFactory();

  /**
   * Built without a locale, so the AM/PM marker follows the default locale.
   */
  public final DateFormat formatter = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public synchronized Time read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      Date date = formatter.parse(reader.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new JsonParseException(e);
    }
  }

  @Override
  public synchronized void write(JsonWriter writer, Time time) throws IOException {
    writer.value(time == null ? null : formatter.format(time));
  }
}
