/*
 * Drawable that fills a fixed width-by-height rectangle with a wheel style's background color,
 * using white when that color is -1.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.module.library.widget.wheel.WheelView;

public class WheelColorDrawable extends Drawable {

    public WheelView.WheelStyle colorItem;

    public int width;

    public int height;

    public WheelColorDrawable(int width, int height, WheelView.WheelStyle colorItem){
        this.width = width;
        this.height = height;
        this.colorItem = colorItem;
        initPaint();
    }


    public Paint paint;

    /**
     * The color is read once, so later changes to colorItem.backgroundColor show only after
     * initPaint is called again.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(colorItem.backgroundColor == -1 ? Color.WHITE : colorItem.backgroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws the stored size from the canvas origin rather than getBounds, so the drawable's
        // bounds do not affect the rectangle.
        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Alpha and color filter requests are ignored, and getOpacity reports UNKNOWN.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
