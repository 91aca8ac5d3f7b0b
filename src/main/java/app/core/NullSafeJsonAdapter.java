/*
 * Wraps another JSON adapter and handles null itself: writing null emits a JSON null, and reading
 * a JSON null consumes the token and returns null. The delegate only ever sees non-null values.
 */
package app.core;

import java.io.IOException;

public class NullSafeJsonAdapter<T> extends JsonAdapter2<T> {
    public final JsonAdapter2<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter2 jsonWriter, T value) throws IOException {
        if(value == null) {
            jsonWriter.nullValue();
        } else {
            delegate.write(jsonWriter, value);
        }
    }

    @Override
    public T read(JsonReader2 jsonReader) throws IOException {
        if(jsonReader.peek() == JsonToken2.NULL) {
            jsonReader.skipValue();
            return null;
        }
        return delegate.read(jsonReader);
    }
}
