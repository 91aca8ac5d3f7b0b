/*
 * Click handler for the sign-in screen that advances the activity's day counter and rebinds the
 * sign progress view.
 */
package app.core;

import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.out.MoneySignActivity;
import com.lanvelia.view.SignProgressView;

public final class SignClickListener implements View.OnClickListener {
    
    public final MoneySignActivity activity;

    public SignClickListener(MoneySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SignProgressView signView = (SignProgressView) activity.findViewById(R.id.sign_days_view);
        if (signView != null) {
            // The view is bound with the day before the increment; for example, day 3 binds 3 and
            // leaves the activity at 4. When the view is missing, the counter stays unchanged.
            int currentDay = activity.day;
            activity.day = currentDay + 1;
            signView.bind(currentDay, null, false);
        }
    }
}
