/*
 * Shows walking distance and calories worked out from a step count that it polls from a step
 * service. The view starts and binds TodayStepService while it is being constructed, binds again
 * if it is reattached after being unbound, and unbinds when detached. Once a message with what 0
 * reaches the handler, the callback reads the StepCounter, refreshes the text and listener when
 * the count has changed, and schedules itself again every updateInterval ms. The static accessors
 * give that callback access to the view's fields.
 */
package com.lanvelia.view;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.belrofen.step.lib.TodayStepService;

import app.core.StepCounter;
import app.core.MainStepConnection;

public class MainStepView extends FrameLayout {

    public Context context;
    public TextView stepsMileText;
    public TextView calorieText;
    public ImageView imageView;
    public int stepCount;
    /**
     * The poll period in milliseconds, used as the delay before each new read of the step count.
     */
    public long updateInterval = 500;
    public ConstraintLayout container;
    public StepListener stepListener;

    public MainStepView(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setOnStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    public MainStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MainStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    public MainStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // The service is bound here during construction, so serviceBound is already true when the
        // view is first attached.
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.money_sdk_layout_main_step, this, true);

        container = view.findViewById(R.id.container);

        stepsMileText = view.findViewById(R.id.tv_gongli);
        calorieText = view.findViewById(R.id.tv_qianka);
        imageView = view.findViewById(R.id.imageView4);


        imageView.setOnClickListener(v -> {
            if (stepListener != null) {
                stepListener.onStepClick();
            }
        });

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "dinpro/DINPro_Medium.ttf");
        stepsMileText.setTypeface(typeface);
        calorieText.setTypeface(typeface);

        bindStepService();
    }


    /**
     * 绑定计步服务
     */
    public final void bindStepService() {
        // Starting the service as well as binding it keeps it running after this view unbinds.
        Intent bindIntent = new Intent(context, TodayStepService.class);
        context.startService(bindIntent);
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The flag is set without checking what bindService returned.
        serviceBound = true;
    }

    /**
     * This flag stops the service from being bound twice or unbound twice. After a detach it is
     * false, so the next attach binds again.
     */
    private boolean serviceBound;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!serviceBound) {
            bindStepService();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Stops the polling and unbinds the step service; its screen calls this when its view goes.
     */
    public final void release() {
        // Removing every pending message ends the poll loop. Calling release a second time does
        // nothing to the binding.
        handler.removeCallbacksAndMessages(null);
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * Field initializers run before the constructor body, so this connection and the handler
     * already exist when initViews calls bindStepService.
     */
    public ServiceConnection serviceConnection = new MainStepConnection(this);

    public final String formatDistance(long step) {
        // The code assumes 0.45 m per step, giving kilometres. For example, 10000 steps gives 4.5,
        // shown as "4.50". The format uses the default locale, so the decimal mark may be a comma.
        float distance = step * 0.45f / 1000;
        return String.format("%.2f",distance);
    }

    public final String formatCalories(long step) {
        float distance = step * 0.45f / 1000;
        // Calories are kilometres × 0.5 × 67. For example, 10000 steps gives 4.5 × 33.5 = 150.75,
        // shown as "150.8".
        return String.format("%.1f",distance * 0.5f * 67);
    }

    class StepHandlerCallback implements Handler.Callback {
        public StepHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // If no counter is set yet, the message is dropped and nothing is rescheduled, so
            // polling stops until message 0 is sent again.
            if (message.what == 0 && MainStepView.getStepCounter(MainStepView.this) != null) {
                try {
                    int step = MainStepView.getStepCounter(MainStepView.this).getCurrentStep();
                    // The view is refreshed only when the count has changed, which avoids
                    // redrawing the text every 500 ms when nothing is new.
                    if (MainStepView.getStepCount(MainStepView.this) != step) {
                        MainStepView.setStepCount(MainStepView.this, step);
                        MainStepView.refreshStepCount(MainStepView.this);
                    }

                    // Each successful read schedules the next one. After a RemoteException nothing
                    // is scheduled, so polling stops and the listener is told about the error.
                    MainStepView.getHandler(MainStepView.this).sendEmptyMessageDelayed(0, MainStepView.getUpdateInterval(MainStepView.this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (MainStepView.getStepListener(MainStepView.this) != null) {
                        MainStepView.getStepListener(MainStepView.this).onServiceError();
                    }
                }
            }

            return false;
        }
    }

    /**
     * A Handler created without a Looper uses the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler(new StepHandlerCallback());

    public final void updateStepCount() {
        Log.d("MainStepView", "updateStepCount : " + stepCount);
        if (stepListener != null) {
            // The listener hears about the new count before the distance and calorie text are
            // updated.
            stepListener.onStepUpdate(stepCount);
        }
        stepsMileText.setText(formatDistance(stepCount));
        calorieText.setText(formatCalories(stepCount));
    }


    public static StepCounter setStepCounter(MainStepView view, StepCounter counter) {
        return view.stepCounter = counter;
    }

    public StepCounter stepCounter;

    public static StepCounter getStepCounter(MainStepView view) {
        return view.stepCounter;
    }

    public static int getStepCount(MainStepView view) {
        return view.stepCount;
    }

    public static int setStepCount(MainStepView view, int count) {
        return view.stepCount = count;
    }

    public static StepListener getStepListener(MainStepView view) {
        return view.stepListener;
    }

    public static Handler getHandler(MainStepView view) {
        return view.handler;
    }

    public static long getUpdateInterval(MainStepView view) {
        return view.updateInterval;
    }

    public static void refreshStepCount(MainStepView view) {
        view.updateStepCount();
    }

    public interface StepListener {
        void onServiceError();
        void onStepUpdate(int step);
        void onStepClick();
    }

}
