/*
 * On a refresh from the app wall manager, logs it and reloads the wall's ads into the owner's
 * activity, passing false to loadAds.
 */
package app.core;

import com.pw.view.AppWallActivity;

public class RefreshListener implements AppWallManager.OnRefreshListener {
    public final AppWallClickHandler owner;

    public RefreshListener(AppWallClickHandler appWallClickHandler) {
        this.owner = appWallClickHandler;
    }

    @Override
    public void onRefresh() {
        DebugLog.logInfoTagged(AppWallActivity.getTag(), "aw act click fresh");
        AppWallActivity.loadAds(this.owner.activity, false);
    }
}
