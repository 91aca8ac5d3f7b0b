package app.core;

import android.content.Context;

public class AdRequest2 {
    public String slotId;
    public String adSlot;
    public AdRequestListener listener;
    public String token;
    public AdRequestConfig config;
    public String gameId;
    public String pageName;
    public String channel;
    public String subtitle;
    public String tag;
    public String extra;

    public AdRequest2(Builder builder) {
        Builder.getContext(builder);
        this.slotId = Builder.getSlotId(builder);
        this.adSlot = Builder.getAdSlot(builder);
        this.listener = Builder.getListener(builder);
        this.token = Builder.getToken(builder);
        this.config = Builder.getConfig(builder);
        this.gameId = Builder.getGameId(builder);
        Builder.getSource(builder);
        this.pageName = Builder.getPageName(builder);
        this.channel = Builder.getChannel(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.tag = builder.tag;
        this.extra = builder.extra;
    }

    public static class Builder {
        public String slotId;
        public String adSlot;
        public AdRequestListener listener;
        public AdRequestConfig config;
        public String token;
        public String gameId;
        public String pageName;
        public String channel;
        public String subtitle;
        public String tag;
        public String extra;
        public String source;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getSlotId(Builder builder) {
            return builder.slotId;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getAdSlot(Builder builder) {
            return builder.adSlot;
        }

        public static AdRequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static AdRequestConfig getConfig(Builder builder) {
            return builder.config;
        }

        public static String getGameId(Builder builder) {
            return builder.gameId;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }

        public static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setAdSlot(String adSlot) {
            this.adSlot = adSlot;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setConfig(AdRequestConfig config) {
            this.config = config;
            return this;
        }

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AdRequest2 build() {
            return new AdRequest2(this);
        }
    }
}
