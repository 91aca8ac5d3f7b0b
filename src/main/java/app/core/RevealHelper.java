/*
 * Draws a view's content through a reveal circle, using one of three strategies chosen once from
 * the SDK level. On API 21 and above the content is drawn unclipped. On 18 to 20 the canvas is
 * clipped to a circular path. Below 18 a cached bitmap of the view is painted through a
 * BitmapShader inside the circle, which needs buildCache before the reveal and destroyCache after
 * it. The host view implements RevealDelegate and routes its drawing through draw(), which adds an
 * optional scrim color and a drawable centered on the circle.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.View;

public class RevealHelper {
    /**
     * 0 paints the bitmap shader, 1 uses the clip path and 2 draws directly. It is set by the
     * static block and selects the branch in isRevealActive, updateClipPath, buildCache,
     * destroyCache and draw.
     */
    public static int strategy;
    @Nullable
    public RevealShapes.RevealCircle revealCircle;
    public final RevealDelegate delegate;
    public final Paint bitmapPaint;
    /**
     * True only while buildCache runs, so the cached snapshot leaves out the scrim and the
     * overlay.
     */
    public boolean buildingCache;
    /**
     * Under strategy 0 a reveal counts as active only once this is true.
     */
    public boolean cacheReady;
    public final Path clipPath;
    public final Paint scrimPaint;
    public final View view;
    @Nullable
    public Drawable overlayDrawable;

    public RevealHelper(RevealDelegate paramRevealDelegate) {
        this.delegate = paramRevealDelegate;
        // The delegate must also be a View; otherwise this cast throws a ClassCastException.
        this.view = ((View) paramRevealDelegate);
        // Without this, a ViewGroup would skip drawing itself, and the reveal would never be
        // painted.
        this.view.setWillNotDraw(false);
        this.clipPath = new Path();
        // 7 combines the ANTI_ALIAS, FILTER_BITMAP and DITHER flags, so the shader-filled circle
        // gets smooth edges and filtered pixels.
        this.bitmapPaint = new Paint(7);
        this.scrimPaint = new Paint(1);
        // Color 0 is fully transparent, so hasScrim stays false until setScrimColor sets a color
        // with nonzero alpha.
        this.scrimPaint.setColor(0);
    }

    // Choose the reveal drawing strategy from the SDK level.
    static {
        if (Build.VERSION.SDK_INT >= 21) {
            strategy = 2;
        } else if (Build.VERSION.SDK_INT >= 18) {
            strategy = 1;
        } else {
            strategy = 0;
        }
    }

    public final boolean canDrawOverlay() {
        return (!buildingCache) && (overlayDrawable != null) && (revealCircle != null);
    }

    public final void drawOverlay(Canvas paramCanvas) {
        if (!canDrawOverlay()) {
            return;
        }
        Rect localRect = overlayDrawable.getBounds();
        // The offset is the circle center minus half the drawable size. For example, center
        // (100,150) with 40x40 bounds translates by (80,130).
        float f1 = revealCircle.centerX - localRect.width() / 2.0F;
        float f2 = revealCircle.centerY - localRect.height() / 2.0F;
        paramCanvas.translate(f1, f2);
        overlayDrawable.draw(paramCanvas);
        paramCanvas.translate(-f1, -f2);
    }

    public final boolean hasScrim() {
        return (!buildingCache) && (Color.alpha(scrimPaint.getColor()) != 0);
    }

    public final boolean isRevealActive() {
        RevealShapes.RevealCircle localRevealCircle = revealCircle;
        boolean revealInvalid;
        // A null circle or the max-radius marker means there is nothing to reveal, so the content
        // is drawn plainly.
        if ((localRevealCircle == null) || (localRevealCircle.isMaxRadius())) {
            revealInvalid = true;
        } else {
            revealInvalid = false;
        }
        if (strategy == 0) {
            // Strategy 0 also needs the cache, because without the shader the circle would paint
            // nothing.
            return !revealInvalid && cacheReady;
        }
        return !revealInvalid;
    }

    public final void updateClipPath() {
        int i = strategy;
        RevealShapes.RevealCircle localRevealCircle;
        if (i == 1) {
            // rewind clears the path but keeps its storage. With a null circle the path stays
            // empty.
            clipPath.rewind();
            localRevealCircle = revealCircle;
            if (localRevealCircle != null) {
                clipPath.addCircle(localRevealCircle.centerX, localRevealCircle.centerY, localRevealCircle.radius, Path.Direction.CW);
            }
        }
        view.invalidate();
    }

    @Nullable
    public Drawable getOverlayDrawable() {
        return overlayDrawable;
    }

    @Nullable
    public RevealShapes.RevealCircle getRevealCircle() {
        if (revealCircle == null) {
            return null;
        }
        // Returns a copy so callers cannot change internal state, and replaces the max-radius
        // marker with the corner distance at the current view size.
        RevealShapes.RevealCircle localRevealCircle = new RevealShapes.RevealCircle(revealCircle);
        if (localRevealCircle.isMaxRadius()) {
            localRevealCircle.radius = computeRadius(localRevealCircle);
        }
        return localRevealCircle;
    }

    @ColorInt
    public int getScrimColor() {
        return scrimPaint.getColor();
    }

    public void buildCache() {
        if (strategy != 0) {
            return;
        }
        // These flags are set before buildDrawingCache because that call runs the view's draw, and
        // hasScrim and canDrawOverlay check buildingCache.
        buildingCache = true;
        cacheReady = false;
        view.buildDrawingCache();
        Object localObject2 = view.getDrawingCache();
        Object localObject1 = localObject2;
        if (localObject2 == null) {
            localObject1 = localObject2;
            // If the cache is unavailable but the view has a size, the view is drawn into a new
            // ARGB_8888 bitmap. A zero-size view leaves the shader unset, yet cacheReady still
            // becomes true.
            if (view.getWidth() != 0) {
                localObject1 = localObject2;
                if (view.getHeight() != 0) {
                    localObject2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas localCanvas = new Canvas((Bitmap) localObject2);
                    view.draw(localCanvas);
                    localObject1 = localObject2;
                }
            }
        }
        if (localObject1 != null) {
            localObject2 = bitmapPaint;
            // CLAMP repeats the edge pixels for any sample outside the bitmap.
            BitmapShader localBitmapShader = new BitmapShader((Bitmap) localObject1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            ((Paint) localObject2).setShader(localBitmapShader);
        }
        buildingCache = false;
        cacheReady = true;
    }

    public boolean shouldRenderReveal() {
        // True when the delegate allows a reveal and none is currently active.
        return (delegate.canReveal()) && (!isRevealActive());
    }

    public void destroyCache() {
        if (strategy != 0) {
            return;
        }
        cacheReady = false;
        view.destroyDrawingCache();
        bitmapPaint.setShader(null);
        view.invalidate();
    }

    public void draw(Canvas paramCanvas) {
        RevealShapes.RevealCircle localRevealCircle1;
        if (isRevealActive()) {
            int j = strategy;
            switch (j) {
                default:
                    // Any strategy value other than 0, 1 or 2 throws.
                    throw new IllegalStateException("Unsupported strategy " + strategy);
                case 1:
                    int i = paramCanvas.save();
                    // The clip confines both the content and the scrim to the circle.
                    // restoreToCount removes it, so the overlay below is drawn unclipped.
                    paramCanvas.clipPath(clipPath);
                    delegate.drawContent(paramCanvas);
                    if (hasScrim()) {
                        paramCanvas.drawRect(0.0F, 0.0F, view.getWidth(), view.getHeight(), scrimPaint);
                    }
                    paramCanvas.restoreToCount(i);
                    break;
                case 0:
                    localRevealCircle1 = revealCircle;
                    // Only the cached snapshot is painted, and only inside the circle; the
                    // delegate's live content is not drawn in this case.
                    paramCanvas.drawCircle(localRevealCircle1.centerX, localRevealCircle1.centerY, localRevealCircle1.radius, bitmapPaint);
                    if (hasScrim()) {
                        RevealShapes.RevealCircle localRevealCircle3 = revealCircle;
                        paramCanvas.drawCircle(localRevealCircle3.centerX, localRevealCircle3.centerY, localRevealCircle3.radius, scrimPaint);
                    }
                    break;
                case 2:
                    // Draws the same way as the inactive path: full content plus a full-size
                    // scrim.
                    delegate.drawContent(paramCanvas);
                    if (hasScrim()) {
                        paramCanvas.drawRect(0.0F, 0.0F, view.getWidth(), view.getHeight(), scrimPaint);
                    }
            }
        }else {
            delegate.drawContent(paramCanvas);
            if (hasScrim()) {
                paramCanvas.drawRect(0.0F, 0.0F, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }
        // The overlay is drawn last, above the content and the scrim, in every branch.
        drawOverlay(paramCanvas);
    }

    public final float computeRadius(RevealShapes.RevealCircle paramRevealCircle) {
        return MathUtils.distanceToFurthestCorner(paramRevealCircle.centerX, paramRevealCircle.centerY, 0.0F, 0.0F, view.getWidth(), view.getHeight());
    }

    public void setOverlayDrawable(@Nullable Drawable paramDrawable) {
        overlayDrawable = paramDrawable;
        view.invalidate();
    }

    public void setRevealCircle(@Nullable RevealShapes.RevealCircle paramRevealCircle) {
        if (paramRevealCircle == null) {
            revealCircle = null;
        } else {
            if (revealCircle == null) {
                revealCircle = new RevealShapes.RevealCircle(paramRevealCircle);
            } else {
                revealCircle.copyFrom(paramRevealCircle);
            }
            // A radius within 0.0001 of the furthest-corner distance is stored as Float.MAX_VALUE,
            // so getRevealCircle later recomputes it from the current view size.
            if (MathUtils.nearlyEquals(paramRevealCircle.radius, computeRadius(paramRevealCircle), 0.0001F)) {
                revealCircle.radius = Float.MAX_VALUE;
            }
        }
        // The clip path is rebuilt and the view invalidated after every change, including clearing
        // the circle.
        updateClipPath();
    }

    public void setScrimColor(@ColorInt int paramInt) {
        scrimPaint.setColor(paramInt);
        view.invalidate();
    }

    public static interface RevealDelegate {
        boolean canReveal();

        void drawContent(Canvas paramCanvas);
    }
}
