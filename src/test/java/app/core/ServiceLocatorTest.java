/*
 * Checks that events recorded through OperationStatUtil and StatUtil arrive at the local Backend
 * as rows of the uploads Stats collects, and that an event recorded while the shadow
 * ConnectivityManager reports no network is sent with the next batch once the network is back.
 * rows flattens every upload whose table name is empty into one list of column lists, and row
 * finds the first of them whose column 8 is the event name. Uploads happen in the background, so
 * the tests poll with Wait.until.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Stats;
import testsupport.Login;
import testsupport.Wait;

/**
 * App events (issue 17): what StatUtil and OperationStatUtil record reaches the server as big-data
 * "90-1" lines in UploadManager's batches; lines made offline wait for the next batch.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void login() {
        // Run before every test as well as once per class, so each test starts from a freshly
        // started backend and a newly logged-in visitor.
        Backend.start();
        Login.visitor();
    }

    /** The rows of the plain "90-x" batches received, each row its columns. */
    private static List<List<String>> rows() {
        List<List<String>> rows = new ArrayList<>();
        for (Stats.Upload upload : Stats.uploads()) {
            // Only uploads with an empty table name count; rows sent to named tables are skipped.
            if (upload.table.isEmpty()) {
                rows.addAll(upload.rows);
            }
        }
        return rows;
    }

    private static List<String> row(String eventName) {
        for (List<String> row : rows()) {
            // Column 8 holds the event name; uploads are scanned in arrival order, so a repeated
            // name returns its earliest row.
            if (row.get(8).equals(eventName)) {
                return row;
            }
        }
        // null means the event has not arrived yet, which keeps Wait.until polling.
        return null;
    }

    @Test
    public void recordedEventsReachTheServerAsNinetyOneLines() throws Exception {
        OperationStatUtil.get().record("task_list_click", "30011", new StatObject("event_info", "签到"));
        StatUtil.get().record("money_cash_click", new StatObject("money_cash_click", 0.3f));
        Wait.until(() -> row("task_list_click") != null && row("money_cash_click") != null);

        List<String> op = row("task_list_click");
        // A row has 11 columns: index 7 is the user key from TokenManager, 9 the id passed to
        // OperationStatUtil ("30011"), and 10 a JSON object built from the StatObject entries.
        assertEquals(11, op.size());
        assertEquals(TokenManager.INSTANCE.getUk(), op.get(7));
        assertEquals("30011", op.get(9));
        assertEquals("签到", new JSONObject(op.get(10)).getString("event_info"));
        // The float 0.3f comes back as a JSON number, and getString turns it into "0.3".
        assertEquals("0.3", new JSONObject(row("money_cash_click").get(10)).getString("money_cash_click"));
    }

    @Test
    public void linesMadeOfflineGoWithTheNextBatch() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StatUtil.get().record("offline_event");
        // Half a second with no matching row shows the offline line was held back, not sent.
        Wait.pass(500);
        assertNull(row("offline_event"));

        shadowOf(cm).setActiveNetworkInfo(online);
        StatUtil.get().record("online_event");
        Wait.until(() -> row("online_event") != null);
        List<String> names = new ArrayList<>();
        for (Stats.Upload upload : Stats.uploads()) {
            // Only batches that begin with online_event are collected, so the offline event must
            // travel in the same batch, after it.
            if (upload.table.isEmpty() && upload.rows.get(0).get(8).equals("online_event")) {
                for (List<String> row : upload.rows) {
                    names.add(row.get(8));
                }
            }
        }
        assertEquals("online_event", names.get(0));
        assertTrue(names.contains("offline_event"));
    }
}
