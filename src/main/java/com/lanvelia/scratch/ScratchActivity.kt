/*
 * Runs the scratch-card screen: it loads icons and then a card package through the scratch
 * presenter, shows the cards in a swipeable stack, and pays out gold as each card is scratched.
 * Presenter results arrive through scratchCallback and balanceCallback, which update the views and
 * shared fields such as awardAmount, sequence and coinBalance. Scratching a card requests its
 * reward while the user reveals it, and whichever of the reveal and the server reply comes last
 * starts the coin-fly animation. The end of that animation shows the reward dialog and may reload
 * the bottom ad. When a package carries a countdown, its unlock time is persisted and a Handler
 * ticks once a second until the next package is unlocked, either when the time runs out or through
 * the more-cards video ad.
 */
package com.lanvelia.scratch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.lanvelia.basic.AppBasicActivity
import com.lanvelia.data.AmountType
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.ScratchCard
import com.lanvelia.data.ScratchCardIcon
import com.lanvelia.data.ScratchCardPackage
import com.lanvelia.data.ScratchResult
import com.lanvelia.data.Task
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.out.MoneySdk
import com.lanvelia.out.reward.RewardDialogHelper
import com.lanvelia.scratch.stack.StackLayout
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.renrazo.ad.stragegy.AdInfo

import app.common.AdListener
import app.common.AdManager
import com.walk.moneycome.bodyhealth.R as AppResources
import app.core.AssetBalance as BalanceInfo
import app.common.CardPageTransformer
import app.core.PackageContextInfo as KeyValueStore
import app.core.AdRequestInfo as LoadedAd
import app.core.LoadingDialog
import app.common.RuleDialog
import app.common.ScratchIconStore
import app.common.StackPageTransformer
import app.common.SwipePageTransformer

import kotlinx.android.synthetic.main.activity_scratch.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ScratchActivity : AppBasicActivity() {

    /**
     * Both presenter fields are assigned only in the setPresenter callbacks below, so they stay
     * null until a presenter calls setPresenter.
     */
    private var scratchPresenter: ScratchContract.Presenter? = null
    private var balancePresenter: BalanceContract.Presenter? = null

    /**
     * Ad configuration passed in by start2. The ad id fields below are read from it once in
     * initIntentData and stay null when it or its scratchCard part is missing.
     */
    private var adInfo: AdInfo? = null
    private var task: Task? = null
    private var adSlotId: String? = null
    private var moreCardAdId: String? = null
    private var videoAdId: String? = null
    private var doubleAdId: String? = null
    private var bottomAdId: String? = null

    /**
     * Gold shown in coin_num. It is set from the balance reply and then raised locally by each
     * reward and doubled reward, so the counter can animate without a refetch.
     */
    private var coinBalance: Int = 0
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Number of completed coin flights. It drives the bottom-ad refresh rhythm in
     * reloadBottomAdIfNeeded and the scratch statistic.
     */
    private var scratchCount: Int = 0

    private var scratchCardPackage: ScratchCardPackage? = null
    private var cardAdapter: ScratchCardAdapter? = null
    /**
     * rewardPending is true while a reward request is in flight, and rewardRequested is true from
     * the first touch on a card until it is revealed. Together they decide whether the server
     * reply or the reveal starts the coin flight, so the flight starts once, after both events
     * have happened.
     */
    private var rewardPending = false
    private var rewardRequested = false
    /**
     * 0 means no reward result is waiting. -1 marks a reply that paid nothing or failed, which
     * still lets the coin flight credit 0 and show the dialog. Positive values are the gold won.
     */
    private var awardAmount = 0
    /**
     * Absolute time in milliseconds at which the current countdown ends. It is read from
     * KeyValueStore in showCountdown and compared against the clock on each handler tick.
     */
    var unlockTime = 0L
        private set
    /**
     * Sequence number of the current package, -1 until the first package arrives. It is passed
     * back when requesting rewards and unlocking, and it selects the reward image.
     */
    private var sequence = -1
    /**
     * Last swipe direction reported by stack_layout, -1 before any swipe. onResume treats 0 as the
     * package-refetch swipe.
     */
    private var swipeIndex = -1
    /**
     * Set in onPause to record whether a countdown tick was queued, so onResume restarts the
     * ticking only if it had been running.
     */
    private var countdownStopped = false

    private val scratchCallback = object : ScratchContract.View {
        override fun getRewardSuccess(scratchResult: ScratchResult) {
            // A zero payout is stored as -1 so that awardAmount stays non-zero and the coin flight
            // still runs its credit and dialog steps.
            val awardAmount = scratchResult.data?.awardAmount!!
            this@ScratchActivity.awardAmount = if (awardAmount == 0) -1 else awardAmount
            rewardPending = false
            // If the card has already been revealed, rewardRequested was cleared in onRevealed and
            // this reply is the last event, so it starts the flight. Otherwise onRevealed will
            // start it.
            if (!rewardRequested) {
                coinFlyLayout.startFly()
            }
        }

        override fun getRewardFailed() {
            rewardPending = false
            awardAmount = -1
            if (!rewardRequested) {
                coinFlyLayout.startFly()
            }
        }

        // Handles a fetched package in three ways: with no cards only the bottom ad is shown, a
        // positive countDownTime starts the countdown screen, and otherwise the cards are built
        // into the stack. A null package is ignored.
        override fun returnScratchCardPackage(scp: ScratchCardPackage?) {
            scp?.let {
                scratchCardPackage = scp
                sequence = scp.seq
                scratchCardPackage?.setRawardIcons()
                if (it.scCards == null || it.scCards!!.isEmpty()) {
                    turn_bottom_ad_layout.postDelayed({ turn_bottom_ad_layout.visibility = View.VISIBLE }, 1000)
                    return
                }
                if (it.countDownTime > 0) {
                    val currentTime = System.currentTimeMillis()
                    // countDownTime is in seconds, and the unlock moment is persisted so the
                    // countdown survives leaving the screen. For example, 7200 stored at time T
                    // gives T + 7,200,000 ms.
                    KeyValueStore.getInstance().putLong(unlockTimeKey, currentTime + it.countDownTime * 1000)
                    showCountdown()
                } else {
                    // A sequence of 1 or less (including -1) picks the first reward image, 2 picks
                    // the second, and any higher sequence picks the third.
                    if (sequence <= 1) {
                        rawardImage.setImageResource(AppResources.drawable.icon_scratch_reward_money_1)
                    } else if (sequence == 2) {
                        rawardImage.setImageResource(AppResources.drawable.icon_scratch_reward_money_2)
                    } else {
                        rawardImage.setImageResource(AppResources.drawable.icon_scratch_reward_money_3)
                    }
                    rawardImage.postDelayed({ setRewardVisible(true) }, 1000)
                    scratch_discount.visibility = View.GONE
                    scratch_discount_text.visibility = View.GONE
                    scratch_discount_btn.visibility = View.GONE
                    // The stack starts transparent and fades in after 300 ms. The bottom ad then
                    // waits for the stack's finish animation plus one more second, so it appears
                    // after the cards have settled.
                    cardAdapter = ScratchCardAdapter(scratchCardPackage?.scCards!!)
                    stack_layout.adapter = cardAdapter
                    stack_layout.addPageTransformer(CardPageTransformer(), StackPageTransformer(), SwipePageTransformer())
                    stack_layout.alpha = 0f
                    stack_layout.postDelayed({
                        stack_layout.alpha = 1f
                        val finishAnimTime = stack_layout.getFinishAnimTime()
                        turn_bottom_ad_layout.postDelayed({ turn_bottom_ad_layout.visibility = View.VISIBLE }, finishAnimTime + 1000L)
                    }, 300)
                }
            }
        }

        // The card package is requested only after a non-null icon list has been stored, so a null
        // list leaves the screen without a package.
        override fun setIconList(list: List<ScratchCardIcon>?) {
            list?.let {
                ScratchIconStore.setIconList(list)
                scratchPresenter?.getScratchCardPackage(task)
            }
        }

        override fun setPresenter(presenter: ScratchContract.Presenter) {
            scratchPresenter = presenter
        }

        // Shown when no package is handed out: the discount overlay displays the done text without
        // the more-cards button, and the reward header falls back to its default title.
        override fun onPackageEmpty() {
            scratch_discount.visibility = View.VISIBLE
            scratch_discount_text.visibility = View.VISIBLE
            scratch_discount_text.text = "刮刮卡派完啦\n明天再来"
            scratch_discount_btn.visibility = View.GONE

            setRewardVisible(false)
            StatUtil.get().record("card_donepage_show")
            turn_bottom_ad_layout.postDelayed({ turn_bottom_ad_layout.visibility = View.VISIBLE }, 1000)
        }
    }

    private val balanceCallback = object : BalanceContract.View {
        // Overwrites the local balance with the server's gold value and sets the counter directly,
        // without the change animation used for rewards.
        override fun onBalancesGot(balance: BalanceInfo) {
            coinBalance = balance.gold
            EliudLog.i("ScratchActivity", "onBalancesGot gold=" + balance.gold)
            coin_num.setCurrentNum(this@ScratchActivity.coinBalance)
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {}

        override fun onAmountTypesGot(list: List<AmountType>) {}

        override fun setPresenter(presenter: BalanceContract.Presenter) {
            balancePresenter = presenter
        }
    }

    val unlockTimeKey = "card_unlock_time"
    val countdownWhat = 6578
    /**
     * Each message is one tick that recomputes the remaining time from unlockTime and the clock
     * instead of counting messages, so late ticks do not drift. At zero or below it unlocks;
     * otherwise it updates the text and queues the next tick one second later.
     */
    private val countdownHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val curTime = System.currentTimeMillis()
            val remainTime = unlockTime - curTime
            if (remainTime <= 0) {
                unlockCardPackage()
            } else {
                val timeStr = DateUtil.formatDateDifference(remainTime / 1000)
                scratch_discount_text.text = "派卡倒计时\n$timeStr"
                sendEmptyMessageDelayed(countdownWhat, 1000)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_START = 332

        /**
         * Does nothing when activity is null. Otherwise it opens the screen for a result, passing
         * the task and optional ad info as parcelable extras that initIntentData reads back.
         */
        fun start2(activity: Activity?, task: Task, adInfo: AdInfo?) {
            activity ?: return
            val starter = Intent(activity, ScratchActivity::class.java)
            starter.putExtra("task", task)
            starter.putExtra("ad_info", adInfo)
            activity.startActivityForResult(starter, REQUEST_CODE_START)
        }
    }

    override fun immerseWhichView(): View? {
        return title_bar
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * initIntentData must run first because the listeners, data requests and bottom ad all read
     * the task and ad ids it sets. initListeners creates the presenters before requestData uses
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_scratch)
        initIntentData()
        initListeners()
        requestData()
        loadBottomAd()

        StatUtil.get().record("card_mainpage_show")
    }

    override fun onPause() {
        super.onPause()
        // hasMessages is checked before removing, because after removeCallbacksAndMessages(null)
        // there is nothing left to detect.
        countdownStopped = countdownHandler.hasMessages(countdownWhat)
        countdownHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (scratch_discount.visibility == View.VISIBLE) {
            // A countdown reached by the package-refetch swipe is shown again; any other running
            // countdown resumes its ticks. A completed more-cards video skips both.
            if (swipeIndex == 0) {
                showCountdown()
            } else if (countdownStopped) {
                countdownHandler.sendEmptyMessage(countdownWhat)
            }
        }
    }

    /**
     * Besides wiring clicks, this creates both presenters with the callback objects above and sets
     * up the swipe and coin-flight listeners that drive the reward flow.
     */
    private fun initListeners() {
        ScratchPresenter(scratchCallback)
        BalancePresenter(balanceCallback)
        back.setOnClickListener {
            finish()
        }
        ruleView.setOnClickListener {
            RuleDialog(this@ScratchActivity).show()
        }

        // Pressing shrinks the button to 90% over 150 ms, and releasing restores it and starts the
        // more-cards video ad. Returning true consumes every event, so the button receives the
        // whole gesture.
        scratch_discount_btn.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scratch_discount_btn.clearAnimation()
                        scratch_discount_btn.animate().scaleX(0.9f).scaleY(0.9f).setDuration(150).start()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        scratch_discount_btn.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                    }
                    MotionEvent.ACTION_UP -> {
                        scratch_discount_btn.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                        showMoreCardAd()

                        StatUtil.get().record("card_countdown_nowclick")
                    }
                }
                return true
            }
        })

        stack_layout.alpha = 0f
        // Direction 0 asks for a fresh package. Every other direction means a card was swiped away
        // and the new top card must be made scratchable.
        stack_layout.setOnSwipeListener(object : StackLayout.OnSwipeListener {
            override fun onSwipe(view: View?, i: Int, isHorizontal: Boolean, direct: Int) {
                swipeIndex = direct
                if (direct == 0) {
                    scratchPresenter?.getScratchCardPackage(task)
                } else {
                    onCardSwiped()
                }
            }
        })

        // The empty click listener makes the text clickable, so taps on it are consumed rather
        // than passed to the views beneath.
        scratch_discount_text.setOnClickListener { }

        coinFlyLayout.coinFlyListener = object : CoinFlyFrameLayout.CoinFlyListener {
            // At flight start the coin icon pulses after 600 ms: 100 ms scale-ups to 1.8x reverse
            // with repeatCount 3, giving four legs that last 400 ms in all. The balance is
            // credited here, with -1 counted as 0.
            override fun onFlyStart() {
                val scaleAnimation = ScaleAnimation(
                    1f, 1.8f, 1f, 1.8f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 100
                scaleAnimation.repeatMode = ScaleAnimation.REVERSE
                scaleAnimation.repeatCount = 3
                coin_image.postDelayed({ coin_image.startAnimation(scaleAnimation) }, 600)

                if (awardAmount != 0) {
                    var goldAmount = awardAmount
                    if (awardAmount == -1) {
                        goldAmount = 0
                    }
                    coinBalance += goldAmount
                    coin_num.startChange(coinBalance, 300, 300)
                }
            }

            // At flight end the reward dialog shows the same amount, and awardAmount is reset to 0
            // so the next card starts with no result waiting. No dialog appears when task is null,
            // though the amount is still cleared.
            override fun onFlyEnd() {
                if (awardAmount != 0) {
                    var goldAmount = awardAmount
                    if (awardAmount == -1) {
                        goldAmount = 0
                    }
                    task?.let {
                        val rr = ReportReturn()
                        rr.awardAmount = goldAmount
                        rr.activityId = it.activityId
                        rr.code = it.code

                        showRewardDialog(it, rr)
                    }
                    awardAmount = 0
                }
                // Counted for every flight, including flights with no reward waiting.
                scratchCount++
                StatUtil.get().record("card_coat_scratched", StatObject("card_coat_scratched", scratchCount))

                reloadBottomAdIfNeeded()
            }

        }
    }

    /**
     * Reads the task and ad info from the intent. Every id stays null when adInfo or its
     * scratchCard section is absent.
     */
    private fun initIntentData() {
        task = intent?.getParcelableExtra("task")
        adInfo = intent?.getParcelableExtra("ad_info")
        adInfo?.k
        adSlotId = adInfo?.i
        moreCardAdId = adInfo?.scratchCard?.moreCardAdId
        videoAdId = adInfo?.scratchCard?.videoAdId
        doubleAdId = adInfo?.scratchCard?.doubleAdId
        bottomAdId = adInfo?.scratchCard?.bottomAdId
    }

    /**
     * Shows the countdown overlay with a pulsing more-cards button and hides the reward header. It
     * then either unlocks straight away if the stored time has passed or starts the once-a-second
     * ticks.
     */
    private fun showCountdown() {
        scratch_discount.visibility = View.VISIBLE
        scratch_discount_text.visibility = View.VISIBLE
        scratch_discount_btn.visibility = View.VISIBLE

        val scaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 400
        scaleAnimation.startOffset = 100
        scaleAnimation.repeatCount = ScaleAnimation.INFINITE
        scaleAnimation.interpolator = AccelerateInterpolator()
        scaleAnimation.repeatMode = ScaleAnimation.REVERSE
        scratch_discount_btn.startAnimation(scaleAnimation)

        setRewardVisible(false)

        val curTime = System.currentTimeMillis()
        // With no stored unlock time, the countdown defaults to two hours from now.
        unlockTime = KeyValueStore.getInstance().getLong(unlockTimeKey, curTime + 2 * 60 * 60 * 1000L)//2小时
        if (curTime > unlockTime) {
            unlockCardPackage()
        } else {
            val dateFormat = SimpleDateFormat("HH:mm:ss")
            // 剩余时长按时长格式化，不受本地时区影响
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The remaining milliseconds are formatted as a clock time counted from the epoch, so
            // 5,400,000 ms left shows as 01:30:00.
            scratch_discount_text.text = "派卡倒计时\n${dateFormat.format(Date(unlockTime - curTime))}"
            // Later ticks replace this text with DateUtil.formatDateDifference applied to the
            // remaining seconds.
            countdownHandler.sendEmptyMessage(countdownWhat)
            StatUtil.get().record("card_countdown_pageshow")
        }
    }

    /**
     * Removes all pending ticks first so no queued tick can call this again. It then asks the
     * presenter to unlock the package for the current sequence and hides the countdown overlay.
     */
    private fun unlockCardPackage() {
        countdownHandler.removeCallbacksAndMessages(null)
        scratchPresenter?.unlockScratchCardPackage(task, sequence)
        scratch_discount.visibility = View.GONE
        scratch_discount_text.visibility = View.GONE
        scratch_discount_btn.visibility = View.GONE
        scratch_discount_btn.clearAnimation()
    }

    /**
     * Nothing happens before the first package has built an adapter. A top index outside the card
     * list is clamped to 0, so with 3 cards an index of 5 reads card 0.
     */
    private fun onCardSwiped() {
        val cardAdapter = cardAdapter ?: return

        val topIndex = stack_layout.currentItem
        if (cardAdapter.getCards().isNotEmpty()) {
            val c = if (topIndex < 0 || topIndex >= cardAdapter.getCards().size) {
                0
            } else {
                topIndex
            }

            // Card type 2 is the gold card: its spinning background and the video ad start, and
            // the top card stays locked for 2000 ms before it can be scratched.
            if (cardAdapter.getCards()[c].cardType == 2) {
                startGoldAnimation()
                showDoubleRewardAd()

                stack_layout.postDelayed({
                    try {
                        //解除最上层卡片六宫格的触摸拦截
                        val childCount = stack_layout.childCount
                        // The top card is the last child of stack_layout. With no children,
                        // getChildAt returns null and the safe calls skip the unlock. If anything
                        // throws, the adapter rebinds, which recomputes interception in bindCard.
                        val childAt = stack_layout.getChildAt(childCount - 1)
                        val sixPlaceView = childAt?.findViewById<SixPalaceView>(AppResources.id.six_place_view)
                        sixPlaceView?.setOnIntercept(false)
                    } catch (ex: Exception) {
                        this@ScratchActivity.cardAdapter?.notifyDataSetChanged()
                    }
                }, 2000)
            } else {
                try {
                    //解除最上层卡片六宫格的触摸拦截
                    val childCount = stack_layout.childCount
                    val childAt = stack_layout.getChildAt(childCount - 1)
                    val sixPlaceView = childAt?.findViewById<SixPalaceView>(AppResources.id.six_place_view)
                    sixPlaceView?.setOnIntercept(false)
                } catch (ex: Exception) {
                    this@ScratchActivity.cardAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The balance and icon requests go out together. The card package follows only after the icon
     * reply reaches setIconList.
     */
    private fun requestData() {
        balancePresenter?.getBalances()
        scratchPresenter?.getScratchCardIcons()
    }

    /**
     * The rotation is built inside post so it starts after the now visible background has been
     * laid out. It turns once every 3.6 s at a constant speed until stopGoldAnimation cancels it.
     */
    private fun startGoldAnimation() {
        goldScratchBg.visibility = View.VISIBLE
        goldScratchBg.post {
            rotateAnimation = RotateAnimation(
                0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation?.duration = 3600
            rotateAnimation?.repeatMode = RotateAnimation.RESTART
            rotateAnimation?.repeatCount = RotateAnimation.INFINITE
            rotateAnimation?.interpolator = LinearInterpolator()
            rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            goldScratchBg.startAnimation(rotateAnimation)
        }
    }

    /**
     * Loads the bottom banner and shows it in turn_bottom_ad_layout once it has loaded. A missing
     * id only logs a warning and loads nothing.
     */
    private fun loadBottomAd() {
        if (TextUtils.isEmpty(bottomAdId)) {
            EliudLog.w("TurntableActivity", "没有广告id")
        }
        bottomAdId?.let {
            val callback = object : AdListener {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdError(error: String?) {}

                override fun onAdImpression() {}

                override fun onAdLoaded(ad: LoadedAd?) {
                    AdManager.getInstance().showAd(it, turn_bottom_ad_layout)
                }

                override fun onRewardedVideoCompleted() {}
            }
            AdManager.getInstance().loadAd(this, it, it, callback, 1)
        }
    }

    /**
     * A bottomAdRefreshInterval of -1 disables reloading. Otherwise the ad reloads when
     * scratchCount is a multiple of interval + 1, so interval 2 reloads after scratches 3, 6 and
     * 9, and interval 0 reloads after every scratch.
     */
    private fun reloadBottomAdIfNeeded() {
        if (adInfo == null || adInfo?.scratchCard == null) {
            EliudLog.w(ScratchActivity::class.java.simpleName, "策略加載失敗，沒有廣告")
            return
        }
        if (adInfo != null && adInfo?.scratchCard != null && adInfo?.scratchCard!!.bottomAdRefreshInterval == -1) {
            EliudLog.w(ScratchActivity::class.java.simpleName, "策略加載失敗，沒有廣告")
        } else {
            if (scratchCount % (adInfo?.scratchCard!!.bottomAdRefreshInterval + 1) == 0) {
                EliudLog.w(ScratchActivity::class.java.simpleName, "重新加载底部广告")
                loadBottomAd()
            }
        }
    }

    /**
     * Binds each scratch card to an item_card view. It reads stack_layout and the activity's
     * reward fields, so it is an inner class tied to this screen.
     */
    inner class ScratchCardAdapter(
        private var mData: MutableList<ScratchCard>
    ) : StackLayout.Adapter<StackLayout.ViewHolder>() {

        fun getCards(): MutableList<ScratchCard> {
            return mData
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StackLayout.ViewHolder {
            return createCardHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: StackLayout.ViewHolder, position: Int) {
            bindCard(holder as ScratchCardHolder, position)
        }

        private fun createCardHolder(parent: ViewGroup, viewType: Int): ScratchCardHolder {
            val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.item_card, parent, false)
            return ScratchCardHolder(view)
        }

        private fun bindCard(holder: ScratchCardHolder, position: Int) {
            val card = mData[position]
            val bgMap = if (card.cardType == 2) {
                ScratchIconStore.getCardBackgroundTwoMap()
            } else {
                ScratchIconStore.getCardBackgroundMap()
            }
            if (bgMap != null) {
                // The third argument counts down the stack: with 5 cards, position 0 gets 5 and
                // position 4 gets 1. No configuration happens while the store has no background
                // map.
                holder.sixPalaceView.configure(
                    bgMap, card.icons!!, this.getItemCount() - position, card.cardType == 2
                )
            }
            // Only the card at the clamped top index accepts touches. Every other bound card
            // intercepts them, so it cannot be scratched beneath the top card.
            val topIndex = stack_layout.currentItem
            if (mData.isNotEmpty()) {
                val c = if (topIndex < 0 || topIndex >= mData.size) {
                    0
                } else {
                    topIndex
                }
                holder.sixPalaceView.setOnIntercept(!(c == position))
            } else {
                holder.sixPalaceView.setOnIntercept(false)
            }
            holder.sixPalaceView.setMScratchRevealListener(object : ScratchView.RevealListener {
                // Only the first touch on a card sends the reward request. Later touches before
                // the reveal find rewardRequested set and skip it.
                override fun onScratchStart(scratchView: ScratchView?) {
                    EliudLog.i("ScratchActivity", "onTouchDown")
                    if (!rewardRequested) {
                        rewardRequested = true
                        rewardPending = true
                        scratchPresenter?.getScratchReward(task, sequence, card.id)
                    }
                    stopGoldAnimation()
                }

                override fun onRevealed(scratchView: ScratchView?) {
                    // The coins fly toward the coin icon, shifted down by the title bar's top
                    // padding, and start from the stack's geometry.
                    val destLocation = IntArray(2)
                    destLocation[0] = coin_image.left
                    destLocation[1] = coin_image.top + title_bar.paddingTop
                    destLocation[1] = coin_image.top + title_bar.paddingTop
                    coinFlyLayout.destLocation = destLocation
                    coinFlyLayout.startLocation[0] = stack_layout.left
                    coinFlyLayout.startLocation[1] = stack_layout.width
                    coinFlyLayout.startLocation[2] = stack_layout.top
                    coinFlyLayout.startLocation[3] = stack_layout.height

                    // Clearing rewardRequested here lets a late reward reply start the flight. If
                    // the reply already came, rewardPending is false and the flight starts now.
                    rewardRequested = false
                    if (!rewardPending) {
                        coinFlyLayout.startFly()
                    }
                }

                override fun onProgress(scratchView: ScratchView?, percent: Float) {}
            })
        }

        inner class ScratchCardHolder(itemView: View) : StackLayout.ViewHolder(itemView) {
            val sixPalaceView: SixPalaceView = itemView.findViewById<View>(AppResources.id.six_place_view) as SixPalaceView
        }
    }

    /**
     * Shows a loading dialog that effectively never times out and loads the more-cards video. The
     * dialog is dismissed when the ad loads or fails, and closing the ad unlocks the next package,
     * which ends the countdown early.
     */
    private fun showMoreCardAd() {
        if (!ActivityUtil.isAvailable(this)) {
            return
        }
        val dialog = LoadingDialog(this)
        dialog.setTimeoutMillis(Int.MAX_VALUE.toLong())
        dialog.show()

        val callback = object : AdListener {
            override fun onAdClicked() {
                StatUtil.get().record("cardad_nowvideo_click")
            }

            override fun onAdClosed() {
                EliudLog.i("ScratchActivity", "showMoreCardAd onAdClosed")
                unlockCardPackage()
            }

            override fun onAdError(error: String?) {
                dialog.dismiss()
                StatUtil.get().record("cardad_nowvideo_loadfail")
            }

            override fun onAdImpression() {
                StatUtil.get().record("cardad_nowvideo_show")
            }

            override fun onAdLoaded(ad: LoadedAd?) {
                StatUtil.get().record("cardad_nowvideo_loadsuccess")
                dialog.dismiss()
                AdManager.getInstance().showAd(moreCardAdId, null)
            }

            override fun onRewardedVideoCompleted() {
                EliudLog.i("ScratchActivity", "showMoreCardAd onRewardedVideoCompleted")
                swipeIndex = -1
                countdownStopped = false
            }
        }
        AdManager.getInstance().loadAd(this, moreCardAdId, moreCardAdId, callback, 4)
    }

    /**
     * Plays the video ad that accompanies gold cards. Nothing is loaded when videoAdId is null.
     */
    private fun showDoubleRewardAd() {
        if (!ActivityUtil.isAvailable(this)) return
        videoAdId?.let {
            val dialog = LoadingDialog(this)
            dialog.setTimeoutMillis(Int.MAX_VALUE.toLong())
            dialog.show()

            val callback = object : AdListener {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdError(error: String?) {
                    dialog.dismiss()
                }

                override fun onAdImpression() {}

                override fun onAdLoaded(ad: LoadedAd?) {
                    dialog.dismiss()
                    AdManager.getInstance().showAd(videoAdId, null)
                }

                override fun onRewardedVideoCompleted() {}
            }
            AdManager.getInstance().loadAd(this, it, it, callback, 6)
        }
    }

    /**
     * Advances the stack to the next card after a 100 ms delay.
     */
    private fun refreshStackLayout() {
        stack_layout.postDelayed({
            stack_layout.next()
        }, 100)
    }

    /**
     * INVISIBLE rather than GONE keeps the background's space in the layout.
     */
    private fun stopGoldAnimation() {
        rotateAnimation?.cancel()
        goldScratchBg.visibility = View.INVISIBLE
    }

    /**
     * Shows either the reward title and image or the default title, never both.
     */
    private fun setRewardVisible(visible: Boolean) {
        if (visible) {
            rewardTitle.visibility = View.VISIBLE
            rawardImage.visibility = View.VISIBLE
            rewardDefaultTitle.visibility = View.INVISIBLE
        } else {
            rewardTitle.visibility = View.INVISIBLE
            rawardImage.visibility = View.INVISIBLE
            rewardDefaultTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the reward dialog for rr.awardAmount together with the doubling ad configuration. A
     * doubled reward is added to the local balance, and finishing the dialog moves the stack to
     * the next card.
     */
    private fun showRewardDialog(task: Task, rr: ReportReturn) {
        if (!ActivityUtil.isAvailable(this)) return
        MoneySdk.showRewardDialog(this, "ScCard", (rr.awardAmount),
            getString(AppResources.string.money_sdk_continue_scracth), adInfo?.k, adSlotId, doubleAdId, adInfo?.clickArea ?: 0,
             object : RewardDialogHelper.OnRewardDialogListener {
                 override fun onDoubleGet(rr: ReportReturn?) {
                     StatUtil.get().record("card_window_doubleclick")
                     coinBalance += rr?.awardAmount ?: 0
                     coin_num.startChange(coinBalance, 300, 300)
                 }

                 override fun onFinish() {
                     StatUtil.get().record("card_window_contclick")
                     refreshStackLayout()
                 }
             },
            object : AdListener {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdError(error: String?) {}

                override fun onAdImpression() {}

                override fun onAdLoaded(ad: LoadedAd?) {}

                override fun onRewardedVideoCompleted() {}
            },
            object : AdListener {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdError(error: String?) {}

                override fun onAdImpression() {}

                override fun onAdLoaded(ad: LoadedAd?) {}

                override fun onRewardedVideoCompleted() {}
            },
            object : AdListener {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdError(error: String?) {}

                override fun onAdImpression() {}

                override fun onAdLoaded(ad: LoadedAd?) {}

                override fun onRewardedVideoCompleted() {}
            }
        )

        StatUtil.get().record("card_window_show")
    }

}
