/*
 * Registers a step-counter sensor on the shadow SensorManager, creates TodayStepService, binds to
 * it through StepCounter.Stub, and pushes readings with feed. The tests check that today's count
 * starts from the day's first reading, carries on after the counter drops as after a reboot, and
 * starts again from zero once the day stored in the service's prefs is moved back one day.
 */
package com.belrofen.step.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.core.StepCounter;

/**
 * The step service's count of today's steps from the step-counter sensor (steps since boot).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TodayStepServiceTest {
    private SensorManager sensors;
    private TodayStepService service;
    private StepCounter counter;

    @Before
    public void startService() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor must exist before the service is created, or
        // getDefaultSensor(TYPE_STEP_COUNTER) would return null when the service looks for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        service = Robolectric.buildService(TodayStepService.class).create().get();
        counter = StepCounter.Stub.asInterface(service.onBind(new Intent()));
    }

    private void feed(float value) {
        // Sends one reading to every registered listener, here the service, stamped with the
        // current nanoTime.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{value}).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void countsFromTheDaysFirstReadingAndSurvivesAReboot() throws Exception {
        feed(5000);
        // The first reading is the base: 5000 gives 0 steps.
        assertEquals(0, counter.getStepCount());
        feed(5400);
        // 5400 − 5000 = 400.
        assertEquals(400, counter.getCurrentStep());
        // After a reboot the counter starts again from 0; today's steps go on from 400.
        feed(30);
        // The reading 30 is added to the 400 already counted: 430.
        assertEquals(430, counter.getStepCount());
    }

    @Test
    public void aNewDayStartsAgainFromZero() throws Exception {
        feed(100);
        feed(900);
        assertEquals(800, counter.getStepCount());
        // Sets the stored day to the start of yesterday (todayStart minus 86 400 000 ms), so the
        // next query sees a new day and returns 0.
        service.prefs.edit().putLong("day", TodayStepService.todayStart() - 86400000L).apply();
        assertEquals(0, counter.getStepCount());
        feed(1000);
        // As on the first day, the new day's first reading (1000) is the base: 1250 − 1000 = 250.
        assertEquals(0, counter.getStepCount());
        feed(1250);
        assertEquals(250, counter.getStepCount());
    }
}
