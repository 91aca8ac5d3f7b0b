// Stand-in for the GDT SDK's native video options.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;

    public VideoOption(boolean autoPlayMuted) {
        this.autoPlayMuted = autoPlayMuted;
    }

    /**
     * Holds only muting, unlike the fuller GDT builder.
     */
    public static class Builder {
        public boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(autoPlayMuted);
        }
    }
}
