/*
 * Floating treasure-box view that shows either a countdown or an animation. Its layout is inflated
 * in the constructor. setBoxProgress switches between a countdown state, with a static image and
 * time text, and a receivable state that shows the Lottie view.
 */
package com.lanvelia.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.walk.moneycome.bodyhealth.R;
import app.core.TaskTimerManager;

/**
 * 主页宝箱悬浮球
 */
public class BoxFloatView extends FrameLayout {

    public TextView timeView;
    public LottieAnimationView lottieView;
    public ImageView imageView;
    public boolean receivable;
    public Context context;

    public BoxFloatView(Context context) {
        this(context, null);
    }

    public BoxFloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initView, which inflates with it.
        this.context = context;
        initView();
    }

    private void setReceivable(boolean receivable) {
        this.receivable = receivable;
        if (receivable) {
            timeView.setVisibility(GONE);
            // In the receivable state the static image is cleared and the time is hidden. The
            // Lottie view is made visible but not started here.
            imageView.setImageDrawable(null);
            lottieView.setVisibility(VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.money_sdk_btn_treasure);
            timeView.setVisibility(VISIBLE);
            // INVISIBLE keeps the Lottie view's space in the layout while it is hidden.
            lottieView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 初始化view
     */
    public final void initView() {

        // Inflating with this as root attaches the layout's views to this frame, so the lookups
        // below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.money_sdk_layout_box, this);

        timeView = (TextView) view.findViewById(R.id.time);
        lottieView = (LottieAnimationView) view.findViewById(R.id.lav_box);
        imageView = (ImageView) view.findViewById(R.id.img);

    }

    /**
     * Positive milliseconds show a countdown: 65500 ms becomes 65 whole seconds, truncated, passed
     * to formatTime. Zero or a negative value switches to the receivable state.
     */
    public void setBoxProgress(long boxTime) {
        if (boxTime > 0) {
            setReceivable(false);
            int lastTime = (int) (boxTime / 1000);
            timeView.setText(TaskTimerManager.INSTANCE.formatTime(lastTime));
        } else {
            setReceivable(true);
        }
    }
}
