/*
 * Starts the step service from the application context and reports to the callback whether the
 * start went through.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.belrofen.step.lib.TodayStepService;

/**
 * Registers the app with the step counter: starts the step service so that today's steps are
 * counted while the app runs, and tells the callback whether that worked.
 */
public final class StepRegistrar {

    public void register(StepRegistrationCallback callback) {
        Context context = AppContext.getApplication();
        boolean started;
        try {
            // startService gives null when no such service is found, and a start the system
            // refuses throws; both cases count as not started.
            started = context.startService(new Intent(context, TodayStepService.class)) != null;
        } catch (RuntimeException e) {
            started = false;
        }
        callback.onRegistered(started);
    }
}
