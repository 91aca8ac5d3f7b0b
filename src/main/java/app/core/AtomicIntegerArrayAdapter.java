/*
 * Gson type adapter that converts between an AtomicIntegerArray and a JSON array of integers.
 * Reading gathers the elements into a list first, because the count is unknown until the JSON
 * array ends, and then copies them into an AtomicIntegerArray of exactly that size.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public AtomicIntegerArray read(JsonReader reader) throws IOException {
        List list = new ArrayList();
        reader.a();
        while (reader.i()) {
            try {
                // A value that is not a valid int is rethrown as JsonSyntaxException, so Gson
                // reports it as malformed JSON; an empty JSON array yields an AtomicIntegerArray
                // of length zero.
                list.add(Integer.valueOf(reader.y()));
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        reader.f();
        int size = list.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) list.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public void write(JsonWriter jsonWriter, AtomicIntegerArray atomicIntegerArray) throws IOException {
        jsonWriter.c();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is widened to long before it is passed to the writer; elements are read
            // one at a time, so concurrent writes by other threads can appear partway through the
            // output.
            jsonWriter.a((long) atomicIntegerArray.get(i));
        }
        jsonWriter.e();
    }
}
