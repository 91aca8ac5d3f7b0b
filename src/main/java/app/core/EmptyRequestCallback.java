/*
 * A RequestCallback that ignores both the failure and the success result.
 */
package app.core;

import com.lanvelia.global.util.http.RequestCallback;

public final class EmptyRequestCallback implements RequestCallback {
    @Override
    public void failed(String error) {
    }

    @Override
    public void success(String response) {
    }
}
