/*
 * Process-wide singleton that caches the OAID: getIds refreshes it from DeviceUtil and reports the
 * cached value, and setOaid overwrites it directly.
 */
package app.core;

import com.lanvelia.utils.DeviceUtil;

/**
 * Holds the device's advertising id (OAID) for the mediation requests.
 */
public final class DeviceIdHelper {
    public static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    public String oaid = "";

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    public static void setOaid(DeviceIdHelper helper, String oaid) {
        helper.oaid = oaid;
    }

    /** Reads the OAID the app has and hands it to the listener. */
    public void getIds(DeviceIdListener listener) {
        String id = DeviceUtil.getOaid();
        // A null or empty read keeps the previously cached value, so the listener may be handed an
        // older id.
        if (id != null && !id.isEmpty()) {
            oaid = id;
        }
        // The listener is called synchronously on the caller's thread.
        listener.onIds(oaid);
    }
}
