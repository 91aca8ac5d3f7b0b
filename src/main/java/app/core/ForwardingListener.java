/*
 * Relays ad state events to the fallback action listener held by the parent wrapper's callback,
 * tagging each event with that callback's ad id. A one-element boolean array shared with the
 * creator records whether onHide has fired, and onShow passes that flag along.
 */
package app.core;

public class ForwardingListener implements StateListener {
  public final AdLoadWrapper parent;
  /**
   * Shared holder whose index 0 becomes true on onHide and is never reset here.
   */
  public final boolean[] loaded;

  public ForwardingListener(AdLoadWrapper wrapper, boolean[] flags) {
    parent = wrapper;
    loaded = flags;
  }

  @Override
  public void onShow(AdInfo2 ad) {
    AdActionListener l = parent.callback.fallbackCallback;
    if (l != null) l.loadAdIfNeeded(parent.callback.adId, loaded[0], ad);
  }

  @Override
  public void onShowWithMessage(AdInfo2 ad, String message) {
    AdActionListener l = parent.callback.fallbackCallback;
    if (l != null) l.dismissAd(parent.callback.adId, ad);
  }

  @Override
  public void onHide(AdInfo2 ad) {
    // Set before forwarding, so it is recorded even when no listener is attached.
    loaded[0] = true;
    AdActionListener l = parent.callback.fallbackCallback;
    if (l != null) l.preloadAd(parent.callback.adId, ad);
  }

  @Override
  public void onCancel(AdInfo2 ad) {
    AdActionListener l = parent.callback.fallbackCallback;
    if (l != null) l.showAd(parent.callback.adId, ad);
  }

  @Override
  public void onDismiss(AdInfo2 ad) {}

  @Override
  public void onError(AdInfo2 ad) {
    AdActionListener l = parent.callback.fallbackCallback;
    if (l != null) l.loadAd(parent.callback.adId, ad);
  }
}
