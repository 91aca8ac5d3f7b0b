/*
 * Holds a GoldRewardDialog2 under the ListenerMarker interface and adds no behavior of its own.
 */
package app.core;

public final class ViewHolderWrapper implements ListenerMarker {
    public final GoldRewardDialog2 holder;

    public ViewHolderWrapper( GoldRewardDialog2 holder) {
        super();
        this.holder = holder;
    }
}
