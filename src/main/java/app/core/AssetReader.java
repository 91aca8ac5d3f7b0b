/*
 * Reads a whole asset file into one string through the context's AssetManager. It returns null
 * when the context is null, when the asset can't be opened, or when reading fails, after printing
 * the stack trace.
 */
package app.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAssetText(Context c, String s) {
        BufferedReader r = null;
        InputStream stream = null;
        InputStreamReader reader = null;
        try {
            if (c == null) {
                return null;
            }

            stream = c.getAssets().open(s);
            if (stream == null) {
                return null;
            }

            reader = new InputStreamReader(stream);
            r = new BufferedReader(reader);

            StringBuilder builder = new StringBuilder();
            String line;

            // readLine drops line terminators and nothing is appended in their place, so an asset
            // holding "a", a newline, then "b" comes back as "ab".
            while ((line = r.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // All three are closed in finally, so the stream is released on the early-return,
            // success and exception paths alike.
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(r);
        }
        return null;
    }
}
