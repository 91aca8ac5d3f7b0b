/*
 * Wraps the map in an org.json JSONObject and returns its text, so every value goes out as a JSON
 * string.
 */
package app.core;

import org.json.JSONObject;

import java.util.Map;

/**
 * Encodes request parameters as one JSON object text.
 */
public final class ParamsEncoder {
    private ParamsEncoder() {
    }

    public static String encode(Map<String, String> params) {
        return new JSONObject(params).toString();
    }
}
