package app.core;

import java.lang.reflect.Type;

/**
 * Interface for custom JSON serializers.
 */
public interface JsonSerializer<T> {

    public JsonNode serialize(T src, Type typeOfSrc, MarkerInterface context);
}
