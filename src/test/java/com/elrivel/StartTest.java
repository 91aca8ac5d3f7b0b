/*
 * Reaches MainActivity through AppStart.toMain and checks its home screen: a three-page ViewPager
 * opening on page 1, bottom RadioGroup tabs kept in step with the pager, the back key's order, the
 * one-shot exit dialog behind ExitFlag, a notification intent bringing back home, and the personal
 * tab opening BalanceActivity without changing the checked tab. Tabs map to pages as rb_read_page
 * 0, rb_home_page 1 and rb_game_page 2. Dialogs are found with ShadowDialog.getLatestDialog after
 * a short wait.
 */
package com.elrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvelia.out.OngoingNotificationActions;
import com.lanvelia.turntable.TurntableFragment;
import com.module.homelibrary.HomeStepFragment;
import com.module.scratchlibrary.NewScratchFragment;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ExitDialog;
import app.core.ExitFlag;
import app.core.LeaveDialog;
import testsupport.AppStart;
import testsupport.Wait;

/**
 * The app's start: launcher splash -> MainActivity with its three pages and the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static MainActivity main() {
        return (MainActivity) AppStart.toMain().get();
    }

    private static ViewPager pager(MainActivity a) {
        return a.findViewById(R.id.main_pager);
    }

    private static RadioButton tab(MainActivity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void launcherSplashEndsInMainActivityOnHome() {
        // The launcher activity named in the manifest must be the splash.
        assertEquals(com.elrivel.splash.SplashActivity.class, AppStart.launcher());
        MainActivity a = main();
        ViewPager pager = pager(a);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(a, R.id.rb_home_page).isChecked());
        assertTrue(a.getScratchFragment() instanceof NewScratchFragment);
        assertTrue(a.getHomeFragment() instanceof HomeStepFragment);
        assertTrue(a.getTurntableFragment() instanceof TurntableFragment);
        assertTrue(a.getHomeFragment().isAdded());
        // The visible hint marks home as the page the user sees.
        assertTrue(a.getHomeFragment().getUserVisibleHint());
    }

    @Test
    public void bottomTabsAndPagerFollowEachOther() {
        MainActivity a = main();
        ViewPager pager = pager(a);
        tab(a, R.id.rb_read_page).performClick();
        Wait.idle();
        assertEquals(0, pager.getCurrentItem());
        tab(a, R.id.rb_game_page).performClick();
        Wait.idle();
        assertEquals(2, pager.getCurrentItem());
        // Moves the pager directly to check the other direction: the pager drives the tab.
        pager.setCurrentItem(1);
        Wait.idle();
        assertTrue(tab(a, R.id.rb_home_page).isChecked());
        assertFalse(tab(a, R.id.rb_game_page).isChecked());
    }

    @Test
    public void backOnHomeAsksBeforeLeavingAndBackElsewhereGoesHome() {
        MainActivity a = main();
        tab(a, R.id.rb_read_page).performClick();
        Wait.idle();
        a.onBackPressed();
        Wait.idle();
        // From another page, back returns to page 1 and shows no leave dialog.
        assertEquals(1, pager(a).getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LeaveDialog);

        a.onBackPressed();
        Wait.pass(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LeaveDialog);
        assertTrue(dialog.isShowing());
        // button1 dismisses the dialog and leaves the activity running; button2 below finishes it.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Wait.pass(100);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.button2).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitFlagShowsExitDialogOnce() {
        MainActivity a = main();
        // The static flag is set before back; afterwards it reads false, so the exit dialog shows
        // only once per set.
        ExitFlag.isExiting = true;
        a.onBackPressed();
        Wait.pass(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertFalse(ExitFlag.isExiting);
        dialog.findViewById(R.id.exit_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationTapOpensTheNamedPage() {
        MainActivity a = main();
        tab(a, R.id.rb_game_page).performClick();
        Wait.idle();
        // Sent while the game page is showing; after 600 ms the pager is back on page 1.
        a.onNewIntent(new Intent(a, MainActivity.class).putExtra("code", OngoingNotificationActions.ACTION_DEFAULT));
        Wait.pass(600);
        assertEquals(1, pager(a).getCurrentItem());
    }

    @Test
    public void personalButtonOpensBalancePageAndKeepsTheTab() {
        MainActivity a = main();
        AppStart.takeStarted("");
        tab(a, R.id.rb_personal_page).performClick();
        Wait.idle();
        // The start is read from the application's queue of started activities.
        Intent started = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("com.lanvelia.main.BalanceActivity", started.getComponent().getClassName());
        assertTrue(tab(a, R.id.rb_home_page).isChecked());
        assertEquals(1, pager(a).getCurrentItem());
        RadioGroup nav = a.findViewById(R.id.navigation);
        // Both the button and its group still report home as checked.
        assertEquals(R.id.rb_home_page, nav.getCheckedRadioButtonId());
    }
}
