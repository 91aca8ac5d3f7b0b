package app.core;

import java.io.IOException;
import java.io.Reader;

/**
 * Reader implementation where all methods throw {@link AssertionError}.
 */
public class ErrorReader extends Reader {

    @Override
    public int read(char[] charArray, int offset, int length) throws IOException {
        throw new AssertionError();
    }

    @Override
    public void close() throws IOException {
        throw new AssertionError();
    }
}
