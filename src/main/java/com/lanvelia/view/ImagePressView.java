/*
 * Each pressed-state change also sets alpha: 0.7 while pressed, 1 otherwise.
 */
package com.lanvelia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image button that dims while pressed.
 */
public class ImagePressView extends AppCompatImageView {

    public ImagePressView(Context context) {
        this(context, null);
    }

    public ImagePressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha is overwritten on every pressed-state change, so an alpha set elsewhere does not
        // survive a press.
        setAlpha(pressed ? 0.7f : 1f);
    }
}
