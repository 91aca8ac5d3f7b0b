/*
 * Supplies built-in ad screen images, each stored as Base64 text on its constant, as Bitmaps or
 * Drawables. getDrawable goes through getBitmap, which decodes on first use and caches the result
 * per constant, so later calls reuse one Bitmap.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public enum AdImage {
    video_close(XorStringUtil.xorDecode("")),
    video_empty_icon(XorStringUtil.xorDecode("")),
    video_empty_image(XorStringUtil.xorDecode("")),
    video_endpage_background(XorStringUtil.xorDecode("")),
    video_skip_background(XorStringUtil.xorDecode("")),
    video_star_blank(XorStringUtil.xorDecode("")),
    video_star_full(XorStringUtil.xorDecode("")),
    video_star_half(XorStringUtil.xorDecode("")),
    video_top_background(XorStringUtil.xorDecode("")),
    video_voice_close(XorStringUtil.xorDecode("")),
    video_voice_open(XorStringUtil.xorDecode("")),
    landing_page_back(XorStringUtil.xorDecode("")),
    ;

    public final String base64Data;
    /**
     * Filled lazily by getBitmap and null until then; being public and mutable, any assignment
     * here changes what later calls return.
     */
    public Bitmap bitmap;

    AdImage(String base64Data) {
        this.base64Data = base64Data;
    }

    public Bitmap getBitmap() {
        // BitmapFactory returns null for undecodable bytes, so the field then stays null and the
        // next call decodes again.
        if (bitmap == null) {
            byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        }
        return bitmap;
    }

    public Drawable getDrawable(Context context) {
        Bitmap bitmap = getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The target density comes from the screen's horizontal dpi passed through
        // DensityUtil.scaleDensity, and it sets how the bitmap is scaled when drawn.
        drawable.setTargetDensity(DensityUtil.scaleDensity(context.getResources().getDisplayMetrics().xdpi, context));
        return drawable;
    }
}
