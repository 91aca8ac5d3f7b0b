/*
 * Draws a round progress button: a translucent disc filling the view, and a white ring arc that
 * starts at 12 o'clock and sweeps clockwise according to progress. Each constructor sets up the
 * same paints and starts with a full ring. Only setProgress triggers a redraw.
 */
package com.lanvelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvelia.global.util.MachineUtil;

public final class MoneySkipView extends View {
   public Paint backgroundPaint = new Paint();
   public Paint arcPaint = new Paint();
   public Paint textPaint = new Paint();
   /**
    * The ring's width is used both as the arc's stroke width and as the amount the arc and disc
    * are inset from the view's edges.
    */
   public final  float ringStrokeWidth = MachineUtil.dp2px(3.0F);
   public float progress;
   public String text;
   public int textColor;
   public final Rect textBounds;
   public final RectF arcRect;
   public static final Companion companion = new Companion();

   public MoneySkipView(Context context) {
      super(context);
      this.backgroundPaint.setAntiAlias(true);
      backgroundPaint.setColor(Color.parseColor("#33000000"));
      this.arcPaint.setStrokeWidth(this.ringStrokeWidth);
      this.arcPaint.setStyle(Paint.Style.STROKE);
      this.arcPaint.setAntiAlias(true);
      this.arcPaint.setColor(Color.parseColor("#FFFFFF"));
      this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
      this.textPaint.setTextSize(Float.valueOf(MachineUtil.sp2px(13.0F)));
      this.textPaint.setAntiAlias(true);
      this.textPaint.setColor(Color.parseColor("#FFFFFF"));
      // Progress is a fraction of a full turn. The starting value of 100 gives a sweep of 36000°,
      // and because drawArc draws the whole oval for any sweep of 360° or more, the ring starts
      // complete.
      this.progress = 100.0F;
      this.textBounds = new Rect();
      this.arcRect = new RectF();
   }

   public MoneySkipView(Context context, AttributeSet attrs) {
       super(context, attrs);
       this.backgroundPaint.setAntiAlias(true);
       backgroundPaint.setColor(Color.parseColor("#33000000"));
       this.arcPaint.setStrokeWidth(this.ringStrokeWidth);
       this.arcPaint.setStyle(Paint.Style.STROKE);
       this.arcPaint.setAntiAlias(true);
       this.arcPaint.setColor(Color.parseColor("#FFFFFF"));
       this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
       this.textPaint.setTextSize(Float.valueOf(MachineUtil.sp2px(13.0F)));
       this.textPaint.setAntiAlias(true);
       this.textPaint.setColor(Color.parseColor("#FFFFFF"));
       this.progress = 100.0F;
       this.textBounds = new Rect();
       this.arcRect = new RectF();
   }

   public MoneySkipView(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
       this.backgroundPaint.setAntiAlias(true);
       backgroundPaint.setColor(Color.parseColor("#33000000"));
       this.arcPaint.setStrokeWidth(this.ringStrokeWidth);
       this.arcPaint.setStyle(Paint.Style.STROKE);
       this.arcPaint.setAntiAlias(true);
       this.arcPaint.setColor(Color.parseColor("#FFFFFF"));
       this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
       this.textPaint.setTextSize(Float.valueOf(MachineUtil.sp2px(13.0F)));
       this.textPaint.setAntiAlias(true);
       this.textPaint.setColor(Color.parseColor("#FFFFFF"));
       this.progress = 100.0F;
       this.textBounds = new Rect();
       this.arcRect = new RectF();
   }

   public final void setProgress(float progress) {
      this.progress = progress;
      // Invalidating here makes each progress change redraw at once, which the text and colour
      // setters do not do.
      this.invalidate();
   }

   public final int getMColor() {
      return this.textColor;
   }

   public final void setMColor(int color) {
      this.textColor = color;
   }

   public final String getMText() {
      return this.text;
   }

   public final void setMText(String text) {
      this.text = text;
   }

   public final void setText(String charSequence) {
      this.text = charSequence;
   }

   public final void setTextColor(int color) {
      this.textColor = color;
   }

   @Override
   public void onDraw(Canvas canvas) {

      super.onDraw(canvas);
      if (canvas != null) {
         // The disc is centred, with radius (width − ring) / 2. For example, a 90 px view with an
         // 8 px ring gives a radius of 41 px.
         canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2, ((float)this.getWidth() - this.ringStrokeWidth) / (float)2.0F, this.backgroundPaint);
      }

      RectF rect = this.arcRect;
      float strokeWidth = this.ringStrokeWidth;
      // The arc's bounds are inset by the full stroke width on each side. Because a stroke is
      // centred on its path, half a stroke width of space remains between the ring and the view's
      // edge.
      float left = 0.0F + strokeWidth;
      float top = strokeWidth + 0.0F;
      float right = (float)this.getWidth() - this.ringStrokeWidth;
      float bottom = (float)this.getHeight() - this.ringStrokeWidth;
      rect.set(left, top, right, bottom);
      if (canvas != null) {
         // A start of -90° is 12 o'clock and positive sweeps go clockwise. For example, progress
         // 0.25 sweeps 90° to 3 o'clock.
         canvas.drawArc(this.arcRect, -90.0F, this.progress * (float)360, false, this.arcPaint);
      }

   }

   public static final class Companion {
      public Companion() {
      }
   }
}
