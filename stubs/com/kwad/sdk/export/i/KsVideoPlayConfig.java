// Stand-in for the Kuaishou SDK's video play options.
package com.kwad.sdk.export.i;

public class KsVideoPlayConfig {
    public boolean showLandscape;
}
