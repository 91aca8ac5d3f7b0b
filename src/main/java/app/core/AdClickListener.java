/*
 * Handles a click on a rendered ad in three steps. It logs, then reports a click statistic, then
 * notifies the Setting's ad listener. Finally it asks SplashDispatcher to fetch the ad detail for
 * the same item and position. The report carries the ad item's source id and key, the placement,
 * the owner's scene code and three config values, the style entity's unique key, and the ad's
 * package, title and image URL.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

public class AdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AdParams3 adItem;
    public final Setting setting;
    public final int position;
    public final StyleAdEntity styleEntity;
    public final AdInfo adInfo;
    public final SplashDispatcher owner;

    public AdClickListener(final SplashDispatcher owner, final Activity activity, AdParams3 adItem, Setting setting, int position, StyleAdEntity styleEntity, AdInfo adInfo) {
        this.owner = owner;
        this.activity = activity;
        this.adItem = adItem;
        this.setting = setting;
        this.position = position;
        this.styleEntity = styleEntity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View view) {
        DebugLog.logInfoTagged(SplashDispatcher.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter reporter = StatisticsReporter.getInstance();
        Context applicationContext = activity.getApplicationContext();
        // The fixed numbers 5, 1, 0, 2 and -1 and the empty strings are passed as given. The ad
        // type is turned into a string with String.valueOf.
        reporter.reportAsyncSimple(applicationContext, 5, 1, "", adItem.sourceId, adItem.sourceKey, setting.getPlacementId(), SplashDispatcher.getSceneCode(owner), SplashDispatcher.getConfigValue1(owner), SplashDispatcher.getConfigValue2(owner), SplashDispatcher.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), position, 2, styleEntity.mUniqueKey, "", "", -1, adInfo.getPkgName(), adInfo.getTitle(), adInfo.getImageUrl());

        // The ad listener is optional; when it is null the notification is skipped and the detail
        // fetch still runs.
        if (setting.getAdListener() != null) {
            setting.getAdListener().onClicked();
        }

        // The final argument is passed as null.
        SplashDispatcher.fetchAdDetail(owner, activity.getApplicationContext(), setting, adItem, position, null);
    }
}
