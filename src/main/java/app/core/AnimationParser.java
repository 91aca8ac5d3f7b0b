/*
 * Builds a ContentLayer from JSON content: ContentParser reads it with the shared value-parser
 * factory and default values, and the parsed result is wrapped with the composition.
 */
package app.core;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class AnimationParser {

    public static ContentLayer parseContent(JsonReader reader, AnimationComposition composition) throws IOException {
        // The flag is true only when the next JSON token opens an object.
        boolean usePyramidShape = reader.peek() == JsonToken.BEGIN_OBJECT;
        ParsedContent parsedContent = ContentParser.parse(reader, composition, ValueParserFactory.getInstance(), DefaultValueFactory.INSTANCE, usePyramidShape);
        return new ContentLayer(composition, parsedContent);
    }
}
