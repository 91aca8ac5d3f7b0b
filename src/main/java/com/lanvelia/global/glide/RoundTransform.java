/*
 * A Glide transformation that center-crops an image to the requested size and then rounds its
 * corners, with chosen corners kept square. The constructor turns the radius from dp to pixels
 * once, using the system display density. keepCorner is a bit mask of the CORNER_* flags, and each
 * flagged corner is painted over with a square of radius size.
 */
package com.lanvelia.global.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 圆角(默认)/指定角的处理
 * </pre>
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * Powers of two so they can be combined with OR; for example 1|2 = 3 keeps both top corners
     * square.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    /**
     * Corner radius in pixels for this instance.
     */
    public float radius = 0f;
    public int keepCorner;

    public RoundTransform() {
        // The default radius is 4 dp, with every corner rounded.
        this(4);
    }

    /**
     * @param dp 圆角大小
     */
    public RoundTransform(int dp) {
        this(dp, 0);
    }

    /**
     * @param dp         圆角大小
     * @param keepCorner 保持直角的角，CORNER_* 的组合
     */
    public RoundTransform(int dp, int keepCorner) {
        super();
        // With system density 3.0 and 4 dp, the radius is 12 px; the system metrics are used, not
        // those of a particular context.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.keepCorner = keepCorner;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The output takes the source size and ARGB_8888, so the pixels left outside the rounded
        // corners are transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's own pixels wherever a shape is drawn; CLAMP only matters
        // outside its bounds.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each square is drawn with the same shader paint, so it restores the source pixels in
        // that corner and leaves it square.
        if (keepCorner > 0) {
            if ((keepCorner & CORNER_TOP_LEFT) > 0) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if ((keepCorner & CORNER_TOP_RIGHT) > 0) {
                canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, paint);
            }
            if ((keepCorner & CORNER_BOTTOM_LEFT) > 0) {
                canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, paint);
            }
            if ((keepCorner & CORNER_BOTTOM_RIGHT) > 0) {
                canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
            }
        }
        return result;
    }

    public String getId() {
        // The id uses only the rounded radius, so two instances with the same radius and different
        // keepCorner give the same id.
        return RoundTransform.class.getName() + Math.round(radius);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first, so the corners are rounded at the final output size.
        Bitmap centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, centerCrop);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
