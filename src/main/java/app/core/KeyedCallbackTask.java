/*
 * Passes one placement config, looked up by key in the owner's placements map, to the callback; if
 * the map is null the callback receives null instead.
 */
package app.core;

public class KeyedCallbackTask implements EventItem {
  public final MediationManager owner;
  public final Callback2<PlacementConfig> callback;
  public final String key;

  public KeyedCallbackTask(
      final MediationManager owner, final Callback2<PlacementConfig> callback, final String key) {
    this.owner = owner;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public void deliverCachedValue() {
    callback.onResult(
        MediationManager.getPlacements(owner) == null ? null : MediationManager.getPlacements(owner).get(key));
  }
}
