/*
 * Launches TaskWebViewActivity through its launcher from a host activity, catches the
 * start-for-result intent and builds the page from it. It then checks the URL the web view loaded
 * and the JavaScript interfaces registered on it. The turntable test plays the page's part: it
 * fetches the page over HTTP, asks the server for spins with the same token, and hands each prize
 * to the bridge. It checks that the server balance and the activity result both add up. The game
 * test shows that the h5game code gets the other bridge.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.http.TokenManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;
import backend.User;
import testsupport.Login;
import testsupport.TaskList;
import testsupport.Wait;

/** The H5 task page: a server task's redirectUrl opened with the account's token, and the page's bridges. */
@RunWith(RobolectricTestRunner.class)
public class TaskWebViewActivityTest {
    private Backend backend;
    private AppCompatActivity host;

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void login() {
        backend = Backend.start();
        Login.visitor();
        // A plain host activity whose recorded starts open() reads.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void turntablePageLoadsWithTheTokenAndItsBridgePaysAndCloses() throws Exception {
        // serverTask fetches the list from the server on each call, so this Task carries the
        // server's redirectUrl and activity id.
        Task task = serverTask("turnTable");
        TaskWebViewActivity page = open(task);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The token and uk are appended in that order after a literal "?", so this equality holds
        // only while the redirectUrl carries no query string of its own.
        assertEquals(task.getRedirectUrl() + "?token=" + TokenManager.INSTANCE.getToken() + "&uk=" + TokenManager.getUk(), url);
        // Fetching the served page confirms that its script calls the TurnTableActivity bridge,
        // the same name the test casts below.
        assertTrue(http("GET", url, null, null).contains("TurnTableActivity.rollerResultEvent"));
        // Which interfaces are registered depends on the task code; turnTable gets
        // TurnTableActivity but not BillionApp.
        assertNull("the turntable page gets no BillionApp bridge", shadowOf(page.webView).getJavascriptInterface("BillionApp"));

        // The page spins through the server with the token, then hands each prize to the bridge.
        TaskWebViewActivity.RouletteCallback bridge =
                (TaskWebViewActivity.RouletteCallback) shadowOf(page.webView).getJavascriptInterface("TurnTableActivity");
        int first = spin();
        // Prizes go to the bridge as strings, the way page script passes them.
        bridge.rollerResultEvent(String.valueOf(first));
        int second = spin();
        bridge.rollerResultEvent(String.valueOf(second));
        // The balance equals the two awards added together, which holds for a visitor starting at
        // zero gold.
        assertEquals(first + second, user().gold());
        // The page sets result code 123, and coin_count carries the running total of the prizes it
        // has received.
        assertEquals(123, shadowOf(page).getResultCode());
        assertEquals(first + second, shadowOf(page).getResultIntent().getIntExtra("coin_count", 0));

        // A prize that isn't numeric leaves the total unchanged rather than throwing out of the
        // bridge.
        bridge.rollerResultEvent("not a number");
        assertEquals(first + second, shadowOf(page).getResultIntent().getIntExtra("coin_count", 0));
        bridge.backButtonClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void gamePageGetsTheAppBridgeWhoseBackClosesIt() {
        Task task = serverTask("turnTable");
        // Only the code changes on the same server task, and that alone switches which bridge is
        // registered.
        task.setCode("h5game");
        TaskWebViewActivity page = open(task);
        TaskWebViewActivity.JSCallback app =
                (TaskWebViewActivity.JSCallback) shadowOf(page.webView).getJavascriptInterface("BillionApp");
        app.lotteryClick();
        // lotteryClick must leave the page open.
        assertFalse(page.isFinishing());
        page.onPause();
        // onPause loads a javascript: call to musicStop into the web view, so it becomes the last
        // loaded URL.
        assertEquals("javascript:musicStop()", shadowOf(page.webView).getLastLoadedUrl());
        app.backClick();
        assertTrue(page.isFinishing());
    }

    private TaskWebViewActivity open(Task task) {
        // The last argument is the task code, which decides the page's bridges; the two middle
        // arguments are passed as null.
        TaskWebViewActivity.launcher.start(host, task, null, null, task.getCode());
        // The launcher starts the page for a result from the host; this takes that start so the
        // page is built with the exact intent.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TaskWebViewActivity.class, intent).setup().get();
    }

    /**
     * Fails with the missing code named if the server's list has no such task.
     */
    private Task serverTask(String code) {
        List<Task> got = TaskList.load();
        for (Task t : got) {
            if (code.equals(t.getCode())) {
                return t;
            }
        }
        throw new AssertionError("no task " + code);
    }

    private int spin() throws Exception {
        // uaStatus is itself a JSON string that holds an empty object, so it is escaped inside the
        // body.
        String body = "{\"activityId\":" + backend.taskByCode("turnTable").activityId + ",\"uaStatus\":\"{}\"}";
        // The token goes in the Authorization header as is, with no scheme prefix.
        JsonObject answer = JsonParser.parseString(http("POST", backend.url() + "api/v1/ua/tracking", TokenManager.INSTANCE.getToken(), body)).getAsJsonObject();
        // A code of 0 is success; the full response is the failure message.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("awardAmount").getAsInt();
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    /**
     * Sends Authorization only for a non-null token, and writes a UTF-8 JSON body only when there
     * is one. getInputStream throws on an error status, so a failed request fails the test instead
     * of returning the error body.
     */
    private static String http(String method, String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
