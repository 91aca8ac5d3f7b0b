/*
 * Holds the data for one video ad and takes it from setup to display. setAdInfo copies fields out
 * of an AdDetail, load builds a VideoPlayer from those fields and reports event 0, and show
 * registers the controller under its instanceId and starts VideoAdActivity with that id in the
 * intent. The listener objects made in the constructor are handed to the player. The public
 * one-shot flags are set by VideoAdEventReporter so that each guarded tracking event is sent once
 * per controller. After markStopped, show does nothing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pw.player.AdConfig2;
import com.pw.player.VideoAdActivity;
import com.pw.player.VideoPlayer;

public class VideoAdController {
    public static final String EMPTY;
    public static final String FROM_TOKEN;
    public static final String TO_TOKEN;
    public Context context;
    /**
     * Identity hash of this object: the key launchActivity registers this controller under, and
     * the value it puts in the activity intent.
     */
    public int instanceId;
    public VideoPlayer player;
    public AdDetail adInfo;
    /**
     * Orientation and style are defaults that setAdInfo always overwrites.
     */
    public int orientation = 2;
    public int adStyle = 1;
    public boolean autoPlay = true;
    /**
     * Stays 15 unless setAdInfo receives a positive close time.
     */
    public int closeDelay = 15;
    public int startTime = 0;
    public int showType = 0;
    public String appName;
    /**
     * Initial values are kept when the AdDetail supplies an empty description or icon URL.
     */
    public String description = XorStringUtil.xorDecode("");
    public String iconUrl = XorStringUtil.xorDecode("");
    public String adUrl;
    public String landingUrl;
    public String pkgName;
    public String packageUrl;
    /**
     * One-shot flags that VideoAdEventReporter reads and sets after its first report, so repeats
     * are skipped; nothing in this class resets them.
     */
    public boolean endSent = false;
    public boolean downloadSent = false;
    public boolean installSent = false;
    public boolean progressSent = false;
    public AdLoader4 adLoader;
    public VideoPlayer.PlayerListener playerListener;
    public VideoPlayer.PlayerCallback playerCallback;
    public AdListener callback;
    public DownloadListener eventCallback;
    public PlayerEventListener webListener;
    /**
     * Set by markStopped; once true, show returns without doing anything.
     */
    public boolean stopped = false;
    /**
     * Stays -1 until show stores the caller's position, which launchActivity then puts into the
     * intent.
     */
    public int adIndex = -1;

    static {
        EMPTY = "";
        FROM_TOKEN = XorStringUtil.xorDecode("");
        TO_TOKEN = XorStringUtil.xorDecode("");
    }

    /**
     * Creates the player-facing listeners first, each holding this controller; the player itself
     * is built later by load.
     */
    public VideoAdController(Context context) {
        this.playerListener = new PlayerListenerImpl(this);
        this.eventCallback = new VideoStateListener(this);
        this.webListener = new PlayerEventForwarder(this);
        this.playerCallback = new PlayerCallbackImpl(this);
        this.context = context;
        this.instanceId = System.identityHashCode(this);
    }

    /**
     * Static accessors that return the given controller's fields.
     */
    public static Context getContextOf(VideoAdController c) { return c.context; }
    public static AdDetail getAdInfoOf(VideoAdController c) { return c.adInfo; }
    public static AdListener getListenerOf(VideoAdController c) { return c.callback; }
    public static DownloadListener getEventsOf(VideoAdController c) { return c.eventCallback; }
    public static String getTag() { return EMPTY; }
    public static VideoPlayer getPlayerOf(VideoAdController c) { return c.player; }
    public static AdLoader4 getLoaderOf(VideoAdController c) { return c.adLoader; }

    /**
     * Registration has to come before startActivity, because the activity is given only the
     * numeric id. FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
     */
    public void launchActivity() {
        ActivityRegistry.register(this.instanceId, this);
        Intent intent = new Intent(this.context, VideoAdActivity.class);
        intent.putExtra(VideoAdActivity.EXTRA_INSTANCE_ID, this.instanceId);
        intent.putExtra(VideoAdActivity.EXTRA_MODE, 1);
        intent.putExtra("", this.adIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /**
     * setAdInfo must have run first: createPlayer reads adInfo and the fields copied from it. The
     * player is built with the context passed in, but the event is reported with the stored one.
     */
    public void load(Context context) {
        createPlayer(context);
        AdNotifier.reportAdEvent(this.context, this.adInfo, 0);
    }

    /**
     * Stores the loader before building, so it is in place when load runs.
     */
    public void loadWithLoader(Context context, AdLoader4 adLoader) {
        this.adLoader = adLoader;
        load(context);
    }

    /**
     * The listener and position are stored before launchActivity so that the intent carries the
     * position. onShown fires right after the start request, not once the activity is visible.
     */
    public void show(AdListener listener, int position) {
        if (!this.stopped) {
            this.callback = listener;
            this.adIndex = position;
            launchActivity();
            if (this.callback != null) {
                this.callback.onShown();
            }
            AdNotifier.reportAdEvent(this.context, this.adInfo, 1);
        }
    }

    /**
     * Copies fields out of info, keeping the existing value wherever info gives an empty string.
     * Any throwable, for example from a null info or a null ad URL, is logged and swallowed,
     * leaving every field after the failing step unchanged.
     */
    public void setAdInfo(AdDetail info, int closeTime, int orientation, int style) {
        try {
            DebugLog.logInfoTagged(EMPTY, XorStringUtil.xorDecode("") + closeTime);
            this.adInfo = info;
            this.orientation = orientation;
            this.adStyle = style;
            this.adUrl = this.adInfo.getAdUrl();
            // On API 28 and higher, every FROM_TOKEN in the ad URL is replaced by TO_TOKEN.
            if (Build.VERSION.SDK_INT >= 28) {
                this.adUrl = this.adUrl.replace(FROM_TOKEN, TO_TOKEN);
            }
            // For example, a closeTime of 0 keeps the default of 15, while 30 sets 30.
            if (closeTime > 0) {
                this.closeDelay = closeTime;
            }
            if (!TextUtils.isEmpty(this.adInfo.getAppName())) {
                this.appName = this.adInfo.getAppName();
            }
            if (!TextUtils.isEmpty(this.adInfo.getDescription())) {
                this.description = this.adInfo.getDescription();
            }
            if (!TextUtils.isEmpty(this.adInfo.getIconUrl())) {
                this.iconUrl = this.adInfo.getIconUrl();
            }
            // Landing type 1 takes the landing URL and type 2 the deep link; any other type leaves
            // landingUrl as it was.
            if (this.adInfo.getLandingType() == 1) {
                this.landingUrl = this.adInfo.getLandingUrl();
            } else if (this.adInfo.getLandingType() == 2) {
                this.landingUrl = this.adInfo.getDeepLinkUrl();
            }
            if (!TextUtils.isEmpty(this.adInfo.getPackageName())) {
                this.pkgName = this.adInfo.getPackageName();
            }
            if (!TextUtils.isEmpty(this.adInfo.getPackageUrl())) {
                this.packageUrl = this.adInfo.getPackageUrl();
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(EMPTY, XorStringUtil.xorDecode("") + e.toString());
        }
    }

    /**
     * A null or empty app name is replaced with a non-null value before being passed on. Render
     * types 111 and 112 each select a different asset suffix in place of the default one. Display
     * mode is always 1.
     */
    public final AdConfig2 buildPlayerConfig(Context context) {
        if (TextUtils.isEmpty(this.appName)) {
            this.appName = "";
        }
        String iconPrefix = AdConfig2.ASSET_BASE_URL + XorStringUtil.xorDecode("");
        if (this.adInfo.getRenderType() == 111) {
            iconPrefix = AdConfig2.ASSET_BASE_URL + XorStringUtil.xorDecode("");
        }
        if (this.adInfo.getRenderType() == 112) {
            iconPrefix = AdConfig2.ASSET_BASE_URL + XorStringUtil.xorDecode("");
        }
        return new AdConfig2(context).setAppName(this.appName).setDescription(this.description).setIconUrl(this.iconUrl).setPackageUrl(this.packageUrl).setDisplayMode(1).setPackageName(this.pkgName).setOrientation(this.orientation).setAssetUrl(iconPrefix).build(context);
    }

    public AdDetail getAdInfo() {
        return this.adInfo;
    }

    public VideoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Builds and stores the player from the fields setAdInfo filled in, wiring in all three
     * listeners and the callback. Throws if adInfo is null.
     */
    public final void createPlayer(Context context) {
        this.player = new VideoPlayer(context).prepare().setConfig(buildPlayerConfig(context)).setEventListener(this.webListener).setPlayerListener(this.playerListener).setPlayerCallback(this.playerCallback).setVideoUrl(this.adUrl).setAutoPlay(this.autoPlay).setCloseDelay(this.closeDelay).setStartTime(this.startTime).setShowType(this.showType).setAppName(this.appName).setDescriptionAndIcon(this.description, this.iconUrl).setOrientationAndStyle(this.orientation, this.adStyle).setPackageName(this.pkgName).setPackageUrl(this.packageUrl).setRenderParams(this.adInfo.getRenderType(), this.adInfo.getRenderParam()).build();
    }

    /**
     * Marks the controller stopped before notifying, so a show call triggered by onClosed2 is
     * already ignored.
     */
    public void markStopped() {
        DebugLog.logInfoTagged(EMPTY, XorStringUtil.xorDecode(""));
        this.stopped = true;
        if (this.callback != null) {
            this.callback.onClosed2();
        }
    }

    /**
     * Implemented by the eventCallback created in the constructor.
     */
    public interface DownloadListener {
        void onDownloadFinished(String adPackageName, String name);
        void onInstalled(String adPackageName, String name);
    }
}
