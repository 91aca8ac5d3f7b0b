/*
 * Press-animated button: a FrameLayout that stacks a full-size image under a full-size,
 * single-line label. The image comes from a URL through ImageLoader or from a drawable resource,
 * and the label, set with setText, stays hidden until countdown mode is switched on. Pressing
 * shrinks the whole view to 95% and releasing restores it.
 */
package com.elrivel.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.glide.ImageOptions;
import com.walk.moneycome.bodyhealth.R;

public class ButtonView extends FrameLayout {
    public ImageView imageView;
    public TextView textView;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains here; FrameLayout's four-argument constructor exists only from API
     * level 21.
     */
    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        imageView = new ImageView(getContext());

        textView = new TextView(getContext());
        textView.setMaxLines(1);
        // Size is in sp, the unit TextView uses for a bare number; the colour is opaque white.
        textView.setTextSize(13);
        textView.setTextColor(0xffffffff);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);

        FrameLayout.LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // Order matters: the image is added first so the label draws on top of it.
        addView(imageView, bgParams);
        addView(textView, textParams);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // Scaling is around the view's pivot, by default its centre, so the button shrinks in
            // place.
            setScaleX(0.95f);
            setScaleY(0.95f);
        } else {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImage(String image) {
        ImageOptions options = new ImageOptions();
        options.url = image;
        // The same task-button drawable covers both loading and a failed load, so the button does
        // not show blank while the URL resolves.
        options.errorId = R.drawable.home_btn_task;
        options.placeholderId = R.drawable.home_btn_task;
        ImageLoader.get().load(getContext(), imageView, options);
    }

    public void setImageRes(@DrawableRes int res) {

        imageView.setImageResource(res);
    }

    /**
     * While counting down the label (set with setText) shows over the image.
     */
    public void setCountdownMode(boolean counting) {
        textView.setVisibility(counting ? VISIBLE : GONE);
    }
}
