/*
 * Click listener that records a statistics event and then opens SettingActivity from the personal
 * fragment, using the fragment's context for the intent.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.PersonalFragment;
import com.lanvelia.main.SettingActivity;
import com.lanvelia.stat.StatUtil;

public final class SettingsClickListener implements View.OnClickListener {

    public final PersonalFragment fragment;

    @Override
    public final void onClick(View it) {
        // The event is recorded before the launch, so it is logged even if starting the activity
        // throws.
        StatUtil.get().record("money_settings_click");
        PersonalFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getContext(), SettingActivity.class));
    }

    public SettingsClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

}
