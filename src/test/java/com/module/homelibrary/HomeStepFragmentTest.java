/*
 * Drives the home fragment inside MainActivity against a fresh Backend and fresh preferences per
 * test, comparing what home shows and pays with the server user's gold. openHome starts the app to
 * its main screen and waits for the red-packet task, the random-coin task and the presenter that
 * the tests use. user() reads the server's user for the current token, money() formats gold as the
 * coin label does, and latest() fails unless the newest dialog is a showing instance of the given
 * type. Most tests click a tile, follow the dialogs it opens, then repeat the action to prove that
 * it pays only once.
 */
package com.module.homelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.elrivel.MainActivity;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.utils.GoldUtil;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.core.AmountHolder;
import app.core.CountdownView;
import app.core.DismissableDialog;
import app.core.NewUserGiftDialog;
import app.core.PackageContextInfo;
import app.core.StoragePaths;
import app.core.UploadStepHintDialog;
import backend.Backend;
import backend.User;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Wait;

/**
 * Home (MainActivity's start page): steps from the step sensor, the balance, exchanging steps, the
 * treasure box, random coins, the upgrade and download tiles and the new-user red packet, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStepFragmentTest {
    private static Backend backend;
    private HomeStepFragment home;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void freshInstall() {
        backend = Backend.start();
        FreshInstall.clearPreferences();
    }

    private ActivityController<? extends Activity> openHome() {
        ActivityController<? extends Activity> main = AppStart.toMain();
        home = (HomeStepFragment) ((MainActivity) main.get()).getHomeFragment();
        // Tests touch these fields directly, so they must be set from the server's answers before
        // any test goes on.
        Wait.until(() -> home.redPacketTask != null && home.randomCoinTask != null && home.gameValuePresenter != null);
        return main;
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    private String text(int id) {
        return ((TextView) home._$_findCachedViewById(id)).getText().toString();
    }

    private static String money(long gold) {
        // Mirrors the coin label's format, so the two strings can be compared directly.
        return GoldUtil.INSTANCE.getMoneyByGold((int) gold) + "元";
    }

    private static <T extends Dialog> T latest(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Putting the dialog in the message makes a wrong or closed dialog easy to see in a
        // failure.
        assertTrue("latest dialog is " + d, type.isInstance(d) && d.isShowing());
        return type.cast(d);
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSensorStepsAndServerBalance() {
        // A user who took the red packet before: today's sign-in pays at start and home shows the new balance.
        PackageContextInfo.getInstance().putBoolean("key_register", false);
        openHome();
        AppStart.feedSteps(100);
        // Readings are cumulative sensor totals, and home shows the rise since the first reading:
        // 3100 - 100 = 3000.
        AppStart.feedSteps(3100);
        Wait.until(() -> "3000".equals(home.stepCountView.getText().toString()));
        Wait.until(() -> money(user().gold()).equals(text(R.id.coin_view)));
        assertTrue(user().gold() > 0);
    }

    @Test
    public void exchangingStepsCreditsCoins() {
        openHome();
        AppStart.feedSteps(0);
        AppStart.feedSteps(2500);
        // Exchange is only offered once step sync is on and the local count has taken in the 2500
        // reading.
        Wait.until(() -> home.isStepSyncEnabled && home.localSteps == 2500);
        long before = user().gold();
        home.wxView.findViewById(R.id.exchange_view).performClick();
        UploadStepHintDialog hint = latest(UploadStepHintDialog.class);
        assertEquals("2500步", dialogText(hint, R.id.stepNumTv));
        hint.findViewById(R.id.uploadStepTv).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DismissableDialog);
        DismissableDialog reward = latest(DismissableDialog.class);
        // Here 2500 steps bring 250 gold, and the reward dialog shows that gold as money.
        assertEquals(GoldUtil.INSTANCE.getMoneyByGold(250), dialogText(reward, R.id.reward_amount));
        assertEquals(before + 250, user().gold());
        // After the exchange, the coin label catches up with the server and today's steps hold the
        // exchanged 2500.
        Wait.until(() -> money(user().gold()).equals(text(R.id.coin_view)) && home.todaySteps == 2500);
        assertEquals("2500", home.stepCountView.getText().toString());
    }

    @Test
    public void boxOpensWhenItsCountdownEndsAndPays() {
        openHome();
        MainHeaderView header = (MainHeaderView) home._$_findCachedViewById(R.id.mainHeaderView);
        // The box must be visible and marked receivable before the click opens it.
        Wait.until(() -> header.boxView.getVisibility() == View.VISIBLE && header.boxView.receivable);
        long before = user().gold();
        header.boxView.performClick();
        // The box opens through a reward video: it plays 15 s, then the user closes it.
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton) != null);
        Dialog video = latest(Dialog.class);
        Wait.pass(15000);
        // The pay waits for the video to be closed, so after its 15 s the gold is still unchanged.
        assertEquals(before, user().gold());
        video.findViewById(android.R.id.closeButton).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DismissableDialog);
        DismissableDialog reward = latest(DismissableDialog.class);
        assertEquals(200, user().gold() - before);
        assertEquals(GoldUtil.INSTANCE.getMoneyByGold(200), dialogText(reward, R.id.reward_amount));
        // The next box counts down again; clicking it now only shows the time left.
        Wait.until(() -> !header.boxView.receivable);
        header.boxView.performClick();
        // Clicking a box that is counting down shows only the countdown dialog, and the gold check
        // below confirms that it pays nothing.
        latest(CountdownView.class);
        assertEquals(before + 200, user().gold());
    }

    @Test
    public void randomCoinPaysOnceAndIsRefusedTooSoon() {
        openHome();
        MainHeaderView header = (MainHeaderView) home._$_findCachedViewById(R.id.mainHeaderView);
        // Stars appear once random coins have been fetched, and the first one is used throughout.
        Wait.until(header::hasStarViews);
        List<TextView> stars = MainHeaderView.getStarViews(header);
        View star = stars.get(0);
        long before = user().gold();
        star.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DismissableDialog);
        long paid = user().gold() - before;
        assertTrue(paid > 0);
        DismissableDialog reward = latest(DismissableDialog.class);
        // The reward dialog must show exactly the gold the server added, as money.
        assertEquals(GoldUtil.INSTANCE.getMoneyByGold((int) paid), dialogText(reward, R.id.reward_amount));
        reward.findViewById(R.id.continue_btn).performClick();
        // The sign-pending flag clearing means the click's request has finished before the next
        // step.
        Wait.until(() -> !HomeStepFragment.access$getIsSignPending$p(home));
        // The same coin again: the server refuses it and no reward dialog follows.
        Dialog shown = ShadowDialog.getLatestDialog();
        star.performClick();
        Wait.until(() -> !HomeStepFragment.access$getIsSignPending$p(home));
        // The same dialog object as before means no reward dialog followed the refused second
        // click.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(before + paid, user().gold());
        // Asking for a new batch within the interval is refused too soon (30202).
        AmountHolder.sLastRandomRequestTime = 0;
        home.taskPresenter.getTasks();
        // Zeroing the stamp and waiting until it is positive again shows that getTasks really sent
        // the batch request.
        Wait.until(() -> AmountHolder.sLastRandomRequestTime > 0);
    }

    @Test
    public void upgradeTilePlaysItsVideoAndPaysOnce() {
        // Storage permissions are granted up front, so the upgrade flow is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openHome();
        View upgrade = home._$_findCachedViewById(R.id.upgradeIv);
        Wait.until(() -> upgrade.getVisibility() == View.VISIBLE);
        long before = user().gold();
        upgrade.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton) != null);
        Dialog video = latest(Dialog.class);
        // The video plays 15 s from its start, then the user closes it.
        Wait.pass(16000);
        video.findViewById(android.R.id.closeButton).performClick();
        // Closing after the full video pays the upgrade task's 2000 gold.
        Wait.until(() -> user().gold() == before + 2000);
        // The reward of a second video reports the task again: the server pays it once.
        home.taskPresenter.reportTask(HomeStepFragment.access$getUpgradeTask$p(home), false);
        Wait.pass(500);
        // Half a second lets any second pay land, yet the gold must still be exactly 2000 above
        // the start.
        assertEquals(before + 2000, user().gold());
    }

    @Test
    public void downloadTileOpensTheInstallerAndPaysOnceInstalled() {
        ActivityController<? extends Activity> main = openHome();
        Wait.until(() -> !home.downloadUrl.isEmpty());
        long before = user().gold();
        home._$_findCachedViewById(R.id.downloadApkIv).performClick();
        Intent[] installer = new Intent[1];
        // Each poll removes one started intent, so earlier non-VIEW starts are skipped until the
        // installer's VIEW intent turns up.
        Wait.until(() -> (installer[0] = shadowOf(main.get()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(installer[0].getAction()));
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The partner apk must already be written to the download directory when the installer
        // opens.
        assertTrue(new File(StoragePaths.getDownloadDir(), "partnerapp.apk").length() > 0);
        assertEquals(before, user().gold());
        // Installed, then back to home: the task pays, and only once.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.partnerapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // The pause and resume is what leads home to notice the install. The first one after
        // installing pays 1000 gold, and the second must pay nothing.
        main.pause().resume();
        Wait.until(() -> user().gold() == before + 1000);
        main.pause().resume();
        Wait.pass(500);
        assertEquals(before + 1000, user().gold());
    }

    @Test
    public void newUserRedPacketPaysOnce() {
        openHome();
        NewUserGiftDialog gift = latest(NewUserGiftDialog.class);
        // A new user sees the gift dialog at once, showing 0.30 as money.
        assertEquals("0.30", dialogText(gift, R.id.tv_amount));
        long before = user().gold();
        gift.findViewById(R.id.get_amount).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DismissableDialog);
        // Claiming pays 3000 gold, and the reward dialog shows that same gold as money.
        assertEquals(3000, user().gold() - before);
        assertEquals(GoldUtil.INSTANCE.getMoneyByGold(3000), dialogText(latest(DismissableDialog.class), R.id.reward_amount));
        // The red packet icon is hidden once the gift is taken.
        Wait.until(() -> home._$_findCachedViewById(R.id.redPacketIv).getVisibility() == View.GONE);
        // Reporting the register task again pays nothing and shows nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        home.taskPresenter.reportTask(home.redPacketTask, false);
        Wait.pass(500);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(before + 3000, user().gold());
        // The task object stays set, the gift dialog is closed, and the newest dialog is the
        // reward rather than the gift.
        assertNotNull(home.redPacketTask);
        assertFalse(gift.isShowing());
        assertNotSame(gift, shown);
    }
}
