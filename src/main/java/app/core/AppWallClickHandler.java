/*
 * Handles a click on an app-wall item. It copies the activity's ad data into the item's AdConfig3,
 * stores the config back on the TaskBuilder, and forwards the click to AppWallManager with a
 * RefreshListener wrapping this handler.
 */
package app.core;

import com.pw.view.AppWallActivity;

public class AppWallClickHandler implements AppWallAdapter.OnItemClickListener {
    public final AppWallActivity activity;

    public AppWallClickHandler(AppWallActivity owner) {
        activity = owner;
    }

    @Override
    public void onItemClick(int position, TaskBuilder config) {
        AdConfig3 adConfig = config.getAdConfig();
        if (adConfig.mode != 0) {
            adConfig.adKey = AppWallActivity.getAdData(activity).adKey;
            adConfig.slotA = AppWallActivity.getAdData(activity).slotA;
            adConfig.slotB = AppWallActivity.getAdData(activity).slotB;
            adConfig.slotC = AppWallActivity.getAdData(activity).slotC;
            adConfig.slotD = AppWallActivity.getAdData(activity).slotD;

            // Replaces the adKey set four lines above, so with a nonzero mode the final key comes
            // from getAdKey. x is copied in every mode.
            adConfig.adKey = AppWallActivity.getAdKey(activity);
        }
        adConfig.x = AppWallActivity.getAdData(activity).x;

        DebugLog.logInfoTagged(AppWallActivity.getTag(), "aw act click id = " + adConfig.adKey);

        config.setAdConfig(adConfig);

        AppWallManager.getInstance().onAdClick(activity, activity.getApplicationContext(),
                config, AppWallActivity.getAdKey(activity), true, new RefreshListener(this));
    }
}
