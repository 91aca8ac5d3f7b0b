/*
 * Background task that uploads one game stats record: when the manager's stat reporter accepts the
 * info key as its channel, it gathers level, score and progress from the game's tracker, copies
 * the captured page, scene and channel fields plus the manager's session id into an AppConfig4
 * through its Builder, and passes the result to StatUploader with the manager's context. All
 * string inputs are fixed in the constructor, while tracker figures are read only when run
 * executes.
 */
package app.core;

/**
 * 广告行为数据上报。
 */
public class GameStatUploadTask implements Runnable {
    public final AdStatManager manager;
    public final StatInfo info;
    public final String gameId;
    public final String title;
    public final String source;
    public final String subtitle;
    public final String pageId;
    public final String channel;
    public final String path;
    public final String referrer;
    public final String sceneId;
    public final String scene;
    public final String extra;

    public GameStatUploadTask(AdStatManager manager, StatInfo info, String gameId, String title, String source,
            String subtitle, String pageId, String channel, String path, String referrer, String sceneId,
            String scene, String extra) {
        this.manager = manager;
        this.info = info;
        this.gameId = gameId;
        this.title = title;
        this.source = source;
        this.subtitle = subtitle;
        this.pageId = pageId;
        this.channel = channel;
        this.path = path;
        this.referrer = referrer;
        this.sceneId = sceneId;
        this.scene = scene;
        this.extra = extra;
    }

    @Override
    public void run() {
        // If setChannel returns false nothing is built or uploaded.
        if (AdStatManager.getStatReporter(manager).setChannel(info.getKey())) {
            String gameLevel = "";
            String gameScore = "";
            String gameProgress = "";
            // With no tracker registered for gameId the three game fields stay empty strings.
            GameTracker tracker = GameTrackerRegistry.getInstance().get(gameId);
            if (tracker != null) {
                // Zero is reported as an empty string, the same as a missing tracker: level 0
                // gives "", level 7 gives "7".
                gameLevel = String.valueOf(tracker.getLevel() == 0 ? ""
                        : tracker.getLevel());
                gameScore = String.valueOf(tracker.getScore() == 0 ? ""
                        : tracker.getScore());
                gameProgress = String.valueOf(tracker.getProgress() == 0 ? ""
                        : tracker.getProgress());
            }
            AppConfig4.Builder builder = new AppConfig4.Builder(AdStatManager.getContext(manager));
            builder.setSessionId(AdStatManager.getSessionId(manager));
            builder.setTitle(title);
            builder.setInfo(info);
            builder.setSource(source);
            builder.setSubtitle(subtitle);
            builder.setPageId(pageId);
            builder.setChannel(channel);
            builder.setPath(path);
            builder.setReferrer(referrer);
            builder.setSceneId(sceneId);
            builder.setScene(scene);
            builder.setGameId(gameId);
            builder.setGameLevel(gameLevel);
            builder.setGameScore(gameScore);
            builder.setGameProgress(gameProgress);
            builder.setExtra(extra);
            AppConfig4 stats = builder.build();
            StatUploader.getInstance().upload(AdStatManager.getContext(manager), stats);
        }
    }
}
