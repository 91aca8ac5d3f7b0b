/*
 * Hard-coded version name and code, independent of the installed package's metadata.
 */
package app.core;

/**
 *  类名: VersionInfo
 *  描述: 获取版本号的工具类
 */
public class VersionInfo {

    public static String getVersionName() {
        return "1.4.9";
    }

    public static int getVersionCode() {
        return 15;
    }
}
