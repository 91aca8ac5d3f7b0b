/*
 * Logs the test app in as a visitor by driving LoginHelper with a recording callback and pumping
 * the main looper until it answers.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import app.core.LoginHelper;

import org.robolectric.RuntimeEnvironment;

/** Logs the app in as a visitor through its own LoginHelper, against the backend stand-in. */
public final class Login {

    private Login() {
    }

    /** Runs LoginHelper.login and waits until the stand-in answered; fails the test when login failed. */
    public static void visitor() {
        // done[0] marks success and done[1] marks failure. An array is used so the anonymous
        // callback can set them.
        boolean[] done = new boolean[2];
        new LoginHelper().login(RuntimeEnvironment.getApplication(), new LoginHelper.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure() {
                done[1] = true;
            }
        });
        // Wait.until runs the main looper, where the callback is delivered, and throws after its
        // 10 s default if neither flag is set.
        Wait.until(() -> done[0] || done[1]);
        // This line runs only once a flag is set, so false here means onFailure ran.
        assertTrue("login failed", done[0]);
    }
}
