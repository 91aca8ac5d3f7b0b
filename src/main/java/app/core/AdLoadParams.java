package app.core;

import com.renrazo.ad.stragegy.AdInfo;

/**
 * The load an ad dialog asked for: once the ad is in, the 5 s timeout is dropped and the dialog
 * draws it; without an ad the dialog closes.
 */
public final class AdLoadParams implements ListenerMarker{

	public final AdDialog tag;

	public final Runnable callback;

	public final boolean cached;

	public final AdInfo info;

	public AdLoadParams(AdDialog tag, Runnable callback, boolean cached, AdInfo info){
		this.tag = tag;
		this.callback = callback;
		this.cached = cached;
		this.info = info;
	}

	@Override
	public void onAdLoaded(String adId) {
		tag.handler.removeCallbacks(callback);
		tag.setAdLoaded(true);
		if (tag.isShowing()) {
			tag.renderAd(adId, info);
		}
	}

	@Override
	public void onAdFailed(String adId) {
		tag.handler.removeCallbacks(callback);
		tag.cancel();
	}

}
