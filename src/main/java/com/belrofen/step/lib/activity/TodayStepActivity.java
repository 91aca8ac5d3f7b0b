/*
 * Shows today's step count and the elapsed time, taken from a step-counting service. onCreate sets
 * up TDAEngine and starts TodayStepService, binds to it through a StepServiceConnection built with
 * this activity, and posts a TimeUpdateRunnable on uiHandler. stepHandler's StepCallback handles
 * message 0: it reads the count from stepService when that is set, redraws the step text only on a
 * change, and sends message 0 again after stepIntervalMillis, so once started the poll keeps
 * itself going. The static accessors let helper objects built with this activity read and set its
 * fields.
 */
package com.belrofen.step.lib.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.walk.moneycome.bodyhealth.R;
import com.belrofen.step.lib.TodayStepService;

import app.core.StepCounter;
import app.core.StepServiceConnection;
import app.core.TDAEngine;
import app.core.TimeUpdateRunnable;

/**
 * ARouter can open this activity by the path given here.
 */
@Route(path = "/todaystep/activity/TodayStepActivity")
public class TodayStepActivity extends AppCompatActivity {
    public static String TAG = "TodayStepActivity";
    /**
     * 当前计步器服务
     */
    public StepCounter stepService;
    /**
     * 当前步数
     */
    public int stepCount;
    /**
     * 每格时间
     */
    public long stepIntervalMillis = 3000;

    /**
     * Every message to this handler goes to StepCallback, which handles only what 0.
     */
    public Handler stepHandler = new Handler(new StepCallback());

    /**
     * 时间
     */
    public TextView timeTextView;

    /**
     * Runs stepRunnable on the main thread; it is separate from stepHandler, which is used for
     * step polling.
     */
    public Handler uiHandler = new Handler();

    public boolean running = false;

    /**
     * Elapsed time in milliseconds, read and written through getElapsedTime and setElapsedTime;
     * formatDuration turns such a value into text.
     */
    public long elapsedMillis = 0;

    public TextView stepArrayTextView;


    /**
     * These static methods expose the fields to helper objects that hold a reference to this
     * activity; each setter returns the value it stored.
     */
    public static StepCounter getStepService(TodayStepActivity activity) {
        return activity.stepService;
    }

    public static int getStepCount(TodayStepActivity activity) {
        return activity.stepCount;
    }

    public static void refreshStepCount(TodayStepActivity activity) {
        activity.updateStepCount();
    }

    public static StepCounter setStepService(TodayStepActivity activity, StepCounter stepService) {
        activity.stepService = stepService;
        return stepService;
    }

    public static int setStepCount(TodayStepActivity activity, int stepCount) {
        activity.stepCount = stepCount;
        return stepCount;
    }

    public static long getInterval(TodayStepActivity activity) {
        return activity.stepIntervalMillis;
    }

    public static Handler getHandler(TodayStepActivity activity) {
        return activity.stepHandler;
    }

    public static long getElapsedTime(TodayStepActivity activity) {
        return activity.elapsedMillis;
    }

    public static long setElapsedTime(TodayStepActivity activity, long elapsedMillis) {
        activity.elapsedMillis = elapsedMillis;
        return elapsedMillis;
    }

    public static TextView getTimeView(TodayStepActivity activity) {
        return activity.timeTextView;
    }

    public static boolean isRunning(TodayStepActivity activity) {
        return activity.running;
    }

    public static Handler getUiHandler(TodayStepActivity activity) {
        return activity.uiHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_step);
        // TDAEngine is set up from the Application before the service is started or bound.
        TDAEngine.initialize(getApplication());
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        stepArrayTextView = (TextView) findViewById(R.id.stepArrayTextView);
        Intent intent = new Intent(this, TodayStepService.class);
        // Starting the service as well as binding it keeps it running after this activity unbinds.
        startService(intent);
        ServiceConnection mConnection = new StepServiceConnection(this);
        // stepService stays null until the connection reports the service, so any code that uses
        // it must check for null.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
        // stepRunnable is a field initializer, so it already exists here even though it is
        // declared below onCreate.
        uiHandler.post(stepRunnable);
    }

    public Runnable stepRunnable = new TimeUpdateRunnable(this);

    public void onClick(View v) {
        if (v.getId() == R.id.stepArrayButton) {
            // Before the service is connected the click does nothing.
            if (stepService != null) {
                try {
                    // Calls to the service can throw RemoteException. That exception is logged and
                    // the text view keeps its old content.
                    String stepThreeArray = stepService.getStepArray();
                    stepArrayTextView.setText(stepThreeArray);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Logs the count at error level and writes it into stepTextView with the suffix "步".
     */
    public final void updateStepCount() {
        Log.e(TAG, "updateStepCount : " + stepCount);
        ((TextView) findViewById(R.id.stepTextView)).setText(stepCount + "步");
    }

    class StepCallback implements Handler.Callback {

        public StepCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            // The next poll is scheduled even when stepService is still null, so polling goes on
            // until the service connects.
            if (msg.what == 0) {
                //获取当前步数
                int currentCount = 0;
                if (stepService != null) {
                    try {
                        currentCount = stepService.getStepCount();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // The view is redrawn only when the count has changed.
                    if (stepCount != currentCount) {
                        setStepCount(TodayStepActivity.this, currentCount);
                        //刷新数据
                        updateStepCount();
                    }
                }
                //循环获取步数
                getHandler(TodayStepActivity.this).sendEmptyMessageDelayed(0, getInterval(TodayStepActivity.this));
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    }

    /**
     * Example: 3725000 ms is 3725 s, which gives 5 seconds, 62 % 60 = 2 minutes and 1 hour, so
     * "01:02:05". Hours do not wrap, so 100 hours prints as "100:00:00".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        int second = (int) (seconds % 60);
        int minute = (int) ((seconds / 60) % 60);
        int hour = (int) ((seconds / 60) / 60);
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
