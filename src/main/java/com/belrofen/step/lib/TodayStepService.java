/*
 * A started and bound service that listens to one step sensor and stores today's count in
 * SharedPreferences. onSensorChanged updates the count, getTodaySteps reads it back, and all three
 * binder methods answer from getTodaySteps. Both methods are synchronized on the service, so a
 * read and an update never interleave.
 */
package com.belrofen.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.util.Calendar;

import app.core.StepCounter;

/**
 * Counts today's steps from the step sensor (step counter, else step detector) and hands them to
 * bound clients through StepCounter. The first counter reading of a day starts its count.
 */
public class TodayStepService extends Service implements SensorEventListener {
    /**
     * Preference file with three keys: day, the epoch-ms start of the counted day; steps, that
     * day's count; and last, the previous raw counter value.
     */
    public static final String PREFS = "today_step_service";

    public SensorManager sensorManager;
    public SharedPreferences prefs;

    public final StepCounter.Stub binder = new StepCounter.Stub() {
        @Override
        public int getCurrentStep() {
            return getTodaySteps();
        }

        @Override
        public int getStepCount() {
            return getTodaySteps();
        }

        @Override
        public String getStepArray() {
            // Returns a one-element JSON array. today is the stored day start in ms, or 0 before
            // any reading, and step is today's count.
            return "[{\"today\":" + prefs.getLong("day", 0L) + ",\"step\":" + getTodaySteps() + "}]";
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // The step counter is preferred and the step detector is the fallback. With neither
            // sensor, nothing is registered and the count stays 0.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensor == null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            }
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /** Today's steps; 0 once the day has changed since the last reading. */
    public synchronized int getTodaySteps() {
        // Nothing is written here: a stale count stays stored until the next sensor event resets
        // it.
        return prefs.getLong("day", 0L) == todayStart() ? prefs.getInt("steps", 0) : 0;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        long today = todayStart();
        boolean newDay = prefs.getLong("day", 0L) != today;
        int steps = newDay ? 0 : prefs.getInt("steps", 0);
        SharedPreferences.Editor editor = prefs.edit().putLong("day", today);
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // Example: last 5000 and counter 5120 add 120. After a reboot, counter 40, which is
            // below 5000, adds 40. The stored last is replaced in both cases.
            int counter = (int) event.values[0];
            int last = prefs.getInt("last", counter);
            // The first reading of a day starts the count; a counter below the last reading means the
            // device rebooted and counts again from 0.
            if (!newDay && prefs.contains("last")) {
                steps += counter >= last ? counter - last : counter;
            }
            editor.putInt("last", counter);
        } else {
            // Each step detector event counts as exactly one step.
            steps += 1;
        }
        editor.putInt("steps", steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static long todayStart() {
        // Midnight at the start of today in the device's default zone, in epoch ms; it serves as
        // the day key.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
