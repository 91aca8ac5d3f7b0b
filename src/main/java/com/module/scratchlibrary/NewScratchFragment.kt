/*
 * Runs a scratch-card screen that waits for the task list to yield the task with code "ScCard",
 * then wires the views, fetches the gold balance and requests the game value for the lucky-scratch
 * type. The resulting GameValueResult drives initScratchView, which picks one of four states:
 * finished for today, locked countdown, pending "generate now" countdown, or a playable card. It
 * then sets up the nine-grid scratch view as a hit or non-hit card. A main-looper handler fed
 * countDownFlag messages runs the countdown, with unlockTime as the shared remaining time, and
 * onCountDownEnd clears the lock. Presenters reach this fragment through setPresenter callbacks,
 * so constructing each presenter must come before calling through its field.
 */
package com.module.scratchlibrary

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.elrivel.basic.AppBasicFragment
import com.lanvelia.data.AmountType
import com.lanvelia.data.GoldStatusData
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatObject
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.utils.GoldUtil
import com.lanvelia.utils.TypefaceUtil
import com.module.gamevaluelibrary.data.GameValueResult
import com.renrazo.ad.stragegy.AdInfo
import app.core.AdLoader
import app.core.AdPositionIds
import app.core.AdSlot
import app.core.AssetBalance
import app.core.CoinFlyListener
import app.core.CountDownHandler
import app.core.CountDownHelper
import app.core.EmptyCallback
import app.core.ExchangeClickListener
import app.core.GameType
import app.core.GameValuePresenter
import app.core.LoadInterstitialDialog
import app.core.NewScratchGameValueView
import app.core.PackageContextInfo
import app.core.ResultCallback
import app.core.ScratchAdListener
import app.core.ScratchCallback
import app.core.ScratchCardHelper
import app.core.ScratchListener
import app.core.ScratchListener2
import app.core.ScratchTouchListener
import app.core.TaskRewardManager
import kotlinx.android.synthetic.main.fragment_new_scratch.*
import com.walk.moneycome.bodyhealth.R

/**
 * 刮刮卡界面Fragment
 */
@Route(path = "/scratchLibrary/scratchLibrary/ScratchFragment")
class NewScratchFragment : AppBasicFragment() {
    //刮刮卡任务
    private var mTask: Task? = null

    //刮刮卡配置信息
    @JvmField var mGameValueResult: GameValueResult? = null
    //游戏值presenter
    @JvmField var mGameValuePresenter: ResultCallback? = null
    //金币余额
    @JvmField var mCoinNum = 0
    //下一次请求gamevalue界面
    @JvmField var mNextGameValueResult: GameValueResult? = null
    //任务presenter
    private var mTaskPresenter: TaskContract.Presenter? = null

    //余额presenter
    private var mBalancePresenter: BalanceContract.Presenter? = null

    //倒计时
    var unlockTime: Long = 0

    /**
     * Built once with this fragment and handed to GameValuePresenter in initData; it is the view
     * side that receives the game value results.
     */
    private var mGameValueView = NewScratchGameValueView(this)
    /**
     * Message what-value that startCountDown sends to countDown; because the handler is bound to
     * the main looper, its messages are handled on the UI thread.
     */
    val countDownFlag = 6578
    val countDown: Handler = CountDownHandler(this, Looper.getMainLooper())

    private var mBtnScaleAnim: AnimatorSet? = null

    /**
     * Receives the task list; only a task whose code is exactly "ScCard" is kept, and each
     * matching entry calls init, so two such entries would initialise views and data twice.
     */
    private val mTaskView = object : TaskContract.View {
        override fun onTasksGot(tasks: List<Task>?) {
            if (!ActivityUtil.isAvailable(availableActivity)) return
            tasks?.forEach {
                if (it.code == "ScCard") {
                    mTask = it
                    init()
                }
            }
        }

        override fun onSignDaysGot(days: Int) {
        }

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }

        override fun onTaskReported(task: Task, result: ReportResult) {
        }

        // Until a presenter calls this, mTaskPresenter is null and the ?. calls in onViewCreated
        // and onRefreshData do nothing.
        override fun setPresenter(presenter: TaskContract.Presenter?) {
            mTaskPresenter = presenter
        }
    }

    private val mBalanceView = object : BalanceContract.View {
        override fun onBalancesGot(balance: AssetBalance) {
            // Overwrites any award that getReportReturn added locally with the server's gold
            // figure.
            mCoinNum = balance.gold
            EliudLog.i(TAG, "onBalancesGot gold=${balance.gold}")
            coin_view.text = ("${GoldUtil.getMoneyByGold(mCoinNum)}" + "元")
        }

        override fun onAmountTypesGot(amountTypes: List<AmountType>?) {
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {
        }

        override fun setPresenter(presenter: BalanceContract.Presenter?) {
            mBalancePresenter = presenter
        }
    }

    //更新余额，弹出奖励弹窗
    fun showDialog() {
        // Must run before the label update below, because getReportReturn adds the award to
        // mCoinNum, so the label then shows the new total.
        val reportReturn = getReportReturn()
        coin_view.text = ("${GoldUtil.getMoneyByGold(mCoinNum)}" + "元")
        val adInfo = AdInfo()
        adInfo.k = AdPositionIds.getPosition(AdSlot.YUANSHENG)
        adInfo.j = AdPositionIds.getPosition(AdSlot.FANBEIJILISHIPIN)
        adInfo.h = ""
        // Needs a found task and a live activity; both are forced with !!, so calling this before
        // onTasksGot set mTask throws.
        TaskRewardManager.showAdForReward(availableActivity!!, mTask!!, adInfo, reportReturn, ScratchCallback(this@NewScratchFragment))
        // The gold-status dialog is shown only when ads.actual.video equals 1; any other or
        // missing value leaves just the reward-ad flow.
        if (mGameValueResult?.data?.ads?.actual?.video == 1) {
            val data = GoldStatusData()
            data.before = AdPositionIds.getPosition(AdSlot.GUAGUAKA_TANKUANGQIAN)       // 刮刮卡弹窗广告
            TaskRewardManager.showGoldStatus(availableActivity!!, data, EmptyCallback(), ScratchListener2(this))

        }
    }

    /**
     * Views are wired before data is requested so the listeners exist when results arrive.
     */
    private fun init() {
        initView()
        initData()
    }

    private fun initData() {
        // presenter通过setPresenter回调赋值
        GameValuePresenter(mGameValueView)
        BalancePresenter(mBalanceView)
        mBalancePresenter?.getBalances()
        // If mGameValuePresenter has not been assigned, no game value is requested and
        // initScratchView is never driven.
        mGameValuePresenter?.onSuccess(GameType.INSTANCE.getLuckyScratch())
    }

    /**
     * 初始化刮刮卡数据
     */
    fun initScratchView() {
        mGameValueResult?.apply {
            // Free cards left = totalLevel - currentLevel; e.g. total 10, current 3 shows 7.
            scratch_left_num.text = String.format(resources.getString(R.string.money_sdk_free_cards), data!!.totalLevel!! - data!!.currentLevel!!)

            //刮刮卡已全部刮完
            if (data!!.currentLevel!! >= data!!.totalLevel!!) {
                //显示
                scratch_wait_or_countdown_layout.visibility = View.VISIBLE
                // Finished state: the button stays visible but selected and disabled, the
                // countdown is hidden and the "come tomorrow" view is shown.
                scratch_generate_btn.visibility = View.VISIBLE
                scratch_generate_btn.isSelected = true
                scratch_generate_btn.isEnabled = false
                scratch_generate_btn.text = "明日开启"

                //隐藏
                stopBtnScaleAnim()
                scratch_countdown_layout.visibility = View.GONE

                scratch_tomorrow_come.visibility = View.VISIBLE
                return
            }
            // When a lock exists, the remaining time for the current level decides: positive shows
            // the countdown without the button, zero or less shows the card directly.
            if (CountDownHelper.isLocked()) {
                val remainingTime = CountDownHelper.getLockRemaining(GameType.INSTANCE.getLuckyScratch(), data!!.currentLevel!!)
                if (remainingTime > 0) {
                    //显示
                    scratch_wait_or_countdown_layout.visibility = View.VISIBLE
                    scratch_generate_btn.visibility = View.GONE

                    scratch_countdown_layout.visibility = View.VISIBLE
                    scratch_tomorrow_come.visibility = View.GONE

                    scratch_countdown_title.text = "大奖生成中，请稍作等待"
                    startCountDown(remainingTime)

                    // Stats report the level about to be played, currentLevel + 1; current 3
                    // reports "4".
                    OperationStatUtil.get().record("冻结展示", "30042", StatObject("event_info", "${data!!.currentLevel!! + 1}"))
                } else {
                    //隐藏
                    scratch_wait_or_countdown_layout.visibility = View.GONE
                    stopBtnScaleAnim()

                    OperationStatUtil.get().record("卡片展示", "30038", StatObject("event_info", "${data!!.currentLevel!! + 1}"))
                }
            } else {
                // Unlocked branch: the card shows at once if countdown is non-positive or smaller
                // than the stored key_scratch_lock_time. With stored 60000 and countdown 30000 it
                // shows; with stored 0 (the default) and countdown 5000 it waits.
                if (data!!.countdown!! <= 0 || data!!.countdown!! < PackageContextInfo.getInstance().getInt("key_scratch_lock_time", 0)) {
                    //隐藏
                    scratch_wait_or_countdown_layout.visibility = View.GONE
                    stopBtnScaleAnim()

                    OperationStatUtil.get().record("卡片展示", "30038", StatObject("event_info", "${data!!.currentLevel!! + 1}"))
                } else {
                    //显示
                    scratch_wait_or_countdown_layout.visibility = View.VISIBLE
                    scratch_generate_btn.visibility = View.VISIBLE
                    scratch_generate_btn.isSelected = false
                    scratch_generate_btn.isEnabled = true
                    scratch_generate_btn.text = "立即生成卡片"
                    // The pulsing button offers to skip the wait, and startCountDown() without an
                    // argument falls back to data.countdown.
                    startBtnScaleAnim()
                    scratch_countdown_layout.visibility = View.VISIBLE
                    scratch_tomorrow_come.visibility = View.GONE

                    startCountDown()

                    OperationStatUtil.get().record("冻结展示", "30042", StatObject("event_info", "${data!!.currentLevel!! + 1}"))
                }
            }
            // The displayed amount always comes from award, even in the non-hit branch where the
            // card icons are built from awardExt.amount.
            val award = data!!.extensions!!.gameLuckyScratch!!.award!!.amount!!
            //9宫格刮刮卡
            if (data!!.extensions!!.gameLuckyScratch!!.award!!.hit == 1) {
                // hit == 1 builds coin-mode cards with a gold value of 0; otherwise
                // awardExt.amount is passed as the card value and coin mode is off.
                scratch_nine_palace_view.setItemCardIcons(ScratchCardHelper.INSTANCE.createCards(true, 0f)!!)
                        .setCoinMode(true)
                        .setCoverResId2(ScratchCardHelper.INSTANCE.randomCoverId())
                        .setAmount2(GoldUtil.getMoneyByGold(award).toFloat())
                        .start()
            } else {
                val gold = data!!.extensions!!.gameLuckyScratch!!.awardExt!!.amount!!
                scratch_nine_palace_view.setItemCardIcons(ScratchCardHelper.INSTANCE.createCards(false, gold.toFloat())!!)
                        .setCoinMode(false)
                        .setCoverResId2(ScratchCardHelper.INSTANCE.randomCoverId())
                        .setAmount2(GoldUtil.getMoneyByGold(award).toFloat())
                        .start()
            }
        }

    }


    /**
     * 初始化视图
     */
    private fun initView() {
        // Each listener receives this fragment so it can call back into methods such as
        // startCoinFly, showDialog or showUnlockAd.
        scratch_nine_palace_view.setRevealListener2(ScratchListener(this))

        coin_view.setOnClickListener(ExchangeClickListener(this))

        coinFlyLayout.coinFlyListener = CoinFlyListener(this)

        scratch_generate_btn.setOnTouchListener(ScratchTouchListener(this))
        scratch_countdown_time.typeface = TypefaceUtil.getTypefaceDIN1451()
        // Shows 0 free cards until initScratchView writes the real count.
        scratch_left_num.text = String.format(resources.getString(R.string.money_sdk_free_cards), 0)

    }



    //倒计时结束
    fun onCountDownEnd() {
        // Drops any queued tick messages so the countdown stops before the card is revealed.
        countDown.removeCallbacksAndMessages(null)
        //隐藏
        scratch_wait_or_countdown_layout.visibility = View.GONE
        stopBtnScaleAnim()

        val key = PackageContextInfo.getInstance().getString("key_scratch_lock_date", "")
        val currentDate = DateUtil.getYYMMDD(System.currentTimeMillis())
        if (currentDate != key) {
            PackageContextInfo.getInstance().putString("key_scratch_lock_date", currentDate)
            PackageContextInfo.getInstance().putInt("key_scratch_lock_time", mGameValueResult!!.data!!.countdown!!)
        }
        // Clearing the lock sends the next initScratchView through the unlocked branch.
        CountDownHelper.clearLock(GameType.INSTANCE.getLuckyScratch())
        OperationStatUtil.get().record("解冻", "30043", StatObject("event_info", "${mGameValueResult!!.data!!.currentLevel!! + 1}"))
    }

    fun showUnlockAd() {
        // The timeout of Int.MAX_VALUE ms keeps the dialog open indefinitely, and the dialog is
        // passed to ScratchAdListener along with the fragment.
        val loading = LoadInterstitialDialog(availableActivity)
        loading.setTimeoutMillis(Int.MAX_VALUE.toLong())
        loading.show()

        AdLoader.loadAd(availableActivity!!, AdPositionIds.getPosition(AdSlot.GUAGUAKA_DONGJIE), ScratchAdListener(this, loading))
    }

    /**
     * 开始按钮缩放动画
     */
    fun startBtnScaleAnim() {
        // Built lazily once: both axes go 1.0 → 1.2 → 1.0 over 900 ms and repeat forever.
        if (mBtnScaleAnim == null) {
            val scaleXAnim = ObjectAnimator.ofFloat(scratch_generate_btn, "scaleX", 1.0f, 1.2f, 1.0f)
            scaleXAnim.repeatCount = ObjectAnimator.INFINITE

            val scaleYAnim = ObjectAnimator.ofFloat(scratch_generate_btn, "scaleY", 1.0f, 1.2f, 1.0f)
            scaleYAnim.repeatCount = ObjectAnimator.INFINITE

            mBtnScaleAnim = AnimatorSet()
            mBtnScaleAnim?.play(scaleXAnim)?.with(scaleYAnim)
            mBtnScaleAnim?.duration = 900L
        }

        // A paused animator still reports running, so a paused set takes the resume branch and
        // continues instead of restarting.
        if (!mBtnScaleAnim!!.isRunning)
            mBtnScaleAnim?.start()
        else if (mBtnScaleAnim!!.isPaused)
            mBtnScaleAnim!!.resume()
    }

    /**
     * 暂停按钮缩放动画
     */
    fun stopBtnScaleAnim() {
        // The animation is paused rather than cancelled, so startBtnScaleAnim can resume the same
        // set.
        if (mBtnScaleAnim != null && mBtnScaleAnim!!.isRunning) {
            mBtnScaleAnim!!.pause()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_scratch, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending countdown messages so no tick is handled after the fragment is
        // destroyed.
        countDown.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter通过setPresenter回调赋值
        TaskPresenter(mTaskView)
        mTaskPresenter?.getTasks()
        // The stored scratch count is reset to 0 every time the view is created.
        setScratchNum(0)
    }

    companion object {
        /**
         * Preference key under which getScratchNum and setScratchNum keep the scratch count,
         * defaulting to 0.
         */
        const val SCRATCH_NUM = "scratch_num"

        fun getScratchNum(): Int {
            return PackageContextInfo.getInstance().getInt(SCRATCH_NUM, 0)
        }

        fun setScratchNum(num: Int) {
            PackageContextInfo.getInstance().putInt(SCRATCH_NUM, num)
        }
    }

    /**
     * With a known task only the balance is refreshed; without one the tasks are requested again,
     * and that request leads to init.
     */
    fun onRefreshData() {
        if (!ActivityUtil.isAvailable(availableActivity))
            return
        if (mTask != null) {
            mBalancePresenter?.getBalances()
            return
        }
        mTaskPresenter?.getTasks()
    }

    // 上报数据
    private fun getReportReturn(): ReportReturn {
        // Needs mTask with non-null activityId and code, plus the chosen award amount, or !!
        // throws. It also adds the award to mCoinNum: with 1000 gold and an award of 200,
        // currentAmount is 1200, and calling it twice would add the award twice.
        val r = ReportReturn()
        r.activityId = mTask?.activityId!!
        r.code = mTask!!.code!!
        if (mGameValueResult?.data?.extensions?.gameLuckyScratch?.award?.hit == 1) {
            r.awardAmount = mGameValueResult?.data?.extensions?.gameLuckyScratch?.award?.amount!!
        } else {
            r.awardAmount = mGameValueResult?.data?.extensions?.gameLuckyScratch?.awardExt?.amount!!
        }
        mCoinNum += r.awardAmount
        r.currentAmount = mCoinNum
        return r

    }

    fun startCoinFly() {

        // The destination is coin_view's screen position shifted by its left and top padding.
        val coinPadding = IntArray(2)
        coin_view.getLocationOnScreen(coinPadding)
        coinPadding[0] = coinPadding[0] + coin_view.paddingLeft
        coinPadding[1] = coinPadding[1] + coin_view.paddingTop
        coinFlyLayout.destLocation = coinPadding

        val location = IntArray(2)
        scratch_nine_palace_view.getLocationOnScreen(location)
        val centerHorMargin = MachineUtil.dp2px(20f)
        val centerVerMargin = MachineUtil.dp2px(20f)
        //此刻动画从中心点飞到目标金币View
        coinFlyLayout.startLocation[0] = location[0] + centerHorMargin - scratch_nine_palace_view.paddingLeft
        coinFlyLayout.startLocation[1] = scratch_nine_palace_view.width - scratch_nine_palace_view.paddingLeft - scratch_nine_palace_view.paddingRight - centerHorMargin * 2
        coinFlyLayout.startLocation[2] = location[1] + centerVerMargin
        coinFlyLayout.startLocation[3] = scratch_nine_palace_view.height - scratch_nine_palace_view.paddingTop - scratch_nine_palace_view.paddingBottom - centerHorMargin * 2 - centerVerMargin
        coinFlyLayout.startFly()
    }

    private fun startCountDown(timeMillis: Long? = null) {
        // This does nothing without a game value. A null timeMillis falls back to data.countdown,
        // a non-positive time ends the countdown at once, and otherwise the first tick is queued
        // after the formatted time is shown.
        val result = mGameValueResult ?: return
        unlockTime = timeMillis ?: result.data!!.countdown!!.toLong()
        if (unlockTime <= 0) {
            onCountDownEnd()
            return
        }
        scratch_countdown_time.text = DateUtil.formatDateDifference(unlockTime).toString()
        countDown.sendEmptyMessage(countDownFlag)
    }

}
