/*
 * Shows a reward dialog that cannot be cancelled and stages its effects around it. Settings flow
 * from DialogBuilder through the companion's static setters into private fields, and build() calls
 * setupDialog, which binds the two buttons, toggles the double-reward row and may start an ad
 * load. show() adds a mask, plus an optional falling-coin animation with sound, to the host
 * activity's decor view and scales the content in. dismiss() removes those overlays, notifies the
 * listener, releases the ad for posId and records a close event. Fields must be set before
 * build(), since setupDialog reads them only then.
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
 * The activity is both the dialog's context and the owner of the decor view that holds the
 * overlays.
 */
class GoldRewardDialog2(private val activity: Activity) : Dialog(activity, R.style.money_sdk_no_dim_dialog) {

    private val simpleName: String = GoldRewardDialog2::class.java.simpleName

    private val random = Random()

    /**
     * Root of the inflated layout. The show animation scales this view, not the dialog window.
     */
    private val contentView: View

    private var doubleReward = false

    /**
     * When true, setupDialog calls loadAd at once. It is read only when setupDialog runs.
     */
    private var autoLoad = false

    private var buttonText: String? = null

    private var posId: String? = null

    private var adInfo: AdInfo? = null

    private var task: Task? = null

    private var doubleGoldAmount = 0
    private var goldAmount = 0

    private val animNames = arrayOf(
        "dialog_ad_anim_01",
        "dialog_ad_anim_02",
        "dialog_ad_anim_03"
    )

    private val animJsonNames = arrayOf(
        "dialog_ad_anim_01.json",
        "dialog_ad_anim_02.json",
        "dialog_ad_anim_03.json"
    )

    private var listener: DialogListener? = null
    private var lottieView: LottieAnimationView? = null
    private var maskView: View? = null

    /**
     * Gates only the coin animation and sound. The mask and the scale-in run either way.
     */
    private var coinAnimEnabled = true

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        contentView = LayoutInflater.from(activity).inflate(R.layout.sdk_dialog_idiom_wrong_gold_reward, null, false)
        setContentView(contentView)
        window?.run {
            // A negative y offset under CENTER gravity lifts the dialog 10dp above the centre.
            attributes.y = -MachineUtil.dp2px(10f)
            setGravity(Gravity.CENTER)
        }
    }

    fun setupDialog(): GoldRewardDialog2 {
        bindButtons()
        applyDoubleReward()
        return this
    }

    /**
     * Overlays are removed after the window closes and before the listener runs, so onClose sees a
     * decor view without the mask or coin views.
     */
    override fun dismiss() {
        super.dismiss()
        removeOverlays()
        listener?.onClose()
        // Pairs with the loadAd call made during setup, keyed by the same posId.
        AdManager4.getInstance().releaseAd(posId)
        OperationStatUtil.get()
        .record("task_coinget_dialogclose", "30020", StatObject("event_info", task?.name))
    }

    /**
     * The open event is recorded only after the window is shown, and new overlay views are created
     * on each call.
     */
    override fun show() {
        super.show()
        OperationStatUtil.get()
            .record("task_coinget_dialog", "30018", StatObject("event_info",task?.name))
        showCoinAnimation()
    }

    /**
     * Besides toggling the double-reward row, this fills both text views from GoldBalance's values
     * at the moment of the call.
     */
    private fun updateRewardUi(doubleReward: Boolean) {
        if (doubleReward) {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.double_reward_layout)?.visibility = View.GONE
        }
        val goldNum = GoldBalance.currentGoldNum()
        val rmbMoney = GoldBalance.currentRmbMoney()
        findViewById<AppCompatTextView>(R.id.currentGoldNumTv)?.text =
            "当前奖励：$goldNum"
        findViewById<AppCompatTextView>(R.id.goldMoneyTv)?.text =
            "≈$rmbMoney" + "元"
    }

    /**
     * Overlay views go into the activity's decor view, so the mask covers the activity behind the
     * dialog's own window.
     */
    private fun showCoinAnimation() {
        val decorView = activity.window?.decorView as ViewGroup
        maskView = View(context).apply {
            setBackgroundColor(Color.parseColor("#4D000000"))
        }
        decorView.addView(maskView)
        if (coinAnimEnabled) {
            lottieView = LottieAnimationView(context).apply {
                imageAssetsFolder = "coin_down_images"
                setAnimation("coin_down.json")
                playAnimation()
            }
            decorView.addView(lottieView)
            // RemoveViewTask gets the dialog and the decor view and runs two seconds later on the
            // calling thread's looper.
            Handler().postDelayed(RemoveViewTask(this, decorView), 2000)
            playCoinSound()
        }
        // The content grows from 0 to full size on both axes together, over 150 ms at a constant
        // rate.
        val animatorX = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1f)
        val animatorY = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1f)

        val set = AnimatorSet()
        set.playTogether(animatorX, animatorY)
        set.interpolator = LinearInterpolator()
        set.duration = 150
        set.start()
    }

    private fun applyDoubleReward() {
        updateRewardUi(doubleReward)
        loadAdIfEnabled()
    }

    private fun loadAdIfEnabled() {
        if (autoLoad) {
            loadAd()
        }
    }

    /**
     * The continue button shows buttonText, which may be null. Both click listeners receive this
     * dialog.
     */
    private fun bindButtons() {
        findViewById<RelativeLayout>(R.id.double_reward_layout)?.setOnClickListener(DoubleCoinClickListener(this))
        findViewById<TextView>(R.id.continue_btn)?.text = buttonText
        findViewById<TextView>(R.id.continue_btn)?.setOnClickListener(DismissClickListener6(this))
    }

    /**
     * Nothing is loaded unless both posId and adInfo are set.
     */
    private fun loadAd() {
        val pos = posId
        val info = adInfo

        if (null == pos || null == info) {
            return
        }

        // ViewHolderWrapper wraps this dialog and serves as the load callback.
        val listener = ViewHolderWrapper(this)

        adInfo?.run {
            val adParams = AdParams(pos, a, b, c, d)
            AdManager4.getInstance().loadAd(activity, adParams, listener, 1)
        }
    }

    /**
     * Plays the coin sound once. The player releases itself on completion, so no field keeps it.
     */
    private fun playCoinSound() {
        val mp = MediaPlayer.create(context, R.raw.money_sdk_coin_down)

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        val streamVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        val streamMaxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0

        // Player volume falls as the music stream volume rises. Stream 5 of max 15 gives 1 - 5/16
        // = 0.6875. With no AudioManager both values are 0, giving full volume 1.
        val normalVolume = 1f - streamVolume.toFloat() / (streamMaxVolume + 1)
        mp.setVolume(normalVolume, normalVolume)
        mp.setOnCompletionListener { it.release() }
        mp.start()
    }

    private fun removeOverlays() {
        (activity.window?.decorView as ViewGroup).run {
            removeView(maskView)
            removeView(lottieView)
        }
    }

    /**
     * These static accessors let the builder reach private state. They do no checks and make no UI
     * change.
     */
    companion object {
        fun prepare(d: GoldRewardDialog2) = d.setupDialog()

        fun getLottieView(d: GoldRewardDialog2) = d.lottieView

        fun getListener(d: GoldRewardDialog2) = d.listener

        fun getTask(d: GoldRewardDialog2) = d.task

        fun setTask(d: GoldRewardDialog2, task: Task) {
            d.task = task
        }

        fun setListener(d: GoldRewardDialog2, listener: DialogListener) {
            d.listener = listener
        }

        fun setPosId(d: GoldRewardDialog2, posId: String?) {
            d.posId = posId
        }

        fun setAdInfo(d: GoldRewardDialog2, adInfo: AdInfo) {
            d.adInfo = adInfo
        }


        fun setGoldAmount(d: GoldRewardDialog2, goldAmount: Int) {
            d.goldAmount = goldAmount
        }

        fun setDoubleGoldAmount(d: GoldRewardDialog2, doubleGoldAmount: Int) {
            d.doubleGoldAmount = doubleGoldAmount
        }

        fun setDoubleReward(d: GoldRewardDialog2, doubleReward: Boolean) {
            d.doubleReward = doubleReward
        }

        fun setAutoLoad(d: GoldRewardDialog2, autoLoad: Boolean) {
            d.autoLoad = autoLoad
        }

        fun setButtonText(d: GoldRewardDialog2, buttonText: String?) {
            d.buttonText = buttonText
        }
    }

    /**
     * The builder creates the dialog in its constructor, so each setter writes straight into that
     * one instance. build() returns it prepared but not shown.
     */
    class DialogBuilder(private val activity: Activity) {

        private val dialog = GoldRewardDialog2(activity)

        fun setTask(task: Task):DialogBuilder {
            GoldRewardDialog2.setTask(dialog, task)
            return this
        }

        fun setListener(listener: DialogListener):DialogBuilder {
            GoldRewardDialog2.setListener(dialog, listener)
            return this
        }

        fun setPosId(posId: String?):DialogBuilder {
            GoldRewardDialog2.setPosId(dialog, posId)
            return this
        }

        fun setAdInfo(adInfo: AdInfo):DialogBuilder {
            GoldRewardDialog2.setAdInfo(dialog, adInfo)
            return this
        }


        fun setGoldAmount(goldAmount: Int):DialogBuilder {
            GoldRewardDialog2.setGoldAmount(dialog, goldAmount)
            return this
        }

        fun setDoubleGoldAmount(doubleGoldAmount: Int):DialogBuilder {
            GoldRewardDialog2.setDoubleGoldAmount(dialog, doubleGoldAmount)
            return this
        }

        fun setDoubleReward(doubleReward: Boolean):DialogBuilder {
            GoldRewardDialog2.setDoubleReward(dialog, doubleReward)
            return this
        }

        fun setAutoLoad(autoLoad: Boolean):DialogBuilder {
            GoldRewardDialog2.setAutoLoad(dialog, autoLoad)
            return this
        }

        fun setButtonText(buttonText: String?):DialogBuilder {
            GoldRewardDialog2.setButtonText(dialog, buttonText)
            return this
        }

        /**
         * Each build() call reruns setupDialog on the same instance. It rebinds the buttons and,
         * with autoLoad set, loads the ad again.
         */
        fun build() = GoldRewardDialog2.prepare(dialog)
    }

    interface DialogListener {
        fun onShow(dialog: GoldRewardDialog2)
        fun onClose()
    }
}
