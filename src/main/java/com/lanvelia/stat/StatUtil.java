/*
 * Singleton that records page events as JSON objects. Each overload fills a JSONObject in its own
 * way, and all of them hand it to recordJSONObject.
 */
package com.lanvelia.stat;

import android.util.Log;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.EliudStringJoiner;

import app.core.DebugFlags;
import app.core.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every record overload ends in recordJSONObject, which sends the event through ServiceLocator
 * (its values as the event info) and prints it in debug builds.
 */
public class StatUtil {

    /**
     * Log tag taken from the simple class name.
     */
    public final String TAG = StatUtil.class.getSimpleName();

    /**
     * 获取StatUtil实例,单例模式
     */
    public static StatUtil get() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is loaded on the first get call, so the shared instance is created then and
     * not before.
     */
    private static class SingletonHolder {
        public static StatUtil instance = new StatUtil();

        public static StatUtil getInstance() {
            return instance;
        }
    }


    public StatUtil() {
    }


    /**
     * Runs only in debug builds. names() returns null for an empty object, so record(pagename)
     * logs no key/value items.
     */
    private void printStat(String pagename, JSONObject jsonObject) {
        if (DebugFlags.isDebug()) {
            // 用,表示json对象的键值对, 用;表示数组中json String项的分隔.
            EliudStringJoiner statLog = new EliudStringJoiner(";", "[", "]");
            if (jsonObject != null) {
                try {
                    JSONArray jsonNames = jsonObject.names();
                    if (jsonNames != null) {
                        for (int i = 0; i < jsonNames.length(); i++) {
                            String key = jsonNames.getString(i);
                            statLog.add("key=" + key + ", value=" + jsonObject.get(key));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "print stat", e);
                }
            }
            Log.d(TAG, "key=" + pagename + ", JSONObject=" + statLog.toString());
        }
    }

    public void record(String pagename) {
        // Sends an empty object, so the event info is "{}" and not null.
        recordJSONObject(pagename, new JSONObject());
    }

    public void recordJSONObject(String pagename, JSONObject jsonObject) {
        // A null jsonObject sends null as the event info. The id and map arguments are always null
        // from this class.
        ServiceLocator.getInstance().onEvent(pagename, null, jsonObject != null ? jsonObject.toString() : null, null);
        printStat(pagename, jsonObject);
    }


    public void record(String pagename, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The page name is reused as the key. For example, record("clock", "on") sends
            // {"clock":"on"}. If put throws, the event is still sent without that pair.
            jsonObject.put(pagename, value);
        } catch (JSONException e) {
            EliudLog.e(TAG, e);
        }
        recordJSONObject(pagename, jsonObject);
    }

    public void record(String pagename, int value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same shape as the String overload. For example, record("count", 3) sends
            // {"count":3}.
            jsonObject.put(pagename, value);
        } catch (JSONException e) {
            EliudLog.e(TAG, e);
        }
        recordJSONObject(pagename, jsonObject);
    }


    public void record(String pagename, StatObject... objects) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null array sends an empty object. If two StatObjects share a key, the later value
            // replaces the earlier one.
            if (objects != null) {
                for (StatObject obj : objects) {
                    jsonObject.put(obj.key, obj.value);
                }
            }
        } catch (JSONException e) {
            EliudLog.e(TAG, "record", e);
            // Unlike the single-value overloads, a JSONException here drops the whole event
            // instead of sending a partial object.
            return;
        }
        recordJSONObject(pagename, jsonObject);
    }
}
