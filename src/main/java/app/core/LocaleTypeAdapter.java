/*
 * Gson adapter that stores a Locale as its toString() text. It rebuilds the Locale by splitting
 * that text on underscores into language, country and variant.
 */
package app.core;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LocaleTypeAdapter extends TypeAdapter<Locale> {
    @Override
    public Locale read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and maps to a null Locale.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        StringTokenizer stringTokenizer = new StringTokenizer(nextString, "_");
        // Up to three underscore-separated parts are read; any further parts are ignored.
        String str = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String str2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String str3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        // One part gives a language-only Locale, e.g. "en". Two give language and country, e.g.
        // "en_US". Three add the variant.
        if (str2 == null && str3 == null) {
            return new Locale(str);
        } else {
            return str3 == null ? new Locale(str, str2) : new Locale(str, str2, str3);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Locale locale) throws IOException {
        if (locale == null) {
            // A null Locale is written as JSON null.
            jsonWriter.value((String) null);
        } else {
            jsonWriter.value(locale.toString());
        }
    }
}
