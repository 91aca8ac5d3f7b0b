/*
 * Collects ad and app statistics and hands them to the StatClient singleton. init configures
 * StatClient and stores the application context. Each report method funnels into dispatchEvent or
 * dispatchPositionEvent, which post a task to Scheduler. Until init has stored a context, those
 * tasks are posted with a 2000 ms delay, and runDeferredInit and reportCustomEvent do nothing. The
 * static getters expose this instance's fields to code that holds a reference to it.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public class AdStatManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a partly constructed object.
     */
    public volatile static AdStatManager instance;
    public VisibilityRule statReporter = new VisibilityRule();
    public Context context;
    /**
     * init replaces this value with appChannel only when it is empty, so the default or a value
     * from setChannel usually survives init.
     */
    public String channel = "googleplay";
    public String appId;

    public static AdStatManager getInstance() {
        if (instance == null) {
            synchronized (AdStatManager.class) {
                if (instance == null) {
                    instance = new AdStatManager();
                }
            }
        }
        return instance;
    }

    /**
     * The value is pushed to StatClient at once. If this runs before init, init keeps this appId
     * instead of its own argument.
     */
    public void setAppId(String appId) {
        this.appId = appId;
        StatClient.getInstance().setAppId(this.appId);
    }

    public void setChannel(String channel) {
        this.channel = channel;
        StatClient.getInstance().setChannel(this.channel);
    }

    public void init(Context context, String secretKey, String appChannel, String appId,
                     String appUserId, String app_bid, String adChannel, boolean release) {
        // For example, an app_bid of "42" gives the project id "bid-42".
        String projectIdentifier = "bid-" + app_bid;
        String serverUrl = "https://stat.example";
        String uuid = "YOUR_APP_UUID";
        String cipherKey = "YOUR_CIPHER_KEY";

        // An appId set earlier through setAppId takes precedence over the appId argument.
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = appId;
        }
        if (TextUtils.isEmpty(channel)) {
            channel = appChannel;
        }

        // Every StatClient setting is applied before StatClient.init, so init runs with the full
        // configuration.
        StatClient.getInstance().setRelease(release);
        StatClient.getInstance().setUserId(appUserId);
        StatClient.getInstance().setAppId(this.appId);
        StatClient.getInstance().setChannel(appChannel);
        StatClient.getInstance().setBid(app_bid);
        StatClient.getInstance().setAdChannel(adChannel);
        StatClient.getInstance().setProjectId(projectIdentifier);
        StatClient.getInstance().setServer(serverUrl, cipherKey, uuid);
        StatClient.getInstance().init(context, secretKey, channel);

        // The context is stored last. Only from this point are events posted without delay and
        // deferred or custom tasks accepted. Keeping the application context rather than the
        // caller's context avoids holding on to a short-lived component such as an Activity.
        this.context = context.getApplicationContext();
    }


    /**
     * Before init there is no context, so the request is dropped rather than queued.
     */
    public void runDeferredInit() {
        if (context == null) {
            return;
        }
        Scheduler.execute(new DeferredInitTask(this));
    }

    public void reportRequest(String pid, String uniqueCode, String scene, String from) {
        reportEvent(AdEventType.REQUEST, pid, uniqueCode, scene, from);
    }

    public void reportClick(String pid, String uniqueCode, String scene, String from, String columnizeData) {
        // dispatchEvent's slots are filled by position. Here columnizeData goes into viewKey, pid
        // into id, uniqueCode into obj, scene into extra and from into from.
        dispatchEvent("", "", AdEventType.CLICK, columnizeData, "", pid, uniqueCode, scene, from, "", "", "");
    }

    public void reportShow(String pid, String uniqueCode, String scene, String from, String columnizeData) {
        dispatchEvent("", "", AdEventType.SHOW, columnizeData, "", pid, uniqueCode, scene, from, "", "", "");
    }

    public void reportFill(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, float t) {
        // The slots shift compared with reportClick: the value t goes into viewKey as text (1.5f
        // becomes "1.5"), then type, pid, uniqueCode and scene go into id, obj, extra and from,
        // while from and columnizeData go into uniqueKey and name.
        dispatchEvent("", "", AdEventType.FILL, String.valueOf(t), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportMediateLoad(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, long loaderEndTime) {
        dispatchEvent("", "", AdEventType.MEDIATE_LOADER, String.valueOf(loaderEndTime), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportMediateFill(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, long loaderEndTime) {
        dispatchEvent("", "", AdEventType.MEDIATE_FILL, String.valueOf(loaderEndTime), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportMediateShow(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, long loaderEndTime) {
        dispatchEvent("", "", AdEventType.MEDIATE_SHOW, String.valueOf(loaderEndTime), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportAdapterLoad(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, long loaderEndTime) {
        dispatchEvent("", "", AdEventType.ADAPTER_LOADER, String.valueOf(loaderEndTime), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportRewardVideo(String type, String pid, String uniqueCode, String scene, String from, String columnizeData, long loaderEndTime) {
        dispatchEvent("", "", AdEventType.REWARD_VIDEO, String.valueOf(loaderEndTime), "", type, pid, uniqueCode, scene, "", from, columnizeData);
    }

    public void reportCustomEvent(String eventName, String eventValue) {
        if (context == null) {
            return;
        }
        // Unlike dispatchEvent, custom events are not delayed when the context is missing. They
        // are dropped.
        Scheduler.execute(new CustomEventTask(this, eventName, eventValue));
    }

    public void reportAppOpen() {
        dispatchPositionEvent(PositionAction.OPEN, PositionType.FRONT, "AppOpen");
    }

    /**
     * The argument called columnizeData lands in the obj slot. reportRequest passes uniqueCode
     * here.
     */
    public final void reportEvent(AdEventType taskEventType, String pid, String columnizeData, String scene, String from) {
        dispatchEvent("", "", taskEventType, "", "", pid, columnizeData, scene, from, "", "", "");
    }

    public final void dispatchEvent(final String originId,
                               final String activityName,
                               final AdEventType eventType,
                               final String viewKey,
                               final String oldValue,
                               final String id,
                               final String obj,
                               final String extra,
                               final String from,
                               final String ver,
                               final String uniqueKey,
                               final String name) {
        // A 2000 ms delay when init has not yet stored a context gives it time to run. There is no
        // retry, so a task that still finds no context after the delay gets no second attempt
        // here.
        final long delay = context == null ? 2000 : 0;
        Scheduler.postDelayed(new AdEventTask(this, eventType,
                from, activityName, uniqueKey, name, originId, viewKey, oldValue, id,
                obj, extra, ver), delay);
    }

    public final void dispatchPositionEvent(final PositionAction positionAction,
                                       final PositionType positionType,
                                       final String name) {
        dispatchPositionEvent("", "", positionAction, positionType, name, "", "");
    }

    public final void dispatchPositionEvent(final String activityName,
                                       final String originId,
                                       final PositionAction positionAction,
                                       final PositionType positionType,
                                       final String name,
                                       final String uniqueKey,
                                       final String version) {
        final long delay = context == null ? 2000 : 0;
        Scheduler.postDelayed(new PositionEventTask(this, originId, positionAction, positionType,
                activityName, name, uniqueKey, version), delay);
    }

    /**
     * Static accessors that read the named field of the given instance.
     */
    public static VisibilityRule getStatReporter(AdStatManager adStatManager) {
        return adStatManager.statReporter;
    }

    public static String getChannel(AdStatManager adStatManager) {
        return adStatManager.channel;
    }

    public static String getAppId(AdStatManager adStatManager) {
        return adStatManager.appId;
    }

    public static Context getContext(AdStatManager adStatManager) {
        return adStatManager.context;
    }
}
