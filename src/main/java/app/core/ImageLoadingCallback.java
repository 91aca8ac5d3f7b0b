package app.core;

import android.view.View;

import com.module.homelibrary.HomeStepFragment;

/**
 * Only dismissal and load-if-needed react; bind, load, show and preload do nothing.
 */
public final class ImageLoadingCallback implements AdActionListener{
	public final HomeStepClickListener request;

	public ImageLoadingCallback(HomeStepClickListener request){
		this.request = request;
	}

	@Override
	public void bindAdView(String adPosition, View adView, AdRequestInfo request){
	}

	@Override
	public void loadAd(String adPosition, AdRequestInfo request){
	}

	@Override
	public void showAd(String adPos, AdRequestInfo request){
	}

	@Override
	public void dismissAd(String adType, AdRequestInfo mBalanceRequest){
		// Sends the request timestamp and current display steps to the game presenter; skipped
		// when it is null.
		ProgressListener2 listener=HomeStepFragment.getGamePresenter(this.request.fragment);
		if(listener!=null){
			listener.onProgress(this.request.timestamp,HomeStepFragment.getDisplaySteps(this.request.fragment));
		}
	}

	@Override
	public void preloadAd(String adPosition, AdRequestInfo request){
	}

	@Override
	public void loadAdIfNeeded(String adPosition, boolean needLoad, AdRequestInfo request){
		ProgressListener2 listener=HomeStepFragment.getGamePresenter(this.request.fragment);
		if(listener!=null){
			listener.onProgress(this.request.timestamp,HomeStepFragment.getDisplaySteps(this.request.fragment));
		}
	}
}
