/*
 * Handles a click on an ad view: it reports a click event, tells the setting's ad listener if one
 * is set, then passes the click to AdController.fetchAdDetail. All state comes in through the
 * constructor and never changes, so each instance serves one ad position and entity.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

/**
 * 广告点击监听器
 * 处理点击事件：上报、回调并交给控制器继续处理
 */
public class AdClickListener2 implements View.OnClickListener {
    public final AdController helper;
    public final Activity activity;
    public final AdParams3 reportInfo;
    public final Setting setting;
    /**
     * This position is sent in a later report slot and passed to fetchAdDetail, while
     * reportInfo.position fills an earlier slot. The entity supplies only its unique key to the
     * report.
     */
    public final int position;
    public final StyleAdEntity entity;
    public final AdInfo adInfo;

    public AdClickListener2(AdController helper, Activity activity,
                           AdParams3 reportInfo, Setting setting, int position, StyleAdEntity entity, AdInfo adInfo) {
        this.helper = helper;
        this.activity = activity;
        this.reportInfo = reportInfo;
        this.setting = setting;
        this.position = position;
        this.entity = entity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        // The click report (event code 5, status 1) goes out before the listener and the
        // controller run, so a failure in either of them does not stop it.
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));

        // 上报点击事件
        StatisticsReporter.getInstance().reportAsyncSimple(
            activity.getApplicationContext(),
            5,
            1,
            "",
            reportInfo.position,
            reportInfo.tag,
            setting.getPlacementId(),
            AdController.getSceneCode(helper),
            AdController.getConfigValue1(helper),
            AdController.getConfigValue2(helper),
            AdController.getConfigValue3(helper),
            0,
            setting.getUuid(),
            String.valueOf(setting.getAdType()),
            position,
            2,
            entity.mUniqueKey,
            "",
            "",
            -1,
            adInfo.getPkgName(),
            adInfo.getTitle(),
            adInfo.getImageUrl()
        );

        // 点击事件回调
        if (setting.getAdListener() != null) {
            // The listener is optional. The controller call below always runs after it, using the
            // application context rather than the activity.
            setting.getAdListener().onClicked();
        }

        // 交给控制器继续处理
        AdController.fetchAdDetail(helper, activity.getApplicationContext(), setting, reportInfo, position, null);
    }
}
