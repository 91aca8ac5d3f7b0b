/*
 * For a message whose what is 1, hands a RetryTask built with this callback to the background
 * executor, so the work runs off the handler's thread. Other messages are ignored.
 */
package app.core;

import android.os.Message;

/**
 * 消息回调类，实现MessageHandler.Callback接口
 * 收到what为1的消息时，通过线程池异步执行任务
 */
public class RetryHandlerCallback implements MessageHandler.Callback {

    public final RetryScheduler owner;

    public RetryHandlerCallback(RetryScheduler dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            DownloadExecutorHolder.getBackgroundExecutor().execute(new RetryTask(this));
        }
    }

}
