/*
 * Blurs a bitmap by reading its pixels into an int array. It runs pass along the rows into a
 * scratch array, then along the columns back into the first array, and copies the result into a
 * new ARGB_8888 bitmap.
 */
package com.lanvelia.global.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap (horizontal then vertical pass); the source stays untouched.
 */
public final class BlurUtil {

    private BlurUtil() {
    }

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // With a radius of 0 or less no pass runs, and the output is a plain copy of the source.
        if (radius > 0) {
            int[] tmp = new int[w * h];
            // Row pass: each line has w pixels one apart, and lines start w apart.
            pass(pixels, tmp, w, h, radius, 1, w);
            // Column pass: swapping w and h and the two steps walks h pixels w apart, with columns
            // starting one apart.
            pass(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each line of {@code len} pixels (step {@code step}); lines start {@code lineStep} apart. */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges. With r = 2, pixel 0 averages only pixels 0
                // to 2 (n = 3) rather than five pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha between 0 and 255 even when its top bit is
                    // set.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates; for example, a channel sum of 10 over n = 3 gives 3.
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
