package app.core;

import com.renrazo.ad.stragegy.AdInfo;

/**
 * All fields are final, so these references are fixed once constructed.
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

}
