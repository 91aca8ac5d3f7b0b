/*
 * Extends the parcelable Task with ad fields: adId, thirdid, its own url, a position and an
 * integer switch flag. A non-empty url takes precedence over the redirect link inherited from
 * Task.
 */
package com.lanvelia.data;

import android.text.TextUtils;

public class AdTask extends Task {

    public static final int NATIVE_AD_TASK_ID = -1;

    public int needSwitchUrl;
    public String thirdid;
    public String adId;

    public String url;

    public int position;

    public String getAdId() {
        return adId;
    }

    public int getNeedSwitchUrl() {
        return needSwitchUrl;
    }

    @Override
    public String getRedirectUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to Task's
        // redirectUrl.
        if(!TextUtils.isEmpty(url)){
            return url;
        }
        return super.getRedirectUrl();
    }

    public String getThirdid() {
        return thirdid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedSwitchUrl(){
        // Only the exact value 1 counts as set, so 0, 2 or -1 all return false.
        return needSwitchUrl ==1;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setNeedSwitchUrl(int needSwitchUrl) {
        this.needSwitchUrl = needSwitchUrl;
    }

    public void setThirdid(String thirdid) {
        this.thirdid = thirdid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
