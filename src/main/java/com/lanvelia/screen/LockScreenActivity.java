/*
 * Hosts the lock screen as a two-page ViewPager. Page 0 is LockLeftFragment and page 1 is
 * LockRightFragment. The pager opens on page 1. Swiping to page 0 records the unlock event and
 * finishes the activity. Back presses are ignored, so that swipe is the only exit this class
 * provides. When destroyed, the activity also removes its task.
 */
package com.lanvelia.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.basic.AppBasicActivity;
import com.lanvelia.stat.StatUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class LockScreenActivity extends AppBasicActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.money_sdk_activity_lock_screen);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        ViewPager viewPager2 = (ViewPager) findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewPager");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        viewPager2.setAdapter(new MyViewPagerAdapter(supportFragmentManager));
        ViewPager viewPager3 = (ViewPager) findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager3, "viewPager");
        // Starts on the right-hand page, so the user has to swipe toward page 0 to unlock.
        viewPager3.setCurrentItem(1);
        ((ViewPager) findViewById(R.id.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the unlock side. Reaching it counts as an unlock and closes the
                // screen.
                if (position == 0) {
                    StatUtil.get().record("locker_page_unlock");
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also removes the task from the recent-apps list once the activity is destroyed.
        finishAndRemoveTask();
    }

    /**
     * Holds no members and only serves as the static Companion field below.
     */
    public static final class Companion {
        public Companion() {
        }

    }

    public final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, "fm");
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so positions are only ever 0 or 1 and the null branch is not reached.
            switch (position) {
                case 0:
                    return new LockLeftFragment();
                case 1:
                    return new LockRightFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public static final Companion Companion = new Companion();
}
