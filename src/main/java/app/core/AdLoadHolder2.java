/*
 * Holds a NewUserGiftDialog and the AdParams for one ad load together in final fields; it has no
 * behavior beyond being a ListenerMarker.
 */
package app.core;

import com.renrazo.ad.stragegy.AdParams;

public final class AdLoadHolder2 implements ListenerMarker {

    public final NewUserGiftDialog loader;
    public final AdParams params;

    public AdLoadHolder2(NewUserGiftDialog loader, AdParams params) {
        this.loader = loader;
        this.params = params;
    }
}
