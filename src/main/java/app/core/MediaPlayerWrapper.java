/*
 * Wraps an Android MediaPlayer behind PlayerControl and turns its callbacks into
 * PlayerEventListener events. Callers set a source and listener through the fluent setters, then
 * call play, load or preparePlayback; each resets the player and prepares it asynchronously.
 * onPrepared then chooses among auto-start, a silent seek or a plain prepared event, using the
 * playWhenReady and restoring flags. While playing, a Timer polls the position every 20 ms on its
 * own thread and reports first frame, position, progress percent and an early completion. pause
 * and resume share savedPosition, and release nulls the player so the null-guarded methods stop
 * acting on it.
 */
package app.core;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.pw.player.internal.listener.DefaultPlayerListener;
import com.pw.player.internal.listener.VideoSizeListener;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerWrapper implements PlayerControl,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public static final String TAG = "";

    /**
     * May be null; getListener substitutes a DefaultPlayerListener, so callbacks always have a
     * target.
     */
    public PlayerEventListener listener;
    public MediaPlayer player;
    public Timer timer;
    public ProgressTask progressTask;
    /**
     * Starts at -1 so the first updateProgress(0) passes the strictly-increasing check.
     */
    public int lastProgress = -1;
    /**
     * Volatile because the Timer thread sets it; once true, onPlaying is not sent again for this
     * wrapper.
     */
    public volatile boolean ended = false;
    public boolean paused = false;
    /**
     * Set by play and resume and cleared by pause; onPrepared reads it to decide whether to start
     * at once.
     */
    public boolean playWhenReady = false;
    /**
     * Set only in onPrepared; start, resume and getDuration do nothing useful until it is true.
     */
    public boolean prepared = false;
    /**
     * Makes the early-completion branch in ProgressTask fire at most once.
     */
    public boolean finishing;
    public String dataSource;
    public int videoWidth;
    public int videoHeight;
    public boolean firstFrame = true;
    /**
     * Set by preparePlayback; if playWhenReady is false, onPrepared then seeks to savedPosition
     * without starting.
     */
    public boolean restoring = false;
    /**
     * Written by pause and onCompletion, and used as the seek target in onPrepared.
     */
    public int savedPosition;
    public VideoSizeListener videoSizeListener;

    /**
     * Registers this for every player callback; the player lives from here until release sets it
     * to null.
     */
    public MediaPlayerWrapper() {
        player = new MediaPlayer();

        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setScreenOnWhilePlaying(true);
        player.setOnBufferingUpdateListener(this);
    }

    /**
     * 设置开始播放的时间
     */
    public MediaPlayerWrapper setStartPosition(int position) {
        return this;
    }

    /**
     * 设置停止播放的时间
     */
    public MediaPlayerWrapper setEndPosition(int position) {
        return this;
    }

    public MediaPlayerWrapper setDataSource(String dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public MediaPlayerWrapper setListener(PlayerEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 合并准备和播放
     */
    public MediaPlayerWrapper prepareAndPlay() {
        // An empty source is reported as an error with nothing scheduled; otherwise
        // MediaPlayerPrepareTask runs with zero delay on ThreadPools.
        try {
            if (TextUtils.isEmpty(dataSource)) {
                getListener().onError(XorStringUtil.xorDecode(""));

                return this;
            }

            // 异步预加载
            ThreadPools.schedule(new MediaPlayerPrepareTask(this), 0L);
        } catch (Exception e) {
            getListener().onError(e.getMessage());
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + e.toString());
        }

        return this;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }


    /**
     * Reports only values above the last one sent; with lastProgress 40, a 40 is dropped and a 41
     * is sent. Called from the Timer thread.
     */
    public final void updateProgress(int p) {
        if (p <= lastProgress) {
            return;
        }
        lastProgress = p;
        getListener().onProgress(p);
    }

    /**
     * 设置静音
     */
    public MediaPlayerWrapper setVolume(boolean enable) {
        // true sets both channels to full volume 1, false sets both to 0 to mute; a failure is
        // only printed.
        try {
            if (enable) {
                player.setVolume(1, 1);
            } else {
                player.setVolume(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 开始播放，播放准备时自动播放
     */
    @Override
    public void play(SurfaceHolder holder) {
        // playWhenReady is set before any check, so a later onPrepared auto-starts. If already
        // playing, nothing is reset; otherwise reset, setDataSource, setDisplay, prepareAsync must
        // run in that order for MediaPlayer's state machine.
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

        playWhenReady = true;
        try {
            if (TextUtils.isEmpty(dataSource)) {
                getListener().onError(XorStringUtil.xorDecode(""));
                return;
            }

            if (!player.isPlaying()) {
                player.reset();
                player.setDataSource(dataSource);
                player.setDisplay(holder);
                player.prepareAsync();
            }
        } catch (Throwable throwable) {
            getListener().onError(throwable.getMessage());
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.getMessage());
        }
    }


    /**
     * 准备播放
     */
    public void preparePlayback(SurfaceHolder holder) {
        // Same reset-and-prepare sequence as play, but playWhenReady is left alone, so the
        // prepared player waits at savedPosition.
        try {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

            restoring = true;

            if (!player.isPlaying()) {
                player.reset();
                player.setDataSource(dataSource);
                player.setDisplay(holder);
                player.prepareAsync();
            }
        } catch (Throwable throwable) {
            getListener().onError(throwable.toString());
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.toString());
        }
    }

    @Override
    public void pause() {
        // Both flags change even when nothing is playing. Timers are cancelled before pausing, so
        // no progress ticks arrive while paused.
        paused = true;
        playWhenReady = false;
        try {
            if (player != null && player.isPlaying()) {
                cancelTimers();
                savedPosition = player.getCurrentPosition();
                player.pause();
            }
        } catch (Throwable throwable) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.toString());
        }
    }

    @Override
    public void release() {
        // Nulls the player and listener after releasing; the null checks in pause, isPlaying and
        // onPrepared then skip work.
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
                cancelTimers();
                timer = null;
                progressTask = null;
                listener = null;
            }
        } catch (Throwable throwable) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.toString());
        }
    }

    @Override
    public void start() {
        // Runs only when prepared and not paused; onStart is sent before playback and the progress
        // timer begin.
        if (prepared && !paused) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + System.currentTimeMillis());
            getListener().onStart();

            player.start();

            startTimer();
        }
    }

    @Override
    public void resume() {
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
        // Resumes only from the state pause leaves (paused true, playWhenReady false) and only
        // once prepared.
        if (paused && !playWhenReady && prepared) {
            paused = false;
            playWhenReady = true;
            player.start();

            startTimer();
        }
    }

    @Override
    public boolean isPlaying() {
        // Returns false after release or if the player throws while being queried.
        boolean isPlaying = false;

        try {
            if (player != null && player.isPlaying()) {
                isPlaying = true;
            }
        } catch (Throwable throwable) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.toString());
        }

        return isPlaying;
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // Returns 0 until onPrepared has set prepared.
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

        // Keeps the end position as savedPosition and seeks there, so a later prepare resumes at
        // the end.
        savedPosition = player.getCurrentPosition();
        player.seekTo(savedPosition);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
        try {
            // A throw from the listener is swallowed. Returning false makes MediaPlayer also call
            // onCompletion for this error.
            getListener().onError(String.format(XorStringUtil.xorDecode(""), what, extra));
        } catch (Throwable throwable) {
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

        // A prepare that finishes after release finds player null and stops here.
        if (player == null) {
            return;
        }

        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();

        DebugLog.logInfoTagged(TAG, videoWidth + XorStringUtil.xorDecode("") + videoHeight);

        prepared = true;
        // Auto-start takes priority over restoring; only when neither flag is set does the
        // listener get onPrepared.
        if (playWhenReady) {
            player.seekTo(savedPosition);
            player.start();
            startTimer();
            getListener().onAutoStart();
        } else if (restoring) {
            player.seekTo(savedPosition);
        } else {
            getListener().onPrepared();
        }
    }

    /**
     * 开始播放
     */
    @Override
    public PlayerControl load() {
        // Delegates to prepareAndPlay, so the same empty-source check applies.
        prepareAndPlay();
        return this;
    }

    @Override
    public PlayerControl withLifecycle(LifecycleListener listener) {
        return this;
    }

    /**
     * 设置静音
     */
    @Override
    public PlayerControl withSound(boolean enable) {
        return setVolume(enable);
    }

    /**
     * 设置监听器
     */
    @Override
    public PlayerControl withListener(PlayerEventListener listener) {
        return setListener(listener);
    }

    @Override
    public PlayerControl withEndPosition(int position) {
        return setEndPosition(position);
    }

    /**
     * 设置开始播放时间
     */
    @Override
    public PlayerControl withStartPosition(int position) {
        return setStartPosition(position);
    }

    @Override
    public PlayerControl withTime(int position) {
        return this;
    }

    /**
     * 设置数据来源
     * @param dataSource 视频播放的来源
     */
    @Override
    public PlayerControl withSource(String dataSource) {
        return setDataSource(dataSource);
    }

    @Override
    public PlayerControl setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
        return this;
    }

    /**
     * The timer field is not cleared here; startTimer replaces it with a new instance.
     */
    public final void cancelTimers() {
        try {
            if (timer != null) {
                timer.cancel();
            }

            if (progressTask != null) {
                progressTask.cancel();
            }
        } catch (Throwable ex) {
            DebugLog.logInfo(ex.getMessage());
        }
    }

    public final void startTimer() {
        // 取消之前打开的定时器
        cancelTimers();

        // A cancelled java.util.Timer cannot be rescheduled, so every start creates a new one.
        timer = new Timer();

        progressTask = new ProgressTask();

        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + player.getDuration());
        // First tick at once, then every 20 ms, all on the Timer's own thread.
        timer.scheduleAtFixedRate(progressTask, 0, 20);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

        if (videoSizeListener != null) {
            videoSizeListener.onVideoSizeChanged(mp, width, height);
        }
    }

    public final PlayerEventListener getListener() {
        if (listener == null) {
            listener = new DefaultPlayerListener();
        }

        return listener;
    }

    /**
     * Reads the player's duration once, when startTimer creates the task, and uses that value for
     * every tick.
     */
    private class ProgressTask extends TimerTask {

        // 视频播放时间
        public int duration = player.getDuration();

        @Override
        public void run() {
            // Every exception is swallowed, so one failed tick does not stop the schedule.
            try {
                int p = player.getCurrentPosition();

                // Positions below 0 or beyond the captured duration are skipped for this tick.
                if (p < 0 || p > duration) {
                    return;
                }

                if (firstFrame && p > 0) {
                    firstFrame = false;
                    getListener().onFirstFrame();
                }

                getListener().onPositionChanged(p);

                // The first positive position sends onPlaying and a progress of 0, then returns
                // before computing a percent on that tick.
                if (p > 0 && !ended) {
                    getListener().onPlaying();
                    ended = true;
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

                    updateProgress(0);

                    return;
                }

                // Integer percent of the duration: 4500 ms of 10000 ms gives 45.
                int currentProgress = p * 100 / duration;

                // 提前一秒收尾处理
                if (p / 1000 + 1 == duration / 1000 && !finishing) {
                    // Reached when the whole-second position is one below the whole-second
                    // duration: with 10000 ms, any p from 9000 to 9999 gives 9 + 1 == 10, so
                    // progress jumps to 100 and onComplete fires.
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                    finishing = true;
                    updateProgress(100);

                    cancelTimers();

                    getListener().onComplete();

                } else {
                    updateProgress(currentProgress);
                }
            } catch (Exception e) {
            }
        }
    }

}
