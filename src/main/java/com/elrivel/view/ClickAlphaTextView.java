/*
 * TextView that dims to 30% opacity while a touch is held and returns to full opacity on release
 * or cancel.
 */
package com.elrivel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 实现点击的透明效果
 */
@SuppressLint("AppCompatCustomView")
public final class ClickAlphaTextView extends TextView {


    public ClickAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.3f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
        }
        // Other actions such as moves leave alpha unchanged, and every event still goes on to
        // TextView so its normal click handling runs.
        return super.onTouchEvent(event);
    }

}
