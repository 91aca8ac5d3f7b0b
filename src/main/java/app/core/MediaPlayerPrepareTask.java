/*
 * Prepares the wrapped MediaPlayer on the current thread when it is not yet prepared, logging the
 * data source on success; any failure is handed to a PrepareErrorNotifier through ThreadPools and
 * logged.
 */
package app.core;

/**
 * 准备媒体播放器
 */
public class MediaPlayerPrepareTask implements Runnable {

    public final MediaPlayerWrapper playerHolder;

    public MediaPlayerPrepareTask(MediaPlayerWrapper holder) {
        playerHolder = holder;
    }

    @Override
    public void run() {
        try {
            if (!MediaPlayerWrapper.isPrepared(playerHolder)) {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is allowed.
                MediaPlayerWrapper.getPlayer(playerHolder).reset();
                MediaPlayerWrapper.getPlayer(playerHolder).setDataSource(MediaPlayerWrapper.getDataSource(playerHolder));
                // prepare blocks until the source is ready or throws.
                MediaPlayerWrapper.getPlayer(playerHolder).prepare();
                StringBuilder _lg = new StringBuilder();
                DebugLog.logInfoTagged(MediaPlayerWrapper.getTag(), _lg.append(XorStringUtil.xorDecode(""))
                        .append(MediaPlayerWrapper.getDataSource(playerHolder)).toString());
            }
        } catch (Throwable e) {
            ThreadPools.post(new PrepareErrorNotifier(this, e));
            StringBuilder _lg = new StringBuilder();
            DebugLog.logInfoTagged(MediaPlayerWrapper.getTag(), _lg.append(XorStringUtil.xorDecode("")).append(e.toString()).toString());
        }
    }
}
