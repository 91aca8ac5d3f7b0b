/*
 * Shows a full-screen splash screen and then reports the splash as finished to the listeners held
 * by the ad SDK manager. onCreate picks an AdInfo from the intent or from the strategy map,
 * records launch statistics and schedules a 3.6 s timeout through SplashHandler, whose message
 * calls goMain. goMain and onDestroy share splashFinishNotified, so onDestroy notifies the
 * listeners only if goMain has not already done so. On the first launch after install, a single
 * attribution request is sent.
 */
package com.lanvelia.splash

import android.Manifest
import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.core.AdManager3
import app.core.AdPresenter
import app.core.AdTimeoutRunnable2
import app.core.AppContext
import app.core.EmptyRequestCallback
import app.core.ImeiPermissionCallback
import app.core.PackageContextInfo
import app.core.SkipAnimatorListener
import app.core.SplashCountDownTimer
import app.core.TuiaIdCallback
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.basic.AppBasicActivity
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.global.util.PermissionUtil
import com.lanvelia.global.util.http.OkHttpUtil
import app.core.AdSdkManager2 as InternalManager
import com.lanvelia.stat.StatUtil
import com.lanvelia.utils.DeviceUtil
import com.lanvelia.utils.GetLocalIp
import com.lanvelia.utils.StatAppUtil
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams
import java.lang.ref.WeakReference
import java.util.HashMap

class MoneySplashActivity : AppBasicActivity() {
  /**
   * Set from the "from_back" extra in onCreate; showAdFromBack uses it to choose which request
   * statistic to record.
   */
  private var fromBack: Boolean = false
  private var skipTimer: CountDownTimer? = null
  /**
   * Becomes 1 when the intent's "type" extra is 1; then finish records the stay time and onDestroy
   * records the home-click event.
   */
  private var logoPageFlag: Int = 0 // 0默认  1 LogoPage
  private var logoStartTime: Long = 0
  var skipEnabled: Boolean = false
  /**
   * onResume restarts the skip countdown only while this is nonzero.
   */
  private var skipStartTime: Long = 0
  private var skipAnimator: ValueAnimator? = null
  private var adInfo: AdInfo? = null
  private var splashHandler: SplashHandler? = null
  /**
   * Set by goMain and checked by onDestroy, so the finish listeners are not called a second time
   * on teardown.
   */
  private var splashFinishNotified: Boolean = false

  companion object {
    private const val TAG = "MoneySplashActivity"
  }

  /**
   * Removing any pending message first keeps at most one timeout queued, so a new call replaces
   * the old deadline instead of adding a second one.
   */
  private fun scheduleTimeout(delayMs: Long) {
    splashHandler?.removeMessages(SplashHandler.messageWhat)
    splashHandler?.sendEmptyMessageDelayed(SplashHandler.messageWhat, delayMs)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // A window feature has to be requested before any content view is set, which is why this step
    // runs before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)
    super.onCreate(savedInstanceState)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    // for android 9.0+ mobie
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val lp = window.attributes
      // SHORT_EDGES lets the full-screen layout extend into the display cutout area on API 28 and
      // above.
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
      window.attributes = lp
    }

    // The elvis fallback keeps fromBack false when the activity has no intent.
    fromBack = intent?.getBooleanExtra("from_back", false) ?: false
    setContentView(R.layout.money_sdk_activity_splash)
    uploadTuiaEffect()
    splashHandler = SplashHandler(this)


    // This read must come before the permission check below, because that check depends on adInfo
    // being non-null.
    readAdInfoFromIntent()
    val aid = MachineUtil.getAndroidId(AppContext.application)
    val oaid = DeviceUtil.getOaid()
    // The phone-state permission is requested only when both the Android ID and the OAID are empty
    // and an AdInfo came with the intent.
    if (TextUtils.isEmpty(aid) && TextUtils.isEmpty(oaid) && adInfo != null) {
      EliudLog.w(TAG, "aid and oid is empty")
      PermissionUtil.requestPermissions(this, Manifest.permission.READ_PHONE_STATE, ImeiPermissionCallback(this))
    }

    // A bgDrawableId of 0 means no custom background is set, so the layout's default image stays.
    if (InternalManager.getInstance().options.bgDrawableId != 0) {
      findViewById<AppCompatImageView>(R.id.money_splash_default_bg)?.apply {
        setImageResource(InternalManager.getInstance().options.bgDrawableId)
      }
    }
    findViewById<FrameLayout>(R.id.splash_bottom_container).let {
      AdManager3.getInstance().replaceView(it, InternalManager.getInstance().options.splashBottomView)
    }
    // Unless the activity finishes earlier, SplashHandler calls goMain once 3600 ms have passed.
    scheduleTimeout(3600L)
    if (adInfo == null) {
      showAd()
    } else {
      showAdFromBack(adInfo!!)
    }
    // 判断是否为logopage跳转, 如果是需要上报系统展示时长
    val type= intent.getIntExtra("type", 0)
    // A "type" of 1 means the launch came from the logo page, so the system display time is
    // recorded and logoStartTime is set for the stay-time statistic in finish.
    if (type == 1) {
      logoPageFlag = 1
      StatAppUtil.getInstance().statUtilSplashTime()
      StatUtil.get().record("open_logopage_show")
      logoStartTime = System.currentTimeMillis()
    }
    StatUtil.get().record("app_startpage")
  }

  override fun finish() {
    EliudLog.d(TAG, "finish")
    // Cancelling the timer here means its ticks stop reaching the activity once it is finishing.
    if (skipTimer != null) {
      skipTimer!!.cancel()
      skipTimer = null
    }
    if (logoPageFlag == 1) {
      StatAppUtil.getInstance().statUtilSplashStayTime(logoStartTime)
    }
    super.finish()
  }

  override fun onDestroy() {
    if (!splashFinishNotified) {
      splashFinishNotified = true
      val taskSdkListener1 = InternalManager.getInstance().taskSdkListener
      taskSdkListener1?.onSplashFinish()
      InternalManager.getInstance().splashFinishListener?.onFinish()
    }
    // Clearing both handlers drops the pending 3.6 s timeout and the 5 s AdTimeoutRunnable2, so
    // neither of them runs after destruction.
    splashHandler?.removeCallbacksAndMessages(null)
    splashHandler = null
    mHandler.removeCallbacksAndMessages(null)
    AdPresenter.getInstance().release(adInfo?.i)
    AdManager3.getInstance().loadSplashCache(this)
    val bottomView = findViewById<FrameLayout>(R.id.splash_bottom_container)
    bottomView?.removeAllViews()
    if (logoPageFlag == 1) {
      StatUtil.get().record("open_syspage_homeclick")
    }
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Only the ACTION_DOWN of the back key is consumed, so the splash cannot be closed with back;
    // every other key goes to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
      EliudLog.d(TAG, "开屏倒计时期间，不可返回")
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    if (skipStartTime != 0L) {
      val skipLayout = findViewById<RelativeLayout>(R.id.splash_ad_skip_view_layout)
      if (skipLayout != null && skipLayout.visibility == View.VISIBLE) {
        // Example: a resume 2000 ms after skipStartTime restarts the countdown with 3000 ms left;
        // a resume after 7000 ms is clamped to 5000, which leaves 0 ms.
        var time = System.currentTimeMillis() - skipStartTime
        if (time >= 5*1000) {
          time = 5*1000L
        }
        startSkipCountdown(time)
      }
    }
  }

  // Starts the skip countdown and progress animation for the remaining part of 5 seconds
  private fun startSkipCountdown(elapsed: Long) {
    EliudLog.d(TAG, "setSkipTime:$elapsed")
    val skipLayout = findViewById<RelativeLayout>(R.id.splash_ad_skip_view_layout)
    if (skipLayout != null && skipLayout.visibility == View.VISIBLE) {
      // Example: with elapsed 2000, the timer runs for 3000 ms and the animator moves from 0.4 to
      // 1.0 over that same 3000 ms.
      val remaining = 5000 - elapsed
      skipTimer = SplashCountDownTimer(this, elapsed, remaining, 1000L)
      // Cancelling the previous animator keeps a restart from onResume from leaving two animations
      // running on the same skip view.
      skipAnimator?.cancel()
      skipAnimator = ValueAnimator()
      skipAnimator?.setDuration(remaining)
      skipAnimator?.repeatCount = 0
      skipAnimator?.setFloatValues(elapsed / 5000.0f, 1.0f)
      skipAnimator?.addUpdateListener(SkipAnimatorListener(this))
      skipAnimator?.start()
      skipTimer?.start()
    }
  }

  private fun readAdInfoFromIntent() {
    adInfo = intent?.getParcelableExtra("ad_info")
  }

  private fun showAdFromBack(adInfo: AdInfo) {
    EliudLog.d(TAG, "showAdFromBack")
    // With needShow false the method returns early, and the 3.6 s timeout from onCreate is what
    // ends the splash.
    if (!adInfo.needShow) {
      EliudLog.w(TAG, "adInfo.needShow is false")
      return
    }
    this.adInfo = adInfo
    if (adInfo.adType != 2) {
      MachineUtil.getScreenWidth()
      MachineUtil.getScreenHeight()
    }
    // AdTimeoutRunnable2 runs after 5000 ms unless onDestroy clears mHandler before then.
    mHandler.postDelayed(AdTimeoutRunnable2, 5000)
    if (fromBack) {
      StatUtil.get().record("open_switch_adrequest") // 上报开屏广告请求次数: 应用切后台请求开屏
    } else {
      StatUtil.get().record("open_launcher_adrequest") // 上报开屏广告请求次数: launcher
    }
    val currentTimeMillis: Long = System.currentTimeMillis()
    val adParams = AdParams(adInfo.i, adInfo.a, adInfo.b, adInfo.c, adInfo.d)
  }

  /**
   * This handler is bound to the main looper and all of its callbacks are cleared in onDestroy.
   */
  var mHandler = Handler(Looper.getMainLooper())
  private fun showAd() {
    EliudLog.d(TAG, "showAd")
    // The splash strategy is stored under key 291; when that entry is missing, adInfo keeps its
    // current value.
    if (AdPresenter.getInstance().adInfoMap != null) {
      if (AdPresenter.getInstance().adInfoMap[291] != null) {
        adInfo = AdPresenter.getInstance().adInfoMap[291]
      } else {
        EliudLog.w(TAG, "adInfoMap is null or not contain strategy_id_splash")
      }
    } else {
      EliudLog.w(TAG, "adInfoMap is null or not contain strategy_id_splash")
    }

    val starTime = System.currentTimeMillis()
    StatUtil.get().record("open_celue_request") // 上报开屏广告请求次数：mvp
  }

  private fun uploadTuiaEffect() {
    // The flag defaults to true and is cleared before any request is made, so the upload is
    // attempted on only one launch, even if the request fails.
    val firstInstall = PackageContextInfo.getInstance().getBoolean("first_install", true)
    if (firstInstall) {
      PackageContextInfo.getInstance().putBoolean("first_install", false)

      val tuiaId = getTuiaId2()
      Log.d(TAG, "getTuiaId():$tuiaId")
      // A non-empty id from getTuiaId2 is sent first; if there is none, the local IP and user
      // agent are sent instead; if neither is available, nothing is sent.
      if (!TextUtils.isEmpty(tuiaId)) {
        val params = HashMap<String, String>()
        params["a_oId"] = tuiaId
        params["advertKey"] = "YOUR_ADVERT_KEY"
        params["subType"] = "2"
        val okHttpUtil = OkHttpUtil.getInstance()
        okHttpUtil.asyncGet("https://activity.tuia.cn/log/effect/v2", params, TuiaIdCallback())
      } else if (GetLocalIp.getLocalIp(this) != null) {
        val ip = GetLocalIp.getLocalIp(this)
        Log.d(TAG, "ip$ip")
        val params = HashMap<String, String>()
        params["ip"] = ip
        params["subType"] = "2"
        params["advertKey"] = "YOUR_ADVERT_KEY"
        val userAgent = GetLocalIp.getUserAgent(this)
        params["ua"] = userAgent
        val okHttpUtil = OkHttpUtil.getInstance()
        okHttpUtil.asyncGet("https://activity.tuia.cn/log/effect/v2", params, EmptyRequestCallback())
      }
    }
  }

  /**
   * 从剪切板获取tuiaid
   */

  private fun getTuiaId2(): String {
    val packageContextInfo = PackageContextInfo.getInstance()
    var tuiaId = ""
    // A stored id takes precedence, and in that case the clipboard is never read.
    val savedTuiaId = packageContextInfo.getString("tuiaId", "")
    Log.d(TAG, "upLoadTuia tuiaId:$savedTuiaId")
    if (TextUtils.isEmpty(savedTuiaId)) {
      val mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      var clipText = ""
      if (mClipboardManager.hasPrimaryClip()) {
        // Only the text of the first clip item is used; a missing clip or non-text item leaves
        // clipText empty.
        val clipData = mClipboardManager.primaryClip
        val item = clipData?.getItemAt(0)
        val text = item?.text
        if (text != null) {
          clipText = text.toString()
        }
      }

      if (!TextUtils.isEmpty(clipText)) {
        clipText = clipText.toString()
        if (clipText.startsWith("tuia=")) {
          Log.d(TAG, "correct tuiaId..")
          // The 5-character "tuia=" prefix is stripped, so "tuia=abc" becomes "abc"; any other
          // text gives an empty result.
          tuiaId = clipText.substring(5)
        } else {
          Log.d(TAG, "wrong tuiaId..")
        }
      }
    } else {
      tuiaId = savedTuiaId
    }
    return tuiaId
  }

  fun goMain() {
    EliudLog.d(TAG, "goMain")
    // The flag is set before the listeners are called, so the onDestroy that follows finish does
    // not notify them again.
    splashFinishNotified = true
    val taskSdkListener = InternalManager.getInstance().taskSdkListener
    taskSdkListener?.onSplashFinish()
    InternalManager.getInstance().splashFinishListener?.onFinish()

    finish()
  }

  /**
   * A no-argument Handler binds to the looper of the thread that creates it, which here is the
   * main thread in onCreate; the weak reference lets the activity be collected while a delayed
   * message is still pending.
   */
  class SplashHandler(entity: MoneySplashActivity) : Handler() {
    private val mEntity = WeakReference(entity)

    override fun handleMessage(msg: Message) {
      // If the activity has already been collected, the message is dropped without doing anything.
      val activity = mEntity.get() ?: return
      if (msg.what == messageWhat) {
        activity.goMain()
      }
    }

    companion object {
      var messageWhat = 1
    }
  }
}
