/*
 * Callback that receives the OAID and only logs it through Logger; the class is not final, so
 * subclasses can override onIds.
 */
package app.core;

/**
 * Receives the device ids for the mediation manager.
 */
public class DeviceIdListener {
    public final MediationManager manager;

    public DeviceIdListener(MediationManager manager) {
        this.manager = manager;
    }

    public void onIds(String oaid) {
        Logger.debug("oaid: " + oaid);
    }
}
