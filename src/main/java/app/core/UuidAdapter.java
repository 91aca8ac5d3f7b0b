/*
 * Converts UUID values to and from JSON strings, with JSON null on both sides.
 */
package app.core;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends JsonAdapter2<UUID> {

    @Override
    public void write(JsonWriter2 it, UUID value) throws IOException {
        // A null UUID is written as a null value instead of throwing on toString.
        it.value(value == null ? null : value.toString());
    }

    @Override
    public UUID read(JsonReader2 it) throws IOException {
        if (it.peek() == JsonToken2.NULL) {
            // nextNull consumes the null token so the reader moves past it before null is
            // returned.
            it.nextNull();
            return null;
        } else {
            // UUID.fromString throws IllegalArgumentException when the string is not a valid UUID.
            return UUID.fromString(it.nextString());
        }
    }
}
