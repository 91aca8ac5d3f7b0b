package app.core;

public class SentinelHolder {
    public static int invalidId = -1;
}
