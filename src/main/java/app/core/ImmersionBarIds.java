/*
 * Exposes the resource IDs of the status bar and navigation bar placeholder views as int
 * constants.
 */
package app.core;

import com.walk.moneycome.bodyhealth.R;
public class ImmersionBarIds {

    public static final int statusBarViewId = R.id.immersion_status_bar_view;
    public static final int navigationBarViewId = R.id.immersion_navigation_bar_view;
}
