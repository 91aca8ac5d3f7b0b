/*
 * Holds an image's width, height, name, description and source, which are fixed at construction,
 * plus a bitmap that starts null and is filled later through setBitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

public class ImageInfo {

    public final int width;
    public final int height;
    public final String name;
    public final String description;
    public final String source;
    /**
     * Stays null until setBitmap is called, so getBitmap callers must handle null.
     */
    @Nullable
    public Bitmap bitmap;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageInfo(int width, int height, String name, String description, String source) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.description = description;
        this.source = source;
    }

    @Nullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
