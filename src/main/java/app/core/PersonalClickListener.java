/*
 * A click opens the balance screen, then sends MainActivity a tab-check event with the pager's
 * current index. The bottom bar's selection then matches the page still shown behind it.
 */
package app.core;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.elrivel.MainActivity;
import com.walk.moneycome.bodyhealth.R;

/**
 * The bottom bar's "personal" button: opens the balance page (MoneySdk's way in,
 * AdSdkManager2.openBalanceActivity), and puts the check back on the tab of the page shown.
 */
public final class PersonalClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PersonalClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdSdkManager2.getInstance().openBalanceActivity(activity);
        // This is Kotlin's synthetic cached view lookup; the cast needs main_pager to be present
        // and to be a ViewPager.
        ViewPager pager = (ViewPager) activity._$_findCachedViewById(R.id.main_pager);
        activity.onTabCheckEvent(new IntWrapper(pager.getCurrentItem()));
    }
}
