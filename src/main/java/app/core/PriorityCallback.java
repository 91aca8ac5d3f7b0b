/*
 * After a load fails at a given priority, decides whether to retry at the next one. If
 * CoinRecordHelper holds a record for this placement at priority+1, loading restarts there with
 * the same callback; otherwise the owner reports an error for the setting.
 */
package app.core;

public class PriorityCallback implements AdLoader6.FallbackCallback {
    public final AdRequestHandler owner;

    public PriorityCallback(AdRequestHandler adRequestHandler) {
        this.owner = adRequestHandler;
    }

    @Override
    public void onFallback(int priority, AdLoader6.FallbackCallback fallbackCallback) {
        // For example, a failure at priority 2 checks and then loads priority 3.
        int next_priority = priority + 1;
        if (CoinRecordHelper.getInstance().hasRecord(this.owner.activity.getApplicationContext(), this.owner.setting.getPlacementId(), next_priority)) {
            DebugLog.logInfoTagged(AdLoader6.getLogTag(), "wm req next priority");
            AdLoader6.startLoad(this.owner.owner, this.owner.activity, this.owner.setting, next_priority, fallbackCallback);
        } else {
            DebugLog.logInfoTagged(AdLoader6.getLogTag(), "wm not req next priority");
            this.owner.owner.notifyError(this.owner.setting);
        }
    }
}
