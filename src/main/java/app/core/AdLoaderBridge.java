/*
 * Adapts ContextAdLoader's load result to a stored callback, passing each loaded Quad to the
 * static helper a together with that callback.
 */
package app.core;

import android.content.Context;

public class AdLoaderBridge extends ContextAdLoader {
    public final com.pw.bu.b.d callback;

    public AdLoaderBridge(com.pw.bu.b.d callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onLoaded(Quad quad) {
        com.pw.bu.b.d.a(this.callback, quad);
    }
}
