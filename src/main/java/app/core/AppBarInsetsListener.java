/*
 * Passes every window-insets dispatch to the held app bar layout's a method and returns whatever
 * that gives back; the view argument is not used.
 */
package app.core;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class AppBarInsetsListener implements OnApplyWindowInsetsListener {
  public final AppBarLayout appBarLayout;

  public AppBarInsetsListener(AppBarLayout appBarLayout) {
    this.appBarLayout = appBarLayout;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return this.appBarLayout.a(insets);
  }
}
