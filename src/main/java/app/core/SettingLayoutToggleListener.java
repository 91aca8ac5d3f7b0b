/*
 * Click listener that records a statistics event and then toggles the fragment's setting_layout
 * view between VISIBLE and GONE.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.screen.LockRightFragment;
import com.lanvelia.stat.StatUtil;

public final class SettingLayoutToggleListener implements View.OnClickListener {

    public final LockRightFragment fragment;

    @Override
    public final void onClick(View it) {
        StatUtil.get().record("locker_page_more");
        // The visibility read and the one set belong to the same view found by id. So 0 (VISIBLE)
        // becomes 8 (GONE), and any other state, including INVISIBLE, becomes VISIBLE.
        TextView setting_layout = (TextView) fragment.getView().findViewById(R.id.setting_layout);
        Checks.checkValueNotNull(setting_layout, "setting_layout");
        TextView setting_layout2 = (TextView) fragment.getView().findViewById(R.id.setting_layout);
        Checks.checkValueNotNull(setting_layout2, "setting_layout");
        setting_layout.setVisibility(setting_layout2.getVisibility() == 0 ? 8 : 0);
    }

    public SettingLayoutToggleListener(LockRightFragment fragment2) {
        fragment = fragment2;
    }
}
