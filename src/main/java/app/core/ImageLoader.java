/*
 * Pluggable image-loading contract; an implementation gets a context, the url, the target view and
 * a fallback drawable id.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image url into a view for the games SDK, showing the default resource meanwhile and on error.
 */
public interface ImageLoader {
    void loadImage(Context context, String url, ImageView imageView, int defaultResId);
}
