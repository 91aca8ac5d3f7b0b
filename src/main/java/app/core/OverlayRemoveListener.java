/*
 * An animator listener that cleans up after a bounds transition. When its animation ends, it
 * removes the bitmap snapshot that was drawn in the scene root's overlay. It then sets the view
 * that was hidden behind the snapshot back to the stored alpha.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.support.transition.ChangeBounds;
import android.view.View;
import android.view.ViewGroup;

public class OverlayRemoveListener extends AnimatorListenerAdapter {

    public final ChangeBounds transition;
    public final ViewGroup sceneRoot;
    public final BitmapDrawable snapshot;
    public final View targetView;
    /**
     * The alpha given to targetView at the end, captured when the listener is built.
     */
    public final float targetAlpha;

    public OverlayRemoveListener(ChangeBounds transition,
                                 ViewGroup sceneRoot,
                                 BitmapDrawable snapshot,
                                 View targetView,
                                 float targetAlpha) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.snapshot = snapshot;
        this.targetView = targetView;
        this.targetAlpha = targetAlpha;
    }

    /**
     * Animator also calls onAnimationEnd after onAnimationCancel, so the snapshot is removed and
     * the alpha restored even when the animation is canceled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 从 overlay 移除 bitmap
        TransitionUtils.getOverlay(sceneRoot).remove(snapshot);

        // 还原被隐藏的 view 透明度
        TransitionUtils.setViewAlpha(targetView, targetAlpha);
    }
}
