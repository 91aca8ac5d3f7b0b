/*
 * Converts a Character to and from JSON as a one-character string, with JSON null read as null and
 * a null character written as null.
 */
package app.core;

import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class CharacterTypeAdapter extends TypeAdapter<Character> {

    @Override
    public Character read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String str = in.nextString();
        // Only strings of exactly one char are accepted; an empty string or "ab" fails with
        // JsonSyntaxException.
        if (str.length() != 1) {
            throw new JsonSyntaxException("Expecting character, got: " + str);
        }
        return str.charAt(0);
    }

    @Override
    public void write(JsonWriter out, Character c) throws IOException {
        out.value(c == null ? null : String.valueOf(c));
    }
}
