package app.core;

public interface ResultCallback4 {
    void onError(Throwable th);

    void onSuccess(String str);
}
