/*
 * Calls the public MoneySdk entry points from a plain host activity after a visitor logs in. It
 * checks the outcome through the callback or the started intent, and on the server account. doTask
 * is observed through its result code. toSignActivity is followed by building the sign page from
 * the intent it started, twice, so the sign state must survive a second sign-in on the same day.
 */
package com.lanvelia.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.view.SignProgressView;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Media;
import testsupport.TaskList;
import testsupport.Wait;
import testsupport.Login;

/** The jobs MoneySdk offers the host app, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneySdkTest {
    private Backend backend;
    private Activity activity;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void login() {
        Media.allow();
        backend = Backend.start();
        Login.visitor();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void doTaskReportsTheTaskAndPays() {
        MoneyTask read = new MoneyTask();
        read.taskId = 12;
        read.activityCode = "12012";
        // MIN_VALUE marks "no callback yet". A one-element array lets the lambda write the code
        // while the variable stays effectively final.
        int[] code = {Integer.MIN_VALUE};
        MoneySdk.doTask(activity, read, (c, msg) -> code[0] = c);
        Wait.until(() -> code[0] != Integer.MIN_VALUE);
        // Code 0 is success; the 100 gold assumes the visitor had none before this task.
        assertEquals(0, code[0]);
        assertEquals(100, backend.userByToken(TokenManager.INSTANCE.getToken()).gold());

        // Without an activity id nothing is sent.
        MoneyTask empty = new MoneyTask();
        MoneySdk.doTask(activity, empty, (c, msg) -> code[0] = c);
        // Asserted without any wait, so the callback must run before doTask returns.
        assertEquals(-101, code[0]);
    }

    @Test
    public void toSignActivityOpensTheSignPage() {
        // The returned list is discarded; only the fetch matters before the sign page opens.
        TaskList.load();
        MoneySdk.toSignActivity(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneySignActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent, which is reused unchanged for the second page below.
        MoneySignActivity page = Robolectric.buildActivity(MoneySignActivity.class, started).setup().get();
        SignProgressView days = page.findViewById(R.id.sign_days_view);
        // Polls until the view's signState reaches 1, since the page's sign requests are
        // asynchronous.
        Wait.until(() -> days.signState == 1);

        // Opened again the same day, the server refuses a second sign-in and the page keeps the count.
        MoneySignActivity again = Robolectric.buildActivity(MoneySignActivity.class, started).setup().get();
        SignProgressView daysAgain = again.findViewById(R.id.sign_days_view);
        Wait.until(() -> daysAgain.signState == 1);
    }
}
