package app.core;

import com.lanvelia.main.AdNativeFullActivity;

/**
 * Only holds the activity and adds no behaviour to ListenerMarker.
 */
public final class AdNativeFullCallback
        implements ListenerMarker {
    public final AdNativeFullActivity activity;

    public AdNativeFullCallback(AdNativeFullActivity adNativeFullActivity) {
        this.activity = adNativeFullActivity;
    }
}
