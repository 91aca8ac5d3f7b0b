/*
 * Holds one AdNativeFullActivity reference, fixed at construction, for code that expects a
 * ListenerMarker.
 */
package app.core;

import com.lanvelia.main.AdNativeFullActivity;

public final class ActivityHolder implements ListenerMarker {

    public final AdNativeFullActivity activity;

    public ActivityHolder(AdNativeFullActivity activity) {
        this.activity = activity;
    }

}
