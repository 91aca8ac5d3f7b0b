/*
 * A singleton that turns an ImageOptions into a Glide request and loads it into an ImageView, or
 * hands back a bitmap through a callback. The main load overload returns early when the Activity
 * is finishing or destroyed or the view is null. It then builds RequestOptions for the error
 * image, placeholder, size and transforms, picks a GIF or drawable request, wraps an optional
 * listener, and chooses one source in a fixed order. The shorter overloads pass null for the
 * transform and listener. The deprecated overload loads a URL at a fixed size and reports the
 * bitmap through ILoaderImageListener.
 */
package com.lanvelia.global.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.lanvelia.global.util.EliudLog;

import app.core.AppContext;
import app.core.GlideHelper;
import app.core.GlideRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Glide 加载图片
 * @see GlideHelper
 */
public class ImageLoader {
    public static final String SUFFIX = ".png";
    public static final String TAG = "ImageLoader";
    public AppContext mApp;

    public static ImageLoader get() {
        return InstanceInner.instance;
    }

    /**
     * Holder idiom: the instance is created on the first call to get, and class initialization
     * makes that happen once.
     */
    private static class InstanceInner {
        public static ImageLoader instance = new ImageLoader();
    }

    private ImageLoader() {
    }

    public interface ILoaderImageListener {
        void onLoadBitmapReady(Bitmap bitmap);

        void onLoadBitmapFail();
    }
    
    /**
     * A null context never counts as existing, and a context that is not an Activity, such as the
     * application context, always does.
     */
    public static boolean isActivityExist(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            if (((android.app.Activity) context).isFinishing()) {//正在销毁，不进行加载
                return false;
            }
            if (((android.app.Activity) context).isDestroyed()) {//已经销毁，不进行加载
                return false;
            }
        }
        return true;
    }

    public void load(Context context, ImageView imageView, ImageOptions imageOptions) {
        load(context, imageView, imageOptions, null);
    }

    public void load(Context context, ImageView imageView, ImageOptions imageOptions, BitmapTransformation bitmapTransformation) {
        load(context, imageView, imageOptions, bitmapTransformation, null);
    }

    public void load(Context context, ImageView imageView, ImageOptions imageOptions, BitmapTransformation bitmapTransformation, final RequestListener listener) {
        // Same check as isActivityExist, except that a null context passes here and goes on to
        // Glide.
        if (context instanceof Activity) {
            if (((android.app.Activity) context).isFinishing()) {//正在销毁，不进行加载
                return;
            }
            if (((android.app.Activity) context).isDestroyed()) {//已经销毁，不进行加载
                return;
            }
        }
        if (imageView == null) {
            return;

        }
        RequestOptions requestOptions = new RequestOptions();
        // A resource id wins over a drawable, and 0 means no id was set.
        if (imageOptions.errorId != 0) {
            requestOptions = requestOptions.error(imageOptions.errorId);
        } else if (imageOptions.errorD != null) {
            requestOptions = requestOptions.error(imageOptions.errorD);
        }

        if (imageOptions.placeholderId != 0) {
            requestOptions = requestOptions.placeholder(imageOptions.placeholderId);
        } else if (imageOptions.placeholder != null) {
            requestOptions = requestOptions.placeholder(imageOptions.placeholder);
        }

        // Height only counts when width is set; override(width) uses it for both sides, so width
        // 200 with height 0 gives 200x200.
        if (imageOptions.width > 0) {
            if (imageOptions.height > 0) {
                requestOptions = requestOptions.override(imageOptions.width, imageOptions.height);
            } else {
                requestOptions = requestOptions.override(imageOptions.width);
            }
        }

        // A later transform replaces an earlier one, so each one is applied after those before it.
        List<BitmapTransformation> chain = new ArrayList<>();
        if (imageOptions.centerCrop) {
            // centerCrop is also added to the chain, because a later transforms call replaces this
            // setting and would otherwise drop the crop.
            requestOptions = requestOptions.centerCrop();
            chain.add(new CenterCrop());
        }

        if (bitmapTransformation != null) {
            chain.add(bitmapTransformation);
            // Only reached with a per-call transform; the chain keeps CenterCrop first and this
            // transform after it.
            requestOptions = requestOptions.transforms(chain.toArray(new BitmapTransformation[0]));
        }
        if (imageOptions.transforms != null) {
            chain.addAll(Arrays.asList(imageOptions.transforms));
            // Runs after the call above with the longer chain, so the final order is CenterCrop,
            // the per-call transform, then the options' transforms.
            requestOptions = requestOptions.transforms(chain.toArray(new BitmapTransformation[0]));
        }
        RequestBuilder requestBuilder;
        GlideRequest drawableRequestBuilder;
        // Any type other than TYPE_GIF, including unknown values, gets a plain drawable request.
        if (imageOptions.type == ImageOptions.TYPE_GIF) {
            //淡入淡出效果
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder(100)
                            .setCrossFadeEnabled(true)
                            .build();
            // GIF requests cross-fade in over 100 ms.
            drawableRequestBuilder = GlideHelper.with(context).asGif().transition(DrawableTransitionOptions.with(factory));
            requestBuilder = drawableRequestBuilder;
        } else {
            drawableRequestBuilder = GlideHelper.with(context).asDrawable();
            requestBuilder = drawableRequestBuilder;
        }
        if (listener != null) {
            // The wrapper returns the caller's results, so a true from the listener stops Glide
            // from updating the target itself.
            requestBuilder = requestBuilder.addListener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return listener.onLoadFailed(e, model, target, isFirstResource);
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }
            });
        }
        RequestBuilder requestBuilder1;
        // Sources are tried in order: in-memory drawable, bytes, an existing local file, URL, then
        // the placeholder id. A filePath that points to no file falls through to the URL.
        if (imageOptions.drawable != null) {
            requestBuilder1 = requestBuilder.load(imageOptions.drawable);
        } else if (imageOptions.bytes != null) {
            requestBuilder1 = requestBuilder.load(imageOptions.bytes);
        } else if (!TextUtils.isEmpty(imageOptions.filePath) && new File(imageOptions.filePath).exists()) {
            requestBuilder1 = requestBuilder.load(new File(imageOptions.filePath));
        } else if (!TextUtils.isEmpty(imageOptions.url)) {
            requestBuilder1 = requestBuilder.load(imageOptions.url);
        } else if (imageOptions.placeholderId != 0) {
            requestBuilder1 = requestBuilder.load(imageOptions.placeholderId);
        } else {
            // With no source at all nothing is loaded, and the view keeps what it already shows.
            EliudLog.e(TAG, "load resource null");
            return;
        }
        // The options are applied only after a source is chosen, then Glide binds the request to
        // the view.
        requestBuilder1.apply(requestOptions).into(imageView);
    }

    @Deprecated
    public void load(Context context, String url, int width, int height, final ILoaderImageListener listener) {
        // These returns are silent, so the listener hears nothing when the context is gone, the
        // URL is empty or a size is not positive.
        if (!isActivityExist(context)) return;
        if (TextUtils.isEmpty(url)) return;
        if (width <= 0 || height <= 0) return;
        final RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideHelper.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget(width, height) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadBitmapFail();
                        }
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        if (listener != null) {
                            // Drawables that are not BitmapDrawables, such as an animated GIF, are
                            // reported as a null bitmap rather than as a failure.
                            if (resource instanceof BitmapDrawable) {
                                listener.onLoadBitmapReady(((BitmapDrawable) resource).getBitmap());
                            } else {
                                listener.onLoadBitmapReady(null);
                            }
                        }
                    }
                });
    }
}
