/*
 * Scratch-off surface: a cover image is painted once into the off-screen bitmap coverMask, and
 * finger strokes erase it with a CLEAR-mode paint so those areas turn transparent. onSizeChanged
 * creates the mask. On first draw, onDraw paints the cover and the free-card text into it, and on
 * every draw it shows the mask and the live stroke. Touch down, move and up run startStroke,
 * moveTrackedFinger and handleTouchUp. Each committed segment starts a background count of
 * transparent pixels that updates progress and calls RevealListener. Once progress is exactly 1.0
 * touches are ignored; fadeOut fades the view and then clears the rest of the mask.
 */
package com.lanvelia.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;

import com.walk.moneycome.bodyhealth.R;


public class ScratchView extends View {

    /**
     * True from the start to the end of the fade; fadeOutWhenIdle reads it so a second fade does
     * not start over a running one.
     */
    public boolean animating;

    public Paint bitmapPaint;

    public Bitmap coverBitmap;

    /**
     * Marks the cover as already painted into coverMask; setCoverBitmap and onSizeChanged clear it
     * so the next onDraw repaints.
     */
    public boolean coverDrawn;

    /**
     * Off-screen ARGB_8888 bitmap the size of the view, made only in onSizeChanged; drawing,
     * erasing and measuring all use it, so they depend on the view having been laid out.
     */
    public Bitmap coverMask;

    public Canvas coverCanvas;

    /**
     * Circle of radius 30 around the last point, rebuilt on each move and reset on each commit.
     */
    public Path cursorPath;

    public Paint erasePaint;

    /**
     * Count shown as text on the cover when above zero; set through setSize.
     */
    public int freeCards;

    public boolean isGold;

    public Paint imagePaint;

    /**
     * Segment of the current stroke not yet burned into coverMask; onDraw also draws it live with
     * the erase paint.
     */
    public Path strokePath;

    public float lastY;

    public float lastX;

    /**
     * Reveal tasks not yet finished; updateRevealAsync starts no new one while two or more are
     * pending.
     */
    public int pendingCount;

    /**
     * Share of transparent pixels from the last finished measurement, between 0 and 1.
     */
    public float progress;

    public RevealListener revealListener;

    public Paint textPaint;

    public boolean touching;

    public interface RevealListener {

        void onProgress(ScratchView scratchView, float progress);

        void onRevealed(ScratchView scratchView);

        void onScratchStart(ScratchView scratchView);
    }

    public ScratchView(Context context) {
        super(context);
        this.pendingCount = 0;
        this.coverDrawn = false;
        this.animating = false;
        initPaints();
    }

    public ScratchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingCount = 0;
        this.coverDrawn = false;
        this.animating = false;
        initPaints();
    }

    public ScratchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.pendingCount = 0;
        this.coverDrawn = false;
        this.animating = false;
        initPaints();
    }

    /**
     * Fades only once at least half the cover is cleared: progress 0.62 starts the fade, 0.4 does
     * not.
     */
    public void checkRevealThreshold() {
        float f = this.progress;
        if (f >= 0.0f && f >= 0.5f) {
            fadeOutWhenIdle();
        }
    }

    /**
     * Burns the stroke so far into the mask, then restarts the path at the last point so the next
     * segment joins it without a gap, and asks for a new measurement.
     */
    public final void commitStrokePath() {
        this.strokePath.lineTo(this.lastX, this.lastY);
        this.coverCanvas.drawPath(this.strokePath, this.erasePaint);
        this.cursorPath.reset();
        this.strokePath.reset();
        this.strokePath.moveTo(this.lastX, this.lastY);
        updateRevealAsync();
    }

    public final void drawFreeCards(Canvas canvas) {
        if (this.freeCards > 0) {
            // -1 is opaque white; gold cards use grey instead.
            int color = this.isGold ? Color.parseColor("#bdbdbd") : -1;
            this.textPaint.setColor(color);
            String string = String.format(getResources().getString(
                    R.string.money_sdk_free_cards), Integer.valueOf(this.freeCards));
            // The text sits 35dp from the right edge with its baseline 25dp above the bottom; for
            // a 1080px view, 200px of text and density 3 it starts at 1080 - 200 - 105 = 775.
            canvas.drawText(string, ((float) getWidth()) -
                                    this.textPaint.measureText(string) -
                                    ((float) MachineUtil.dp2px(35.0f)),
                    ((float) getHeight()) - ((float) MachineUtil.dp2px(25.0f)),
                    this.textPaint);
        }
    }

    /**
     * A 500ms fade of the whole view from opaque to clear; at the end revealAll clears the mask,
     * so the view stays transparent after the animation is over.
     */
    public final void fadeOut() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
                animating = false;
                revealAll();
            }

            @Override
            public void onAnimationStart(Animation anim) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });
        startAnimation(animation);
    }

    public final void handleTouchUp() {
        EliudLog.i("ScratchView", "touch_up " + this.touching);
        this.touching = false;
        commitStrokePath();
    }

    public final void initPaints() {
        this.cursorPath = new Path();
        this.erasePaint = new Paint();
        this.erasePaint.setAntiAlias(true);
        this.erasePaint.setDither(true);
        // The colour does not matter once applyClearMode sets CLEAR, which clears every pixel the
        // stroke covers whatever its colour.
        this.erasePaint.setColor(-65536);
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeJoin(Paint.Join.BEVEL);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // Width 18 becomes 18 * 12 = 216 raw pixels, with no density conversion.
        setStrokeWidth(18);
        this.imagePaint = new Paint();
        this.strokePath = new Path();
        // Flag 4 is Paint.DITHER_FLAG and flag 1 below is Paint.ANTI_ALIAS_FLAG.
        this.bitmapPaint = new Paint(4);
        this.textPaint = new Paint(1);
        this.textPaint.setTextSize((float) MachineUtil.sp2px(16.0f));
        applyClearMode();
    }

    /**
     * Moves shorter than 4 pixels on both axes only move the cursor circle. Otherwise a quadratic
     * curve with the old point as control ends at the midpoint: from (100,100) to (110,104) it
     * ends at (105,102), then lastX and lastY become (110,104) and commitStrokePath draws on to
     * there.
     */
    public final void moveTrackedFinger(float x, float y) {
        float abs = Math.abs(x - this.lastX);
        float abs2 = Math.abs(y - this.lastY);
        if (abs >= 4.0f || abs2 >= 4.0f) {
            this.strokePath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f,
                    (y + this.lastY) / 2.0f);
            this.lastX = x;
            this.lastY = y;
            commitStrokePath();
        }
        this.cursorPath.reset();
        this.cursorPath.addCircle(this.lastX, this.lastY, 30.0f,
                Path.Direction.CW);
    }

    /**
     * onScratchStart fires once per gesture: touching turns true here and false again on touch up.
     */
    public final void startStroke(float x, float y) {
        this.strokePath.reset();
        this.strokePath.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
        EliudLog.i("ScratchView", "touch_start " + this.touching);
        if (!this.touching && this.revealListener != null) {
            this.touching = true;
            this.revealListener.onScratchStart(this);
        }
    }

    /**
     * Skips the count when already fully revealed or when no listener is set. The padded content
     * area is copied from coverMask and counted on an AsyncTask; with two tasks pending a new
     * request is dropped, and a later stroke measures again.
     */
    public final void updateRevealAsync() {
        if (!isFullyRevealed() && this.revealListener != null) {
            int[] bounds = getBounds();
            final int left = bounds[0];
            final int top = bounds[1];
            final int width = bounds[2] - left;
            final int height = bounds[3] - top;
            int count = this.pendingCount;
            if (count > 1) {
                Log.d("Captcha", "Count greater than 1");
                return;
            }
            this.pendingCount = count + 1;
            new AsyncTask<Integer, Void, Float>() {
                @Override
                public Float doInBackground(Integer... paramVarArgs) {
                    try {
                        int x = paramVarArgs[0];
                        int y = paramVarArgs[1];
                        int w = paramVarArgs[2];
                        int h = paramVarArgs[3];
                        Bitmap bitmap = Bitmap.createBitmap(coverMask, x, y, w, h);
                        return calculateRevealRatio(bitmap);
                    } finally {
                        // Decremented even when copying or counting throws, so a failure does not
                        // block later measurements.
                        pendingCount--;
                    }
                }

                @Override
                protected void onPostExecute(Float paramFloat) {
                    // Runs on the UI thread. onProgress fires only when the value changes, and
                    // onRevealed fires once, because after progress reaches 1.0 this check stops
                    // every later update.
                    if (!isFullyRevealed()) {
                        float f = progress;
                        progress = paramFloat.floatValue();
                        if (f != paramFloat.floatValue()) {
                            revealListener.onProgress(ScratchView.this, paramFloat.floatValue());
                        }
                        if (isFullyRevealed()) {
                            revealListener.onRevealed(ScratchView.this);
                        }
                    }
                }
            }.execute(new Integer[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(width), Integer.valueOf(height)});
        }
    }

    public void applyClearMode() {
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // Share of transparent pixels in the bitmap, i.e. how much has been cleared.
    public float calculateRevealRatio(Bitmap bitmap) {
        // The count is over pixels whose alpha is zero: 100 pixels with 60 of them gives 0.6.
        float f = 0.0F;
        if (bitmap == null) {
            return f;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = pixels.length;
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                count++;
            }
        }
        Log.i("wl", "len=" + length + ", count=" + count);
        return count * 1.0F / length;
    }

    public void fadeOutWhenIdle() {
        if (!this.animating) {
            fadeOut();
        }
    }

    /**
     * Returns left, top, right and bottom of the area inside the padding: a 300px-wide view with
     * padding 10 left and 20 right gives left 10 and right 10 + 270 = 280.
     */
    public int[] getBounds() {
        int i = getPaddingLeft();
        int j = getPaddingTop();
        return new int[]{i, j, i + (getWidth() - i - getPaddingRight()), j + (getHeight() - j - getPaddingBottom())};
    }

    public int getColor() {
        return this.erasePaint.getColor();
    }

    public Paint getErasePaint() {
        return this.erasePaint;
    }

    /**
     * Exact equality: 9999 clear pixels out of 10000 give 0.9999 and still count as not revealed.
     */
    public boolean isFullyRevealed() {
        return this.progress == 1.0F;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.coverBitmap != null && !this.coverDrawn) {
            Matrix matrix = new Matrix();
            // Scales each axis on its own to fill the view, so a 600x300 cover in a 300x300 view
            // is scaled by 0.5 across and 1.0 down.
            matrix.setScale(getWidth() * 1.0F / this.coverBitmap.getWidth(), getHeight() * 1.0F / this.coverBitmap.getHeight());
            this.coverCanvas.drawBitmap(this.coverBitmap, matrix, this.imagePaint);
            // The free-card text goes into the mask too, so scratching erases it along with the
            // cover.
            drawFreeCards(this.coverCanvas);
            this.coverDrawn = true;
        }
        canvas.drawBitmap(this.coverMask, 0.0F, 0.0F, this.bitmapPaint);
        canvas.drawPath(this.strokePath, this.erasePaint);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh, fully transparent mask replaces the old one, so earlier scratches are lost and
        // the cover is repainted on the next draw; progress is not reset here.
        this.coverMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.coverCanvas = new Canvas(this.coverMask);
        this.coverDrawn = false;
    }

    /**
     * Action 0 is down, 1 is up, 2 is move and 3 is cancel. During a stroke the parent may not
     * intercept, so a scrolling container does not take the gesture. After a full reveal this
     * returns false and leaves the events to other views.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (isFullyRevealed()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case 0:
                getParent().requestDisallowInterceptTouchEvent(true);
                startStroke(x, y);
                invalidate();
                break;
            case 1:
            case 3:
                getParent().requestDisallowInterceptTouchEvent(false);
                handleTouchUp();
                invalidate();
                break;
            case 2:
                moveTrackedFinger(x, y);
                invalidate();
                break;
            default:
                break;
        }

        return true;
    }

    public void revealAll() {
        int[] bounds = getBounds();
        int left = bounds[0];
        int top = bounds[1];
        int right = bounds[2];
        int bottom = bounds[3];
        int width = right - left;
        int height = bottom - top;
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        // x and y work out to left and top, so the rectangle cleared is the whole padded area.
        int x = left + halfWidth - halfWidth;
        int y = top + halfHeight - halfHeight;
        Paint localPaint = new Paint();
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.coverCanvas.drawRect(x, y, width + x, height + y, localPaint);
        // With the whole area clear the measurement reads 1.0, which fires onRevealed unless
        // progress is already 1.0, no listener is set or two tasks are pending.
        updateRevealAsync();
        invalidate();
    }

    public boolean setCoverBitmap(Bitmap bitmap) {
        this.coverBitmap = bitmap;
        this.coverDrawn = false;
        invalidate();
        // Always returns true; the new cover is painted over the current mask on the next onDraw.
        return true;
    }

    public void setIsGold(boolean isGold) {
        this.isGold = isGold;
        invalidate();
    }

    public void setRevealListener(RevealListener revealListener) {
        this.revealListener = revealListener;
    }

    public void setSize(int size) {
        this.freeCards = size;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.erasePaint.setStrokeWidth(width * 12.0F);
    }
}
