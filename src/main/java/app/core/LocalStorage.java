/*
 * Stores a list of CacheInfo in SharedPreferences as a single JSON object string, keyed by each
 * entry's id, and reads it back.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class LocalStorage {

	/**
	 * Entries that CacheInfo.fromJson turns into null are skipped. If parsing throws midway, the
	 * entries read so far are returned, and when nothing is stored the result is an empty list.
	 */
	public CopyOnWriteArrayList<CacheInfo> loadList(String spName, String key) {
		CopyOnWriteArrayList<CacheInfo> result = new CopyOnWriteArrayList<>();
		try {
			SharedPreferences sp = ContextProvider.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
			String json = sp.getString(key, "");
			if (!TextUtils.isEmpty(json)) {
				JSONObject jsonObject = new JSONObject(json);
				Iterator iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					JSONObject object = jsonObject.optJSONObject((String) iterator.next());
					CacheInfo cacheInfo = CacheInfo.fromJson(object);
					if (cacheInfo != null) {
						result.add(cacheInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public void saveList(String spName, String key, CopyOnWriteArrayList<CacheInfo> list) {
		// A null list writes nothing, while an empty list stores {}.
		if (list == null) {
			return;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			for (CacheInfo info : list) {
				if (info != null) {
					// Ids become the JSON keys, so two entries with id 5 leave only the later one.
					jsonObject.put(String.valueOf(info.id), info.toJson());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		SharedPreferences sp = ContextProvider.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
		sp.edit().putString(key, jsonObject.toString()).apply();
	}
}
