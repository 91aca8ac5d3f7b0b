/*
 * Converts between a tree of JsonNode types and a streaming JSON writer or reader, recursing once
 * per nested array or object. write inspects the node's kind and emits the matching tokens. read
 * peeks at the next token and builds the matching node.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import com.google.gson.stream.JsonWriter;

public class JsonElementAdapter extends JsonAdapter2<JsonNode> {
    @Override // app.core.JsonAdapter2
    public void write(JsonWriter jsonWriter, JsonNode jsonNode) throws IOException {
        // A Java null and a JSON-null node are both written as a JSON null.
        if (jsonNode == null || jsonNode.isJsonNull()) {
            jsonWriter.nullValue();
        } else if (jsonNode.isJsonPrimitive()) {
            JsonPrimitiveNode primitive = jsonNode.getAsJsonPrimitive();
            // Numbers are checked before booleans. Any other primitive is written as its string
            // form.
            if (primitive.isNumber()) {
                jsonWriter.value(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                jsonWriter.value(primitive.getAsBoolean());
            } else {
                jsonWriter.value(primitive.getAsString());
            }
        } else if (jsonNode.isJsonArray()) {
            jsonWriter.beginArray();
            Iterator<JsonNode> it = jsonNode.getAsJsonArray().iterator();
            while (it.hasNext()) {
                write(jsonWriter, it.next());
            }
            jsonWriter.endArray();
        } else if (jsonNode.isJsonObject()) {
            jsonWriter.beginObject();
            // Members are written in the object's entrySet iteration order, each name before its
            // recursively written value.
            for (Map.Entry<String, JsonNode> entry : jsonNode.getAsJsonObject().entrySet()) {
                jsonWriter.name(entry.getKey());
                write(jsonWriter, entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            // A node of none of the four kinds is rejected, with its class named in the message.
            throw new IllegalArgumentException("Couldn't write " + jsonNode.getClass());
        }
    }

    @Override // app.core.JsonAdapter2
    public JsonNode read(JsonReader2 jsonReader2) throws IOException {
        String number;
        switch (jsonReader2.peek()) {
            case NUMBER:
                // The number is kept as raw text inside LazyNumber rather than parsed here, so
                // input 1.50 is stored as the text 1.50.
                number = jsonReader2.nextString();
                return new JsonPrimitiveNode(new LazyNumber(number));
            case BOOLEAN:
                return new JsonPrimitiveNode(Boolean.valueOf(jsonReader2.nextBoolean()));
            case STRING:
                String string = jsonReader2.nextString();
                return new JsonPrimitiveNode(string);
            case NULL:
                jsonReader2.nextNull();
                // A JSON null maps to the shared JsonNullNode.INSTANCE, not to a new node.
                return JsonNullNode.INSTANCE;
            case BEGIN_ARRAY:
                JsonArrayNode array = new JsonArrayNode();
                jsonReader2.beginArray();
                while (jsonReader2.hasNext()) {
                    JsonNode element = read(jsonReader2);
                    array.add(element);
                }
                jsonReader2.endArray();
                return array;
            case BEGIN_OBJECT:
                JsonObjectNode object = new JsonObjectNode();
                jsonReader2.beginObject();
                while (jsonReader2.hasNext()) {
                    String name = jsonReader2.nextName();
                    JsonNode element = read(jsonReader2);
                    // Members are added in input order, each name read just before its recursively
                    // read value.
                    object.add(name, element);
                }
                jsonReader2.endObject();
                return object;
            default:
                // Any other token found where a value is expected throws IllegalArgumentException.
                throw new IllegalArgumentException();
        }
    }
}
