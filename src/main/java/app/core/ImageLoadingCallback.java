/*
 * Ad callback for the home step screen that ignores bind, load, show and preload events. Both
 * dismissAd and loadAdIfNeeded send the fragment's displayed steps, with the request's timestamp,
 * to the fragment's upload-step presenter. The presenter is read from the fragment on each call,
 * so when it is null the update is skipped.
 */
package app.core;

import android.view.View;

import com.module.homelibrary.HomeStepFragment;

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
		ProgressListener2 listener=HomeStepFragment.access$getUploadStepPresenter$p(this.request.this$0);
		if(listener!=null){
			listener.onProgress(this.request.$timestamp,HomeStepFragment.access$getDisplaySteps$p(this.request.this$0));
		}
	}

	@Override
	public void preloadAd(String adPosition, AdRequestInfo request){
	}

	@Override
	public void loadAdIfNeeded(String adPosition, boolean needLoad, AdRequestInfo request){
		// Reports whatever needLoad says, so the steps are sent even when no load is needed.
		ProgressListener2 listener=HomeStepFragment.access$getUploadStepPresenter$p(this.request.this$0);
		if(listener!=null){
			listener.onProgress(this.request.$timestamp,HomeStepFragment.access$getDisplaySteps$p(this.request.this$0));
		}
	}
}
