package app.core;

public class JsonUtil{
    public static final JsonConverter converter = new JsonConverter();

    public static <T> T fromJson(String json, Class<T> clz) {
        return converter.fromJson(json, clz);
    }

    public static String toJson(Object object) {
        return converter.toJson(object);
    }
}
