/*
 * Shows the coins a task earned in a non-cancelable dialog. On show it adds a translucent mask
 * and, optionally, a falling-coin Lottie animation with sound to the activity, then scales the
 * content in. The constructor inflates the layout and wires the buttons and sign-in content
 * through initDialog, so findViewById works from then on; Builder then applies the report, title,
 * button text and listeners. For the "signin" task, mBalanceView receives balances and withdraw
 * amounts and shows how many coins remain for the smallest tile, and the continue button is
 * disabled during a four-second countdown. dismiss cancels any native ad loaded through
 * loadRewardAd and clears the pending ad timeout.
 */
package app.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.lanvelia.data.AmountType
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.lanvelia.view.SignProgressView
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams

import java.util.Random

class TaskRewardDialog : Dialog {
    private var reportReturn: ReportReturn?
    private var task: Task
    /**
     * Fallback award for showRewardText when the report gives no amount; nothing in this class
     * changes it from 0.
     */
    private var defaultAwardAmount = 0
    private var contentView: View? = null
    private var activity: Activity
    /**
     * Translucent overlay added to the activity's decor view in showEntryAnimation and removed in
     * this class only by removeOverlays.
     */
    private var maskView: View? = null
    private var showDoubleReward: Boolean = false
    private var showCoinAnimation: Boolean = true
    var dialogListener: DialogListener? = null
        private set
    private var presenter: BalanceContract.Presenter? = null
    private var amountType: AmountType? = null
    /**
     * Gold from the latest balance fetch; it is subtracted from the smallest tile's coinAmount to
     * get the coins still missing.
     */
    private var coinCount: Int = 0
    private var signDaysText: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Falling-coin view, also placed on the decor view; ViewRemover takes it off two seconds after
     * show.
     */
    private var coinAnimView: LottieAnimationView? = null
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Id of the last native ad requested; dismiss passes it to AdManager4.cancelAd, and it is null
     * until loadRewardAd runs.
     */
    private var nativeAdId: String? = null
    private var adInfo: AdInfo? = null
    private val random = Random()
    private val animNames = arrayOf(
            "dialog_ad_anim_01",
            "dialog_ad_anim_02",
            "dialog_ad_anim_03"
    )
    private val animFileNames = arrayOf(
            "dialog_ad_anim_01.json",
            "dialog_ad_anim_02.json",
            "dialog_ad_anim_03.json"
    )

    // 余额回调：保存 presenter，并在拿到余额后刷新签到提示
    private val mBalanceView = object : BalanceContract.View {
        override fun setPresenter(presenter: BalanceContract.Presenter) {
            this@TaskRewardDialog.presenter = presenter
        }

        // The calls chain: getBalances leads here, this asks for amount types, and
        // onAmountTypesGot follows, so coinCount is set before the difference is taken.
        override fun onBalancesGot(balances: AssetBalance) {
            coinCount = balances.gold
            presenter?.getAmountTypes()
        }

        // The smallest withdraw tile: the text shows the coins still missing for it.
        override fun onAmountTypesGot(amountTypes: List<AmountType>?) {
            // minByOrNull returns null on an empty list, so a null or empty list leaves any
            // earlier amountType in place.
            amountTypes?.minByOrNull { it.coinAmount }?.let { this@TaskRewardDialog.amountType = it }
            // Example: tiles of 3000 and 5000 coins with 1200 coins held pass 1800 to
            // showSignCoinsText.
            amountType?.let { showSignCoinsText(it.coinAmount - coinCount) }
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {
        }
    }

    /**
     * onDoubleClick fires when the double_reward view is tapped; Builder installs one that
     * forwards both calls to its Listener.
     */
    interface DialogListener {
        fun onDoubleClick()
        fun onDismiss()
    }

    /** What RewardDialogHelper hears of a dialog its Builder made. */
    interface Listener {
        fun onDismiss()
        fun onDoubleClick(dialog: TaskRewardDialog)
    }

    /** The reward dialog RewardDialogHelper asks for: task, report, title, button text, double on or off. */
    class Builder(private val activity: Activity) {
        private var task: Task? = null
        private var report: ReportReturn? = null
        private var title: String? = null
        private var rewardText: String? = null
        private var showClose = false
        private var doubleEnabled = false
        private var fullClickable = false
        /** Listener of an ad shown in the dialog; this dialog shows none. */
        private var adListener: app.common.AdListener? = null
        private var listener: Listener? = null

        fun setTask(task: Task?) = apply { this.task = task }
        fun setReport(report: ReportReturn?) = apply { this.report = report }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setRewardText(rewardText: String?) = apply { this.rewardText = rewardText }
        fun setShowClose(showClose: Boolean) = apply { this.showClose = showClose }
        fun setDoubleEnabled(doubleEnabled: Boolean) = apply { this.doubleEnabled = doubleEnabled }
        fun setFullClickable(fullClickable: Boolean) = apply { this.fullClickable = fullClickable }
        fun setAdListener(adListener: app.common.AdListener?) = apply { this.adListener = adListener }
        fun setListener(listener: Listener?) = apply { this.listener = listener }

        fun build(): TaskRewardDialog {
            // A missing task becomes a default Task(); doubleEnabled reaches the constructor here
            // and is applied again below.
            val dialog = TaskRewardDialog(activity, task ?: Task(), report, doubleEnabled)
            dialog.updateReport(report)
            dialog.setDoubleEnabled(doubleEnabled)
            // Title and reward text replace the layout text only when given, and the reward text
            // overrides whatever setupButtons or setupSignContent put on continue_btn.
            title?.let { dialog.findViewById<TextView>(R.id.congratulations_get_view)?.text = it }
            rewardText?.let { dialog.findViewById<TextView>(R.id.continue_btn)?.text = it }
            // showClose alone decides cancelability, overriding the setCancelable(false) from
            // initDialog.
            dialog.setCancelable(showClose)
            if (fullClickable) {
                // With fullClickable, a tap anywhere on the content acts as a tap on continue_btn.
                dialog.contentView?.setOnClickListener { dialog.findViewById<TextView>(R.id.continue_btn)?.performClick() }
            }
            // Copied into a local so the anonymous listener keeps the listener set at build time.
            val l = listener
            dialog.setOnDialogListener(object : DialogListener {
                override fun onDoubleClick() {
                    l?.onDoubleClick(dialog)
                }

                override fun onDismiss() {
                    l?.onDismiss()
                }
            })
            return dialog
        }
    }

    /** Shows the award of rr. */
    fun updateReport(rr: ReportReturn?) {
        reportReturn = rr
        showRewardText(rr)
    }

    fun setDoubleEnabled(enabled: Boolean) {
        setDoubleRewardVisible(enabled)
    }

    /**
     * initDialog runs inside the constructor, so every field it reads (task, reportReturn,
     * showDoubleReward) must be assigned before the call, and the views exist before any setter or
     * Builder call.
     */
    constructor(activity: Activity,
                task: Task,
                reportReturn: ReportReturn?,
                showDoubleReward: Boolean = false,
                showCoinAnimation: Boolean = true) : super(activity, R.style.money_sdk_no_dim_dialog) {
        this.activity = activity
        this.task = task
        this.reportReturn = reportReturn
        this.showDoubleReward = showDoubleReward
        this.showCoinAnimation = showCoinAnimation
        initDialog()
    }

    fun setOnDialogListener(onDialogListener: DialogListener) {
        dialogListener = onDialogListener
    }

    /**
     * nativeAdId is null when no ad was requested.
     */
    override fun dismiss() {
        AdManager4.instance().cancelAd(nativeAdId)
        // Passing null removes every callback on this handler, so a pending AdTimeoutRunnable
        // cannot click continue after the dialog closes.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun show() {
        super.show()
        // Stats are recorded on every show, with extra events for the signin and wxAppJump codes.
        OperationStatUtil.get().record("task_coinget_dialog", "30018", StatObject("event_info", task.name))
        if (task.code == "signin") {
            StatUtil.get().record("sign_dialog_show")
        }
        if (task.code == "wxAppJump") {
            StatUtil.get().record("task_fourstep_coingetshow")
        }

        // Runs after super.show, so the content view is attached when its scale animation starts.
        showEntryAnimation()

        // The header figures come from GoldBalance, not from this report: coins 8800 and amount
        // 0.88 show 当前奖励：8800 and ≈0.88元.
        val coins = GoldBalance.coinCount
        val amount = GoldBalance.moneyAmount
        findViewById<AppCompatTextView>(R.id.currentGoldNumTv)?.text = "当前奖励：$coins"
        findViewById<AppCompatTextView>(R.id.goldMoneyTv)?.text = "≈$amount" + "元"
    }

    /**
     * setContentView must come before setupButtons and setupSignContent, which look up views in
     * this layout. BalancePresenter is built with mBalanceView before setupSignContent calls
     * presenter?.getBalances(); if no presenter has come back through setPresenter by then, that
     * fetch is skipped.
     */
    private fun initDialog() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        contentView = LayoutInflater.from(activity).inflate(R.layout.money_sdk_dialog_task_reward, null, false)
        contentView?.let {
            setContentView(it)
        }

        BalancePresenter(mBalanceView)
        setupButtons()
        setupSignContent()

        val window = window
        window?.run {
            // A negative y offset under CENTER gravity moves the dialog 10dp up from the middle of
            // the screen.
            attributes.y = -MachineUtil.dp2px(10f)
            setGravity(Gravity.CENTER)
        }
    }

    private fun showEntryAnimation() {
        // Overlays go on the activity's decor view, outside the dialog window, so the mask dims
        // the activity behind the dialog.
        val activityRoot = activity.window?.decorView as ViewGroup
        maskView = View(context)
        // #4D000000 is black at alpha 0x4D, about 30% opaque.
        maskView?.setBackgroundColor(Color.parseColor("#4D000000"))
        activityRoot.addView(maskView)

        if (showCoinAnimation) {
            coinAnimView = LottieAnimationView(context)
            coinAnimView?.imageAssetsFolder = "coin_down_images"
            coinAnimView?.setAnimation("coin_down.json")
            coinAnimView?.playAnimation()
            activityRoot.addView(coinAnimView)

            // The no-argument Handler binds to the calling thread's looper, so show must run on a
            // looper thread such as the main one.
            Handler().postDelayed(ViewRemover(this, activityRoot), 2000)

            playCoinSound()
        }

        // 直接显示当前奖励弹窗
        val scaleX = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.interpolator = LinearInterpolator()
        // The content grows from 0 to full size on both axes in 150 ms at a constant rate.
        animatorSet.setDuration(150).start()
    }

    /**
     * Holds the dialog rather than the view, so it removes whatever coinAnimView refers to when it
     * runs.
     */
    private class ViewRemover(private val dialog: TaskRewardDialog, private val root: ViewGroup) : Runnable {
        override fun run() {
            root.removeView(dialog.coinAnimView)
        }
    }

    private fun setupSignContent() {
        showRewardText(reportReturn)

        // For signin, the container gets the sign layout, the progress view, the balance fetch and
        // the countdown; every other code gets an empty container.
        if ("signin" == task.code) {
            val signViewContainer = LayoutInflater.from(activity).inflate(R.layout.money_sdk_sign_container, null, false)

            // Cleared first so a repeated call leaves only one sign layout in the container.
            findViewById<FrameLayout>(R.id.sign_container)?.removeAllViews()
            findViewById<FrameLayout>(R.id.sign_container)?.addView(signViewContainer)
            signDaysText = findViewById<FrameLayout>(R.id.sign_container)?.findViewById<TextView>(R.id.sign_days_text)

            val signedDays = SignInManager.countSignedDays(reportReturn)
            presenter?.getBalances()
            findViewById<FrameLayout>(R.id.sign_container)?.apply {
                val signView = findViewById<SignProgressView>(R.id.sign_days_view)
                signView?.bind(signedDays, null, false)
            }
            // Overrides the text setupButtons set, since initDialog runs setupButtons before this
            // method.
            findViewById<TextView>(R.id.continue_btn)?.text = activity.getText(R.string.money_sdk_continue_answer)
            // Disables continue and starts a 4000 ms RewardCountDownTimer that ticks every 1000
            // ms.
            startCountDown(4000)
        } else {
            findViewById<FrameLayout>(R.id.sign_container)?.removeAllViews()
        }

        setDoubleRewardVisible(showDoubleReward)
    }

    private fun setupButtons() {

        // The double button only forwards to dialogListener; a tap does nothing while no listener
        // is set.
        findViewById<TextView>(R.id.double_reward)?.setOnClickListener { dialogListener?.onDoubleClick() }

        findViewById<TextView>(R.id.continue_btn)?.setOnClickListener(ContinueClickListener(this))

        setOnDismissListener(RewardDialogDismissListener(this))

        // Endless linear spin of the reward background: one full turn every 12 seconds.
        rotateAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.reward_rotate_view), View.ROTATION, 0f, 360f)
        rotateAnimator?.duration = 12000
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator?.start()


        // wordChain relabels both buttons; every other code gets the more-earn text, which
        // setupSignContent then replaces for signin.
        when (task.code) {

            "wordChain" -> {
                findViewById<TextView>(R.id.continue_btn)?.text = activity.getText(R.string.money_sdk_continue_answer)
                findViewById<TextView>(R.id.double_reward)?.text = "查看正确答案A"
            }
            else -> {
                findViewById<TextView>(R.id.continue_btn)?.text = activity.getText(R.string.money_sdk_more_earn_task)
            }
        }


    }

    private fun playCoinSound() {
        val coinSound = MediaPlayer.create(context, R.raw.money_sdk_coin_down)
        val audioMgr = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // The rate is current over max+1, so it stays below 1: stream volume 5 of 15 gives 5/16 =
        // 0.3125.
        val volMaxRate = audioMgr?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat()?.div(
                (audioMgr?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.plus(1) ?: 0))
        // Player volume falls as the stream gets louder: 0.3125 gives 0.6875. With no AudioManager
        // the rate is 0 and the volume is 1.
        val vol = 1 - (volMaxRate ?: 0f)
        coinSound.setVolume(vol, vol)
        // The player releases itself when playback ends, so no reference to it is kept.
        coinSound.setOnCompletionListener { it.release() }
        coinSound.start()
    }

    /**
     * Removes the mask and coin views that showEntryAnimation put on the activity's decor view.
     */
    fun removeOverlays() {
        val activityRoot = activity.window?.decorView as ViewGroup
        activityRoot.removeView(maskView)
        activityRoot.removeView(coinAnimView)
    }

    /**
     * A positive shortfall goes into the coins text, for example 1800; zero or less means the gold
     * already covers the smallest tile, so the can-get-amount text shows instead.
     */
    private fun showSignCoinsText(canGetCoins: Int) {
        if (canGetCoins > 0) {
            val text = String.format(activity.getString(R.string.money_sdk_sign_can_coins), canGetCoins)
            signDaysText?.text = text
        } else {
            val text = activity.getString(R.string.money_sdk_sign_can_get_amount)
            signDaysText?.text = text
        }
    }

    fun showRewardText(rr: ReportReturn?) {
        val awardText = String.format(
                activity.getString(R.string.money_sdk_add_n_coins),
                rr?.awardAmount ?: defaultAwardAmount)
        val rewardSpan = SpannableStringBuilder(awardText)
        val rewardSpanSize = AbsoluteSizeSpan(33, true)
        val coinsSpanSize = AbsoluteSizeSpan(24, true)
        // The last two characters get 24dp and the rest 33dp: in a six-character text, indices 0
        // to 4 are large and 4 to 6 small.
        rewardSpan.setSpan(rewardSpanSize, 0, awardText.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rewardSpan.setSpan(coinsSpanSize, awardText.length - 2, awardText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Signin hides the generic title and sets reward_amount to INVISIBLE, which keeps its
        // space, then shows the sign-specific text in its place.
        if ("signin" == task.code) {
            findViewById<TextView>(R.id.congratulations_get_view)?.visibility = View.GONE
            findViewById<TextView>(R.id.reward_amount)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_sign_reward_amount)?.visibility = View.VISIBLE
            val content = String.format(
                    activity.getString(R.string.money_sdk_add_sign_coins),
                    rr?.awardAmount ?: defaultAwardAmount
            )
            findViewById<TextView>(R.id.tv_sign_reward_amount)?.text = content
        } else {
            findViewById<TextView>(R.id.congratulations_get_view)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.reward_amount)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_sign_reward_amount)?.visibility = View.GONE
            findViewById<TextView>(R.id.reward_amount)?.text = rewardSpan
        }
    }

    /**
     * The double row's visibility, the continue background and the continue text color always
     * change together.
     */
    fun setDoubleRewardVisible(showDoubleReward: Boolean) {
        if (showDoubleReward) {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.continue_btn)?.setBackgroundResource(R.drawable.money_sdk_bg_dialog_continue)
            findViewById<TextView>(R.id.continue_btn)?.setTextColor(ContextCompat.getColor(context, R.color.money_sdk_color_FF5D42))
        } else {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.GONE
            findViewById<TextView>(R.id.continue_btn)?.setBackgroundResource(R.drawable.money_sdk_bg_dialog_ok)
            findViewById<TextView>(R.id.continue_btn)?.setTextColor(activity.resources.getColor(R.color.white))
        }
    }

    /**
     * A delay of zero or less does nothing; otherwise any running timer is cancelled first, so
     * only one counts down.
     */
    private fun startCountDown(delayMillis: Long) {
        if (delayMillis > 0) {
            cancelCountDown()

            val continueBtn = findViewById<TextView>(R.id.continue_btn)
            continueBtn?.isEnabled = false

            countDownTimer = RewardCountDownTimer(this, delayMillis, delayMillis, 1000)
            countDownTimer?.start()
        }
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Main-looper handler that carries the ad timeout; dismiss clears all of its posts.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posted with a five-second delay in loadRewardAd, it clicks continue unless dismiss removes
     * it first.
     */
    internal inner class AdTimeoutRunnable : Runnable {
        override fun run() {
            findViewById<TextView>(R.id.continue_btn)?.performClick()
        }
    }

    fun loadRewardAd(adInfo: AdInfo, adId: String?) {
        this.adInfo = adInfo
        EliudLog.d("TaskRewardDialog", "reward dialog native id: ${adInfo.k}")
        // The ad's own k is preferred as the id; an empty or null k falls back to adId.
        nativeAdId = adInfo.k
        if (TextUtils.isEmpty(nativeAdId)) {
            nativeAdId = adId
        }

        val runnable = AdTimeoutRunnable()
        // The timeout starts before the load request, so it also covers the time the ad takes to
        // load.
        handler.postDelayed(runnable, 5000L)
        val adHolder = TaskHolder(this)
        val mAdInfo = adInfo

        val adParams = AdParams(nativeAdId, mAdInfo.a, mAdInfo.b, mAdInfo.c, mAdInfo.d)
        AdManager4.instance().loadAd(activity, adParams, adHolder, 1)
    }

    fun loadAdForTask(activity: Activity, task: Task) {
        // SignInManager's result wins; otherwise the strategy map's entry 303 is used, and no ad
        // loads when both are null.
        var adInfo = SignInManager.findAdInfo(activity, task)
                ?: StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap()?.get(303)
        adInfo?.let { loadRewardAd(it, it.k) }

    }

}
