/*
 * When the animation ends, passes the held bottom bar and null to BottomAppBar.b; the other
 * callbacks keep the adapter's empty defaults.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;

public class BottomBarAnimListener2 extends AnimatorListenerAdapter {
  public final BottomAppBar bottomBar;

  public BottomBarAnimListener2(BottomAppBar bottomBar) {
    this.bottomBar = bottomBar;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.b(this.bottomBar, null);
  }
}
