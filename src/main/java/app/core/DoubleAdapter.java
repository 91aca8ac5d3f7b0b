/*
 * Gson adapter that reads JSON numbers as Double and writes any Number, mapping JSON null to null
 * in both directions.
 */
package app.core;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleAdapter extends TypeAdapter<Number> {

    public final Gson numberAdapter;

    public DoubleAdapter(Gson gsonMapper) {
        this.numberAdapter = gsonMapper;
    }

    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // A quoted numeric string such as "1.5" also parses to 1.5.
        return jsonReader.nextDouble();
    }

    @Override
    public void write(JsonWriter jsonWriter, Number num) throws IOException {
        if (num == null) {
            jsonWriter.nullValue();
            return;
        }
        // NaN and infinities are rejected with an IllegalArgumentException before anything is
        // written.
        Gson.checkValidFloatingPoint(num.doubleValue());
        jsonWriter.value(num);
    }
}
