/*
 * Builds the request signature by ordering parameters by name in a TreeMap, joining them as
 * key=value pairs with &, and passing that text to SignUtil.sign.
 */
package com.lanvelia.global.util.http;

import com.lanvelia.utils.SignUtil;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: MD5 of the parameters sorted by name, joined as "k=v&k=v".
 */
public final class RequestSignUtil {
    private RequestSignUtil() {
    }

    public static String getParamSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Keys sort in String order, so uppercase comes before lowercase: {b=2, A=1, a=3} joins as
        // A=1&a=3&b=2.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return SignUtil.sign(sb.toString());
    }

    public static String getParamSign(JSONObject json) {
        Map<String, String> params = new TreeMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            // Each value becomes text through String.valueOf. Nested objects therefore sign as
            // their JSON text, and JSONObject.NULL signs as null.
            params.put(key, String.valueOf(json.opt(key)));
        }
        return getParamSign(params);
    }
}
