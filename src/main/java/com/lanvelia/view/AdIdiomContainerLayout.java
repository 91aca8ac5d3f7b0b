/*
 * Frame layout that reports which of several child views, chosen by id, a touch is on, through
 * down, move and up callbacks. On down it finds the first listed view containing the point and
 * remembers it. On move and up it drops that view once the point leaves, so the listener gets null
 * from then on. Cancel clears the view and reports an up with null. Events still continue to
 * normal dispatch.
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

public final class AdIdiomContainerLayout extends FrameLayout {

    public static final Companion companion = new Companion();
    /**
     * Ids are checked in order, so the first match wins where views overlap. Null means findViewAt
     * always returns null.
     */
    public int[] actionViewIds;
    public final Rect actionRect = new Rect();
    /**
     * Reused by isPointInView so that move events allocate nothing; findViewAt uses its own Rect.
     */
    public final Rect tempRect = new Rect();
    public boolean touchActive;
    /**
     * The view the current gesture started on and has not left, or null.
     */
    public View touchedView;
    public IdiomTouchListener touchListener;

    public AdIdiomContainerLayout(Context context) {
        super(context);
        setClickable(true);
    }

    public AdIdiomContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AdIdiomContainerLayout(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * Compares the layout-relative point with each view's frame in its parent, which agrees for
     * direct children. Edges are excluded: for a view spanning 0,0 to 100,50, the point (99,20)
     * matches but (100,20) does not. Ids that find no view are skipped.
     */
    public final View findViewAt(int x, int y) {
        if (actionViewIds != null) {
            Rect rect = new Rect();

            for (int id : actionViewIds) {
                View view = findViewById(id);
                if (view != null) {
                    rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
                        return view;
                    }
                }
            }

        }
        return null;
    }

    /**
     * A null view gives false, so once touchedView is null it stays null for the gesture.
     */
    public final boolean isPointInView(int x, int y, View view) {
        if (view != null) {
            tempRect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (x > tempRect.left && x < tempRect.right && y > tempRect.top && y < tempRect.bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        EliudLog.d("AdContainerLayout", "dispatchTouchEvent:" + (ev != null ? ev.getAction() : null));

        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    EliudLog.d("AdContainerLayout", "ACTION_DOWN");
                    touchedView = findViewAt((int) ev.getX(), (int) ev.getY());
                    if (touchListener != null) {
                        touchListener.onActionDown(touchedView);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    EliudLog.d("AdContainerLayout", "ACTION_MOVE");
                    // After touchedView is cleared, later moves keep reporting null even if the
                    // finger returns, because no view is left to test.
                    if (!isPointInView((int) ev.getX(), (int) ev.getY(), touchedView)) {
                        touchedView = null;
                    }
                    if (null != touchListener) {
                        touchListener.onActionMove(touchedView);
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    EliudLog.d("AdContainerLayout", "ACTION_UP");

                    // The release point is tested again, so a release outside the view reports
                    // null even without a move event in between.
                    if (!isPointInView((int) ev.getX(), (int) ev.getY(), touchedView)) {
                        touchedView = null;
                    }
                    if (null != touchListener) {
                        touchListener.onActionUp(touchedView);
                    }
                    touchActive = false;

                    break;
                case MotionEvent.ACTION_CANCEL:

                    EliudLog.d("AdContainerLayout", "ACTION_CANCEL");

                    // Cancel is reported through onActionUp with null, so the listener sees it as
                    // a release on no view.
                    touchedView = null;
                    if (null != touchListener) {
                        touchListener.onActionUp(touchedView);
                    }
                    touchActive = false;

                    break;
                default:
                    break;
            }
        }

        // Always dispatches normally, so children still get every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EliudLog.d("AdContainerLayout", "onTouchEvent:" + (event != null ? event.getAction() : null));
        return super.onTouchEvent(event);
    }

    public interface IdiomTouchListener {


        /**
         * action down
         */
        void onActionDown(View actionView);

        /**
         * 手指移动
         *
         * @param actionView 获取到的view
         */
        void onActionMove(View actionView);

        /**
         * action up
         *
         * @param actionView 获取到的view
         */
        void onActionUp(View actionView);
    }

    /**
     * @param ids the view ids in this layout
     */
    public final void setActionViewIds(@IdRes int... ids) {
        // The array is stored as passed. Calling with no ids gives an empty array, which matches
        // nothing.
        actionViewIds = ids;
    }

    /**
     * The listener receives down and move events as well as up.
     */
    public final void setOnTouchActionUpListener(IdiomTouchListener listener) {
        touchListener = listener;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
