/*
 * Reading page. It loads a news page into a NewsWebView and claims the read task's gold reward
 * through TaskPresenter2. A NewsProgressHandler on the main looper drives reading progress using
 * the MSG_START message. It is posted when the fragment resumes after init and cleared when it
 * pauses. The last claim time, the start time and the target progress are static. They are shared
 * by every ReadFragment instance and are read through the Companion. NewsScrollListener and
 * NewsWebViewClient get this fragment and call back into it.
 */
package com.lanvelia.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.elrivel.basic.AppBasicFragment;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.out.MoneySdk;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.view.NewsWebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.NewsProgressHandler;
import app.core.NewsScrollListener;
import app.core.NewsWebViewClient;
import app.core.TaskPresenter2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReadFragment extends AppBasicFragment {
    /**
     * The same value as the literal that updateReadingProgress posts to the handler.
     */
    public static final int MSG_START = 4481;
    /**
     * Static, so the 30-second claim window is shared by all instances and survives recreating the
     * fragment.
     */
    public static long lastGetGoldTime;
    public static long lastStartTime;
    public static float targetProgress;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public Task mReadTask;
    public boolean isInit;
    /**
     * Bound to the main looper, so its messages run on the UI thread.
     */
    public Handler handler = new NewsProgressHandler(this, Looper.getMainLooper());

    public final Handler getHandler() {
        return this.handler;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final Task getMReadTask() {
        return this.mReadTask;
    }

    public final void setMReadTask(Task mReadTask) {
        this.mReadTask = mReadTask;
    }

    /**
     * A null task throws here. onViewCreated passes MoneySdk.getReadTask() straight in.
     */
    public final void setTask(Task task) {
        this.mReadTask = task;
        Task readTask = this.mReadTask;
        if (readTask == null) {
            Intrinsics.throwNpe();
        }

        String awardAmount = readTask.getAwardAmount();
        // An award of exactly "0" leaves the increase label as it is. Any other string is shown
        // with a plus sign, for example "50" shows "+50".
        if (!Intrinsics.areEqual((Object) awardAmount, (Object) "0")) {
            TextView increaseView = (TextView) this.getView().findViewById(R$id.news_increase);
            increaseView.setText((CharSequence) ("+" + awardAmount));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R$layout.money_sdk_fragment_read, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatUtil.get().record("news_page_show");
        this.initView();
        this.setTask(MoneySdk.getReadTask());
    }

    /**
     * Returns true only when the web view had history and went back. A hidden fragment, or a page
     * at the start of its history, returns false so the caller can handle back itself.
     */
    public boolean onBackClick() {
        if (this.isHidden()) {
            return false;
        } else if (((NewsWebView) this.getView().findViewById(R$id.news_webview)).canGoBack()) {
            ((NewsWebView) this.getView().findViewById(R$id.news_webview)).goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress is posted again on resume only when isInit is set, since onPause cleared every
        // pending message.
        if (this.isInit) {
            this.updateReadingProgress();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message, including MSG_START.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    private final void initView() {
        ((NewsWebView) this.getView().findViewById(R$id.news_webview)).setLayerType(1, null);
        NewsWebView webView = (NewsWebView) this.getView().findViewById(R$id.news_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, so cached pages are used whenever they exist,
        // even if expired.
        webSettings.setCacheMode(1);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        NewsWebView clientView = (NewsWebView) this.getView().findViewById(R$id.news_webview);
        NewsWebViewClient webViewClient = new NewsWebViewClient(this);
        clientView.setWebViewClient(webViewClient);
        ((NewsWebView) this.getView().findViewById(R$id.news_webview)).loadUrl("http://lobby.example/template/index.html?app_id=YOUR_APP_ID&v=5#/news");
        ((NewsWebView) this.getView().findViewById(R$id.news_webview)).setOnScrollMoveListener(new NewsScrollListener(this));
    }

    /**
     * The claim time is updated before the activity and task checks. A claim skipped for either
     * reason still starts a new 30-second window.
     */
    public final void onGetGod() {
        long now;
        now = System.currentTimeMillis();
        // gold is claimed at most once every 30 seconds
        if (now - ReadFragment.lastGetGoldTime > (long) 30000) {
            ReadFragment.lastGetGoldTime = now;
            if (ActivityUtil.isAvailable(this.getActivity())) {
                Task readTask = this.mReadTask;
                if (readTask != null) {
                    // A new presenter is created for each claim, and false is passed as the submit
                    // flag.
                    TaskPresenter2 taskPresenter = new TaskPresenter2(null, 1, null);
                    taskPresenter.submitTask(readTask, false);
                }
            }
        }

    }

    public final void updateReadingProgress() {
        // Posts MSG_START 100 ms later, and the NewsProgressHandler processes it.
        this.handler.sendEmptyMessageDelayed(4481, 100L);
    }

    public static final class Companion {
        public Companion() {
        }

        public final long getLastStartTime() {
            return ReadFragment.lastStartTime;
        }

        public final void setLastStartTime(long lastStartTime) {
            ReadFragment.lastStartTime = lastStartTime;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final float getTargetProgress() {
            return ReadFragment.targetProgress;
        }

        public final void setTargetProgress(float targetProgress) {
            ReadFragment.targetProgress = targetProgress;
        }
    }
}
