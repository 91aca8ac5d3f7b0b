package app.core;

/**
 * Callback that receives either a thrown error or a string on success.
 */
public interface ResultCallback4 {
    void onError(Throwable error);

    void onSuccess(String str);
}
