/*
 * Drawable that paints a rounded rectangle or a circle with a drop shadow, filled with a solid
 * colour or a horizontal linear gradient. setBounds shrinks the drawn area by the shadow radius
 * and shifts it against the shadow offset, so the shadow fits inside the given bounds. draw paints
 * the shadow shape first and the fill on top. The Builder supplies defaults, and applyTo installs
 * a built instance as a view's background with a software layer.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class RoundedGradientDrawable extends Drawable {
    /**
     * Drawing area computed in setBounds. draw reads it, so setBounds must run before the first
     * draw or this is still null.
     */
    public RectF bounds;
    public Paint fillPaint;
    public int[] colors;
    public int radius;
    public int shadowRadius;
    public Paint shadowPaint;
    /**
     * 1 draws a rounded rectangle; any other value draws a circle.
     */
    public int shape;
    public int dx;
    public int dy;

    public RoundedGradientDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.dx = dx;
        this.dy = dy;
        this.shadowPaint = new Paint();
        // The shadow paint's own colour is 0, fully transparent, so mainly its shadow layer shows.
        this.shadowPaint.setColor(0);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setShadowLayer((float) shadowRadius, (float) dx, (float) dy, shadowColor);
        this.shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        int[] iArr = this.colors;
        if (iArr != null) {
            // A single colour is used as a plain fill. Longer arrays, and an empty one, reach the
            // gradient branch. A null array leaves the fill paint unchanged.
            if (iArr.length == 1) {
                Paint paint = this.fillPaint;
                iArr = this.colors;
                paint.setColor(iArr[0]);
            } else {
                Paint paint2 = this.fillPaint;
                RectF rectF = this.bounds;
                float f = rectF.left;
                float height = rectF.height() / 2.0f;
                RectF rectF2 = this.bounds;
                float f3 = rectF2.right;
                float height2 = rectF2.height() / 2.0f;
                // The gradient runs left to right along the vertical middle of the area. Colours
                // are spread evenly because positions is null, and CLAMP repeats the end colours
                // past the edges.
                paint2.setShader(new LinearGradient(f, height, f3, height2, this.colors, null, Shader.TileMode.CLAMP));
            }
        }
        // The shadow is drawn before the fill, so the fill covers the shape and only the offset,
        // blurred shadow shows around it.
        if (this.shape == 1) {
            RectF rectF3 = this.bounds;
            int r = this.radius;
            canvas.drawRoundRect(rectF3, (float) r, (float) r, this.shadowPaint);
            RectF rectF4 = this.bounds;
            int i = this.radius;
            canvas.drawRoundRect(rectF4, (float) i, (float) i, this.fillPaint);
            return;
        }
        // The circle is centred in the area with a radius of half its shorter side; a 100 by 60
        // area gives radius 30.
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, this.shadowPaint);
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, this.fillPaint);
    }

    /**
     * Alpha and colour filter change only the shadow paint, never the fill.
     */
    @Override
    public void setAlpha(int alpha) {
        this.shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each edge is inset by shadowRadius, then the area moves by -dx and -dy. With left 0,
        // right 200, shadowRadius 18 and dx 4, it spans 14 to 178.
        float f = (float) (left + this.shadowRadius);
        int i = this.dx;
        float f3 = (float) (top + this.shadowRadius);
        int i2 = this.dy;
        float f4 = (float) (right - this.shadowRadius);
        int i3 = this.dx;
        this.bounds = new RectF((f - ((float) i)), (f3 - ((float) i2)), (f4 - ((float) i3)), (((float) (bottom - this.shadowRadius)) - ((float) this.dy)));
    }

    public static void applyTo(View v, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        // The default single colour is 0, so the fill is transparent and only the shadow shows.
        RoundedGradientDrawable d = new Builder().setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        // Layer type 1 is LAYER_TYPE_SOFTWARE. Hardware rendering before API 28 does not draw
        // Paint shadow layers on shapes.
        v.setLayerType(1, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * Defaults are a rounded rectangle, one transparent colour, corner radius 12, and an 18-pixel
     * black shadow at 0x4d of 0xff alpha (about 30%) with no offset. Shape and colours have no
     * setters.
     */
    public static class Builder {
        public int shape = 1;
        public int[] colors = new int[]{0};
        public int radius = 12;
        public int shadowColor = Color.parseColor("#4d000000");
        public int shadowRadius = 18;
        public int dx = 0;
        public int dy = 0;

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setShadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public Builder setShadowRadius(int radius) {
            this.shadowRadius = radius;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public RoundedGradientDrawable build() {
            return new RoundedGradientDrawable(this.shape,
                    this.colors, this.radius, this.shadowColor, this.shadowRadius, this.dx, this.dy);
        }
    }
}
