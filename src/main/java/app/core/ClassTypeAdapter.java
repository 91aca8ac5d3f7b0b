/*
 * Type adapter that refuses java.lang.Class in both directions. Writing or reading always throws
 * UnsupportedOperationException, so no Class value is turned into JSON or read back from it
 * through this adapter.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public class ClassTypeAdapter extends JsonAdapter2<Class> {
    @Override
    public void write(JsonWriter jsonWriter, Class cls) throws IOException {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + cls.getName() + ". Forgot to register a type adapter?");
    }

    @Override
    public Class read(JsonReader2 jsonReader) throws IOException {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}
