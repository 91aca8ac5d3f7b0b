/*
 * Converts AtomicInteger values to and from JSON numbers. Reading wraps a malformed number in
 * JsonParseException2, and writing emits the current value widened to long.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.stream.JsonWriter;

public class AtomicIntegerAdapter extends JsonAdapter2<AtomicInteger> {
    @Override
    public AtomicInteger read(JsonReader2 jsonReader) throws IOException {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonParseException2(e);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, AtomicInteger atomicInteger) throws IOException {
        jsonWriter.value((long) atomicInteger.get());
    }
}
