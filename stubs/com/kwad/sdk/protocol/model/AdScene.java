// Stand-in for the Kuaishou SDK's ad request scene (the numeric unit id).
package com.kwad.sdk.protocol.model;

public class AdScene {
    public final long posId;
    public int adNum = 1;

    public AdScene(long posId) {
        this.posId = posId;
    }
}
