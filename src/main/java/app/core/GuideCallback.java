package app.core;

/**
 * Keeps the GoldRewardDialog it was made for and adds no behaviour here.
 */
public final class GuideCallback implements ListenerMarker {
    public final GoldRewardDialog presenter;

    public GuideCallback(GoldRewardDialog dialog) {
        this.presenter = dialog;
    }
}
