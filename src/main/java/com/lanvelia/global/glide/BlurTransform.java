/*
 * A Glide bitmap transformation that blurs each decoded image with the stored radius through
 * BlurUtil, after logging the requested output size. The context and radius can be changed through
 * the setters and are read at transform time, so a change affects every later transform. The
 * output width and height are only logged and do not resize the result.
 */
package com.lanvelia.global.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvelia.global.util.BlurUtil;
import com.lanvelia.global.util.EliudLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *      desc   : 图片模糊
 * </pre>
 */
public final class BlurTransform extends BitmapTransformation {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "BlurTransform";
    public Context context;
    public int radius;

    public BlurTransform(Context context, int radius) {
        // Throws at once on a null context, so transform always has a context to pass to BlurUtil.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.radius = radius;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final void setContext(Context context) {
        // The setter rejects null in the same way as the constructor.
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(bitmapPool, "pool");
        Intrinsics.checkNotNullParameter(bitmap, "toTransform");
        EliudLog.d("BlurTransform", "outWidth:" + outWidth + " ------ outHeight:" + outHeight);
        // The bitmap pool is not used; the blurred bitmap comes straight from BlurUtil.
        Bitmap blur = BlurUtil.blur(this.context, bitmap, this.radius);
        // A null result from BlurUtil throws here instead of reaching Glide.
        Intrinsics.checkNotNullExpressionValue(blur, "BlurUtil.blur(context, toTransform, radius)");
        return blur;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
