/*
 * Checked IOException that carries only a message, for signaling a failed response.
 */
package app.core;

import java.io.IOException;

public final class ResponseException extends IOException {

	public static final long serialVersionUID = 1L;

	public ResponseException(String message) {
		super(message);
	}
}
