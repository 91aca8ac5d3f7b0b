/*
 * Click handler that flips the lock screen fragment's setting layout between visible and gone.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.screen.LockRightFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleListener implements View.OnClickListener {

    public final LockRightFragment fragment;

    public SettingToggleListener(LockRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) fragment.getView().findViewById(R.id.setting_layout);
        Intrinsics.checkNotNullExpressionValue(textView, "setting_layout");
        TextView textView2 = (TextView) fragment.getView().findViewById(R.id.setting_layout);
        Intrinsics.checkNotNullExpressionValue(textView2, "setting_layout");
        // Only VISIBLE turns into GONE; GONE and INVISIBLE both become VISIBLE. getView returns
        // null once the fragment's view is destroyed, which makes this throw.
        textView.setVisibility(textView2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

}
