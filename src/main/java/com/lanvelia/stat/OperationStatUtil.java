/*
 * Singleton that records operation events. record turns the StatObject pairs into a string map,
 * passes the page name, event id and map to ServiceLocator, then logs the same data in debug
 * builds.
 */
package com.lanvelia.stat;

import android.util.Log;

import com.lanvelia.global.util.EliudStringJoiner;

import app.core.DebugFlags;
import app.core.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class OperationStatUtil {

    /**
     * Log tag taken from the simple class name.
     */
    public final String TAG = OperationStatUtil.class.getSimpleName();

    /**
     * 获取OperationStatUtil实例,单例模式
     */
    public static OperationStatUtil get() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is loaded on the first get call, so the shared instance is created then and
     * not before.
     */
    private static class SingletonHolder {
        public static OperationStatUtil instance = new OperationStatUtil();

        public static OperationStatUtil getInstance() {
            return instance;
        }
    }


    public OperationStatUtil() {
    }

    /**
     * Does nothing unless DebugFlags reports a debug build. Map entries are logged in HashMap
     * order, which may differ from the order they were recorded in.
     */
    private void printStatEvent(String pagename, String id, HashMap<String, String> classData) {
        if (DebugFlags.isDebug()) {
            // 用,表示json对象的键值对, 用;表示数组中json String项的分隔.
            EliudStringJoiner statLog = new EliudStringJoiner(";", "[", "]");
            if (classData != null) {
                for (Map.Entry<String, String> entry : classData.entrySet()) {
                    statLog.add("key=" + entry.getKey() + ", value=" + entry.getValue());
                }
            }
            Log.d(TAG, "key=" + pagename + ", eventId=" + id + " JSONObject=" + statLog.toString());
        }
    }


    public void record(String pagename, String id) {
        // The explicit cast sends a null array, which the varargs overload treats as no
        // attributes.
        record(pagename, id, (StatObject[]) null);
    }

    public void record(String pagename, String id, StatObject... objects) {
        // A null array leaves the map empty. If two StatObjects share a key, the later value
        // overwrites the earlier one.
        HashMap<String, String> classData = new HashMap<>();
        if (objects != null) {
            for (StatObject obj : objects) {
                classData.put(obj.key, obj.value);
            }
        }
        // Event info is passed as null here. The attributes travel only as the map.
        ServiceLocator.getInstance().onEvent(pagename, id, null, classData);
        printStatEvent(pagename, id, classData);
    }
}
