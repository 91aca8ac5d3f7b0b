/*
 * Runnable that, when run, passes jsInterface.this$0 to RewardVideoJs.a and calls S on the
 * returned object.
 */
package app.core;

import com.cmcm.cmgame.activity.RewardVideoJs;

public class RewardJsTask implements Runnable {

  public final RewardVideoJs.RewardVideoJsInterface jsInterface;

  public RewardJsTask(RewardVideoJs.RewardVideoJsInterface jsInterface) {
    this.jsInterface = jsInterface;
  }

  @Override public void run() {
    RewardVideoJs.a(jsInterface.this$0).S();
  }
}
