/*
 * Hosts MoneyFragment, and once TaskFragment, in a bare activity with a signed-in visitor and
 * checks the task centre against the backend. It covers the listed tasks and their coins, the
 * share task's open-then-claim flow, the daily sign-in with its streak row, the video double of
 * the sign award and the task page's rows. Setup resets the sign and share preferences that the
 * tests read. The main looper is idled by hand so that timed steps run.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.view.TaskItemView;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.PackageContextInfo;
import app.core.SignInManager;
import backend.Backend;
import testsupport.Media;
import testsupport.Wait;
import backend.User;
import testsupport.Login;

/** The task centre page (MoneyFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MoneyFragmentTest {
    private Backend backend;
    private AppCompatActivity activity;
    private MoneyFragment fragment;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void openPage() {
        Media.allow();
        // App singletons outlive a test in Robolectric's class loader: forget an earlier test's sign-in.
        PackageContextInfo.getInstance().putLong("sign_times", 0);
        PackageContextInfo.getInstance().putInt("signed_days", 0);
        PackageContextInfo.getInstance().putInt("key_share_time", 0);
        backend = Backend.start();
        Login.visitor();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MoneyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void listsTheServersTasksAndADoneTaskReportedPays() {
        // Rows appear only after the server's task list has arrived, so the test polls for them.
        Wait.until(() -> row("导入视频") != null && row("新人红包") != null);
        assertEquals("+500", text(row("导入视频"), R.id.tv_task_coin_item));
        assertEquals("+88888", text(row("新人红包"), R.id.tv_task_coin_item));
        assertEquals("去完成", text(row("导入视频"), R.id.button_view));

        // Doing the share task opens the share sheet; claiming it then reports it and pays.
        row("导入视频").performClick();
        // The share opens as a chooser intent started from the host activity.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        long gold = user().gold();
        // Two seconds of looper time pass before the second click, which then claims the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row("导入视频").performClick();
        // Requires at least 200 more gold and key_share_time raised to 1, both coming from the
        // claim.
        Wait.until(() -> user().gold() >= gold + 200 && PackageContextInfo.getInstance().getInt("key_share_time", 0) == 1);

        // reshData reloads the list, so the claimed row can show it is done.
        fragment.reshData();
        Wait.until(() -> "已完成".equals(text(row("导入视频"), R.id.button_view)));
    }

    @Test
    public void signsInOnceADayFromTheTaskListAndKeepsTheStreak() {
        Wait.until(() -> row("新人红包") != null);
        // Three seconds of looper time let the sign-in request go out with no click from the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The app marks the day signed when the report's answer arrives.
        Wait.until(() -> com.lanvelia.global.util.DateUtil.isToday(PackageContextInfo.getInstance().getLong("sign_times", 0)));
        // Gold is 100 after the single sign-in.
        assertEquals(100, user().gold());
        assertEquals(1, SignInManager.getSignedDays());

        // A new page the same day shows the streak and does not sign again.
        MoneyFragment again = new MoneyFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView list = again.getView().findViewById(R.id.mission_list_view);
        // The first row of the new page shows the one-day streak.
        Wait.until(() -> list.getChildCount() > 0 && "已连续签到1天".equals(text(list.getChildAt(0), R.id.tv_sign)));
        // Gold is still 100, so the second page did not sign again.
        assertEquals(100, user().gold());
    }

    @Test
    public void doubleAfterSignInPaysTheSignAwardAgainOnce() {
        Wait.until(() -> row("新人红包") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Wait.until(() -> user().gold() == 100);
        // After a sign-in, onSeeVideo pays the sign award once more, taking gold from 100 to 200.
        fragment.onSeeVideo();
        Wait.until(() -> user().gold() == 200);
        // A second call must not pay.
        fragment.onSeeVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for at least three tracking requests, so the second call's traffic has been seen
        // before the gold is checked.
        Wait.until(() -> backend.requests().stream().filter(r -> r.endsWith("/api/v1/ua/tracking")).count() >= 3);
        assertEquals(200, user().gold());
    }

    @Test
    public void taskListPageBindsEachServerTaskIntoItsRow() {
        TaskFragment tasks = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tasks).commitNow();
        RecyclerView list = tasks.getView().findViewById(R.id.task_list_view);
        // Waits for at least four rows before reading names.
        Wait.until(() -> list.getChildCount() >= 4);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.name_view));
        }
        // The list of names is the failure message.
        assertTrue(names.toString(), names.contains("看视频赚金币") && names.contains("新人红包") && names.contains("上传步数"));
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    /**
     * Searches only the rows the RecyclerView has laid out, which is why the class uses a
     * 1600dp-tall screen; returns null when no TaskItemView has that name.
     */
    private TaskItemView row(String name) {
        RecyclerView list = fragment.getView().findViewById(R.id.mission_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TaskItemView && name.equals(text(child, R.id.name_view))) {
                return (TaskItemView) child;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

}
