package app.core;

public class SentinelHolder {
    public static int invalidId = -1;
    public static int cpuCount = -1;
}
