/*
 * Forwards scratch events to the NinePalaceView's own reveal listener, if one is set, and adds its
 * own steps. At the end it sets the intercept flag and passes on the cached scratch view. During
 * progress it asks the scratched view to fade out once revealed, and at the start it starts the
 * prize animations.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.scratchlibrary.NewScratchView;
import com.module.scratchlibrary.NinePalaceView;
import com.walk.moneycome.bodyhealth.R;
public final class ScratchListener3 implements NewScratchView.RevealListener {
  @Override
  public void onScratchEnd(NewScratchView stv) {
    EliudLog.i(this.view.getTAG(), "onRevealed");
    NinePalaceView.accessSetOnIntercept(this.view,true);
    NewScratchView.RevealListener listener = NinePalaceView.accessRevealListener(this.view);
    if(listener != null) {
      // The view passed on is found by R.id.scratchView in the view cache rather than taken from
      // stv.
      listener.onScratchEnd((NewScratchView)this.view.findCachedView(R.id.scratchView));
    }
  }

  @Override
  public void onScratchProgress(NewScratchView stv, float percentage) {
    NewScratchView.RevealListener listener = NinePalaceView.accessRevealListener(this.view);
   if (listener!=null)
    listener.onScratchProgress(stv, percentage);
   // The fade check runs whether or not an outer listener exists, but only when stv is non-null.
   if (null!=stv)
    stv.fadeOutIfRevealed();

  }

  @Override
  public void onScratchStart(NewScratchView stv) {
    NewScratchView.RevealListener listener = NinePalaceView.accessRevealListener(this.view);
   if (null!=listener)
    listener.onScratchStart(stv);
    // Prize animations start even when no outer listener is set.
    NinePalaceView.accessStartPrizeAnimations(view);
  }

  public ScratchListener3(final NinePalaceView view) {
    this.view = view;
  }

  public final NinePalaceView view;

}
