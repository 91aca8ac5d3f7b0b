package app.core;

import android.widget.CompoundButton;

import com.lanvelia.main.SettingActivity;
import com.lanvelia.stat.StatUtil;

public final class SettingActivityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    /**
     * Saves the lock screen setting (and registers or unregisters the screen-off receiver) first, then records a turn-on or turn-off statistic that
     * matches the new state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingActivity settingActivity = this.activity;
        AdSdkManager2.getInstance().setLockScreenEnabled(z);
        if (z) {
            StatUtil.get().record("settings_locker_turnon");
        } else {
            StatUtil.get().record("settings_locker_turnoff");
        }
    }

    public SettingActivityCheckListener(SettingActivity activity) {
        this.activity = activity;
    }
}
