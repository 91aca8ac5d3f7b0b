/*
 * Click handler that finishes the fragment's activity, but only when ActivityUtil.isAvailable
 * accepts it.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.main.PersonalFragment;

public final class PersonalFragmentCloseListener implements View.OnClickListener {
    public final PersonalFragment fragment;

    public PersonalFragmentCloseListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public final void onClick(View v) {
        if (ActivityUtil.isAvailable(this.fragment.getActivity())) {
            // getActivity is read again and null-checked, because it returns null once the
            // fragment is detached.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
