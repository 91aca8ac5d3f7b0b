/*
 * Reads a JSON object string stored under a key in a named SharedPreferences file. Each member
 * whose value is itself a JSON object becomes a CacheConfig.Entry, keyed by the member name.
 */
package app.core;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述：从SharedPreferences加载缓存映射
 */
public class CachedMapLoader {

    /**
     * 加载缓存映射
     */
    public Map<String, CacheConfig.Entry> loadCachedMap(String name, String key) {
        // LinkedHashMap keeps entries in the order the JSON key iterator yields them; an empty map
        // comes back when the preference is missing or empty.
        Map<String, CacheConfig.Entry> map = new LinkedHashMap<String, CacheConfig.Entry>();
        String json = null;
        try {
            json = AppContext.get().getSharedPreferences(name, 0).getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    JSONObject o = jsonObject.optJSONObject(s);
                    // Members whose value is not a JSON object, such as numbers, strings or
                    // arrays, are skipped.
                    if (o != null) {
                        CacheConfig.Entry entry = ((CacheConfig.Entry) null).fromJson(o);
                        map.put(s, entry);
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the loop, but entries put before it stay in the returned map.
            e.printStackTrace();
        }

        return map;
    }
}
