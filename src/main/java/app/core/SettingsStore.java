/*
 * Reads and writes three boolean settings through PackageContextInfo, each under its own key and
 * with its own default. The single shared object can be reached as both instance and INSTANCE.
 */
package app.core;

public final class SettingsStore {

    public static final SettingsStore instance = new SettingsStore();
    public static final SettingsStore INSTANCE = instance;

    public final void setSettingsNotificationShow(boolean show) {
        PackageContextInfo.getInstance().putBoolean("key_settings_notification_show", show);
    }

    public final boolean isSettingsNotificationShown() {
        // This one defaults to true, so the notification counts as shown until it is set to false.
        // The other two settings default to false.
        return PackageContextInfo.getInstance().getBoolean("key_settings_notification_show", true);
    }

    public final boolean isConstantNotificationEnabled() {
        return PackageContextInfo.getInstance().getBoolean("key_constant_notification_switch", false);
    }

    public final void setConstantNotification(boolean enabled) {
        PackageContextInfo.getInstance().putBoolean("key_constant_notification_switch", enabled);
    }

    public final boolean isLockScreen() {
        return PackageContextInfo.getInstance().getBoolean("key_lock_screen", false);
    }

    public final void setLockScreen(boolean lockScreen) {
        PackageContextInfo.getInstance().putBoolean("key_lock_screen", lockScreen);
    }
}
