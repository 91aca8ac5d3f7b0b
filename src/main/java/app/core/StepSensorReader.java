/*
 * Gives a one-off accelerometer reading as text. getSensorReadout registers this listener, waits
 * up to about a second for onSensorChanged to flag a sample, and formats the three axis values to
 * one decimal place. It then unregisters and clears the flag. registerSensor and unregisterSensor
 * keep a count so the system listener is added for the first holder and removed when the count
 * returns to zero. getInstance lazily creates one shared instance.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;

/**
 * 类描述：加速度传感器 读取器
 */
public final class StepSensorReader implements SensorEventListener {
    public static  StepSensorReader instance;
    public DecimalFormat format;
    /**
     * Starts as three zeros, so a wait with no event yields "0.0, 0.0, 0.0"; after an event it
     * refers to the event's values array.
     */
    public float[] values;
    /**
     * 0 means no sample since the last readout; 1 means onSensorChanged has stored one.
     */
    public int sampleState;
    public SensorManager sensorManager;
    /**
     * Number of current holders; the system listener is attached only while it is above zero.
     */
    public int listenerCount;

    public String getSensorReadout() {
        this.registerSensor();

        try {
            try {
                synchronized(this) {
                    int count = 0;

                    // 最多等待约1秒取得一次采样
                    while(this.sampleState == 0 && count < 10) {
                        ++count;
                        wait(100L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Values are formatted even after a timeout, showing the last stored or initial
            // values.
            String readout = this.format.format((double)this.values[0]);
            readout = readout + ", " + this.format.format((double)this.values[1]);
            readout = readout + ", " + this.format.format((double)this.values[2]);
            return readout;
        } finally {
            // Runs on every exit path; clearing the flag makes the next readout wait for a fresh
            // event.
            this.unregisterSensor();
            this.sampleState = 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        this.values = event.values;
        this.sampleState = 1;
    }

    public final synchronized void registerSensor() {
        try {
            if (this.sensorManager != null) {
                // Only the first holder attaches the listener; later calls only raise the count.
                if (this.listenerCount == 0) {
                    // 1: 加速度传感器
                    Sensor e = sensorManager.getDefaultSensor(1);
                    // Delay 3 is SENSOR_DELAY_NORMAL; if registration fails, the count is not
                    // increased.
                    if (!sensorManager.registerListener(this, e, 3)) {
                        return;
                    }
                }

                ++this.listenerCount;
            }
        } catch (Exception e) {
            ;
        }

    }

    public final synchronized void unregisterSensor() {
        try {
            if (this.sensorManager != null) {
                --this.listenerCount;
                // The listener is removed only when the last holder releases it.
                if (this.listenerCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public StepSensorReader(Context context) {
        this.sensorManager = null;
        this.sampleState = 0;
        this.values = new float[3];
        this.format = new DecimalFormat("0.0");
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            // Without an application context sensorManager stays null; register and unregister
            // then do nothing, and a readout waits about a second and returns the initial zeros.
            this.sensorManager = (SensorManager) applicationContext.getSystemService("sensor");
        }

    }

    /**
     * Creates the instance once under the class lock; a context passed to later calls is ignored.
     */
    public static StepSensorReader getInstance(Context context) {
        if (instance == null) {
            synchronized(StepSensorReader.class) {
                if (instance == null) {
                    instance = new StepSensorReader(context);
                }
            }
        }

        return instance;
    }
}
