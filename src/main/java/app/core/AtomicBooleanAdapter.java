/*
 * Maps AtomicBoolean to and from a bare JSON boolean, so true round-trips as true with no wrapper
 * object.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for atomic boolean values.
 */
public class AtomicBooleanAdapter extends JsonAdapter2<AtomicBoolean> {
    @Override
    public AtomicBoolean read(JsonReader2 reader) throws IOException {
        // Each read builds a new AtomicBoolean rather than reusing one.
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public void write(JsonWriter writer, AtomicBoolean value) throws IOException {
        writer.value(value.get());
    }
}
