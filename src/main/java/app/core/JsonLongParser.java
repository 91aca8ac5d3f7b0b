/*
 * Reads a JSON field as text and parses it to a long. It returns 0 for a null object, for a
 * missing field (optString gives an empty string) and for text like "abc" that is not a whole
 * number.
 */
package app.core;

import org.json.JSONObject;

public class JsonLongParser {
    public static long optLong(JSONObject jsonObject, String name) {
        if (jsonObject == null) {
            return 0L;
        }
        String content = jsonObject.optString(name);
        try {
            return Long.valueOf(content);
        } catch (NumberFormatException e) {
        }

        return 0L;
    }
}
