/*
 * Acts as a visibility callback for an ad container. When the tracker reports a non-null,
 * non-empty first map and the container's static check e returns false, it runs the container's
 * static calls in a fixed order. It then reports the show through the AdShowReporter singleton,
 * passing the context, setting and options it was built with.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.pw.us.Setting;

import java.util.Map;

public class AdLoadListener implements VisibilityTracker.VisibilityCallback<Object> {

    public final com.pw.bu.a.n adContainer;

    public final Context context;

    public final Setting setting;

    public final AppWallOptions dataSource;

    public AdLoadListener(
            com.pw.bu.a.n adView,
            Context context, Setting iSetting,
            AppWallOptions appWallOptions) {
        this.adContainer = adView;
        this.context = context;
        this.setting = iSetting;
        this.dataSource = appWallOptions;
    }

    @Override
    public void onVisibilityChanged(Map<View, Object> map, Map<View, Object> map2) {
        if (!com.pw.bu.a.n.e(this.adContainer) && map != null && !map.isEmpty()) {
            com.pw.bu.a.n.a(this.adContainer, true);
            com.pw.bu.a.n.f(this.adContainer).b();
            com.pw.bu.a.n.g(this.adContainer);
            com.pw.bu.a.n.a(this.adContainer, this.context, this.setting);
            AdShowReporter.getInstance().report(this.context, this.dataSource, this.setting, this.adContainer);
        }
    }

}
