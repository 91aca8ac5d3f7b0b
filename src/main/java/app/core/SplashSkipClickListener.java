/*
 * Handles the splash skip button. It cancels the object returned by n.a for the splash, tells the
 * settings' splash listener about the skip, and reports the skip with the stored context and
 * request.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.pw.us.Setting;

public class SplashSkipClickListener implements View.OnClickListener {
    public final com.pw.bu.a.n splash;
    public final Setting setting;
    public final Context context;
    public final AdRequest2 request;

    public SplashSkipClickListener(com.pw.bu.a.n splashView, Setting setting, Context context, AdRequest2 ad) {
        this.splash = splashView;
        this.setting = setting;
        this.context = context;
        this.request = ad;
    }

    @Override
    public void onClick(View view) {
        if (com.pw.bu.a.n.a(splash) != null) {
            com.pw.bu.a.n.a(splash).cancel();
        }
        if (setting.getSplashAdListener() != null) {
            setting.getSplashAdListener().onSkip();
        }
        // Reported even when no splash listener is set or nothing was cancelled.
        AdEventReporter.getInstance().reportSkip(context, request);
    }
}
