/*
 * Vertical layout that cycles a list of names for the winners banner. setTextStrings stores the
 * list. startTransition clears the rows, resets currentIndex to 0 and sends message 1 to a
 * MarqueeHandler, which is created once and reused. The static getNames and createItemView take
 * the layout as an argument, so code outside the class can read the list and build a styled row.
 * Detaching from the window drops all pending messages, so none are left queued for a removed
 * view.
 */
package com.module.lotteryticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.MarqueeHandler;

/**
 * The lottery screen's winners banner: shows one name line after another (MarqueeHandler adds the
 * next line every 3 s and drops the oldest).
 */
public class LinearTransitionLayout extends LinearLayout {
    /**
     * Public, so code outside the class can advance it; startTransition resets it to 0.
     */
    public int currentIndex;
    private List<String> names = new ArrayList<>();
    private MarqueeHandler handler;

    public LinearTransitionLayout(Context context) {
        this(context, null);
    }

    public LinearTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The list is stored as given, so a null list makes the later isEmpty call in startTransition
     * throw.
     */
    public void setTextStrings(List<String> names) {
        this.names = names;
    }

    /** Starts showing the names from the first one (again). */
    public void startTransition() {
        if (names.isEmpty()) {
            return;
        }
        // The handler is created lazily on the first start and reused on every restart.
        if (handler == null) {
            handler = new MarqueeHandler(this);
        }
        // Pending messages are cleared first, so an earlier cycle cannot run alongside the
        // restarted one.
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        currentIndex = 0;
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static TextView createItemView(LinearTransitionLayout layout) {
        TextView item = new TextView(layout.getContext());
        item.setGravity(Gravity.CENTER);
        // Each row is opaque white, 12 sp, on a single line and centred.
        item.setTextColor(0xFFFFFFFF);
        item.setTextSize(12);
        item.setSingleLine(true);
        return item;
    }

    public static List<String> getNames(LinearTransitionLayout layout) {
        return layout.names;
    }
}
