/*
 * Converts an AtomicLong to and from JSON through another adapter. Writing passes the current long
 * value, and reading takes the delegate's Number and wraps its long value.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongAdapter extends JsonAdapter2<AtomicLong> {
    public final JsonAdapter2 delegate;

    public AtomicLongAdapter(JsonAdapter2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter2 out, AtomicLong value) throws IOException {
        delegate.write(out, value.get());
    }

    @Override
    public AtomicLong read(JsonReader2 in) throws IOException {
        Number obj = (Number) delegate.read(in);
        return new AtomicLong(obj.longValue());
    }
}
