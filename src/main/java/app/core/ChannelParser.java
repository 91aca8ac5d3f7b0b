/*
 * Reads a file as text, parses it as one JSON object into a map of string values, and splits the
 * "channel" entry from the other entries to build an EventData. Any read or parse failure yields
 * null.
 */
package app.core;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelParser {
    public static EventData parseConfig(File file) {
        Map<String, String> jsonString = readJsonMap(file);
        if (jsonString == null) {
            return null;
        }
        // With no "channel" key, str is null; the key is removed before building EventData so the
        // extras map never holds it.
        String str = jsonString.get("channel");
        jsonString.remove("channel");
        return new EventData(str, jsonString);
    }

    public static String readFileText(File file) {
        return FileBytesReader.readString(file, 1903654775);
    }

    public static Map<String, String> readJsonMap(File file) {
        try {
            String text = readFileText(file);
            // Null text from the reader and a JSONException both make this return null, which
            // parseConfig passes on unchanged.
            if (text == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(text);
            Iterator keys = jSONObject.keys();
            Map<String, String> hashMap = new HashMap<>();
            while (keys.hasNext()) {
                String obj = keys.next().toString();
                hashMap.put(obj, jSONObject.getString(obj));
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
