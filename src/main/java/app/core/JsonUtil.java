/*
 * A single shared Gson instance serves both methods for converting between JSON strings and
 * objects.
 */
package app.core;

import com.google.gson.Gson;

public class JsonUtil{
    public static final Gson converter = new Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        return converter.fromJson(json, clz);
    }

    public static String toJson(Object object) {
        return converter.toJson(object);
    }
}
