/*
 * Click handler that hides a TipViewController's tip view and then tells the controller the tip
 * was dismissed.
 */
package app.core;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final TipViewController controller;

    public DismissClickListener2(TipViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the tip view is null; 4 is View.INVISIBLE, so the view keeps its
        // layout space.
        if (TipViewController.getTipView(this.controller) != null) {
            TipViewController.getTipView(this.controller).setVisibility(4);
            TipViewController.onTipDismissed(this.controller);
        }
    }
}
