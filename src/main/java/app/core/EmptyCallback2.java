/*
 * OkHttp callback for requests whose outcome is ignored: failures are dropped and each response is
 * closed unread to free its connection.
 */
package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback whose results are ignored.
 */
public class EmptyCallback2 implements Callback {

    public EmptyCallback2(AdManager2 manager) {
    }

    /**
     * Empty implementation.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }

}
