/*
 * Frame layout that watches every touch passing through it and tells a listener whether the
 * gesture both began and stayed inside one target child view. The target comes from
 * setOutActionView or, lazily, from the id given to setActionViewId. The target's bounds are
 * captured on each down event, and a flag tracks whether the finger has stayed inside them. Every
 * event still goes on to normal FrameLayout dispatch, so children receive touches as usual.
 */
package com.lanvelia.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelia.global.util.EliudLog;

public final class AdContainerLayout extends FrameLayout {

    public static final Companion companion = new Companion();
    /**
     * Zero means no id has been set, and the lookup is skipped.
     */
    public int actionViewId;
    /**
     * Reused for every gesture; holds the target's bounds as of the last down event.
     */
    public final Rect actionRect = new Rect();
    /**
     * True only while the current gesture started inside actionRect and has not left it.
     */
    public boolean downInRect;
    public TouchActionListener touchListener;
    public View outActionView;

    public AdContainerLayout(Context context) {
        super(context);
        // Clickable, so the layout itself can take the down event when no child does, and then
        // keeps receiving the rest of that gesture.
        setClickable(true);
    }

    public AdContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AdContainerLayout(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public final boolean isInRect(int x, int y) {
        // Strict comparisons mean a point exactly on an edge counts as outside. With an all-zero
        // rect, the test is always false.
        return x > actionRect.left && x < actionRect.right
                && y > actionRect.top && y < actionRect.bottom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The id lookup runs only while no view is known. An explicitly set view takes priority
        // over the id.
        if (outActionView == null) {
            if (actionViewId != 0) {
                outActionView = findViewById(actionViewId);
            }
        }

        EliudLog.d("AdContainerLayout", "dispatchTouchEvent:" + (ev != null ? ev.getAction() : null));
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With no target view, the rect becomes all zeros, so no point can be inside
                    // it.
                    actionRect.set(outActionView != null ? outActionView.getLeft() : 0,
                            outActionView != null ? outActionView.getTop() : 0,
                            outActionView != null ? outActionView.getRight() : 0,
                            outActionView != null ? outActionView.getBottom() : 0);
                    EliudLog.d("AdContainerLayout", "ACTION_DOWN");
                    // Event coordinates are relative to this layout and are compared with the
                    // target's frame in its own parent. The two agree when the target is a direct
                    // child.
                    downInRect = isInRect((int) ev.getX(), (int) ev.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger leaves, the flag stays false for the rest of the gesture,
                    // even if the finger comes back.
                    if (!isInRect((int) ev.getX(), (int) ev.getY())) {
                        downInRect = false;
                    }
                    if (null != touchListener) {
                        touchListener.onActionMove(outActionView, downInRect && isInRect((int) ev.getX(), (int) ev.getY()));
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    EliudLog.d("AdContainerLayout", "ACTION_UP");
                    // Only logs; the outcome reaches callers through the listener.
                    if (downInRect && isInRect((int) ev.getX(), (int) ev.getY())) {
                        EliudLog.d("AdContainerLayout", "响应事件");
                    }
                    if (null != touchListener) {
                        touchListener.onActionUp(outActionView, downInRect && isInRect((int) ev.getX(), (int) ev.getY()));
                    }
                    // Cleared at up. A cancel falls through to default, and the next down
                    // recomputes the flag anyway.
                    downInRect = false;
                    break;
                default:
                    break;
            }
        }

        // Always passes the event on, so this tracking never consumes or blocks touches.
        return super.dispatchTouchEvent(ev);
    }

    public final View getOutActionView() {
        return outActionView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EliudLog.d("AdContainerLayout", "onTouchEvent:" + (event != null ? event.getAction() : null));
        return super.onTouchEvent(event);
    }

    public interface TouchActionListener {
        /**
         * 手指移动
         *
         * @param actionView 获取到的view
         * @param inRect     手指状态：true--手指在view之上， false--手指已经移出view
         */
        void onActionMove(View actionView, boolean inRect);

        /**
         * action up
         *
         * @param actionView 获取到的view
         * @param inRect     手指状态：true--手指在view之上， false--手指已经移出view
         */
        void onActionUp(View actionView, boolean inRect);
    }

    /**
     * @param viewId the view id in this layout
     */
    public final void setActionViewId(@IdRes int viewId) {
        actionViewId = viewId;
    }

    /**
     * The listener receives move events as well as up events.
     */
    public final void setOnTouchActionUpListener(TouchActionListener listener) {
        touchListener = listener;
    }

    public final void setOutActionView(View view) {
        outActionView = view;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
