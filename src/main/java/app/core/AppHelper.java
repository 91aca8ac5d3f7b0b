/*
 * Holds the Application and its AppConfig5 in static fields, and hands the Application to
 * ServiceLocator for setup and start-up. init stores both fields and sets up ServiceLocator with
 * the ad parameters and debug flag. startServices uses both fields, so init must run first. The
 * process helpers stand alone and check whether the current process is the app's main one.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class AppHelper {

    public static Application application;
    public static AppConfig5 config;

    /**
     * Stores app before building the config, because initConfig reads the static application
     * field.
     */
    public static void init(Application app, AdParams2 params, boolean debug) {
        application = app;
        config = new AppConfig5(app);

        initConfig(params, debug);
    }

    /**
     * 获取配置
     */
    public static AppConfig5 getConfig() {
        return config;
    }

    /**
     * Starts ServiceLocator first, then the config; config is null until init has run.
     */
    public static void startServices() {
        ServiceLocator.getInstance().start(application);
        config.start();
    }

    /**
     * 获取进程名称
     */
    public static String getProcessName(Application context) {
        // Finds the entry whose pid is this process's pid; returns "" if the service or list is
        // missing, or no entry with a name matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }

        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * 是否为主进程
     */
    public static boolean isMainProcess(Application context) {
        // Main process means the process name equals the package name; an empty lookup result does
        // not match a real package name.
        return getProcessName(context).equals(context.getPackageName());
    }

    public static void initConfig(AdParams2 params, boolean debug) {
        ServiceLocator.getInstance().init(application, params, debug);
    }
}
