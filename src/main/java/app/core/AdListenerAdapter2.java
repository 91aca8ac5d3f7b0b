/*
 * Ties an ad's lifecycle to a loading dialog and a finish callback. The load-result callback
 * finishes the flow, showing the ad dismisses the dialog, and dismissing the ad does both; bind,
 * preload and load do nothing.
 */
package app.core;

import android.view.View;

public final class AdListenerAdapter2 implements AdActionListener {
  @Override
  public void loadAdIfNeeded(String id, boolean result, AdRequestInfo info) {
    // The result flag is ignored, so the caller continues on a failed load just as on a successful
    // one.
    this.finishCallback.onFinish();
  }

  @Override
  public void showAd(String id, AdRequestInfo info) {
    this.dialog.dismiss();
  }

  @Override
  public void dismissAd(String id, AdRequestInfo info) {
    this.dialog.dismiss();
    this.finishCallback.onFinish();
  }

  @Override
  public void bindAdView(String id, View view, AdRequestInfo info) {}

  @Override
  public void preloadAd(String id, AdRequestInfo info) {}

  @Override
  public void loadAd(String id, AdRequestInfo info) {}

  public AdListenerAdapter2(final LoadingDialog dialog, final DoubleCoinHelper.FinishListener finishCallback) {
    this.dialog = dialog;
    this.finishCallback = finishCallback;
  }

  public final LoadingDialog dialog;
  public final DoubleCoinHelper.FinishListener finishCallback;

}
