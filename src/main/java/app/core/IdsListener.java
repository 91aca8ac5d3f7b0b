/*
 * Stores the ID reported by the loader on a DeviceIdHelper through setOaid, turning a null ID into
 * an empty string.
 */
package app.core;

public class IdsListener implements SdkIdsLoader.IdsCallback {
    public final DeviceIdHelper helper;

    public IdsListener(DeviceIdHelper deviceIdHelper) {
        this.helper = deviceIdHelper;
    }

    @Override
    public void OnIdsAvalid(String id) {
        DeviceIdHelper deviceIdHelper = this.helper;
        if (id == null) {
            id = "";
        }
        DeviceIdHelper.setOaid(deviceIdHelper, id);
    }
}
