/*
 * A Glide model loader that rewrites a string URL to a chosen width before the wrapped
 * GlideUrl-to-stream loader fetches it. getUrl looks for a __w-…__ marker that lists widths, picks
 * the first one at least as large as the requested width, and replaces the whole marker with w
 * plus that number. Factory builds each loader with the shared cache.
 */
package com.lanvelia.global.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseGlideUrlLoader extends com.bumptech.glide.load.model.stream.BaseGlideUrlLoader<String> {
    /**
     * One cache with 150 entries is shared by every loader that Factory builds, so URLs already
     * resolved are reused across them.
     */
    public static final ModelCache<String, GlideUrl> urlCache = new ModelCache<>(150L);

    public BaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> modelLoader, ModelCache<String, GlideUrl> modelCache) {
        super(modelLoader, modelCache);
    }

    /**
     * pattern : __w-1280__
     */
    public static final Pattern PATTERN = Pattern.compile("__w-((?:-?\\d+)+)__");

    @Override
    public String getUrl(String model, int width, int height, Options options) {
        Matcher matcher = PATTERN.matcher(model);
        if (matcher.find()) {
            String sizeStr = matcher.group(1);
            // The leading dash is taken by the pattern, so __w-320-640-1280__ yields 320, 640 and
            // 1280; with width 500, 320 is passed over and 640 is kept.
            String[] sizes = sizeStr.split("-");
            int size = 0;
            for (String sSize : sizes) {
                size = Integer.parseInt(sSize);
                // When no width reaches the target, the loop ends on the last entry, so a target
                // of 2000 still picks 1280.
                if (size >= width) {
                    break;
                }
            }
            // A chosen size of 0 or less leaves the URL unchanged; otherwise the whole marker
            // becomes, for example, w640.
            if (size > 0) {
                model = matcher.replaceFirst("w" + size);
            }
        }
        return model;
    }

    @Override
    public boolean handles(String model) {
        // Accepts every string, so Glide offers this loader all string models.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new BaseGlideUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class), BaseGlideUrlLoader.urlCache);
        }

        @Override
        public void teardown() {

        }
    }
}
