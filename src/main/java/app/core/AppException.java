/*
 * Checked exception that carries only a detail message.
 */
package app.core;

public class AppException extends Exception {
    public static final long serialVersionUID = 1L;

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
