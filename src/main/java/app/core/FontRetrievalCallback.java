/*
 * Font callback that updates a TextAppearanceStyle when an asynchronous font load finishes, then
 * passes the outcome on to a wrapped callback. On failure it applies the fallback font. On success
 * it stores the typeface combined with the owner's textStyle and applies it to the paint. Both
 * paths mark the font resolved before notifying the wrapped callback.
 */
package app.core;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextPaint;

public class FontRetrievalCallback extends ResourcesCompat.FontCallback {
    public final TextPaint paint;
    public final ResourcesCompat.FontCallback callback;
    public final TextAppearanceStyle owner;

    public FontRetrievalCallback(TextAppearanceStyle owner, TextPaint paint, ResourcesCompat.FontCallback callback) {
        this.owner = owner;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        TextAppearanceStyle.applyFallbackFont(owner);
        TextAppearanceStyle.setFontResolved(owner, true);
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface) {
        // The stored font carries the owner's textStyle, while applyTypeface receives the raw
        // typeface.
        TextAppearanceStyle.setFont(owner, Typeface.create(typeface, owner.textStyle));
        owner.applyTypeface(paint, typeface);
        TextAppearanceStyle.setFontResolved(owner, true);
        callback.onFontRetrieved(typeface);
    }
}
