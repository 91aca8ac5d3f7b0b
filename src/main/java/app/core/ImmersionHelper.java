/*
 * Wraps an ImmersionController built for an Activity, a support Fragment or DialogFragment, or a
 * platform Fragment or DialogFragment, and passes lifecycle and configuration events on to it.
 * lastState caches the bar state so the bars are redrawn only when that state changes. On an
 * orientation change, applyOrientation fills a reused FlagConfig and posts this object to the
 * decor view. run() then adds bar sizes and notch data and hands the result to the bar listener.
 * onDestroy releases the controller and the FlagConfig.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Surface;

/**
 * 沉浸式工具类
 */
public class ImmersionHelper implements Runnable {

  /**
   * Stays null when the constructor gets any other kind of object; every method but
   * refreshBarState then returns without acting.
   */
  public ImmersionController delegate;

  /**
   * Bar state seen at the last check; compared by refreshBarState to decide whether a redraw is
   * needed.
   */
  public int lastState = 0;

  public BarListener barHelper;
  public FlagConfig orientationHelper;

  /**
   * Caches the result of NotchHelper.getNotchHeight; while it is 0 the lookup is repeated on each
   * run.
   */
  public int navigationBarHeight;

  public ImmersionHelper(Object object) {
    if (object instanceof Activity) {
      if (delegate == null) {
        delegate = new ImmersionController((Activity) object);
        lastState = ImmersionController.getBarState((Activity) object);
      }
    } else if (object instanceof Fragment) {
      if (delegate == null) {
        // The DialogFragment test has to come first because a DialogFragment is also a Fragment
        // and would otherwise take the plain Fragment constructor.
        if (object instanceof DialogFragment) {
          delegate = new ImmersionController((DialogFragment) object);
        } else {
          delegate = new ImmersionController((Fragment) object);
        }
        lastState = ImmersionController.getFragmentBarState((Fragment) object);
      }
    } else if(object instanceof android.app.Fragment) {
      if (delegate == null) {
        if (object instanceof android.app.DialogFragment) {
          delegate = new ImmersionController((android.app.DialogFragment) object);
        } else {
          delegate = new ImmersionController((android.app.Fragment) object);
        }
        lastState = ImmersionController.getFragmentBarState((android.app.Fragment) object);
      }
    }
  }

  // Refreshes the bars only when the bar state of the activity has changed.
  public final void refreshBarState() {
    int currentState = ImmersionController.getBarState(delegate.getActivity());
    // With lastState 2 and a current state of 3, the bars are refreshed and 3 is stored; a later
    // call that still sees 3 does nothing.
    if (lastState != currentState) {
      delegate.refreshBar();
      lastState = currentState;
    }
  }

  public ImmersionController getDelegate() {
    return delegate;
  }

  public void onDestroy() {
    orientationHelper = null;
    if (delegate != null) {
      delegate.destroy();
      delegate = null;
    }
  }

  public void onResume() {
    // Fragment-hosted controllers are skipped here, so only activity-hosted ones act on resume.
    if (delegate != null && delegate.isFragment()) {
      return;
    }
    if (delegate != null) {
      if (delegate.isInitialized()) {
        // On special ROMs with reapplyOnResume set, the whole immersion setup is reapplied;
        // otherwise only bar hiding is applied again, and not at all when the mode is
        // FLAG_SHOW_BAR.
        if (RomUtils.isSpecialRom() && delegate.getBarParams().reapplyOnResume) {
          applyImmersion();
        } else {
          if (delegate.getBarParams().barHide != BarHideMode.FLAG_SHOW_BAR) {
            delegate.applyBarHide();
          }
        }
      }
    }
  }

  public final void applyImmersion() {
    if (delegate != null) {
      delegate.reapply();
    }
  }

  @Override
  public void run() {
    // Needs a live activity, and also relies on applyOrientation having set orientationHelper and
    // barHelper before posting this runnable.
    if (delegate == null || delegate.getActivity() == null) {
      return;
    }
    Activity activity = delegate.getActivity();
    // Because this runs from a post on the decor view, these sizes are read on the UI thread after
    // the post is processed rather than during the configuration callback.
    BarInfo helpData = new BarInfo(activity);
    orientationHelper.setStatusBarHeight(helpData.getStatusBarHeight());
    orientationHelper.setNavigationBar(helpData.hasNavigationBar());
    orientationHelper.setNavigationBarHeight(helpData.getNavigationBarHeight());
    orientationHelper.setNavigationBarWidth(helpData.getNavigationBarWidth());
    orientationHelper.setActionBarHeight(helpData.getActionBarHeight());

    // Despite its name, the variable holds whether the activity has a notch.
    boolean hasNavigtionBar = NotchHelper.hasNotch(activity);
    orientationHelper.setNotch(hasNavigtionBar);
    // The notch height is looked up only once and then reused from navigationBarHeight; a result
    // of 0 means it is looked up again next time.
    if (hasNavigtionBar && (navigationBarHeight == 0)) {
      navigationBarHeight = NotchHelper.getNotchHeight(activity);
      orientationHelper.setNotchHeight(navigationBarHeight);
    }
    barHelper.onBarChange(orientationHelper);
  }

  public void onConfigurationChanged(Configuration newConfig) {
    if (delegate != null) {
      // On special ROMs or API 19, an initialized activity-hosted controller with
      // reapplyOnConfigChange gets a full reapply; every other case only redraws the bars if their
      // state changed.
      if (RomUtils.isSpecialRom() || Build.VERSION.SDK_INT == 19) {
        if (delegate.isInitialized() && !delegate.isFragment() && delegate.getBarParams().reapplyOnConfigChange) {
          applyImmersion();
        } else {
          refreshBarState();
        }
      } else {
        refreshBarState();
      }
      // Runs whichever branch was taken above, so the bar listener is told about orientation on
      // each configuration change.
      applyOrientation(newConfig);
    }
  }

  public void onOrientationChanged(Configuration newConfig) {
    applyOrientation(newConfig);
  }

  public final void applyOrientation(Configuration newConfig) {
    // Nothing is posted below API 19, before initialization, or when no bar listener is set, so
    // run() never reaches the null checks it lacks.
    if (delegate != null && delegate.isInitialized()
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      barHelper = delegate.getBarParams().barListener;
      if (barHelper != null) {
        Activity activity = delegate.getActivity();
        // Created on first use and then reused, so flags from a previous call stay until they are
        // overwritten here or in run().
        if (orientationHelper == null) {
          orientationHelper = new FlagConfig();
        }
        orientationHelper.setPortrait(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        // ROTATION_90 marks landscape left and ROTATION_270 marks landscape right; 0 and 180 clear
        // both flags.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
          orientationHelper.setLandscapeLeft(true);
          orientationHelper.setLandscapeRight(false);
        } else if (rotation == Surface.ROTATION_270) {
          orientationHelper.setLandscapeLeft(false);
          orientationHelper.setLandscapeRight(true);
        } else {
          orientationHelper.setLandscapeLeft(false);
          orientationHelper.setLandscapeRight(false);
        }
        activity.getWindow().getDecorView().post(this);
      }
    }
  }
}
