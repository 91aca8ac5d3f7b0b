/*
 * Shows a reward dialog with an earned coin amount, a combo count, the current balance, an
 * optional double-reward row, a continue button and an ad it can load. Callers set fields through
 * Builder, whose build() runs initialize() to bind clicks and copy those fields into the views.
 * Later field changes are not shown unless the public setters run again. show() adds a background
 * view and, when enabled, a coin-drop animation with sound to the host activity's decor view.
 * dismiss() removes them, notifies the listener, releases the ad for adUnitId and records a close
 * event.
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
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.data.Task
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatObject
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams

import java.util.Random

/**
 * 金币奖励弹窗
 */
class ConfirmDialog constructor(activity: Activity) :
    Dialog(activity, R.style.money_sdk_no_dim_dialog) {
    private val TAG = ConfirmDialog::class.java.simpleName

    private val activity: Activity
    private val animRandom: Random = Random()
    private val animNames = arrayOf(
        "dialog_ad_anim_01", "dialog_ad_anim_02", "dialog_ad_anim_03"
    )

    private val animJsonNames = arrayOf(
        "dialog_ad_anim_01.json", "dialog_ad_anim_02.json", "dialog_ad_anim_03.json"
    )
    /**
     * The overlay views sit on the activity's decor view, outside the dialog window, so dismiss()
     * must remove them itself. Each show() replaces these references with new views.
     */
    private var lottieView: LottieAnimationView? = null
    private var bgView: View? = null
    /**
     * Gates the coin-drop animation and sound in showOverlay().
     */
    private var showLottie = true

    /**
     * Root of the inflated layout: it is the content view and the target of the opening scale
     * animation.
     */
    private var dialog: View? = null

    /**
     * Must be non-null, together with adUnitId, for loadAd() to do anything.
     */
    var adInfo: AdInfo? = null
    var listener: RewardDialogListener? = null

    /**
     * Read when initialize() runs, or later by dismiss() and loadAd(), so these must be set before
     * build() to reach the views.
     */
    var task: Task? = null
    var buttonText: String? = null
    var doubleRewardEnabled: Boolean = false
    var adUnitId: String? = null
    var autoLoadAd: Boolean = false
    var rewardAmount: Int = 0
    var comboCount: Int = 0

    /**
     * Back presses and outside touches do not close the dialog; it closes through dismiss().
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this@ConfirmDialog.activity = activity
        dialog =
            LayoutInflater.from(activity).inflate(R.layout.sdk_dialog_idiom_right_gold_reward, null, false)
        setContentView(dialog!!)
        val dialogWindow = getWindow()
        if (dialogWindow != null) {
            // Applies a negative 10 dp y offset from the centred position.
            dialogWindow.attributes.y = -MachineUtil.dp2px(10f)
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }


    /**
     * The ad is released with adUnitId even when that is null. The close event carries the task
     * name, which is null when no task was set.
     */
    override fun dismiss() {
        super.dismiss()
        removeOverlayViews()
        this.listener?.onClose()
        AdManager4.getInstance().releaseAd(adUnitId)

        OperationStatUtil.get().record("task_coinget_dialogclose", "30020", StatObject("event_info", task?.name))
    }

    /**
     * Removes the views from the latest showOverlay(). The coin-drop view may already be gone
     * through the delayed callback; ViewGroup.removeView ignores a view that is not a child.
     */
    private fun removeOverlayViews() {
        val decorView = activity.window?.decorView as ViewGroup

        decorView.removeView(bgView)
        decorView.removeView(lottieView)
    }

    /**
     * Each call adds a fresh set of overlay views, and only the latest set is referenced for
     * removal.
     */
    override fun show() {
        super.show()
        //埋点
        OperationStatUtil.get().record("task_coinget_dialog", "30018", StatObject("event_info", task?.name))

        showOverlay()
    }

    private fun showOverlay() {
        val decorView = activity.window?.decorView as ViewGroup


        // 弹窗背景
        bgView = View(this@ConfirmDialog.getContext())
        bgView!!.setBackgroundColor(Color.parseColor("#4D000000"));
        // Added before the coin-drop view, so the coin-drop view draws above it.
        decorView.addView(bgView)

        if (showLottie) {
            lottieView = LottieAnimationView(this@ConfirmDialog.getContext())
            lottieView!!.setImageAssetsFolder("coin_down_images")
            lottieView!!.setAnimation("coin_down.json")
            lottieView!!.playAnimation()

            decorView.addView(lottieView)

            // The coin-drop view is removed 2000 ms later through a Handler on the calling
            // thread's looper, whether or not the dialog is still showing.
            Handler().postDelayed({
                decorView.removeView(lottieView)
            }, 2000);

            playCoinSound()
        }

        // Grows the dialog content from zero to full size on both axes in 150 ms at constant
        // speed.
        val scaleX = ObjectAnimator.ofFloat(dialog, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(dialog, View.SCALE_Y, 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.setDuration(150).start()

    }


    /**
     * Runs once from Builder.build(). It writes the current field values into the views and, when
     * autoLoadAd is set, starts the ad load.
     */
    fun initialize(): ConfirmDialog {
        bindClickListeners()
        applyState()
        return this
    }

    private fun bindClickListeners() {
        // The ?. calls skip any view missing from the layout. A null buttonText leaves the button
        // without text.
        findViewById<RelativeLayout>(R.id.double_reward_layout)?.setOnClickListener(DoubleRewardClickListener(this))
        findViewById<TextView>(R.id.continue_btn)?.setText(buttonText)
        findViewById<TextView>(R.id.continue_btn)?.setOnClickListener(DialogDismissListener(this))
    }

    /**
     * Copies adInfo's a, b, c and d, in that order after the unit id, into AdParams. It then asks
     * AdManager4 to load with a callback bound to this dialog.
     */
    fun loadAd() {
        if (adUnitId == null || adInfo == null) {
            return
        }

        val dialogCallback = GuideCallback(this)

        val adParams = AdParams(
            adUnitId!!, adInfo!!.a, adInfo!!.b,
            adInfo!!.c, adInfo!!.d
        )

        AdManager4.getInstance().loadAd(activity, adParams, dialogCallback, 1)

    }

    /**
     * 播放金币掉落音效
     */
    private fun playCoinSound() {
        val mp: MediaPlayer? = MediaPlayer.create(getContext(), R.raw.money_sdk_coin_down);
        val audioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // 当前音量
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        // 最大音量
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        // 系统音量越大，音效音量越小（0-1）
        val volume = 1 - currentVolume / (maxVolume + 1).toFloat()
        // Example: volume 5 of max 15 gives 1 - 5/16 = 0.6875. With no AudioManager both read 0,
        // so the volume is 1. Dividing by max+1 avoids a zero divisor and keeps the result above
        // zero, since the current level is at most the max.
        mp!!.setVolume(volume, volume)
        // The player releases itself when playback completes, so no reference is kept.
        mp.setOnCompletionListener { it.release() }
        mp.start()
    }

    /**
     * Reads rewardAmount, doubleRewardEnabled and comboCount as they stand at this moment.
     */
    private fun applyState() {
        setRewardText(rewardAmount)
        updateRewardViews(doubleRewardEnabled)
        showComboText(comboCount)
        loadAdIfEnabled()
    }

    private fun loadAdIfEnabled() {
        if (autoLoadAd) {
            loadAd()
        }
    }

    /**
     * Public so the amount can change after build(); the value is shown as a plain integer.
     */
    fun setRewardText(reward: Int) {
        findViewById<TextView>(R.id.reward_amount)?.text = reward.toString()
    }

    /**
     * The balance labels come from GoldBalance at call time, not from rewardAmount. The 当前奖励 label
     * shows getGoldNum() and the ≈…元 label shows getGoldMoney().
     */
    fun updateRewardViews(rewardDoubleVisibility: Boolean) {
        if (rewardDoubleVisibility) {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.GONE
        }

        val currentCoinMoney = GoldBalance.getGoldNum()
        val currentGoldNum = GoldBalance.getGoldMoney()
        findViewById<AppCompatTextView>(R.id.currentGoldNumTv)?.text = "当前奖励：$currentCoinMoney"
        findViewById<AppCompatTextView>(R.id.goldMoneyTv)?.text = "≈$currentGoldNum" + "元"
    }

    private fun showComboText(combo: Int) {
        val sourceString = "恭喜您完成<font color='#FF5E3E'>$combo" + "连胜!</font>"
        // Html.fromHtml turns the font tag into styled text, so only the combo number and 连胜! take
        // the highlight colour.
        findViewById<AppCompatTextView>(R.id.congratulations_get_view)?.text = Html.fromHtml(sourceString)
    }

    /**
     * onClose() runs from dismiss(), after the overlay views are removed.
     */
    interface RewardDialogListener {
        fun onClose()

        fun onShown(dialog: ConfirmDialog)
    }

    /**
     * Creates the dialog at once, and each setter writes straight into its fields. build() must
     * come last because initialize() reads the fields only then.
     */
    class Builder(activity: Activity) {
        val dialog: ConfirmDialog = ConfirmDialog(activity)

        fun setButtonText(buttonText: String): Builder {
            this.dialog.buttonText = buttonText
            return this
        }

        fun setListener(onNewIdiomRightGoldRewardDialogListener: RewardDialogListener): Builder {
            this.dialog.listener = onNewIdiomRightGoldRewardDialogListener
            return this
        }

        fun setDoubleRewardEnabled(isShow: Boolean): Builder {
            this.dialog.doubleRewardEnabled = isShow
            return this
        }

        fun setTask(task: Task): Builder {
            this.dialog.task = task
            return this
        }

        fun setComboCount(comboCount: Int): Builder {
            this.dialog.comboCount = comboCount
            return this
        }

        fun setRewardAmount(rewardAmount: Int): Builder {
            this.dialog.rewardAmount = rewardAmount
            return this
        }

        fun setAdUnitId(adUnitId: String): Builder {
            this.dialog.adUnitId = adUnitId
            return this
        }

        fun setAutoLoadAd(autoLoadAd: Boolean): Builder {
            this.dialog.autoLoadAd = autoLoadAd
            return this
        }

        fun setAdInfo(adInfo: AdInfo): Builder {
            this.dialog.adInfo = adInfo
            return this
        }

        fun build(): ConfirmDialog {
            return this.dialog.initialize()
        }
    }
}
