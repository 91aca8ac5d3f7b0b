/*
 * Loads an optional web engine and its game module by reflection. initX5 invokes the engine's
 * static init with the Application, and createWebView builds the engine's WebView.
 * createX5WebViewModule wraps such a view as an H5GameView. Each call catches exceptions, so
 * missing classes produce a log line or null instead of a crash.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class X5Helper {

    public static String x5LogTag = "";

    static public int x5Status;
    static public boolean x5Enabled = false;


    public static void initX5(Application context) {

        // Init runs only when the all_use_x5 config flag is true or the SDK level is LOLLIPOP_MR1
        // or lower. For example, on a newer device with the flag false, it returns at once.
        if ((!ConfigManager.get("", "all_use_x5", false, boolean.class) && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return;
        }
        try {
            LogUtil.logDebug("gamesdk_X5", "initqqx5");
            Class<?> beidouSdkCls = Class.forName("com.cmgame.x5fit.X5CmGameSdk");
            Method initSdk = beidouSdkCls.getMethod("initX5Sdk",
                    Application.class);
            initSdk.invoke(null, context);
        } catch (Exception ignored) {
            LogUtil.logDebug("gamesdk_X5", ignored.getMessage());
        }
    }

    public static boolean isX5Enabled() {
        return x5Enabled;
    }

    public static View createWebView(Context context) {
        try {
            Class<?> aClass = Class.forName("com.tencent.smtt.sdk.WebView");
            Constructor<?> declaredConstructor = aClass.getConstructor(Context.class);
            Object object = declaredConstructor.newInstance(context);
            return (View) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static H5GameView createX5WebViewModule(View webView) {
        if (webView == null) {
            return null;
        }
        try {
            // The module class is looked up without being initialized, through the view's own
            // class loader. Its constructor must take exactly the view's runtime class.
            Class<?> aClass = Class.forName("com.cmgame.x5fit.X5WebViewModule", false, webView.getClass().getClassLoader());
            Constructor<?> declaredConstructor = aClass.getConstructor(webView.getClass());
            Object object = declaredConstructor.newInstance(webView);
            return (H5GameView) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
