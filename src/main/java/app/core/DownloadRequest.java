/*
 * Holds the settings of one download as public mutable fields, with getters and chainable setters,
 * so a request reads like new DownloadRequest(ctx, tag).setUrl(u).setFileName(n). The defaults
 * suit an APK download: enableDownload, allowDialog and enableCache start true, forceDownload and
 * pauseOnWifi start false, mimeType is the Android package type, bufferSize is 150 and enqueueType
 * is ENQUEUE_NONE. Setters store their arguments as given without checks, and url, fileName and
 * the listeners stay null until set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ss.android.socialbase.downloader.f.e_2;

import java.util.List;

/**
 * 下载类
 */
public class DownloadRequest {
    /**
     * Five booleans share one declaration; needPermission has no initializer, so it starts false.
     */
    public boolean enableDownload = true,
            forceDownload = false,
            allowDialog = true,
            pauseOnWifi = false,
            needPermission;
    /**
     * Holds the application context of the Context given to the constructor, rather than that
     * Context itself.
     */
    public Context appContext;
    /**
     * Defaults to the MIME type of an Android package file; setMimeType replaces it.
     */
    public String mimeType = "application/vnd.android.package-archive";
    public String iconUrl;
    public String tag;
    public String url;
    public String fileName;
    /**
     * setHeaders stores the list by reference, so later changes to the caller's list show up here.
     */
    public List<e_2> headers;
    public String cookie;
    public String appName;
    public boolean forceAuth;
    public TaskConfig taskConfig;
    public ApkInstaller installer;
    /**
     * Starts at 150, and setBufferSize accepts any int.
     */
    public int bufferSize = 150;
    /**
     * Has no initializer, so it starts at 0; setMaxRetry stores any int.
     */
    public int maxRetry;
    public boolean resumeDownload;
    public boolean mobileDownload;
    public boolean enableCache = true;
    /**
     * Starts as ENQUEUE_NONE rather than null, so getEnqueueType returns a value even if the
     * setter is never called; passing null to the setter removes that default.
     */
    public EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    public boolean showNotification;
    public boolean hideNotification;
    public String directory;
    public DownloadCallback downloadListener;
    /**
     * Only primaryListener has a setter. secondaryListener, like allowDialog, taskConfig,
     * installer, downloadListener, storageConfig, notifyConfig, eventListener, forceSingle and
     * activity, is set by writing the public field directly.
     */
    public DownloadStatusListener primaryListener;
    public DownloadStatusListener secondaryListener;
    public StorageConfig storageConfig;
    public NotificationConfig notifyConfig;
    public UriBuilder analytics;
    public DownloadEventListener eventListener;
    public LongToIntConverter interceptor;
    public boolean forceSingle;
    public Activity activity;
    public boolean autoInstall;
    public boolean silent;
    public boolean launchAfter;

    /**
     * A null appContext throws NullPointerException at getApplicationContext, while a null tag is
     * stored as is.
     */
    public DownloadRequest(@NonNull Context appContext, @NonNull String tag) {
        this.appContext = appContext.getApplicationContext();
        this.tag = tag;
    }

    /**
     * Getters return fields exactly as stored, with no defaults substituted, so getters for unset
     * object fields return null.
     */
    public String getMimeType() {
        return mimeType;
    }

    public boolean getNeedPermission() {
        return needPermission;
    }

    public ApkInstaller getInstaller() {
        return installer;
    }

    public LongToIntConverter getInterceptor() {
        return interceptor;
    }

    public boolean getSilent() {
        return silent;
    }

    public boolean getAutoInstall() {
        return autoInstall;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getLaunchAfter() {
        return launchAfter;
    }

    public boolean getHideNotification() {
        return hideNotification;
    }

    public boolean getForceAuth() {
        return forceAuth;
    }

    public TaskConfig getTaskConfig() {
        return taskConfig;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public boolean getResumeDownload() {
        return resumeDownload;
    }

    public boolean getMobileDownload() {
        return mobileDownload;
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public boolean getShowNotification() {
        return showNotification;
    }

    public String getDirectory() {
        return directory;
    }

    public DownloadCallback getDownloadListener() {
        return downloadListener;
    }

    public StorageConfig getStorageConfig() {
        return storageConfig;
    }

    public NotificationConfig getNotifyConfig() {
        return notifyConfig;
    }

    public UriBuilder getAnalytics() {
        return analytics;
    }

    public DownloadEventListener getEventListener() {
        return eventListener;
    }

    public boolean getForceSingle() {
        return forceSingle;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public List<e_2> getHeaders() {
        return headers;
    }

    public boolean getEnableDownload() {
        return enableDownload;
    }

    public boolean getForceDownload() {
        return forceDownload;
    }

    public boolean getAllowDialog() {
        return allowDialog;
    }

    public boolean getPauseOnWifi() {
        return pauseOnWifi;
    }

    public DownloadStatusListener getPrimaryListener() {
        return primaryListener;
    }

    public DownloadStatusListener getSecondaryListener() {
        return secondaryListener;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Each setter writes one field and returns this instance, so calls chain in any order and a
     * later call for the same field overwrites the earlier value.
     */
    public DownloadRequest setUrl(String url) {
        this.url = url;

        return this;
    }

    public DownloadRequest setDirectory(String directory) {
        this.directory = directory;

        return this;
    }

    /**
     * The name is marked non-null but is not checked; it is stored as given.
     */
    public DownloadRequest setFileName(@NonNull String name) {
        this.fileName = name;

        return this;
    }

    public DownloadRequest setCookie(String cookie) {
        this.cookie = cookie;

        return this;
    }

    public DownloadRequest setMimeType(String mimeType) {
        this.mimeType = mimeType;

        return this;
    }

    public DownloadRequest setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;

        return this;
    }

    public DownloadRequest setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;

        return this;
    }

    public DownloadRequest setHideNotification(boolean hideNotification) {
        this.hideNotification = hideNotification;

        return this;
    }

    public DownloadRequest setForceAuth(boolean forceAuth) {
        this.forceAuth = forceAuth;

        return this;
    }

    public DownloadRequest setResumeDownload(boolean resumeDownload) {
        this.resumeDownload = resumeDownload;

        return this;
    }

    /**
     * The parameter is named useCellular, but it sets the same mobileDownload flag that
     * getMobileDownload returns.
     */
    public DownloadRequest setMobileDownload(boolean useCellular) {
        this.mobileDownload = useCellular;

        return this;
    }

    public DownloadRequest setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;

        return this;
    }

    public DownloadRequest setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;

        return this;
    }

    public DownloadRequest setHeaders(List<e_2> headers) {
        this.headers = headers;

        return this;
    }

    public DownloadRequest setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;

        return this;
    }

    public DownloadRequest setPauseOnWifi(boolean pauseOnWifi) {
        this.pauseOnWifi = pauseOnWifi;

        return this;
    }

    public DownloadRequest setNeedPermission(boolean flag) {
        this.needPermission = flag;

        return this;
    }

    public DownloadRequest setSilent(boolean flag) {
        this.silent = flag;

        return this;
    }

    public DownloadRequest setAppName(String appName) {
        this.appName = appName;

        return this;
    }

    public DownloadRequest setLaunchAfter(boolean launchAfter) {
        this.launchAfter = launchAfter;

        return this;
    }

    public DownloadRequest setEnableDownload(boolean enableDownload) {
        this.enableDownload = enableDownload;

        return this;
    }

    public DownloadRequest setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;

        return this;
    }

    /**
     * Replaces any earlier primary listener; only one is held at a time.
     */
    public DownloadRequest setPrimaryListener(DownloadStatusListener listener) {
        this.primaryListener = listener;

        return this;
    }

    public DownloadRequest setInterceptor(LongToIntConverter interceptor) {
        this.interceptor = interceptor;

        return this;
    }

    public DownloadRequest setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;

        return this;
    }

    public DownloadRequest setEnqueueType(EnqueueType enqueueType) {
        this.enqueueType = enqueueType;

        return this;
    }

    public DownloadRequest setAnalytics(UriBuilder analytics) {
        this.analytics = analytics;

        return this;
    }
}
