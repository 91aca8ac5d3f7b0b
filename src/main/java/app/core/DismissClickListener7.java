/*
 * Click handler that dismisses the given NoAwardDialog.
 */
package app.core;

import android.view.View;

/**
 * 关闭弹窗
 */
public final class DismissClickListener7 implements View.OnClickListener {

  public final NoAwardDialog dialog;

  public DismissClickListener7(NoAwardDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    dialog.dismiss();
  }
}
