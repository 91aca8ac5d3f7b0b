/*
 * Draws a dial gauge: 53 tick marks spread over a 240-degree arc around the view's centre, plus
 * five number labels below and across it. Each tick is drawn faint, and ticks whose index is at or
 * below progress get a second, stronger line on top. Progress changes only through
 * onAnimationUpdate, which stores the animator's value and redraws, so a ValueAnimator that
 * produces Float values must have this view as its update listener. onMeasure records the width
 * and reuses it as the height, so all drawing maths treats the view as square.
 */
package com.lanvelia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MainHeadDiskView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {
    /**
     * These sizes are converted from dp once, when the field initializers run, and are rounded to
     * whole pixels by dpToPx. They are ready before initPaints runs in the constructor body.
     */
    public float WIDTH_TICK_EDGE = dpToPx(getContext(), 1);
    public float MARGIN_ARC_EDGE = dpToPx(getContext(), 2);
    public float WIDTH_TICK = dpToPx(getContext(), 3);
    public float EDGE_LENGTH = dpToPx(getContext(), 4);
    public float MARGIN = dpToPx(getContext(), 6);
    public float MARGIN_TEXT = dpToPx(getContext(), 12);
    public float TICK_LENGTH = dpToPx(getContext(), 16);
    public float ARC_RADIUS = dpToPx(getContext(), 20);
    /**
     * The full circle is split into 78 steps of about 4.615 degrees each. Only steps 0 to 52 are
     * drawn, so the dial covers 52 × 360 / 78 = 240 degrees.
     */
    public float TICK_ARC = 78;

    public int viewWidth;
    public int viewHeight;
    public Paint dimTickPaint;
    public Paint activeTickPaint;
    public Paint textPaint;
    public float textWidth;
    /**
     * Progress is measured in tick indices from 0 to 52, not as a fraction. For example, 13.5
     * lights ticks 0 through 13.
     */
    public float progress = 0f;

    public MainHeadDiskView(Context context) {
        super(context);
        initPaints();
    }

    public MainHeadDiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MainHeadDiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Both tick paints use the same stroke width and round caps, so the strong overlay lines up
     * with the faint tick beneath it.
     */
    public final void initPaints() {
        dimTickPaint = new Paint();
        dimTickPaint.setStrokeWidth(WIDTH_TICK);
        dimTickPaint.setStrokeCap(Paint.Cap.ROUND);
        dimTickPaint.setStyle(Paint.Style.STROKE);
        dimTickPaint.setAntiAlias(true);
        dimTickPaint.setColor(Color.parseColor("#FFD3CB"));
        activeTickPaint = new Paint();
        activeTickPaint.setStrokeWidth(WIDTH_TICK);
        activeTickPaint.setStrokeCap(Paint.Cap.ROUND);
        activeTickPaint.setStyle(Paint.Style.STROKE);
        activeTickPaint.setAntiAlias(true);
        activeTickPaint.setColor(Color.parseColor("#FF5F3F"));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(getContext(), 10));
        textPaint.setColor(Color.parseColor("#FF5F3F"));
        // The width of "3000" is used to centre the top label and to right-align the labels on the
        // right side, whatever their own text.
        textWidth = textPaint.measureText("3000");
    }

    public ValueAnimator animator;

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public RectF bounds = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < TICK_ARC && i <= 52; i++) {
            canvas.save();
            //旋转角度
            canvas.rotate(((float) i) / TICK_ARC * 360f - 120f, viewWidth / 2, viewHeight / 2);
            // Ticks 0, 13, 26, 39 and 52 are long, giving five major marks, one for each of the
            // five labels drawn below.
            if (i % 13 == 0) {
                //长线
                canvas.drawLine(viewWidth / 2, MARGIN - WIDTH_TICK_EDGE, viewWidth / 2, MARGIN - WIDTH_TICK_EDGE + TICK_LENGTH, dimTickPaint);
                if (i <= progress) {
                    canvas.drawLine(viewWidth / 2, MARGIN_ARC_EDGE, viewWidth / 2, MARGIN_ARC_EDGE + ARC_RADIUS, activeTickPaint);
                }
            } else {
                //短线
                canvas.drawLine(viewWidth / 2, MARGIN + WIDTH_TICK, viewWidth / 2, MARGIN - WIDTH_TICK_EDGE + TICK_LENGTH, dimTickPaint);
                if (i <= progress) {
                    canvas.drawLine(viewWidth / 2, MARGIN, viewWidth / 2, MARGIN_ARC_EDGE + ARC_RADIUS, activeTickPaint);
                }
            }
            // Restoring after each tick makes every rotation start from the unrotated canvas, so
            // the angles do not add up from tick to tick.
            canvas.restore();
        }
        //绘制文字
        float x = (float) ((viewWidth / 2 - ARC_RADIUS) * Math.cos(Math.toRadians(30)));
        float y = (float) ((viewHeight / 2 - ARC_RADIUS) * Math.sin(Math.toRadians(30)));
        // Labels with i 0 and 1 go on the left, starting at the anchor. Labels 3 and 4 mirror them
        // on the right and end at the anchor by subtracting textWidth. Label 2 is centred near the
        // top.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                String text = "1";
                canvas.drawText(text, viewWidth / 2 - x + MARGIN, viewHeight / 2 + y + MARGIN_ARC_EDGE, textPaint);
            } else if (i == 1) {
                String text = "1500";
                canvas.drawText(text, viewWidth / 2 - x + MARGIN, viewHeight / 2 - y + MARGIN, textPaint);
            } else if (i == 2) {
                String text = "3000";
                canvas.drawText(text, (viewWidth - textWidth) / 2, ARC_RADIUS * 2, textPaint);
            } else if (i == 3) {
                String text = "4500";
                canvas.drawText(text, viewWidth / 2 + x - MARGIN - textWidth, viewHeight / 2 - y + MARGIN, textPaint);
            } else {
                String text = "6000";
                canvas.drawText(text, viewWidth / 2 + x - MARGIN - textWidth, viewHeight / 2 + y + MARGIN_ARC_EDGE, textPaint);
            }
        }

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The unboxing cast only works if the animator produces Float values; an int animator
        // would throw ClassCastException here.
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = widthSize;
        // Only the drawing size is made square. The measured size stays whatever super.onMeasure
        // set.
        viewHeight = viewWidth;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
        // 2.75 is 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
