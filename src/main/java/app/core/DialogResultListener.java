/*
 * On result 0, reports event 2 with the ad's video and landing URLs and marks its download URL
 * with 2 and 1. Any other result does nothing.
 */
package app.core;

public class DialogResultListener implements RefreshCallback2.ResultListener {
    public final AdEventDispatcher2 owner;

    public DialogResultListener(AdEventDispatcher2 adEventDispatcher2) {
        this.owner = adEventDispatcher2;
    }

    @Override
    public void onResult(int i)
    {
        if (i == 0) {
            AdFacade.getInstance().reportAdEventJson(owner.context, 2, owner.adInfo.getVideoUrl(), owner.adInfo.getLandingUrl(), "");
            AdFacade.getInstance().updateDownload(owner.adInfo.getDownloadUrl(), 2, 1, null);
        }
    }
}
