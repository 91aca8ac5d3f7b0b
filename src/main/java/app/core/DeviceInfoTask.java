/*
 * Returns the const_id preference when one is set; otherwise it builds the id once as the MD5 hex
 * of the device info JSON and stores it, so later runs skip the build.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

/**
 * Works out the device's constant id (kept as "const_id") from its device info and hands it to
 * the callback; without device info the callback gets the failure.
 */
public class DeviceInfoTask implements Runnable {
    public final Context context;
    public final RequestConfig config;
    public final TextListener callback;

    public DeviceInfoTask(Context context, RequestConfig config, TextListener callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        String constId = AppUtils2.getConstId(context);
        // Only an empty stored id triggers the build; a stored id is returned without being
        // checked against the current device info.
        if (TextUtils.isEmpty(constId)) {
            String info = AppUtils2.buildDeviceInfoJson(context, config);
            if (info == null) {
                if (callback != null) {
                    // Reports a failure text meaning "invalid parameters" and stops without
                    // storing anything, so the next run tries again.
                    callback.onFailure("参数无效");
                }
                return;
            }
            constId = AppUtils2.md5Hex(info);
            AppUtils2.putPreference(context, "const_id", constId);
        }
        // The callback is optional, and even when it is null a newly built id has already been
        // stored.
        if (callback != null) {
            callback.onSuccess(constId);
        }
    }
}
