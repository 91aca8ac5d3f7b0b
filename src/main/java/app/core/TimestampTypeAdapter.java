/*
 * Reuses a Date JSON adapter for java.sql.Timestamp values. Writing passes the Timestamp straight
 * through, since it is a Date, and reading converts the parsed Date by its millisecond time.
 */
package app.core;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.stream.JsonWriter;

public class TimestampTypeAdapter extends JsonAdapter2<Timestamp> {
    public final JsonAdapter2 dateAdapter;
    public final TimestampAdapterFactory gson;

    public TimestampTypeAdapter(TimestampAdapterFactory factory, JsonAdapter2 adapter) {
        this.gson = factory;
        this.dateAdapter = adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Timestamp timestamp) throws IOException {
        this.dateAdapter.write(jsonWriter, timestamp);
    }

    @Override
    public Timestamp read(JsonReader2 jsonReader2) throws IOException {
        Date date = (Date) this.dateAdapter.read(jsonReader2);
        // A null date stays null; a date at 1500 ms becomes a Timestamp at 1500 ms.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }
}
