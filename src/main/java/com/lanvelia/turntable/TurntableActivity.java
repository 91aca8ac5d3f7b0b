/*
 * Hosts a TurntableFragment in its own screen. onCreate sets the activity_turntable layout and
 * adds the fragment to root_container, passing show_title_back as true and show_status_view as
 * false in its arguments. The status bar is immersive with a fixed color. The companion's start
 * methods launch the screen from another activity with a "from" extra.
 */
package com.lanvelia.turntable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanvelia.R$color;
import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.basic.AppBasicActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TurntableActivity extends AppBasicActivity {

    public static final Companion Companion = new Companion(null);

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R$color.money_sdk_color_202020;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_turntable);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment taskFragment = new TurntableFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title_back", true);
        bundle.putBoolean("show_status_view", false);
        taskFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state was already saved, but the add may then
        // be lost when the screen is restored.
        beginTransaction.add(R$id.root_container, taskFragment).commitAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument variant: bit 1 of the mask means "from" was omitted
        public static void start$default(Companion companion, Activity activity, String str, int i, Object obj) {
            // For example, start(activity) passes mask 2, so str becomes "" rather than staying
            // null.
            if ((i & 2) != 0) {
                str = "";
            }
            companion.start(activity, str);
        }

        public final void start(Activity activity) {
            // The null here is always replaced by the empty string, because mask 2 is set.
            start$default(this, activity, null, 2, null);
        }

        public final void start(Activity activity, String from) {
            // A null activity starts nothing.
            if (activity != null) {
                Intent intent = new Intent(activity, TurntableActivity.class);
                // Calling start(activity, null) directly puts a null "from" extra, because only
                // the one-argument path substitutes "".
                intent.putExtra("from", from);
                activity.startActivity(intent);
            }
        }
    }
}
