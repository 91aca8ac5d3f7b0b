/*
 * Switch handler for the persistent notification setting. It saves the new state, records an on or
 * off statistic, and starts or stops NotificationService to match.
 */
package app.core;

import android.widget.CompoundButton;

import com.lanvelia.main.SettingActivity;
import com.lanvelia.service.NotificationService;
import com.lanvelia.stat.StatUtil;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The preference is stored before the service changes, so it already holds the new state
        // if the start or stop call throws.
        SettingsStore.instance.setConstantNotification(isChecked);
        if (isChecked) {
            StatUtil.get().record("settings_notification_turnon");
            NotificationService.start(this.activity);
        } else {
            StatUtil.get().record("settings_notification_turnoff");
            NotificationService.stop(this.activity);
        }
    }

    public NotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }
}
