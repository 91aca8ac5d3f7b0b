/*
 * Process-wide registry of web callbacks keyed by string, backed by a static concurrent map that
 * any thread can use. The map is static, so serializing an instance never writes its entries.
 */
package app.core;

import com.pw.view.WebActivity;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebCallbackRegistry implements Serializable {
    /**
     * ConcurrentHashMap rejects null keys and values, so get, put or remove with a null key throws
     * NullPointerException.
     */
    public static final Map<String, WebActivity.WebCallback> callbacks = new ConcurrentHashMap<>();

    public static WebActivity.WebCallback get(String key){
        return callbacks.get(key);
    }

    public static void put(String key, WebActivity.WebCallback callback){
        callbacks.put(key, callback);
    }

    public static void remove(String key){
        // The remove is skipped when the map is empty, so a null key then causes no exception.
        if (!callbacks.isEmpty()){
            callbacks.remove(key);
        }
    }
}
