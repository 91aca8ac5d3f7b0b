/*
 * Mirrors an ad app's download state onto a view's label: idle shows the ad's action description,
 * finished and installed show fixed prompts, and progress shows a count. Each callback changes
 * text only when the view is a TextView.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.nativead.KsAppDownloadListener;

public class AppDownloadStatusListener implements KsAppDownloadListener{
	public final NativeAdRenderer button;
	public final View view;

	public AppDownloadStatusListener(NativeAdRenderer button, View view){
		this.button = button;
		this.view = view;
	}

	@Override
	public void onIdle(){
		if(view instanceof TextView){
			((TextView)view).setText(NativeAdRenderer.getAd(button).getActionDescription());
		}
	}

	@Override
	public void onDownloadFinished(){
		if(view instanceof TextView){
			((TextView)view).setText("立即安装");
		}
	}

	@Override
	public void onInstalled(){
		if(view instanceof TextView){
			((TextView)view).setText("立即打开");
		}
	}

	@Override
	public void onProgressUpdate(int progress){
		if(view instanceof TextView){
			((TextView)view).setText(String.format("%s/100", progress));
		}
	}
}
