/*
 * Mutable holder of display settings: close button, clickability, mute, vibration, auto-refresh,
 * duration, size, page index and delay. Values are set one by one through setters and read
 * straight from the public fields, since there are no getters. No setter checks its value, so a
 * negative size or delay is stored as given.
 */
package app.core;

/*
 * Flag配置信息
 */

public class FlagConfig {
    public boolean showCloseButton;
    public boolean clickable;
    public boolean muted;
    public boolean vibrate;
    public boolean autoRefresh;
    public int duration;
    public int width;
    public int height;
    public int pageIndex;
    public int delay;

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
