/*
 * Handles the string returned by an asynchronous request made while loading an ad. It logs the
 * string as an image URL and sends a statistics report built from the owner's placement, scene and
 * configuration values. It then wraps the original AdInfo and the string into a new AdInfo, stores
 * that and the coin task state on the owner's setting, and notifies the setting's ad listener if
 * one is set.
 */
package app.core;

import android.text.TextUtils;

import com.renrazo.ad.stragegy.AdInfo;

public class AdLoadCallback2 implements BaseAsyncTask.StringCallback {
    public final AdLoadResultHandler owner;
    public final AdInfo info;
    public final CoinTaskState ts;

    public AdLoadCallback2(AdLoadResultHandler owner, AdInfo info, CoinTaskState ts) {
        this.owner = owner;
        this.info = info;
        this.ts = ts;
    }

    @Override
    public void onResult(String str) {
        // Stays 300 when the result string is null or empty and becomes 0 otherwise; the value
        // only goes into the statistics report below.
        int delay = 300;

        DebugLog.logInfoTagged(AdController.getTag(), "img url: " + str);

        if (!TextUtils.isEmpty(str)) {
            delay = 0;
        }

        StatisticsReporter.getInstance().reportAsyncSimple(this.owner.context, 2, 1, "",
                this.owner.adType, this.owner.placementId,
                this.owner.setting.getPlacementId(),
                AdController.getSceneCode(this.owner.adLoader),
                AdController.getConfigValue1(this.owner.adLoader),
                AdController.getConfigValue2(this.owner.adLoader),
                AdController.getConfigValue3(this.owner.adLoader),
                0, this.owner.setting.getUuid(),
                String.valueOf(this.owner.setting.getAdType()), delay, 2, "", "", "",
                -1, this.info.getPkgName(), this.info.getTitle(), str);

        AdInfo advInfo = new AdInfo(this.info, str);
        // Both objects are stored on the setting before the listener runs, so the listener can
        // read them back from the setting it is handed.
        this.owner.setting.setObject(this.ts);
        this.owner.setting.setObject3(advInfo);
        if (this.owner.setting.getAdListener() != null) {
            this.owner.setting.getAdListener().onLoaded(advInfo, this.owner.setting);
        }
    }
}
