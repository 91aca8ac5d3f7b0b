/*
 * Fills the inherited params with app, device, login and timing values, then returns them as one
 * string for a request.
 */
package app.core;

import android.content.Context;

import java.util.Random;

public class RequestParamBuilder extends BaseParamBuilder {

    public RequestParamBuilder() {

    }

    public String build() {
        Context context = AppConfig.getContext();

        params.put("app_id", AppConfig.getAppId());
        params.put("device_id", DeviceIdProvider.getDeviceId(context));
        params.put("client_ver", Integer.toString(ClientVersion.getVersion(context)));
        params.put("client_cn", "");
        params.put("client_iid", AppConfig.getInstallId());

        params.put("token", LoginManager.getInstance().getToken());
        params.put("uid", Long.toString(AppConfig.getUid()));
        params.put("restore_payload", LoginManager.getInstance().getRestorePayLoad());

        // Seconds since the epoch, from integer division of the millisecond clock by 1000.
        params.put("echo_token", Long.toString(System.currentTimeMillis() / 1000));
        params.put("access_key", "YOUR_ACCESS_KEY");
        params.put("request_id", createRequestId());
        return params.toString();
    }

    /**
     * Hex milliseconds, a hyphen, then a hex random int from 0 to Integer.MAX_VALUE minus 1. For
     * example, 255 ms and a random value of 26 give "ff-1a". A new Random is created on each call.
     */
    public final String createRequestId() {
        return Long.toHexString(System.currentTimeMillis()) + "-"
                + Integer.toHexString((new Random()).nextInt(Integer.MAX_VALUE));
    }
}
