/*
 * When the bound view is clicked, calls finish on the MoneyIdiomDetailActivity it was built with,
 * closing that screen.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.MoneyIdiomDetailActivity;

public final class CloseClickListener4 implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    this.activity.finish();
  }

  public CloseClickListener4(final MoneyIdiomDetailActivity activity) {
    this.activity = activity;
  }

  public final MoneyIdiomDetailActivity activity;

}
