/*
 * Builds TodayStepService, registers its binder with the shadow application so that a bindService
 * for that component gets it, feeds two sensor readings, and opens TodayStepActivity through
 * RouteNavigator and its route path. The main looper is advanced by hand with idle, so the page's
 * timed updates run only as far as the test lets time pass. The checks read the step and time text
 * views and the step-array text shown after its button is clicked.
 */
package com.belrofen.step.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.belrofen.step.lib.TodayStepService;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import app.core.RouteNavigator;
import app.core.StepCounter;

/** The step debug screen of its route: today's steps from the bound step service, kept up to date. */
@RunWith(RobolectricTestRunner.class)
public class TodayStepActivityTest {

    @Test
    public void routeScreenShowsAndFollowsTodaysSteps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        // Maps the service's component to this binder, so the activity's bindService connects to
        // the very instance the test feeds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), binder);
        feed(sensors, 5000);
        // 5400 − 5000 gives 400 steps, shown as "400步".
        feed(sensors, 5400);

        RouteNavigator.navigate("/todaystep/activity/TodayStepActivity");
        // navigate only starts an intent; the activity is built from that intent, so whatever the
        // route puts in it reaches the page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodayStepActivity page = Robolectric.buildActivity(TodayStepActivity.class, started).setup().get();
        // 100 ms of looper time lets the connection and the first update run.
        idle(100);
        assertEquals("400步", text(page, R.id.stepTextView));

        feed(sensors, 5450);
        idle(3500);
        // 5450 − 5000 = 450 after a further 3.5 s of looper time, and the time view shows whole
        // seconds, 00:00:03.
        assertEquals("450步", text(page, R.id.stepTextView));
        assertEquals("00:00:03", text(page, R.id.timeTextView));

        page.findViewById(R.id.stepArrayButton).performClick();
        // The text must match what the service returns through the same binder.
        assertEquals(StepCounter.Stub.asInterface(binder).getStepArray(), text(page, R.id.stepArrayTextView));
    }

    private static void feed(SensorManager sensors, float value) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{value}).setTimestamp(System.nanoTime()).build());
    }

    private static String text(TodayStepActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task that
        // falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
