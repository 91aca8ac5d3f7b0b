/*
 * Unchecked exception holding just a detail message, so throwers need not declare it.
 */
package app.core;

public class ApiException extends RuntimeException {
    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
