/*
 * Parses one JSON object into a named group of CachedAd entries. It reads an optional name, count
 * and description, then an array whose elements each become one CachedAd. Any exception during
 * parsing is caught and logged, so a partly parsed item keeps whatever fields were set before the
 * failure.
 */
package app.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiItem {
    public static String TAG = "";
    public String name;
    public int count;
    public String description;
    public ArrayList<CachedAd> entries;

    public ApiItem(JSONObject jObject) {
        try {
            if (jObject.has(StringDecoder.decode(""))) {
                name = jObject.optString("", "");
            }
            if (jObject.has(StringDecoder.decode(""))) {
                count = jObject.optInt(StringDecoder.decode(""), 0);
            }
            if (jObject.has(StringDecoder.decode(""))) {
                description = jObject.optString("", "");
            }

            // The list is created before the array is read, so entries is non-null even when
            // reading the array throws.
            entries = new ArrayList<CachedAd>();

            JSONArray jArray = jObject.optJSONArray(StringDecoder.decode(""));

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject sJObject = jArray.optJSONObject(i);
                CachedAd mx = new CachedAd(sJObject);
                entries.add(mx);
            }

        } catch (Throwable e) {
            LogUtil.error(TAG, StringDecoder.decode("") + e.toString());
        }

    }

    public String getName() {
        return name;
    }


    public ArrayList<CachedAd> getEntries() {
        return entries;
    }
}
