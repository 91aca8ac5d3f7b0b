/*
 * Loads an image from the given string source into an ImageView with Glide. The resource i is
 * shown while loading and on failure, and both original and transformed data go to Glide's disk
 * cache.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, String str, ImageView imageView, int i) {
        Glide.with(context).load(str).placeholder(i).error(i)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
