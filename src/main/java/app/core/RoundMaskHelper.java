/*
 * Clips a view's drawing to a rounded rectangle using two saved layers. The outer layer holds the
 * rounded shape, and the inner one composites later drawing onto that shape with SRC_IN. setSize
 * must set the bounds before draw. After draw, the caller draws its content and restores both
 * layers, so the inner layer is merged only where the shape is.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundMaskHelper {
    public View view = null;
    public Context context = null;

    public final RectF bounds = new RectF();

    /**
     * 绘制时会在图层和圆角矩形交叠的部分使用 {@link #maskPaint}中指定的 Xfermode 覆盖上去
     */
    public final Paint maskPaint = new Paint();

    /**
     * 绘制圆角形状时使用的画笔。需要先在 {@link #bounds} 中保存一个图层，之后再使用 {@link #layerPaint}
     * 画一个圆角矩形。
     */
    public final Paint layerPaint = new Paint();

    public float radius = 10000f;

    public RoundMaskHelper(View v, Context ctx) {
        view = v;
        context = ctx;
        initPaints();
    }

    public final void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        layerPaint.setAntiAlias(true);
        layerPaint.setColor(-1);
    }

    /**
     * The value is stored as given, with no dp conversion, and invalidate redraws the view with
     * the new radius.
     */
    public void setRadius(float dp) {
        radius = dp;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Bounds start empty, so nothing shows until this is called with the view's size.
     */
    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        // 1. 在{@link #bounds}中插入一个图层
        canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG);

        // 2. 在{@link #bounds}中插入一个设定的圆角矩形。
        //    这个操作是为了保留{@link #bounds}中对应位置的圆角形状，这样在对图层进行
        //    Xfermode 绘制时就不会超过圆角矩形的位置。
        canvas.drawRoundRect(bounds, radius, radius, layerPaint);

        // 3. 插入一个等大小的图层，并在之后绘制时使用 {@link #maskPaint} 中指定的
        //    Xfermode 覆盖到相交的图层和圆角矩形上。这样后续绘制只会在与圆角矩形
        //    相交的位置进行。
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
    }
}
