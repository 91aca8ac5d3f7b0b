/*
 * Runnable that asks the mediation manager for the placement named by text, passing a callback
 * built from this task.
 */
package app.core;

import android.app.Activity;

public class LoadAdTask implements Runnable {

    public final String text;
    public final Activity activity;

    public LoadAdTask(LoadAdOwner activity, String text, Activity activity2) {
        this.text = text;
        this.activity = activity2;
    }

    @Override public void run() {
        MediationManager.getInstance().queryPlacement(text, new PlacementQueryCallback(this));
    }
}
