/*
 * Ad action listener whose only active method is loadAdIfNeeded; preload, load, show, bind and
 * dismiss have empty bodies. That method ignores the scene, openAd flag and request, and asks the
 * fragment's presenter for a fragment using the fragment's activity id and a token from its
 * turntable process.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Turntable2Process;
import com.lanvelia.data.Turntable2ProcessUaStatus;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.turntable.TurntableContract$Presenter;
import com.lanvelia.turntable.TurntableFragment;

/**
 * 大转盘活动广告回调
 *
 */
public final class TurntableCallback implements AdActionListener {
  public final TurntableFragment fragment;

  /**
   * @param fragment 活动页面
   */
  public TurntableCallback(TurntableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void preloadAd(String scene, AdRequestInfo request) {
  }

  @Override
  public void loadAd(String scene, AdRequestInfo request) {
  }

  @Override
  public void showAd(String scene, AdRequestInfo request) {
  }

  @Override
  public void bindAdView(String scene, View holder, AdRequestInfo request) {
  }

  @Override
  public void loadAdIfNeeded(String scene, boolean openAd, AdRequestInfo request) {
    // Returns before touching the presenter when the fragment has no usable activity.
    if (!ActivityUtil.isAvailable(fragment.getAvailableActivity())) {
      return;
    }

    TurntableContract$Presenter presenter = fragment.mPresenter;
    if (presenter != null) {
      // Passed on as it is, so a null activity id reaches getFragment as null.
      Integer activityId = fragment.mActivityId;
      Turntable2Process obj = fragment.mTurntable2Process;
      // Stays null when the process or its uaStatusObj is missing, and getFragment is called with
      // a null token in that case.
      String token = null;
      if (obj != null) {
        Turntable2ProcessUaStatus status = obj.uaStatusObj;
        if (status != null) {
          token = status.goodFragmentToken;
        }
      }

      presenter.getFragment(activityId, token);
    }
  }

	@Override
	public void dismissAd(String scene, AdRequestInfo requestInfo) {

	}
}
