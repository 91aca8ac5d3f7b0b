/*
 * Unchecked exception type for JSON parse failures; it extends Gson's JsonParseException, so code
 * that catches that type also catches this one.
 */
package app.core;

import com.google.gson.JsonParseException;

public final class AppException2 extends JsonParseException {

    public static final long serialVersionUID = 1L;

    public AppException2(String msg) {
        super(msg);
    }

    public AppException2(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException2(Throwable cause) {
        super(cause);
    }

}
