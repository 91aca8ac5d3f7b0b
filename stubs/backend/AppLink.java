// Part of the stand-in server for the app's own server (see Backend): the setting that points the app at it.
package backend;

import app.core.AppConfig;
import app.core.RetrofitClient;
import app.core.RetrofitHolder;
import com.lanvelia.global.util.http.OkHttpUtil;
import com.lanvelia.global.util.http.RetrofitUtils;

/** Points every Retrofit holder of the app at the stand-in, so no run reaches the hosts the code names. */
final class AppLink {
    private AppLink() {
    }

    static void point(String url) {
        RetrofitUtils.Companion.setBaseUrl(url);
        RetrofitClient.Companion.setBaseUrl(url);
        RetrofitHolder.Companion.setBaseUrl(url);
        AppConfig.setBaseUrl(url.substring(0, url.length() - 1));
        OkHttpUtil.redirectBase = url;
    }
}
