/*
 * ActionCallback whose start and stop hooks both do nothing.
 */
package app.core;

/**
 * 空实现
 */
public final class EmptyRewardCallback implements ActionCallback {

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }
}
