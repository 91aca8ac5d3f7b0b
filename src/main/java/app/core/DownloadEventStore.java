/*
 * Reads a stored download event back from the shared preferences file that
 * SaveDownloadEventRunnable writes, keyed by the download id as a decimal string.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEventStore {

    public static DownloadEvent loadEvent(long downloadId) {
        SharedPreferences preferences = ContextHolder.getContext().getSharedPreferences("sp_ad_download_event", 0);
        String key = String.valueOf(downloadId);
        DownloadEvent event = null;
        try {
            String json = preferences.getString(key, "");
            // A missing key or unparsable JSON yields null rather than an exception.
            if (!TextUtils.isEmpty(json)) {
                event = DownloadEvent.fromJson(new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

}
