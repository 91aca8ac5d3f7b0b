/*
 * Drives the invite screen and the invite presenter against the in-process Backend server,
 * checking rewards in that server's own user ledger. Each test begins from a fresh visitor login,
 * and `user` is the server account behind the app's current token. The first test goes through the
 * activity: it reads the shown code, shares it, has a second account enter it, and then reopens
 * the screen twice to see the owner paid 3000 gold exactly once. The second test calls the
 * presenter directly with a recording view, checking request signing, the three refusals and the
 * 2000 reward.
 */
package com.module.invitecodelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.GameType;
import app.core.InviteCallback;
import app.core.InviteCodePresenter;
import app.core.ResultCallback5;
import app.core.RouteNavigator;
import backend.Backend;
import backend.User;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testsupport.AppStart;
import testsupport.Wait;
import testsupport.Login;

/** The invite screen and the invite-code rules against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {
    private Backend backend;
    private User user;

    /**
     * Runs before the application starts, so the app's server URLs already point at the local
     * server.
     */
    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void login() {
        // Starting again clears accounts, clock offset and feature state, so each test sees a
        // clean server.
        backend = Backend.start();
        Login.visitor();
        // The server-side account of the token that the visitor login just stored.
        user = backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    @Test
    public void showsTheOwnCodeSharesItAndPaysTheOwnerOnceWithTheGoldDialog() throws Exception {
        ActivityController<InviteCodeActivity> page = open();
        InviteCodeActivity activity = page.get();
        // The code view is filled only after the info response arrives, so the test waits for it
        // to become non-empty.
        Wait.until(() -> !code(activity).isEmpty());
        String code = code(activity);

        activity.findViewById(R.id.shareInviteCodeTv).performClick();
        // The share button launches a chooser that wraps the real ACTION_SEND intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("<invite_code>" + code + "</invite_code>"));
        // The first page is torn down so that each later open() builds a new activity, which then
        // runs its startup award check.
        page.pause().stop().destroy();

        // Another user enters the code: the owner is paid when the invite screen opens next, once.
        User other = backend.login("another-device");
        // The code is entered through a direct HTTP call under the second account's token, not
        // through the UI; "code":0 is the server's success envelope.
        String answer = enterCode(other.token, code);
        assertTrue(answer, answer.contains("\"code\":0"));
        long before = user.gold();
        open();
        // Both the 3000 gold payout and the reward dialog must appear after the reopen.
        Wait.until(() -> user.gold() == before + 3000 && ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing the recorded dialogs lets the null check below see only dialogs from the third
        // open.
        ShadowDialog.reset();

        open();
        // After three opens there are three award requests; waiting for the third, then idling,
        // lets its answer be fully handled before checking that no dialog appeared and no gold was
        // paid again.
        Wait.until(() -> backend.requests().stream().filter("POST /api/v1/activity/invite/getAwards"::equals).count() == 3);
        Wait.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before + 3000, user.gold());
    }

    @Test
    public void enteringACodePaysOnceAndRefusesEmptyOwnAndSecondCodes() throws Exception {
        User other = backend.login("another-device");
        String otherCode = codeOf(other.token);
        Recorder view = new Recorder();
        // With this view, calling onError with the invite game type is what starts the info load,
        // since view.info is awaited right after.
        ResultCallback5 presenter = new InviteCodePresenter(view);
        presenter.onError(GameType.INSTANCE.getInvite());
        Wait.until(() -> view.info != null);
        String own = view.info.getData().getInvitation().getInviteCode();
        // The client signs its requests: ts and the sign of the fields go in the query.
        String query = backend.query("/api/v1/activity/invite/getInviteInfo");
        // The query must be exactly a numeric ts followed by a 32-character lowercase hex sign.
        assertTrue(query, query != null && query.matches("ts=\\d+&sign=[0-9a-f]{32}"));

        // Empty input is refused first; each refusal appends one message to view.failures, in
        // order.
        presenter.onSuccess("", GameType.INSTANCE.getInvite());
        Wait.until(() -> view.failures.size() == 1);
        assertEquals("请输入邀请码", view.failures.get(0));
        presenter.onSuccess(own, GameType.INSTANCE.getInvite());
        Wait.until(() -> view.failures.size() == 2);
        assertEquals("不能填写自己的邀请码", view.failures.get(1));

        long before = user.gold();
        // A different account's code binds: the first award is 2000 and the ledger grows by the
        // same amount.
        presenter.onSuccess(otherCode, GameType.INSTANCE.getInvite());
        Wait.until(() -> view.bound != null);
        assertEquals(2000f, view.bound.getData().getAwards().get(0).getAmount(), 0f);
        assertEquals(before + 2000, user.gold());

        // A second entry is refused with a third message and pays nothing more.
        presenter.onSuccess(otherCode, GameType.INSTANCE.getInvite());
        Wait.until(() -> view.failures.size() == 3);
        assertEquals("您已填写过邀请码", view.failures.get(2));
        assertEquals(before + 2000, user.gold());
    }

    /**
     * Goes through the app's route table rather than building the activity by class, so the route
     * itself is tested; setup() runs create, start and resume.
     */
    private ActivityController<InviteCodeActivity> open() {
        RouteNavigator.navigate("/inviteCodeModule/inviteCodeModule/InviteCodeActivity");
        Intent intent = AppStart.takeStarted(InviteCodeActivity.class.getName());
        assertNotNull("the invite route started nothing", intent);
        return Robolectric.buildActivity(InviteCodeActivity.class, intent).setup();
    }

    private static String code(InviteCodeActivity activity) {
        TextView view = activity.findViewById(R.id.inviteCodeTv);
        return view == null ? "" : view.getText().toString();
    }

    private String codeOf(String token) throws Exception {
        // (?s) lets .* span line breaks; if no inviteCode field is present, the pattern does not
        // match and the whole body is returned unchanged.
        return post(token, "api/v1/activity/invite/getInviteInfo").replaceAll("(?s).*\"inviteCode\":\"([^\"]+)\".*", "$1");
    }

    private String enterCode(String token, String code) throws Exception {
        return post(token, "api/v1/activity/invite/enterCode?inviteCode=" + code);
    }

    private String post(String token, String path) throws Exception {
        // The raw token goes in Authorization, which the server needs for non-open routes, and the
        // body names the invite game.
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"gameCode\":\"GameInvite\"}")).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Records what the presenter hands its view. */
    private static final class Recorder implements InviteCallback {
        UserInviteInfoResult info;
        InviteCodeResult bound;
        final List<String> failures = new ArrayList<>();

        @Override
        public void onRewardFailed(String errorMsg) {
            failures.add(errorMsg);
        }

        @Override
        public void onInviteInfoResult(UserInviteInfoResult inviteInfoResult) {
            info = inviteInfoResult;
        }

        @Override
        public void onInviteCodeResult(InviteCodeResult inviteInfoResult) {
        }

        @Override
        public void onInviteCodeBound(InviteCodeResult inviteInfoResult) {
            bound = inviteInfoResult;
        }

        @Override
        public void onInviteFailed(String errorMsg) {
        }

        @Override
        public void onInviteBindFailed(String errorMsg) {
        }

        @Override
        public void onInviteRecords(ResultCallback5 t) {
        }
    }
}
