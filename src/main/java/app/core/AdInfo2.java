/*
 * Holds the per-load state of one ad source, filled in two steps. AdSdkLoader.Attempt sets index,
 * priority and start time through the Builder, then assigns activity, context, container and
 * adSource directly. The Builder never sets price or requestId, so they stay 0 and null until
 * something else assigns them.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * One load of one ad source: where it shows (activity, container), its place in the priority
 * list, its timeout and, once loaded, the source's platform code ("17" GDT, "18" Pangle, "32"
 * Kuaishou), price and request id.
 */
public class AdInfo2 {
    public Activity activity;
    public Context context;
    public ViewGroup container;
    public boolean strictMode;
    public int timeout;
    public Runnable timeoutTask;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, taken when this source's load begins.
     */
    public long startTime;
    /**
     * Position in the priority-sorted source list of its load: 0 for the first source tried, 1 for
     * the next, and so on.
     */
    public int index;
    public int priority;
    public String sessionId;
    public String extra;
    public String adSource;
    public String requestId;
    public float price;

    public String getAdSource() {
        return adSource;
    }

    public float getPrice() {
        return price;
    }

    public String getRequestId() {
        return requestId;
    }

    /** Builds an AdInfo2 from the values of one source of a placement. */
    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns that same object, so a
         * setter called after build still changes the built AdInfo2; use one Builder per AdInfo2.
         */
        public final AdInfo2 info = new AdInfo2();

        public Builder setTimeout(int timeout) {
            info.timeout = timeout;
            return this;
        }

        public Builder setIndex(int index) {
            info.index = index;
            return this;
        }

        public Builder setStartTime(long startTime) {
            info.startTime = startTime;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            info.sessionId = sessionId;
            return this;
        }

        public Builder setPriority(int priority) {
            info.priority = priority;
            return this;
        }

        public Builder setExtra(String extra) {
            info.extra = extra;
            return this;
        }

        public AdInfo2 build() {
            return info;
        }
    }
}
