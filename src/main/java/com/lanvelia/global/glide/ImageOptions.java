/*
 * A plain value holder that describes one image request for ImageLoader: its source (drawable,
 * bytes, file path or URL), error and placeholder images, target size, center crop, extra
 * transforms, and whether to load as a GIF. Builder gathers the same fields through chained
 * setters, and build copies them into a new ImageOptions. Arrays and drawables are passed by
 * reference.
 */
package com.lanvelia.global.glide;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * @see ImageLoader
 */
public class ImageOptions {
    /**
     * Checked against type; only TYPE_GIF changes the request, and any other value loads as a
     * plain image.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_GIF = 1;

    /**
     * Used only when the file exists; otherwise ImageLoader moves on to the url.
     */
    public String filePath;
    /**
     * 0 means unset, and ImageLoader then falls back to errorD.
     */
    @DrawableRes
    public int errorId;
    /**
     * 0 means unset; when no other source is set, this resource is also loaded as the image
     * itself.
     */
    @DrawableRes
    public int placeholderId;
    public Drawable errorD;
    public Drawable placeholder;
    public boolean centerCrop = false;
    public int type = TYPE_IMG;// 默认图片
    @Nullable
    public String url;
    /**
     * Applied after center crop and any transform passed to load, in array order.
     */
    public BitmapTransformation[] transforms;
    public byte[] bytes;
    public Drawable drawable;
    /**
     * 0 or less leaves sizing to Glide; height is ignored unless width is positive.
     */
    public int width;
    public int height;

    public ImageOptions() {

    }

    public static class Builder {
        public String filePath;
        public int errorId;
        public int placeholderId;
        public Drawable errorD;
        public Drawable placeholder;
        @Nullable
        public String url;
        public boolean centerCrop = false;
        /**
         * Defaults to 0, which is TYPE_IMG.
         */
        public int type;
        public BitmapTransformation[] transforms;
        public byte[] bytes;
        public int width;
        public int height;
        public Drawable drawable;

        /**
         * Each call makes a new ImageOptions, so one builder can produce several requests that
         * share the same arrays and drawables.
         */
        public ImageOptions build() {
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.type = type;
            imageOptions.url = url;
            imageOptions.filePath = filePath;
            imageOptions.errorD = errorD;
            imageOptions.errorId = errorId;
            imageOptions.placeholder = placeholder;
            imageOptions.placeholderId = placeholderId;
            imageOptions.centerCrop = centerCrop;
            imageOptions.transforms = transforms;
            imageOptions.bytes = bytes;
            imageOptions.width = width;
            imageOptions.height = height;
            imageOptions.drawable = drawable;
            return imageOptions;
        }
        /**
         * Does the same as setBytes.
         */
        public Builder setByte(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }
        public Builder setBytes(byte[] bytes){
            this.bytes = bytes;
            return this;
        }
        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setErrorId(@DrawableRes int errorId) {
            this.errorId = errorId;
            return this;
        }

        public Builder setPlaceholderId(@DrawableRes int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public Builder setErrorD(Drawable errorD) {
            this.errorD = errorD;
            return this;
        }

        public Builder setPlaceholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setUrl(@Nullable String url) {
            this.url = url;
            return this;
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Called with no arguments, this stores an empty array, which ImageLoader still treats as
         * set and adds nothing to the chain.
         */
        public Builder setTransforms(BitmapTransformation... transforms) {
            this.transforms = transforms;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Plain accessors for the size and drawable; the other fields are read directly.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
