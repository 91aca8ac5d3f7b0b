/*
 * Runnable that pushes the player's current state to PlayerManager's listener, then sends event 1
 * with a null payload through PlayerManager.
 */
package app.core;

/**
 * 类描述：刷新播放器状态
 */
public class PlayerRefreshTask implements Runnable {

    public final PlayerManager owner;

    public PlayerRefreshTask(PlayerManager factory) {
        this.owner = factory;
    }

    @Override
    public void run() {
        PlayerManager.getListener(this.owner).update(PlayerManager.getPlayer(this.owner).getState());
        PlayerManager.sendEvent(this.owner, 1, (Object) null);
    }
}
