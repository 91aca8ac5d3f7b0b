/*
 * Robolectric tests that run the app's presenters and reporters against the Backend through the
 * app's real Retrofit stack. Each test logs in as a visitor, drives a presenter or reporter, waits
 * for its callback and checks the numbers it returns. Backend.advance moves the server clock,
 * which lets the sign-in streak be tested across days. The Tasks and Wallet listeners copy their
 * callbacks into fields that the tests poll with Wait.until.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvelia.data.AmountType;
import com.lanvelia.data.ExStepResult;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.data.Step;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.data.UploadStepData;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.step.StepContract;
import com.lanvelia.step.StepPresenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import testsupport.Wait;
import testsupport.Login;

/** The app's own presenters get their data from the backend stand-in through the app's Retrofit stack. */
@RunWith(RobolectricTestRunner.class)
public class BackendFlowTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, passed to Backend.advance.
     */
    private static final long DAY = 86_400_000L;
    private Backend backend;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void freshServer() {
        // Started again before every test, and the returned instance is kept so the tests can call
        // advance on it.
        backend = Backend.start();
    }

    @Test
    public void loginThenTaskListThenSignInAwardShowsInBalances() throws Exception {
        login();
        Tasks tasks = new Tasks();
        TaskPresenter2 presenter = new TaskPresenter2(tasks);
        // loadUmkList answers through onTasksGot, which sets tasks.list; the wait polls for that
        // field.
        presenter.loadUmkList();
        Wait.until(() -> tasks.list != null);
        Task signin = find(tasks.list, "signin");

        presenter.submitTask(signin, false);
        Wait.until(() -> !tasks.reports.isEmpty());
        ReportResult report = tasks.reports.get(0);
        assertEquals(0, report.getCode());
        // On a first sign-in the award and the balance are both 100, so the balance was zero
        // before it.
        assertEquals(100, report.getData().awardAmount);
        assertEquals(100, report.getData().currentAmount);

        Wallet wallet = new Wallet();
        // A separate presenter reads the balance back, which shows that the award reached the
        // wallet.
        new WithdrawPresenter(wallet).loadBalances();
        Wait.until(() -> wallet.balance != null);
        assertEquals(100, wallet.balance.getGold());
        assertEquals(100, wallet.balance.getTodayGold());
        // The 100 gold shows as 0.01 currency. That value arrives as a String, so it is parsed and
        // compared with a 1e-6 tolerance.
        assertEquals(0.01f, Float.parseFloat(wallet.balance.getEqualCurrency()), 1e-6f);
    }

    @Test
    public void secondSignInSameDayIs30201AndTheStreakCountsConsecutiveDays() throws Exception {
        login();
        Tasks tasks = new Tasks();
        TaskPresenter2 presenter = new TaskPresenter2(tasks);
        presenter.loadUmkList();
        Wait.until(() -> tasks.list != null);
        Task signin = find(tasks.list, "signin");

        signIn(presenter, tasks, signin);
        // A second sign-in on the same day returns code 30201 rather than an award.
        assertEquals(30201, signIn(presenter, tasks, signin).getCode());

        // After one day the next sign-in is consecutive: the award rises to 150 and the streak
        // counts 2.
        backend.advance(DAY);
        ReportResult second = signIn(presenter, tasks, signin);
        assertEquals(150, second.getData().awardAmount);
        assertEquals(2, SignInManager.INSTANCE.countSignedDays(second.getData()));

        // After two more days there is a gap, so the streak restarts at 1 and the award drops back
        // to 100.
        backend.advance(2 * DAY);
        ReportResult afterGap = signIn(presenter, tasks, signin);
        assertEquals(1, SignInManager.INSTANCE.countSignedDays(afterGap.getData()));
        assertEquals(100, afterGap.getData().awardAmount);
    }

    @Test
    public void stepUploadIsDecodedCappedAndPaidOnlyForNewSteps() throws Exception {
        login();
        // Uploading 12000 steps pays 1000 gold, and today's count then reads 10000, so the server
        // caps the count. A later upload of 8000 pays 0.
        assertEquals(1000, uploadSteps(12000).getData().getAddCoin().intValue());
        assertEquals(0, uploadSteps(8000).getData().getAddCoin().intValue());
        // A one-element array lets the anonymous callback hand the step out, because a captured
        // local must be effectively final.
        Step[] today = new Step[1];
        new StepPresenter(new StepContract.View() {
            @Override
            public void onStepGot(Step step) {
                today[0] = step;
            }

            @Override
            public void onStepEx(ExStepResult result) {
            }

            @Override
            public void setPresenter(StepContract.Presenter presenter) {
            }
        }).getStep();
        Wait.until(() -> today[0] != null);
        assertEquals(10000, today[0].todaySteps);
    }

    // ---- helpers ----

    private void login() {
        Login.visitor();
        // A non-empty token shows that the visitor login finished.
        assertTrue(!TokenManager.INSTANCE.getToken().isEmpty());
    }

    private static ReportResult signIn(TaskPresenter2 presenter, Tasks tasks, Task task) {
        // The report count is taken before submitting, so the wait picks out the report this call
        // caused even though earlier ones are kept.
        int before = tasks.reports.size();
        presenter.submitTask(task, false);
        Wait.until(() -> tasks.reports.size() > before);
        return tasks.reports.get(before);
    }

    private static UploadStepData uploadSteps(int steps) {
        UploadStepData[] got = new UploadStepData[1];
        // The reporter asks for steps through onStepResult, and the callback answers with the
        // given count at the current time. Any error fails the test at once.
        new RewardStepReporter(new UploadCallback() {
            @Override
            public void onUploadStep(UploadStepData data) {
                got[0] = data;
            }

            @Override
            public void onStepResult(ProgressListener2 reporter) {
                reporter.onProgress(System.currentTimeMillis(), steps);
            }

            @Override
            public void onStepError(String s) {
                throw new AssertionError(s);
            }
        });
        Wait.until(() -> got[0] != null);
        assertEquals(0, got[0].getCode());
        return got[0];
    }

    /**
     * Linear search by task code; a missing code fails the test and names the code.
     */
    private static Task find(List<? extends Task> list, String code) {
        for (Task t : list) {
            if (code.equals(t.getCode())) {
                return t;
            }
        }
        throw new AssertionError("no task " + code);
    }

    private static final class Tasks implements TaskPresenter2.TaskListener {
        /**
         * volatile, so a write made by the callback is seen by the loop polling in Wait.until.
         */
        volatile List<? extends Task> list;
        /**
         * signIn reads this list by index once its size has grown past the count it took.
         */
        final List<ReportResult> reports = new ArrayList<>();

        @Override
        public void onSignDaysGot(int days) {
        }

        @Override
        public void onTaskDetailGot(TaskDetailResult result) {
        }

        @Override
        public void onTaskReported(Task task, ReportResult result) {
            reports.add(result);
        }

        @Override
        public void onTasksGot(List<? extends Task> tasks) {
            assertNotNull(tasks);
            list = tasks;
        }
    }

    private static final class Wallet implements WithdrawPresenter.WithdrawView {
        AssetBalance balance;

        @Override
        public void onBalancesGot(AssetBalance balances) {
            balance = balances;
        }

        @Override
        public void onAmountTypesGot(List<? extends AmountType> amountTypes) {
        }

        @Override
        public void onWithdrawRequested(RequestWithdrawResult result) {
        }
    }
}
