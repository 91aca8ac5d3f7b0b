/*
 * Drives the idiom quiz and its detail page in Robolectric. Each test logs in a visitor, builds
 * the activity, then polls with Wait.until until the screen or the server account reaches the
 * expected state. The helpers read the four answer buttons by id, click the one whose text
 * matches, and flatten a view tree into one string so multi-cell views can be compared at once.
 * Gold is always read from the server account that matches the token the app holds, not from the
 * screen.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.User;
import testsupport.Media;
import testsupport.Wait;
import testsupport.Login;

/** The idiom quiz (MoneyIdiomActivity -> MoneyIdiomFragment) and its detail page against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyIdiomFragmentTest {
    /**
     * Button ids in on-screen order; options() returns their texts in this order, so every
     * expected option list must follow it too.
     */
    private static final int[] ANSWERS = {R.id.idiom_answer_1, R.id.idiom_answer_2, R.id.idiom_answer_3, R.id.idiom_answer_4};
    private Backend backend;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void login() {
        Media.allow();
        // This call's instance is kept because user() queries it; the @BeforeClass call has
        // already run before any activity exists.
        backend = Backend.start();
        Login.visitor();
    }

    @Test
    public void aRightAnswerPaysAndAWrongOneDoesNotAndBothGoOn() {
        MoneyIdiomActivity activity = Robolectric.buildActivity(MoneyIdiomActivity.class).setup().get();
        // The question arrives asynchronously; because text() returns "" for a missing view, this
        // one poll covers both an unbuilt layout and unfilled buttons.
        Wait.until(() -> !text(activity, R.id.idiom_answer_1).isEmpty());
        assertEquals(Arrays.asList("画蛇添足", "意气风发", "守株待兔", "亡羊补牢"), options(activity));
        // allText joins child texts depth-first with no separator, so the expected string is the
        // board's characters run together.
        assertEquals("一心一意发扬光大", allText(activity.findViewById(R.id.idiom_view)));

        answer(activity, "意气风发");
        // Waits on the server balance first, so the dialog check below starts only after the
        // payout is recorded; 50 holds only if the new visitor starts with no gold.
        Wait.until(() -> user().gold() == 50);
        // Captured once so later waits can tell a newer dialog from this one by identity.
        Dialog right = ShadowDialog.getLatestDialog();
        Wait.until(() -> right.isShowing() && "50".equals(text(right, R.id.reward_amount)));

        // Continue: the next question comes; its wrong answer is reported and pays nothing.
        right.findViewById(R.id.continue_btn).performClick();
        Wait.until(() -> options(activity).contains("意味深长"));
        answer(activity, "对牛弹琴");
        // The identity check excludes the earlier dialog, which may still report itself as
        // showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() != right && ShadowDialog.getLatestDialog().isShowing());
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("再接再厉", text(wrong, R.id.congratulations_get_view));
        // Checked right after the wrong-answer dialog appears: the balance is still the 50 from
        // the first question.
        assertEquals(50, user().gold());

        // Its continue goes on to the third question.
        wrong.findViewById(R.id.continue_btn).performClick();
        Wait.until(() -> options(activity).contains("是非分明"));
    }

    @Test
    public void saysDoneTodayOnceTheDaysQuestionsAreAnswered() {
        // Raising the server's wordChain counter ten times before the activity is built makes its
        // first load find the day's questions used up.
        for (int i = 0; i < 10; i++) {
            user().incr("wordChain");
        }
        MoneyIdiomActivity activity = Robolectric.buildActivity(MoneyIdiomActivity.class).setup().get();
        Wait.until(() -> activity.findViewById(R.id.idiom_suc).getVisibility() == View.VISIBLE);
        assertEquals("今天已完成所有成语题了，\n明天再来挑战吧!", text(activity, R.id.idiom_suc_tip));
        // The answer buttons are hidden with GONE, not merely left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.idiom_answer_1).getVisibility());
    }

    @Test
    public void detailPageShowsTheWordsOfTheQuestion() {
        // The detail activity takes the question id and the result flag from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyIdiomDetailActivity.class)
                .putExtra("wcId", 1).putExtra("right", true);
        MoneyIdiomDetailActivity activity = Robolectric.buildActivity(MoneyIdiomDetailActivity.class, intent).setup().get();
        // startsWith is used because the idiom and its explanation sit in the same container, so
        // the flattened text continues past the idiom.
        Wait.until(() -> allText(activity.findViewById(R.id.idiom_1)).startsWith("意气风发"));
        assertTrue(allText(activity.findViewById(R.id.idiom_1)).contains("形容精神振奋"));
        assertTrue(allText(activity.findViewById(R.id.idiom_2)).startsWith("发扬光大"));
    }

    /**
     * Clicks the first button in ANSWERS order whose text equals the option. If none matches, it
     * fails at once and lists the offered options, so a mismatched question shows up plainly
     * rather than as a timeout.
     */
    private void answer(MoneyIdiomActivity activity, String option) {
        for (int id : ANSWERS) {
            if (option.equals(text(activity, id))) {
                activity.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError(option + " is not offered: " + options(activity));
    }

    private User user() {
        // Resolves the account from the token the app holds now, so it always follows the visitor
        // logged in for this test.
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    private static List<String> options(MoneyIdiomActivity activity) {
        List<String> out = new ArrayList<>();
        for (int id : ANSWERS) {
            out.add(text(activity, id));
        }
        return out;
    }

    private static String text(MoneyIdiomActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view yields "" instead of throwing, which lets polls run before the layout is
        // built.
        return view == null ? "" : String.valueOf(view.getText());
    }

    private static String text(Dialog dialog, int id) {
        // Unlike the activity overload, this has no null check: an id the dialog lacks throws.
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /**
     * Recurses through ViewGroups. A TextView contributes its own text, and any other leaf view
     * contributes nothing.
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
