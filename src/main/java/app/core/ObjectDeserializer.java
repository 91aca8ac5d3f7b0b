package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonParseException;

/**
 * Converts a parsed node into an object of the given type.
 */
public interface ObjectDeserializer<T> {
    /**
     * Implementations report nodes that cannot be converted with JsonParseException.
     */
    public T deserialize(JsonNode node, Type type, Marker mark) throws JsonParseException;
}
