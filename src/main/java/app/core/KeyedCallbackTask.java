package app.core;

public class KeyedCallbackTask implements EventItem {
  public final MediationManager owner;
  public final PlacementCallback callback;
  public final String key;

  public KeyedCallbackTask(
      final MediationManager owner, final PlacementCallback callback, final String key) {
    this.owner = owner;
    this.callback = callback;
    this.key = key;
  }

  /**
   * Delivers the placement stored under key, or null when owner has no placements map.
   */
  @Override
  public void deliverCachedValue() {
    callback.onPlacement(
        MediationManager.getPlacements(owner) == null ? null : MediationManager.getPlacements(owner).get(key));
  }
}
