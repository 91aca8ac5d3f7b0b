/*
 * Shows a full-screen, non-cancelable reward dialog with the granted gold shown as money, progress
 * toward the next whole money unit, an optional double-reward button and an ad slot. Callers fill
 * its fields through the nested Builder, whose build() binds the click listeners and pushes the
 * stored values into the views, and may start an ad load. show() records statistics, adds a dim
 * overlay and a falling-coin animation with sound to the activity's decor view, and scales the
 * content in. dismiss() removes those views, notifies the listener, releases the ad for the reward
 * id and records a close event.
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
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.data.Task
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatObject
import com.lanvelia.utils.GoldUtil
import com.lanvelia.view.ImagePressView
import com.renrazo.ad.stragegy.AdInfo

import java.util.Random

/**
  * @Description: 签到金币奖励弹窗
  */
class RewardView(private val activity: Activity):
    Dialog(activity, R.style.money_sdk_no_dim_dialog) {

    /**
     * Names and JSON files are paired by position; pickRandomAnimIndex returns a 1-based index
     * into both arrays.
     */
    private val dialogAnimNames = arrayOf("dialog_ad_anim_01", "dialog_ad_anim_02", "dialog_ad_anim_03")
    private val dialogAnimJsonFiles = arrayOf("dialog_ad_anim_01.json", "dialog_ad_anim_02.json", "dialog_ad_anim_03.json")
    private val random = Random()

    private lateinit var contentView: View
    // 初始数据
    private val progressWidth: Int
    private var rewardGold = 0 // 奖励金币
    private var congratsGold = 0 // 恭喜语中的金币数量
    private var currentGold = 0 // 当前用户已有的金币数量
    private var showDoubleReward = false // 是否显示双倍奖励按钮

    /**
     * Read only by loadAdIfNeeded during initViews, so it takes effect only if set before build().
     */
    private var autoLoadAd = false // 是否需要自动加载广告
    var task: Task? = null

    var listener: OnSignGoldRewardListener? = null


    // 内部数据
    var adOutActionView: View? = null
    private var overlayView: View? = null
    internal var coinAnimationView: LottieAnimationView? = null
    private val tag = RewardView::class.java.simpleName
    /**
     * Private and never changed in this class, so show() always plays the coin-drop animation and
     * sound.
     */
    private var showCoinAnimation = true

    private var style: String? = null

    /**
     * Identifies the ad both when loading and when releasing in dismiss(); loadAd does nothing
     * while it is null.
     */
    private var rewardId: String? = null
    var callback: AdRequestInfo? = null
    private var adInfo: AdInfo? = null
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        contentView =
            LayoutInflater.from(activity).inflate(R.layout.sdk_dialog_sign_gold_reward, null, false)
        setContentView(contentView)
        // Pixel width of the gold progress bar (164dp), used to place the current-money label
        // along the bar.
        progressWidth = AppInfoUtil.dipToPx(activity, 164f)
        // -1 is MATCH_PARENT for both dimensions, so the dialog window fills the screen and the
        // content view sets the visible area.
        window?.setLayout(-1, -1)
    }

    override fun show() {
        // super.show() runs first so the dialog window exists before the overlay and the scale
        // animation are applied.
        super.show()
        OperationStatUtil.get().record("task_coinget_dialog", "30018",
            StatObject("event_info", task?.name))
        OperationStatUtil.get().record("签到_奖励弹窗_展示", "30082"
            , StatObject("event_info", SignInManager.getSignedDays()))
        showWithAnimation()
    }

    override fun dismiss() {
        // The overlay and coin views were added to the activity's decor view, not the dialog, so
        // they must be removed here or they stay on screen.
        super.dismiss()
        removeOverlayViews()
        listener?.onDismissed()
        // Uses the same rewardId that loadAd passed to the ad loader.
        AdManager4.getInstance().releaseAd(rewardId)
        OperationStatUtil.get().record("task_coinget_dialogclose", "30020",
            StatObject("event_info", task?.name))
    }

    fun bindAdView(view: View) {
        // isHit decides only whether the ad's external action view is shown; INVISIBLE keeps its
        // layout space so the ad layout does not shift.
        val isHit = PercentageGate.INSTANCE.isHit()

        // Clearing the container first keeps a single ad view in it when bindAdView is called
        // again.
        findViewById<FrameLayout>(R.id.ad_container)?.removeAllViews()
        findViewById<FrameLayout>(R.id.ad_container)?.visibility = View.VISIBLE

        adOutActionView = view.findViewById(R.id.native_ad_out_action)
        if (isHit) {
            adOutActionView?.visibility = View.VISIBLE
        } else {
            adOutActionView?.visibility = View.INVISIBLE
        }
        // The Lottie background goes into the ad view's lottieLayout slot, if it has one, before
        // the ad view is attached.
        view.findViewById<FrameLayout>(R.id.lottieLayout)?.let(::addRewardAnimation)
        findViewById<FrameLayout>(R.id.ad_container)?.addView(view)
    }

    private fun addRewardAnimation(constraintLayout: ViewGroup?) {
        if (constraintLayout == null) return
        val animation = LottieAnimationView(context)
        // 设置动画视图尺寸以适应弹窗宽高---698/920
        val height = contentView.width * 698 / 920
        val params = FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        // 设置图片填充方式（居中裁剪）
        animation.scaleType = ImageView.ScaleType.CENTER_CROP
        val rand = pickRandomAnimIndex()
        // The index is 1-based, so 0 (no usable style) or a value above 3 leaves the animation
        // view empty but still added.
        if (rand > 0 && rand <= dialogAnimNames.size) {
            animation.imageAssetsFolder = dialogAnimNames[rand - 1]
            animation.setAnimation(dialogAnimJsonFiles[rand - 1])
            animation.repeatCount = LottieDrawable.INFINITE
            animation.playAnimation()
        }

        constraintLayout.addView(animation, params)
    }

    /**
     * 从广告的弹窗样式配置中随机选出一个动画序号，没有可用样式时返回 0
     */
    private fun pickRandomAnimIndex(): Int {
        // Stays 0 when adInfo is null or its style list yields no digit-only entries.
        var random = 0
        adInfo?.let {
            // dialogStyle is treated as a comma-separated list; for example "1,3,3,x" yields
            // candidates 1 and 3, each picked with equal chance, because duplicates and non-digit
            // items are skipped.
            val dialogStyle = it.dialogStyle.toString()
            val rand = ArrayList<String>()
            if (!TextUtils.isEmpty(dialogStyle)) {
                dialogStyle.split(",").forEach { item ->
                    if (it.isDigitsOnly(item) && !rand.contains(item)) {
                        rand.add(item)
                    }
                }
            }
            if (rand.isNotEmpty()) {
                // this.random is the Random field, not the local result variable of the same name.
                val randomIndex = rand[this.random.nextInt(rand.size)].toInt()
                random = randomIndex
            }
        }
        return random
    }

    private fun loadAd() {
        // Both rewardId and adInfo must be set or no ad is requested; callbacks go to an
        // AdInteractionListener that wraps this dialog.
        rewardId?.let { id ->
            adInfo?.let {
                val config = AdLoader3.buildAdConfig(R.layout.ad_idiom_native_answer_result)
                AdLoader3.loadAd(activity, id, AdInteractionListener(this), config)
            }
        }
    }

    /**
     * Called by Builder.build(); the views reflect only fields set before this call, apart from
     * the public setters that write to views directly.
     */
    fun initViews(): RewardView {
        bindClickListeners()
        applyPendingState()
        return this
    }

    /**
     * 为弹窗中的按钮绑定点击事件
     */
    private fun bindClickListeners() {
        val doubleRewardLayout = findViewById<RelativeLayout>(R.id.double_reward_layout)
        doubleRewardLayout?.setOnClickListener(DoubleCoinClickListener3(this))

        val continueButton = findViewById<ImagePressView>(R.id.continue_btn)
        continueButton?.setOnClickListener(CloseClickListener7(this))
    }

    /**
     * 应用待处理的状态到 UI
     */
    private fun applyPendingState() {
        // updateRewardView reads the currentGold field, so it shows whatever value the builder
        // stored before build().
        setRewardAmount(rewardGold) // 设置奖励金币数
        updateRewardView(showDoubleReward) // 更新双倍奖励UI显示
        setCongratsText(congratsGold) // 设置恭喜语

        loadAdIfNeeded()
    }

    /**
     * 如果需要，加载广告
     */
    private fun loadAdIfNeeded() {
        if (autoLoadAd) {
            loadAd()
        }
    }

    private fun removeOverlayViews() {
        // The overlay and coin views are placed in the activity's decor view rather than in the
        // dialog's own window.
        val decorView: ViewGroup = activity.window?.decorView as ViewGroup
        decorView.removeView(overlayView)
        decorView.removeView(coinAnimationView)
    }

    private fun showWithAnimation() {
        // 1.插入布局
        val decorView: ViewGroup = activity.window?.decorView as ViewGroup
        overlayView = View(context)
        // Translucent black layer (alpha 0x4D) that dims the screen, since the dialog style itself
        // uses no dim.
        overlayView?.setBackgroundColor(Color.parseColor("#4D000000"))
        decorView.addView(overlayView)

        // 2.添加出动画
        if (showCoinAnimation) {
            coinAnimationView = LottieAnimationView(context)
            // 设置动画资源
            coinAnimationView?.imageAssetsFolder = "coin_down_images"
            coinAnimationView?.setAnimation("coin_down.json")
            coinAnimationView?.playAnimation()
            decorView.addView(coinAnimationView)
            // Removes the coin animation after 2000 ms whether or not playback has finished;
            // dismiss() also removes it in case the dialog closes sooner.
            Handler().postDelayed({ decorView.removeView(coinAnimationView) }, 2000)
            //动画播放的时候，加入声音，声音适配用户当前音量
            playCoinSound()
        }
        // Both axes scale from 0 to 1 together over 150 ms with linear timing, so the content
        // grows to full size from its pivot.
        val scaleX = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0.0f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 150
        animatorSet.start()
    }

    /**
     * 播放获得金币的声音，音量适配用户当前音量
     */
    private fun playCoinSound() {
        val mediaPlayer = MediaPlayer.create(context, R.raw.money_sdk_coin_down)
        //音量自适应,当前音量的占比
        val systemService = context.getSystemService(Context.AUDIO_SERVICE)
        val audioManager: AudioManager? = systemService as? AudioManager
        // Player volume falls as the system music volume rises: 1 - current / (max + 1). For
        // example current 5 and max 15 give 1 - 5/16 = 0.6875; with no AudioManager the result is
        // 1.
        val audioVolume =
            1 - (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).toFloat() / ((audioManager?.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            ) ?: 0) + 1)
        mediaPlayer.setVolume(audioVolume, audioVolume)
        // Releases the player once the sound ends, since no reference to it is kept.
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }

    /**
     * 设置奖励金币数量文本
     * @param rewardCount
     */
    fun setRewardAmount(rewardCount: Int) {
        val rewardAmountTextView = findViewById<TextView>(R.id.reward_amount)
        // The gold count is shown as money converted by GoldUtil.
        rewardAmountTextView?.text = GoldUtil.getMoneyByGold(rewardCount)
    }

    /**
     * 设置当前获得的金币数，用户金币数等
     * @param currentGold
     */
    fun setCurrentGold(currentGold: Int) {
        // Only stores the value; it reaches the screen on the next updateRewardView call.
        this.currentGold = currentGold
    }

    /**
     * 更新双倍奖励UI显示
     * @param isDoubleReward
     */
    fun updateRewardView(isDoubleReward: Boolean) {
        // 如果是双倍奖励，则显示双倍奖励按钮，否则隐藏
        if (isDoubleReward) {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.GONE
        }

        // 获取当前金币和升级所需金币
        val currentGold = currentGold
        // The money string from GoldUtil is parsed as a float, so it must be numeric.
        val currentGoldMoney = GoldUtil.getMoneyByGold(currentGold).toFloat()
        findViewById<AppCompatTextView>(R.id.currentGoldNumTv)?.text =
            "${currentGoldMoney}元"
        // The target is the next whole money unit above the current amount; for example 2.5 gives
        // a target of 3.
        val nextLevelGoldMoney = currentGoldMoney.toInt() + 1
        findViewById<AppCompatTextView>(R.id.goldMoneyTv)?.text =
            "${nextLevelGoldMoney}元"

        // 计算并设置进度条
        val progress = ((currentGoldMoney / nextLevelGoldMoney) * 100).toInt()
        // Progress is the share of that target already reached, truncated to an integer: 2.5 / 3 *
        // 100 gives 83.
        findViewById<ProgressBar>(R.id.goldProgressbar)?.progress = progress

        // 更新当前金币数的布局位置
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        // The label's left margin follows the bar fill, e.g. 83% of the bar's pixel width.
        layoutParams.leftMargin = (progressWidth * progress) / 100
        findViewById<AppCompatTextView>(R.id.currentGoldNumTv)?.layoutParams = layoutParams
    }

    /**
     * 设置恭喜语
     * @param gold
     */
    private fun setCongratsText(gold: Int) {
        // Only the number is written; the surrounding wording comes from the layout.
        findViewById<AppCompatTextView>(R.id.congratulations_get_view)?.text = gold.toString()
    }

    /**
     * RewardView Builder
     */
    class Builder(activity: Activity) {
        /**
         * The dialog is created at once, so every setter writes straight into its fields and
         * build() only binds and fills the views.
         */
        private val dialog = RewardView(activity)

        fun setRewardId(rewardCenterId: String): Builder {
            dialog.rewardId = rewardCenterId
            return this
        }

        fun setAutoLoadAd(autoLoadAd: Boolean): Builder {
            dialog.autoLoadAd = autoLoadAd
            return this
        }

        fun setTask(task: Task): Builder {
            dialog.task = task
            return this
        }

        /**
         * 设置奖励金币
         */
        fun setRewardGold(res: Int): Builder {
            dialog.rewardGold = res
            return this
        }

        /**
         * 设置恭喜语中的金币数量
         */
        fun setCongratsGold(res: Int): Builder {
            dialog.congratsGold = res
            return this
        }

        /**
         * 设置是否显示双倍奖励按钮
         */
        fun setShowDoubleReward(showDoubleReward: Boolean): Builder {
            dialog.showDoubleReward = showDoubleReward
            return this
        }

        /**
         * 设置当前用户已有的金币数量
         */
        fun setCurrentGold(currentGold: Int): Builder {
            dialog.currentGold = currentGold
            return this
        }

        fun setListener(onSignGoldRewardDialogListener: OnSignGoldRewardListener): Builder {
            dialog.listener = onSignGoldRewardDialogListener
            return this
        }

        fun setStyle(style: String):Builder{
            dialog.style = style
            return this
        }

        fun setAdInfo(adInfo: AdInfo):Builder{
            dialog.adInfo = adInfo
            return this
        }

        /**
         * 构建签到金币奖励弹窗
         */
        fun build(): RewardView {
            // build() does not show the dialog; the caller still has to call show().
            return dialog.initViews()
        }

    }

    /**
     * onDismissed is invoked from every dismiss() of the dialog.
     */
    interface OnSignGoldRewardListener {
        fun onAttached(dailyGoldRewardDialog: RewardView)
        fun onDismissed()
    }



}
