/*
 * Receives the result of starting the step service and only logs it under the StepRegistrar tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

/**
 * MainActivity's callback for the step counter registration: logs the outcome.
 */
public final class StepRegistrationCallback {

    public void onRegistered(boolean started) {
        EliudLog.i("StepRegistrar", "step service started: " + started);
    }
}
