/*
 * Declares a single writing step that reads from a JsonReader2, plus a static instance field that
 * starts out null.
 */
package app.core;

import java.io.IOException;

public abstract class TypeWriter {

    public static TypeWriter instance;

    public abstract void write(JsonReader2 reader) throws IOException;

}
