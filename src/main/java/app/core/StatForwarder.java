/*
 * Passes each ad result, with the same five values, on to the shared EventReporter. The AdManager
 * given to the constructor is not kept.
 */
package app.core;

public class StatForwarder implements AdEventHelper.ResultListener {
    public StatForwarder(AdManager adManager) {
    }

    @Override
    public void onResult(boolean isReward, String entry, String scene, String localScene, String actionType) {
        EventReporter.getInstance().report(isReward, entry, scene, localScene, actionType);
    }
}
