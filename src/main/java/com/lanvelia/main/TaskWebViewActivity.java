/*
 * Hosts a task page in a full-screen WebView and requests an ad around it. The launcher packs the
 * task, ad info and a game type into an intent. onCreate reads these extras, which at once
 * requests an ad, then inflates the layout and points a new WebView at the task's redirect URL
 * with the user's token and uk appended. Two JavaScript bridges let the page close the screen, ask
 * for a roulette ad and report won coins, which add up in coinCount and are returned as the
 * activity result.
 */
package com.lanvelia.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.basic.AppBasicActivity;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.FileUtil;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import app.core.AdManager4;
import app.core.DebugFlags;
import app.core.LoadInterstitialDialog;
import app.core.StrategyHelper;
import app.core.TaskWebViewCallback;

import java.util.Map;

public final class TaskWebViewActivity extends AppBasicActivity {
  /**
   * Shared entry point that other screens use to build the launch intent.
   */
  public static final TaskWebViewLauncher launcher = new TaskWebViewLauncher();
  private static final String TAG = "TaskWebViewActivity";

  public WebView webView;
  /**
   * Wall-clock start in milliseconds, set only for turnTable and roundTable tasks and read under
   * the same condition in onDestroy.
   */
  public long startTime;
  public Task task;
  /**
   * 1 when launched for "turnTable", 2 for any other game code, and 0 if the extra is absent; it
   * decides which bridge and music hooks apply.
   */
  public int gameType;
  /**
   * Running total of coins reported by the page, sent back as the "coin_count" result extra.
   */
  public int coinCount;
  public boolean paused;
  public AdParams adParams;
  public AdInfo adInfo;

  /**
   * Runs before setContentView, so the ad request in loadAd starts before any view exists. Missing
   * extras leave task, adParams and adInfo null, and a null task makes onCreate close the screen.
   */
  public final void readIntentExtras() {
    gameType = getIntent().getIntExtra("game_type", 0);
    task = getIntent() == null ? null : (Task) getIntent().getParcelableExtra("task");
    adParams = getIntent() == null ? null : (AdParams) getIntent().getParcelableExtra("ad_params");
    adInfo = getIntent() == null ? null : (AdInfo) getIntent().getParcelableExtra("ad_info");
    loadAd();
  }

  @SuppressLint("SetJavaScriptEnabled")
  public final void initWebView() {
    // The view fills its parent, since -1 is MATCH_PARENT in both directions.
    webView = new WebView(this);
    if (DebugFlags.isDebug()) WebView.setWebContentsDebuggingEnabled(true);
    if (webView != null) {
      webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }
    ((FrameLayout) findViewById(R.id.web_layout)).addView(webView);
    if (webView != null) {
      final WebView it = webView;
      it.getSettings().setSupportZoom(true);
      WebSettings settings = it.getSettings();
      settings.setBuiltInZoomControls(true);
      WebSettings settings1 = it.getSettings();
      settings1.setDisplayZoomControls(false);
      WebSettings settings2 = it.getSettings();
      settings2.setBlockNetworkImage(false);
      WebSettings settings3 = it.getSettings();
      settings3.setJavaScriptEnabled(true);
      WebSettings settings4 = it.getSettings();
      settings4.setTextZoom(100);
      WebSettings settings5 = it.getSettings();
      settings5.setJavaScriptCanOpenWindowsAutomatically(true);
      WebSettings settings6 = it.getSettings();
      settings6.setMediaPlaybackRequiresUserGesture(false);
      it.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
      WebSettings settings7 = it.getSettings();
      settings7.setCacheMode(1);
      WebSettings settings8 = it.getSettings();
      settings8.setDomStorageEnabled(true);
      WebSettings settings9 = it.getSettings();
      settings9.setDatabaseEnabled(true);
      String cacheDirPath = String.valueOf(FileUtil.webCacheDir());
      WebSettings settings10 = it.getSettings();
      settings10.setDatabasePath(cacheDirPath);
      it.getSettings().setAppCachePath(cacheDirPath);
      it.getSettings().setAppCacheEnabled(true);
      it.setWebChromeClient(new WebChromeClient());
    }
    if (webView != null) {
      // Registered for every game type, so the page can always reach it as TurnTableActivity.
      webView.addJavascriptInterface(new RouletteCallback(this), "TurnTableActivity");
    }
    // Builds redirectUrl?token=…&uk=… from TokenManager; StringBuilder writes a null task URL as
    // the text "null".
    StringBuilder sb = new StringBuilder();
    sb.append((task == null) ? null : task.getRedirectUrl());
    sb.append("?token=");
    sb.append(TokenManager.INSTANCE.getToken());
    sb.append("&uk=");
    sb.append(TokenManager.getUk());
    String url = sb.toString();
    // The BillionApp bridge is left out for turnTable launches (gameType 1).
    if (1 != gameType && webView != null) {
      webView.addJavascriptInterface(new JSCallback(this), "BillionApp");
    }
    // Only the page address is logged; the query carries the user's token.
    EliudLog.d(TAG, "web url:" + ((task == null) ? null : task.getRedirectUrl()));
    if (TextUtils.isEmpty(url)) {
      finish();
    } else {
      if (webView != null) webView.loadUrl(url);
    }
  }

  /**
   * Picks the ad id and strategy numbers from adInfo, falling back to adParams. When adInfo.l is
   * 1, adInfo.g is the id and the tag passed on is 1. When it is 0, adInfo.f is the id and the tag
   * is 3. Any other l, or a null adInfo, leaves the id empty, and then the id and all four numbers
   * are taken from adParams instead.
   */
  public final void loadAd() {
    String insId = null;
    int adType = adInfo == null ? 0 : adInfo.a;
    int group = adInfo == null ? 0 : adInfo.b;
    int plan = adInfo == null ? 0 : adInfo.c;
    int level = adInfo == null ? 0 : adInfo.d;
    int type = 1;
    if (adInfo != null) {
      if (adInfo.l == 1) {
        insId = adInfo.g;
      } else if (adInfo.l == 0) {
        insId = adInfo.f;
        type = 3;
      }
    }
    // Fall back to the ad parameters passed in the intent
    if (TextUtils.isEmpty(insId)) {
      insId = adParams == null ? (String)null : adParams.getAdId();
      if (insId == null) {
        insId = "";
      }
      adType = adParams == null ? 0 : adParams.strategyId;
      group = adParams == null ? 0 : adParams.groupId;
      plan = adParams == null ? 0 : adParams.planId;
      level = adParams == null ? 0 : adParams.styleId;
    }
    requestAd(insId, adType, group, plan, level, type);
  }

  public final void initView() {
    initWebView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readIntentExtras();
    // readIntentExtras has already requested an ad by this point, even when the task turns out to
    // be missing.
    if (task == null) {
      ToastUtil.showShort(this, "dev error");
      finish();
    } else {
      // The layout must be inflated before initView, because initWebView adds the WebView to
      // R.id.web_layout.
      setContentView(R.layout.money_sdk_activity_webview);
      initView();
      if (task != null && ("turnTable".equals(task.getCode()) || "roundTable".equals(task.getCode())))
        startTime = System.currentTimeMillis();
    }
  }

  @Override
  public void onDestroy() {
    if (task != null && ("turnTable".equals(task.getCode()) || "roundTable".equals(task.getCode()))) {
      // Whole seconds on screen, truncated: 95,400 ms gives 95.
      long costTime = (System.currentTimeMillis() - startTime) / 1000L;
      StatUtil.get().record("wheel_wheel_time", new StatObject[] {new StatObject("wheel_wheel_time", costTime)});
    }
    // Detaches child views and destroys the WebView along with the activity; the field is cleared
    // so the null checks elsewhere skip it.
    if (webView != null) {
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back key pressed down
    if (4 == keyCode && event.getAction() == 0) {
      if (webView != null) {
        if (webView.canGoBack()) {
          webView.goBack();
        }
        else {
          setResult(123, new Intent().putExtra("coin_count", coinCount));
          finish();
        }
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    paused = true;
    // Only type 2 games get the page's music hooks, and the page must define musicStop and
    // bgMusicPlay.
    if (2 == gameType && webView != null) {
      webView.loadUrl("javascript:musicStop()");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (2 == gameType && webView != null) {
      webView.loadUrl("javascript:bgMusicPlay()");
    }
    paused = false;
  }

  @Override
  public boolean isImmersionBarEnabled() {
    return false;
  }

  /**
   * The sixth argument (1 or 3 from loadAd) is checked only for null and is not passed on. The ad
   * is loaded through AdManager4 with a TaskWebViewCallback bound to this activity.
   */
  public final void requestAd(String insId, final int type, final int groupId, final int plan, final int level, Integer callback) {
    if (callback == null) {
      finish();
    }
    else {
      final AdParams params = new AdParams(insId, type, groupId, plan, level);
      AdManager4.getInstance().loadAd(this, params, new TaskWebViewCallback(this), 1);
    }
  }

  /**
   * Without adInfo, a native full-screen ad opens with the intent's adParams. When adInfo.l is 1,
   * it opens for result 123 with adInfo's ids and the strategy entry stored under key 295. When
   * adInfo.l is 0, a loading dialog is shown.
   */
  public final void showRouletteAd(boolean adResume) {
    boolean boxTask = true;
    if (adInfo == null) {
      startActivity(new Intent(this, AdNativeFullActivity.class)
              .putExtra("ad_params", adParams)
              .putExtra("task_code", "turnTable"));
    }
    else if (adInfo != null) {
      if (adInfo.l == 1) {
        Intent intent = new Intent(this, AdNativeFullActivity.class)
                .putExtra("box_task", true)
                .putExtra("ad_id", adInfo.g)
                .putExtra("group_id", adInfo.b)
                .putExtra("plan_id", adInfo.c)
                .putExtra("is_all_enable", (adInfo.m == 0) ? false : boxTask)
                .putExtra("task_code", "turnTable");
        Map<Integer, AdInfo> map = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap();
        // A null strategy map sends a null ad_info extra.
        intent.putExtra("ad_info", (map == null) ? null : ((AdInfo) map.get(295)));
        startActivityForResult(intent, 123);
      }
      else if (adInfo.l == 0) {
        showLoadingDialog(adInfo.f, adInfo.a, adInfo.b, adInfo.c, adInfo.d);
      }
    }
  }

  public final void showLoadingDialog(String insId, int adType, int groupId, int planId, int level) {
    final LoadInterstitialDialog dialog = new LoadInterstitialDialog(this);
    // The largest int timeout keeps the dialog from closing on its own timer.
    dialog.setTimeoutMillis(Integer.MAX_VALUE);
    dialog.show();
  }

  /**
   * Exposed to the page as TurnTableActivity; JavaScript calls these methods on a WebView thread,
   * not the main thread.
   */
  public final class RouletteCallback {
    public TaskWebViewActivity activity;

    @JavascriptInterface
    public final void backButtonClick() {
      finish();
    }

    @JavascriptInterface
    public final void js2Android(String data) {
      TaskWebViewActivity.this.showRouletteAd(true);
    }

    @JavascriptInterface
    public final void rollerResultEvent(String gold) {
      try {
        // Adds the page's win to the running total and refreshes the result, so it holds even if
        // the page closes later: 30 coins plus "20" gives 50. A non-numeric value throws
        // NumberFormatException, which is caught and logged, leaving the total unchanged.
        TaskWebViewActivity.this.coinCount = TaskWebViewActivity.this.coinCount + Integer.parseInt(gold);
        Intent intent = new Intent();
        intent.putExtra("coin_count", TaskWebViewActivity.this.coinCount);
        TaskWebViewActivity.this.setResult(123, intent);
      } catch(Throwable e) {
        EliudLog.d("TaskWebViewActivity", e.getMessage());
      }
    }

    @JavascriptInterface
    public final void rollerExtraRewardEvent(String gold) {
    }

    @JavascriptInterface
    public final void rollerTapEvent(String total) {

    }

    @JavascriptInterface
    public final void rollerPopUpWinEvent(){

    }

    @JavascriptInterface
    public final void rollerDoubleCoinEvent(){

    }

    public RouletteCallback(TaskWebViewActivity activity) {

      this.activity = activity;
    }
  }


  /**
   * Exposed to the page as BillionApp and registered only when gameType is not 1.
   */
  public final class JSCallback {
    public TaskWebViewActivity activity;

    @JavascriptInterface
    public final void backClick() {
      // Skips finishing when the activity is already going away, so repeated taps do not finish it
      // twice.
      if (activity != null && !activity.isFinishing()) {
        finish();
      }
    }

    @JavascriptInterface
    public final void lotteryClick() {
      EliudLog.d("TaskWebViewActivity", "lotteryClick:摇一摇");

    }

    public JSCallback(TaskWebViewActivity activity) {

      this.activity = activity;
    }
  }

  public static final class TaskWebViewLauncher {

    /**
     * Does nothing for a null activity. The result comes back with request code 332. Any gameCode
     * other than "turnTable", including null, launches with game_type 2.
     */
    public final void start(Activity activity, Task task, String adId, AdInfo adInfo, String gameCode) {

      if (activity == null) {
        return;
      }
      Intent intent = new Intent(activity, TaskWebViewActivity.class);
      intent.putExtra("task", task);
      intent.putExtra("ad_id", adId);
      intent.putExtra("ad_info", adInfo);

      if("turnTable".equals(gameCode)){
        intent.putExtra("game_type", 1);
      }else{
        intent.putExtra("game_type", 2);
      }

      activity.startActivityForResult(intent, 332);
    }

    public TaskWebViewLauncher() {
    }

    // gameCode defaults to null when bit 16 of the mask is set
    public static void start$default(TaskWebViewLauncher receiver, Activity activity, Task task, String adId, AdInfo adInfo, String gameCode, int mask, Object unused) {
      // A defaulted call therefore always starts with game_type 2.
      if ((mask & 16) != 0) gameCode = null;
      receiver.start(activity, task, adId, adInfo, gameCode);
    }
  }
}
