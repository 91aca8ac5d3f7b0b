/*
 * Turns JSON object or array text into a form indented by two spaces for log output, choosing the
 * parser by the first non-blank character.
 */
package com.lanvelia.global.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pretty-prints JSON text for logs; other text comes back unchanged.
 */
public final class EliudJsonFormat {

    private EliudJsonFormat() {
    }

    public static String format(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON: logged as it is
        }
        // Text that does not parse, or that starts with neither a brace nor a bracket, comes back
        // untrimmed, exactly as passed in.
        return text;
    }
}
