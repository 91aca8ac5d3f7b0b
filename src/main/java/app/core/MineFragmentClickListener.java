/*
 * On click, records a settings-click statistic and then starts SettingActivity from the held
 * fragment's context. The statistic is recorded before the activity starts.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.MineFragment;
import com.lanvelia.main.SettingActivity;
import com.lanvelia.stat.OperationStatUtil;

public final class MineFragmentClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    @Override
    public final void onClick(View view) {
        OperationStatUtil.get().record("cash_settings_click", "30016");
        fragment.startActivity(new Intent(fragment.getContext(), SettingActivity.class));
    }

    public MineFragmentClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
