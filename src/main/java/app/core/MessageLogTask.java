/*
 * Runnable that hands its message to the onMessage callback that AdManager2 holds for the owner's
 * owner; a null message is passed on as the text "null".
 */
package app.core;

/**
 * 简单说明：MessageLogTask 把消息转发给回调。
 */
public class MessageLogTask implements Runnable {

    public final RewardResponseCallback owner;

    public final String message;

    public MessageLogTask(RewardResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        AdManager2.getCallback(owner.owner).onMessage("" + message);
    }

}
