/*
 * Wraps an ad action listener so that each call becomes a task object, built with this wrapper,
 * the ad position name and the event listener. The task is handed to Activity.runOnUiThread, which
 * runs it at once when already on the UI thread and queues it otherwise.
 */
package app.core;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

public class UiThreadCallback implements AdActionListener {
	public final Activity activity;
	public final AdActionListener delegate;

	public UiThreadCallback(AdActionProxy owner,Activity activity, AdActionListener delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}

	@Override
	public void bindAdView(String wfAdPosPkName, @Nullable View sourceView, @Nullable AdEventListener listener) {
		activity.runOnUiThread(new DelayedItemClick(this, wfAdPosPkName, sourceView,  listener));
	}

	@Override
	public void loadAd(String wfAdPosPkName, AdEventListener listener) {
		activity.runOnUiThread(new LoadAdTask(this,wfAdPosPkName, listener));
	}

	@Override
	public void loadAdIfNeeded(String s, boolean force, AdEventListener listener) {
		activity.runOnUiThread(new LoadAdIfNeededTask(this, s,force, listener));
	}

    @Override
	public void showAd(String wfAdPosPkName, AdEventListener listener) {
		activity.runOnUiThread(new ShowAdTask(this, wfAdPosPkName, listener));
	}

	@Override
	public void preloadAd(String wfAdPosPkName,AdEventListener listener) {
		activity.runOnUiThread(new PreloadAdTask(this, wfAdPosPkName, listener));
	}

	@Override
	public void dismissAd(String wfAdPosPkName,@Nullable AdEventListener listener) {
		// Dismissal goes through a DeliverTask. Here and in bindAdView the listener may be null.
		activity.runOnUiThread(new DeliverTask(this, wfAdPosPkName,listener));
	}
}
