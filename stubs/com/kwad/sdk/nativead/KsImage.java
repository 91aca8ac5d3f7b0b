// Stand-in for a Kuaishou native ad image.
package com.kwad.sdk.nativead;

public class KsImage {
    public final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && !imageUrl.isEmpty();
    }
}
