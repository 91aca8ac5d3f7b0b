package app.core;

/** Owner of a MainThreadExecutor. */
public class MainThreadHost {
}
