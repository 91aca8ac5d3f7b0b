/*
 * Runs a daily spin-the-wheel screen. It first loads tasks, and only when a task with code
 * "roundTable" arrives does it build the views and request the wheel details, the award-user feed,
 * the prize-fragment list and the balance. A spin press asks the TurntableRelativeLayout to stop,
 * then requests a draw. onRewardBack2 stores the result in mTurntable2Process and stops the wheel
 * on the drawn cell, and the layout's finish callback then pays out by prize type. Four milestone
 * boxes compare mOneDayNumUsed against extAwardCells through parallel lists that share index 0 to
 * 3. Each presenter field is only assigned through its view object's setPresenter.
 */
package com.lanvelia.turntable

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.walk.moneycome.bodyhealth.R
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
import com.lanvelia.data.Turntable2Award
import com.lanvelia.data.Turntable2DetailResult
import com.lanvelia.data.Turntable2DetailRoundTableRespCell
import com.lanvelia.data.Turntable2DetailRoundTableRespExtAwardCell
import com.lanvelia.data.Turntable2GoodFragmentList
import com.lanvelia.data.Turntable2Process
import com.lanvelia.data.Turntable2ProcessResult
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.utils.GoldUtil
import com.renrazo.ad.stragegy.AdInfo

import app.core.AdActionListener
import app.core.AdLoader
import app.core.AdPositionIds
import app.core.AdRequestInfo
import app.core.AdSlot
import app.core.ActivateHelper
import app.core.AssetBalance
import app.core.AwardDialog
import app.core.AwardSeqComparator
import app.core.AwardUserScroller
import app.core.CountDownHelper
import app.core.CountdownHandler
import app.core.CoinUpdateListener
import app.core.EmptyRewardCallback
import app.core.GoodAdapter
import app.core.LeaveDialog
import app.core.LoadInterstitialDialog
import app.core.OnTurntableStatusListener
import app.core.PackageContextInfo
import app.core.SeqComparator
import app.core.SpinRecordClickListener
import app.core.StrategyHelper
import app.core.TaskRewardManager
import app.core.TextViewFactory
import app.core.TurntableAdListener
import app.core.TurntableAdListener2
import app.core.TurntableBackClickListener
import app.core.TurntableBoxClickListener
import app.core.TurntableCallback
import app.core.TurntableCountdownObserver
import app.core.TurntableDismissListener
import app.core.TurntableExchangeClickListener
import app.core.TurntableLeaveListener
import app.core.TurntableListener
import app.core.TurntableStartChecker
import app.core.WheelBackDialogListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Implements OnTurntableStatusListener so the wheel layout can call onTurntableStart and
 * onTurntableFinish; initView registers this fragment with the layout.
 */
class TurntableFragment : AppBasicFragment(), OnTurntableStatusListener {

    /**
     * Starts at 50 and is replaced in onTurnDetail2Show by the detail's activityId, falling back
     * to 50 when it is missing. lotteryDraw2 and getFragment send it back to the presenter.
     */
    @JvmField var mActivityId: Int = 50

    @JvmField var mPresenter: `TurntableContract$Presenter`? = null
    private var mTaskPresenter: TaskContract.Presenter? = null
    private var mBalancePresenter: BalanceContract.Presenter? = null

    /** 转盘解锁剩余时间 */
    var unlockTime: Long = 0

    /**
     * Acts as a one-shot gate for spinning. onTurnDetail2Show sets it to whether spins remain, and
     * onTurntableStart clears it before requesting a draw, so a second tap while a draw is pending
     * does nothing.
     */
    @JvmField var canStartTurntable = false
    /**
     * Holds the latest draw result. onTurntableFinish reads the drawn cell type and award amount
     * from it, and the prize-fragment dialog and getFragment read its cell and token. A response
     * without data sets it back to null.
     */
    @JvmField var mTurntable2Process: Turntable2Process? = null
    private var mTask: Task? = null
    @JvmField var mAwardUsers: List<Turntable2Award>? = null
    /**
     * Position in mAwardUsers for the scrolling winner feed; stopShowAwardUsers resets it to 0
     * whenever a new list arrives.
     */
    @JvmField var mAwardUserIndex = 0
    @JvmField var mDisposable: Disposable? = null
    @JvmField var mCountDownDisposable: Disposable? = null
    @JvmField var mBottomAd: AdRequestInfo? = null
    private var mGoodFragmentAdapter: GoodAdapter? = null
    /**
     * Counts list deliveries that have at least one fragment. The first delivery is the initial
     * load and shows no toast; every later one shows the "fragment obtained" toast.
     */
    private var mGoodFragmentGotCount: Int = 0
    /**
     * Running total of coins won from wheel coin prizes during this page's life. onTurntableFinish
     * sends it as the "coin_count" extra under result code COIN_COUNT.
     */
    private var mCoinCount: Int = 0

    /**
     * Gold shown in coin_view, converted to yuan by GoldUtil. It is seeded from the balance
     * response and then raised locally by coin prizes and extra box awards without re-querying.
     */
    @JvmField var myCoin: Int = 0

    /**
     * The four box lists, mBoxClickableList and mExtraAwardList are filled by initBoxView with
     * four entries each. Entry i in every list belongs to milestone i of extAwardCells after
     * AwardSeqComparator sorting.
     */
    private var mBoxPointList = mutableListOf<View>()
    private var mBoxAwardList = mutableListOf<View>()
    private var mBoxCheckList = mutableListOf<View>()
    private var mBoxOpenAnimList = mutableListOf<LottieAnimationView>()
    @JvmField var mBoxClickableList = mutableListOf<Boolean>()
    @JvmField var extAwardCells: List<Turntable2DetailRoundTableRespExtAwardCell>? = null
    private var mExtraAwardList = mutableListOf<Int>()
    @JvmField var mOneDayNumUsed: Int = 0    //一个自然日内已完成次数
    @JvmField var mOneDayNumLimit: Int = 0   //一个自然日内总次数限制

    //注释：启动转盘界面时，记录一个时间，页面销毁时打点。
    private var startTime: Long = 0

    // 计时相关
    val COUNT_DOWN = 3 * 60 * 1000L
    /**
     * Message code that startCountDown sends to mHandler to begin the unlock countdown.
     */
    val countDownFlag = 6578
    /**
     * onDestroy removes its messages and sets it to null, so later ?.sendEmptyMessage and
     * ?.postDelayed calls do nothing.
     */
    private var mHandler: Handler? = CountdownHandler(this)

    //转转盘
    var turnTimes: Int = 0

    /**
     * Reacts only to a task whose code is "roundTable". For each match it keeps the task, hides
     * the loading overlay and runs init, which is the entry point for the rest of the screen.
     */
    private val mTaskView = object : TaskContract.View {
        override fun onTasksGot(list: List<Task>?) {
            // Returns early if the activity is gone, so no view lookups happen after the host has
            // finished.
            if (!ActivityUtil.isAvailable(availableActivity)) {
                return
            }
            list?.also { tasks ->
                for (task in tasks) {
                    if (task.code == "roundTable") {
                        mTask = task
                        requireView().findViewById<FrameLayout?>(R.id.loading_view)?.also {
                            it.visibility = View.GONE
                        }
                        init()
                    }
                }
            }
        }

        override fun setPresenter(presenter: TaskContract.Presenter?) {
            mTaskPresenter = presenter
        }

        override fun onSignDaysGot(days: Int) {
        }

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }

        override fun onTaskReported(task: Task, result: ReportResult) {
        }
    }

    private val mTurntableView = object : `TurntableContract$View` {
        // Replaces the feed list and restarts the scroller, so the new list is shown from index 0
        // instead of continuing at the old position.
        override fun onAwardListGot(list: List<Turntable2Award>) {
            mAwardUsers = list
            stopShowAwardUsers()
            startShowAwardUsers()
        }

        // A null list changes nothing on screen. Otherwise it shows the section with the
        // activity's title and subtitle and saves the activity id under
        // "key_turntable_fragment_list_acid" for later use. If failTip is present it is shown as a
        // long toast.
        override fun onGoodFragmentListGot(list: Turntable2GoodFragmentList?) {
            if (list != null) {
                requireView().findViewById<ConstraintLayout>(R.id.turntableGoodFragmentLayout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.turntableGoodFragmentTile).text = list.activity?.title
                requireView().findViewById<TextView>(R.id.turntableGoodFragmentDesc).text = list.activity?.secondTitle
                list.activity?.id?.also { id ->
                    PackageContextInfo.getInstance().putString("key_turntable_fragment_list_acid", id)
                }
                list.failTip?.also { tip ->
                    ToastUtil.showLong(availableActivity, tip)
                }
                if (!list.list.isNullOrEmpty()) {
                    for (fragment in list.list!!) {
                        // checkCount runs on every fragment before the adapter receives the list.
                        fragment.checkCount()
                    }
                    // The adapter is created and attached on the first non-empty list only. Later
                    // lists reuse it, and notifyDataSetChanged redraws the rows.
                    if (mGoodFragmentAdapter == null) {
                        mGoodFragmentAdapter = GoodAdapter()
                        mGoodFragmentAdapter?.setGoods(list.list)
                        requireView().findViewById<RecyclerView>(R.id.turntableGoodFragmentList).adapter = mGoodFragmentAdapter
                    } else {
                        mGoodFragmentAdapter?.setGoods(list.list)
                        mGoodFragmentAdapter?.notifyDataSetChanged()
                    }
                    if (mGoodFragmentGotCount > 0) {
                        ToastUtil.showShort(availableActivity, "恭喜获得一个碎片")
                    }
                    mGoodFragmentGotCount++
                }
            }
        }

        // Draw-response handler. The "time" stat is whole seconds since onUploadLotteryDraw set
        // mLoadResultTime, so a response after 2,700 ms records 2.
        override fun onRewardBack2(result: Turntable2ProcessResult?) {
            StatUtil.get().record("spin_go_net_response",
                StatObject("count", result?.data?.uaStatusObj?.todayUsedNum ?: 0),
                StatObject("code", result?.code ?: 0),
                StatObject("time", (System.currentTimeMillis() - mLoadResultTime) / 1000L),
                StatObject("error", result?.msg))
            val data = result?.data
            if (data != null) {
                mOneDayNumUsed = data.uaStatusObj?.todayUsedNum ?: 0
                mOneDayNumLimit = data.uaStatusObj?.oneDayUseNum ?: 0
                // Remaining spins for the day. For example, a limit of 20 with 7 used shows "剩余次数:
                // 13".
                val leftNum = mOneDayNumLimit - mOneDayNumUsed
                mTurntable2Process = data
                requireView().findViewById<AppCompatTextView>(R.id.turntableNum).text = "剩余次数: $leftNum"
                showProgress()
                // Counts spins completed on this page; needLeaveDialog stops offering the leave
                // dialog once this reaches mLeaveDialogPlayCount.
                mOnePageNumUsed++
                if (data.extAwardAmount > 0) {
                    extAwardCells?.also { cells ->
                        for (index in 0 until cells.size) {
                            if (cells[index].id.equals(data.uaStatusObj.extAwardCell.id)) {
                                mExtraAwardList[index] = data.extAwardAmount
                                mBoxClickableList[index] = true
                                when (index) {
                                    0 -> StatUtil.get().record("wheel_extra_getone")
                                    1 -> StatUtil.get().record("wheel_extra_gettwo")
                                    2 -> StatUtil.get().record("wheel_extra_getthree")
                                    3 -> StatUtil.get().record("wheel_extra_getfour")
                                }
                                break
                            }
                        }
                        refreshBox(true)
                    }
                }
                // The wheel is only told to stop here when both uaStatusObj and its cell are
                // present. It lands on that cell and receives the updated daily count.
                data.uaStatusObj?.cell?.also { cell ->
                    requireView().findViewById<TurntableRelativeLayout?>(R.id.turntableLayout)
                        ?.stopTurntable(true, cell, mOneDayNumUsed)
                }
            } else {
                // Without data the wheel still stops, with a null cell, so it does not keep
                // spinning; the last spin's prize is dropped so it is not paid again.
                mTurntable2Process = null
                requireView().findViewById<TurntableRelativeLayout?>(R.id.turntableLayout)
                    ?.stopTurntable(true, null, mOneDayNumUsed)
            }
        }

        // Detail handler that builds the wheel and the milestone UI. The "time" stat is whole
        // seconds since onLoadTurntableConfig set mLoadDetailTime.
        override fun onTurnDetail2Show(result: Turntable2DetailResult?) {
            StatUtil.get().record("spin_net_response",
                StatObject("count", result?.data?.roundTableResp?.todayUsedNum ?: 0),
                StatObject("code", result?.code ?: 0),
                StatObject("time", (System.currentTimeMillis() - mLoadDetailTime) / 1000L),
                StatObject("error", result?.msg))
            StatUtil.get().record("spin_show",
                StatObject("from", mFrom),
                StatObject("count", result?.data?.roundTableResp?.todayUsedNum ?: 0))
            val data = result?.data
            mActivityId = data?.activityId ?: 50
            // Cells are sorted by SeqComparator before setParts, so the wheel lays out segments in
            // sequence order whatever order the server sent them in.
            val cellList = data?.roundTableResp?.cellList?.sortedWith(SeqComparator())
            if (cellList != null) {
                cellList.size
                requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout).setParts(cellList)
            }
            requireView().findViewById<TextView>(R.id.tvNextReward).text =
                Html.fromHtml("下一轮奖励: <font color=\"#F44155\">${data?.nextGoodItem?.name}</font>")
            mOneDayNumLimit = data?.roundTableResp?.oneDayUseNum ?: 0
            mOneDayNumUsed = data?.roundTableResp?.todayUsedNum ?: 0
            // The unlock countdown starts only when the helper is running and reports a positive
            // remaining time for the current used count.
            val unlockTime = CountDownHelper.getRemaining("GameTurnTable", mOneDayNumUsed)
            if (CountDownHelper.isRunning() && unlockTime > 0L) {
                startCountDown(unlockTime)
            }
            val leftNum = mOneDayNumLimit - mOneDayNumUsed
            requireView().findViewById<AppCompatTextView>(R.id.turntableNum).text = "剩余次数: $leftNum"
            // Opens the spin gate only if spins remain. For example, a limit of 20 with 20 used
            // gives 0 left, so onTurntableStart will ignore taps.
            canStartTurntable = leftNum > 0
            extAwardCells = data?.roundTableResp?.extAwardCells
            // Sorting by AwardSeqComparator fixes which cell maps to box index 0 to 3 and to
            // progress bars 1 to 4.
            extAwardCells = extAwardCells?.sortedWith(AwardSeqComparator())
            extAwardCells?.also { cells ->
                try {
                    requireView().findViewById<AppCompatTextView>(R.id.periodFirst).text = "${cells[0].times}次"
                    requireView().findViewById<AppCompatTextView>(R.id.periodSecond).text = "${cells[1].times}次"
                    requireView().findViewById<AppCompatTextView>(R.id.periodThird).text = "${cells[2].times}次"
                    requireView().findViewById<AppCompatTextView>(R.id.periodFour).text = "${cells[3].times}次"
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress).max = cells[3].times
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // refreshBox(false) shows reached boxes as opened, never as openable. showMaxProgress
            // runs before showProgress because ProgressBar clamps progress to its current max, so
            // values set against an old max would be cut.
            refreshBox(false)
            showMaxProgress()
            showProgress()
        }

        override fun setPresenter(presenter: `TurntableContract$Presenter`?) {
            mPresenter = presenter
        }
    }

    private val mBalanceView = object : BalanceContract.View {
        // Shows the server balance converted from gold to yuan, replacing any locally added
        // amounts.
        override fun onBalancesGot(balance: AssetBalance) {
            myCoin = balance.gold
            requireView().findViewById<AppCompatTextView>(R.id.coin_view).text =
                "${GoldUtil.getMoneyByGold(myCoin)}元"
        }

        override fun setPresenter(presenter: BalanceContract.Presenter?) {
            mBalancePresenter = presenter
        }

        override fun onAmountTypesGot(list: List<AmountType>?) {
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_turntable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each presenter is built with its view object. The presenter fields are only assigned in
        // those objects' setPresenter, so getTasks on the next line relies on that assignment
        // having happened during construction.
        TaskPresenter(mTaskView)
        BalancePresenter(mBalanceView)
        TurntablePresenter(mTurntableView)
        // Starts the chain: tasks, then onTasksGot, then init, then initView and initData.
        mTaskPresenter?.getTasks()
    }

    override fun onStart() {
        super.onStart()
        StatUtil.get().record("wheel_page_show", StatObject("from", mFrom))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mBottomAd?.destroy()
    }

    /**
     * If the round-table task was loaded, records whole seconds since init set startTime; for
     * example, 95,400 ms records 95. It then clears handler messages, notifies the presenter,
     * stops the feed and disposes the countdown subscription before calling super.
     */
    override fun onDestroy() {
        mTask?.also { task ->
            if (task.code == "roundTable") {
                StatUtil.get().record("wheel_wheel_time",
                    StatObject("wheel_wheel_time",(System.currentTimeMillis()-startTime)/1000L))
            }
        }
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mPresenter?.also {
            it.onPresenterDestory()
        }
        stopShowAwardUsers()
        mCountDownDisposable?.also {
            it.dispose()
        }
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        statNaviShow()
        statWheelPageShow()
    }

    private fun statWheelPageShow() {
        OperationStatUtil.get().record("wheel_page_show", "30011",
            StatObject("from", mFrom))
    }

    private fun statNaviShow() {
        // The tab-navigation stat is only recorded when the page was opened from "tab".
        if (mFrom != "tab") {
            return
        }
        OperationStatUtil.get().record("tab_navi_show", "30009",
            StatObject("title", "大转盘"))
    }

    override fun onStop() {
        super.onStop()
        StatUtil.get().record("exit", StatObject("from", "spin"))
    }

    /**
     * Records both back-press stats, then follows the same leave logic as the on-screen back
     * button.
     */
    override fun onBackPressed() {
        StatUtil.get().record("task_mainpage_sysbackclick", "roundTable")
        StatUtil.get().record("wheel_page_sysbackclick")
        dealWithBack()
    }

    /**
     * Read from arguments in initData. Stats recorded before that, such as the onStart page show,
     * see an empty string.
     */
    private var mFrom:String = ""

    /**
     * mFrom is read before the availability check, so it is set even when the loading requests are
     * skipped.
     */
    private fun initData() {
        arguments?.also { bundle ->
            mFrom = bundle.getString("from", "")
        }
        if (!ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        // onLoadTurntableConfig requests the wheel details and starts the config countdown; the
        // other three calls fill the feed, fragments and balance.
        onLoadTurntableConfig()
        mPresenter?.also { it.getAwardList() }
        mPresenter?.getGoodFragmentList()
        mBalancePresenter?.getBalances()
    }

    /**
     * initView must run first because the responses to initData's requests call refreshBox and
     * other methods that index the box lists initBoxView fills. startTime is set last and marks
     * the start of the time-on-page stat.
     */
    private fun init() {
        initView()
        initData()
        loadBottomAd()
        startTime = System.currentTimeMillis()
    }

    /**
     * Destroys the previous ad before loading a new one into the native bottom layout. The loaded
     * result is handled by TurntableAdListener.
     */
    fun loadBottomAd() {
        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        mBottomAd?.also { it.destroy() }
        val config = AdLoader.createConfig(R.layout.ad_scratch_native_bottom)
        AdLoader.loadAd(
            availableActivity!!,
            AdPositionIds.getPositionId(AdSlot.YUANSHENG),
            TurntableAdListener(this@TurntableFragment),
            config
        )
    }

    /**
     * Back-button visibility is only set when arguments exist, controlled by the SHOW_TITLE_BACK
     * flag.
     */
    private fun initView() {
        arguments?.also { bundle ->
            if (bundle.getBoolean(TurntableFragment.SHOW_TITLE_BACK, false)) {
                requireView().findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.back).visibility = View.GONE
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.coin_view).setOnClickListener(
            TurntableExchangeClickListener(this)
        )
        val table = requireView().findViewById<TurntableRelativeLayout?>(R.id.turntableLayout)
        table?.setOnTurntableStatusListener(this)

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener(
            TurntableBackClickListener(this)
        )

        initBoxView()

        // Loads the DIN1451 font from assets for the next-reward timer text.
        requireView().findViewById<TextView>(R.id.tvNextRewardTime).typeface = Typeface.createFromAsset(context?.assets, "fonts/DIN1451.ttf")
        requireView().findViewById<AppCompatTextView>(R.id.turntableRecord).setOnClickListener(SpinRecordClickListener(this))


        // The factory creates the TextViews that the award-user feed switches between. New text
        // slides in from the bottom while the old text slides out at the top.
        requireView().findViewById<TextSwitcher>(R.id.award_users).setFactory(TextViewFactory(this))
        requireView().findViewById<TextSwitcher>(R.id.award_users).setInAnimation(
            AnimationUtils.loadAnimation(availableActivity, R.anim.slide_in_bottom)
        )
        requireView().findViewById<TextSwitcher>(R.id.award_users).setOutAnimation(
            AnimationUtils.loadAnimation(availableActivity, R.anim.slide_out_top)
        )
    }

    /**
     * Fills the four parallel lists in box order: first, second, third, fourth. Every box starts
     * not clickable with a pending extra award of 0, and each point view gets a click listener
     * carrying its index.
     */
    private fun initBoxView() {
        mBoxPointList.add(requireView().findViewById<AppCompatTextView>(R.id.pointFirst))
        mBoxPointList.add(requireView().findViewById<AppCompatTextView>(R.id.pointSecond))
        mBoxPointList.add(requireView().findViewById<AppCompatTextView>(R.id.pointThird))
        mBoxPointList.add(requireView().findViewById<AppCompatTextView>(R.id.pointFour))
        mBoxAwardList.add(requireView().findViewById<AppCompatImageView>(R.id.awardFirst))
        mBoxAwardList.add(requireView().findViewById<AppCompatImageView>(R.id.awardSecond))
        mBoxAwardList.add(requireView().findViewById<AppCompatImageView>(R.id.awardThird))
        mBoxAwardList.add(requireView().findViewById<AppCompatImageView>(R.id.awardFour))
        mBoxCheckList.add(requireView().findViewById<AppCompatImageView>(R.id.boxCheckFirst))
        mBoxCheckList.add(requireView().findViewById<AppCompatImageView>(R.id.boxCheckSecond))
        mBoxCheckList.add(requireView().findViewById<AppCompatImageView>(R.id.boxCheckThird))
        mBoxCheckList.add(requireView().findViewById<AppCompatImageView>(R.id.boxCheckFour))
        mBoxOpenAnimList.add(requireView().findViewById<LottieAnimationView>(R.id.boxOpenAnimFirst))
        mBoxOpenAnimList.add(requireView().findViewById<LottieAnimationView>(R.id.boxOpenAnimSecond))
        mBoxOpenAnimList.add(requireView().findViewById<LottieAnimationView>(R.id.boxOpenAnimThird))
        mBoxOpenAnimList.add(requireView().findViewById<LottieAnimationView>(R.id.boxOpenAnimFour))
        mBoxClickableList.add(false)
        mBoxClickableList.add(false)
        mBoxClickableList.add(false)
        mBoxClickableList.add(false)
        mExtraAwardList.add(0)
        mExtraAwardList.add(0)
        mExtraAwardList.add(0)
        mExtraAwardList.add(0)
        for (index in 0 until mBoxPointList.size) {
            mBoxPointList[index].setOnClickListener(TurntableBoxClickListener(this,index))
        }
    }

    /**
     * For each milestone: if mOneDayNumUsed is at or past its times, the box becomes openable when
     * canOpen is true and the box is clickable, otherwise opened; if not yet reached it is closed.
     * For example, with times [5,10,20,30], 12 used and canOpen false, boxes 0 and 1 show opened
     * and boxes 2 and 3 closed.
     */
    fun refreshBox(canOpen: Boolean) {
        extAwardCells?.also { cells ->
            for (index in 0 until cells.size) {
                if (mOneDayNumUsed >= extAwardCells!![index].times) {
                    if (canOpen && mBoxClickableList[index]) {
                        makeBoxCanOpen(index)
                    } else {
                        makeBoxOpened(index)
                    }
                } else {
                    makeBoxClosed(index)
                }
            }
        }
    }

    /**
     * Shows the open animation in place of the award and check icons. The animation is only
     * started when it was hidden and not already running, so repeated refreshes do not restart it.
     */
    private fun makeBoxCanOpen(index: Int) {
        if (index > extAwardCells?.size!! - 1) {
            return
        }
        mBoxPointList[index].isSelected = true
        mBoxAwardList[index].visibility = View.GONE
        mBoxCheckList[index].visibility = View.GONE
        if (mBoxOpenAnimList[index].visibility == View.GONE && !mBoxOpenAnimList[index].isAnimating) {
            mBoxOpenAnimList[index].playAnimation()
        }
        mBoxOpenAnimList[index].visibility = View.VISIBLE
    }

    /**
     * Closed state: award icon shown, no check and no animation.
     */
    private fun makeBoxClosed(index: Int) {
        if (index > extAwardCells?.size!! - 1) {
            return
        }
        mBoxPointList[index].isSelected = false
        mBoxAwardList[index].visibility = View.VISIBLE
        mBoxCheckList[index].visibility = View.GONE
        mBoxOpenAnimList[index].visibility = View.GONE
    }

    /**
     * Opened state: award and check icons shown. A running animation is cleared before it is
     * hidden.
     */
    private fun makeBoxOpened(index: Int) {
        if (index > extAwardCells?.size!! - 1) {
            return
        }
        mBoxPointList[index].isSelected = false
        mBoxAwardList[index].visibility = View.VISIBLE
        mBoxCheckList[index].visibility = View.VISIBLE
        if (mBoxOpenAnimList[index].visibility == View.VISIBLE && mBoxOpenAnimList[index].isAnimating) {
            mBoxOpenAnimList[index].clearAnimation()
        }
        mBoxOpenAnimList[index].visibility = View.GONE
    }

    // 距上次获取超过COUNT_DOWN时递增转盘序号并重新计时
    fun onLoadTurntableConfig() {
        // Elapsed milliseconds since the stored detail time. If that key has never been written,
        // it reads 0, so the first load always counts as expired.
        val usedTime = System.currentTimeMillis() - PackageContextInfo.getInstance().getLong("key_turntable2_get_detail_time", 0L)
        // Example with COUNT_DOWN = 180,000 ms: a stored time 100 s ago gives usedTime 100,000,
        // leftTime 80,000 and an unchanged sequence. A stored time 200 s ago gives leftTime
        // 180,000, increments the sequence and restamps the time.
        val leftTime = if (usedTime < COUNT_DOWN) COUNT_DOWN - usedTime else COUNT_DOWN
        if (usedTime >= COUNT_DOWN) {
            PackageContextInfo.getInstance().putInt("key_turntable2_seq", PackageContextInfo.getInstance().getInt("key_turntable2_seq", 0) + 1)
            PackageContextInfo.getInstance().putLong("key_turntable2_get_detail_time", System.currentTimeMillis())
        }
        countdown(leftTime)
        mPresenter?.also {
            // The detail request carries the persisted sequence number, after any increment above.
            it.getTurnDetail2(PackageContextInfo.getInstance().getInt("key_turntable2_seq", 0))
        }
        mLoadDetailTime = System.currentTimeMillis()
        StatUtil.get().record("spin_net_request", mOneDayNumUsed)
    }

    /**
     * Disposes any earlier countdown subscription, then ticks at once and every second after that
     * on the main thread. TurntableCountdownObserver receives the starting time.
     */
    private fun countdown(time: Long) {
        mCountDownDisposable?.dispose()
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TurntableCountdownObserver(this,time))
    }


    //开始解锁倒计时
    private fun startCountDown(unlockTime: Long) {
        // A value of zero or less ends the countdown at once. Otherwise the layout shows the
        // formatted remaining time and the handler is sent countDownFlag.
        this.unlockTime = unlockTime
        if (this.unlockTime <= 0) {
            onCountDownEnd()
        } else {
            requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout)
                .setCountDown(DateUtil.formatDateDifference(this.unlockTime).toString())
            mHandler?.also {
                it.sendEmptyMessage(countDownFlag)
            }
        }
    }

    /**
     * Removes every pending handler message, including any queued TurntableStartChecker from
     * onTurntableFinish. It then shows the start button and resets the "GameTurnTable" countdown.
     */
    fun onCountDownEnd() {
        mHandler?.removeCallbacksAndMessages(null)
        requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout).showStartButton()
        CountDownHelper.reset("GameTurnTable")
    }

    private fun startShowAwardUsers() {
        // The first tick comes immediately, then one every 10 seconds on the main thread, each
        // passed to AwardUserScroller.
        Observable.interval(0, 10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AwardUserScroller(this))
    }

    /**
     * Disposes the feed subscription and rewinds the index to 0, so the next start begins with the
     * first award user.
     */
    private fun stopShowAwardUsers() {
        mDisposable?.also {
            it.dispose()
        }
        mAwardUserIndex = 0
    }

    private fun onUploadLotteryDraw() {
        // Nothing is requested unless the layout accepts the stop request. A missing layout gives
        // null, which does not equal true, so the request is skipped.
        if (requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout)?.requestStop() == true) {
            StatUtil.get().record("spin_go_net_request", mOneDayNumUsed)
            mLoadResultTime = System.currentTimeMillis()
            mPresenter?.also {
                it.lotteryDraw2(mActivityId)
            }
            StatUtil.get().record("guide_wheelpage_startclick",
                StatObject("from",mFrom))
            // Counts draws across launches in stored preferences. Activation is reported only when
            // the count reaches exactly 3, so it fires once; later draws do not repeat it.
            var time = PackageContextInfo.getInstance().getInt("key_turntable_time", 0) + 1
            PackageContextInfo.getInstance().putInt("key_turntable_time", time)
            if(time==3){
                ActivateHelper.INSTANCE.reportActivation(8)
            }
        }
    }

    /**
     * Fills four segment bars, each covering the span between two milestones. Example with times
     * [5,10,20,30] and 14 used: bar3 gets 4 of its 10; bar2 and bar1 get 10 and 5, and both show
     * full since bar2's max of 5 clamps the 10. The comparisons are strict, so exactly 10 used
     * takes the ">5" branch: bar2 gets 5 and is full.
     */
    private fun showProgress() {
        try {
            extAwardCells?.also { extAwardCells ->
                if (mOneDayNumUsed > extAwardCells[3].times) {
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress4)?.also { bar ->
                        bar.setProgress(extAwardCells[3].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress3)?.also { bar ->
                        bar.setProgress(extAwardCells[2].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress2)?.also { bar ->
                        bar.setProgress(extAwardCells[1].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                        bar.setProgress(extAwardCells[0].times)
                    }
                } else if (mOneDayNumUsed > extAwardCells[2].times) {
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress4)?.also { bar ->
                        bar.setProgress(mOneDayNumUsed - extAwardCells[2].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress3)?.also { bar ->
                        bar.setProgress(extAwardCells[2].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress2)?.also { bar ->
                        bar.setProgress(extAwardCells[1].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                        bar.setProgress(extAwardCells[0].times)
                    }
                } else if (mOneDayNumUsed > extAwardCells[1].times) {
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress3)?.also { bar ->
                        bar.setProgress(mOneDayNumUsed - extAwardCells[1].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress2)?.also { bar ->
                        bar.setProgress(extAwardCells[1].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                        bar.setProgress(extAwardCells[0].times)
                    }
                } else if (mOneDayNumUsed > extAwardCells[0].times) {
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress2)?.also { bar ->
                        bar.setProgress(mOneDayNumUsed - extAwardCells[0].times)
                    }
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                        bar.setProgress(extAwardCells[0].times)
                    }
                } else {
                    requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                        bar.setProgress(mOneDayNumUsed)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each bar's max is the gap to the previous milestone. For example, times [5,10,20,30] give
     * maxes of 5, 5, 10 and 10.
     */
    private fun showMaxProgress() {
        try {
            extAwardCells?.also { extAwardCells ->
                requireView().findViewById<ProgressBar>(R.id.turntableProgress1)?.also { bar ->
                    bar.max = extAwardCells[0].times
                }
                requireView().findViewById<ProgressBar>(R.id.turntableProgress2)?.also { bar ->
                    bar.max = extAwardCells[1].times - extAwardCells[0].times
                }
                requireView().findViewById<ProgressBar>(R.id.turntableProgress3)?.also { bar ->
                    bar.max = extAwardCells[2].times - extAwardCells[1].times
                }
                requireView().findViewById<ProgressBar>(R.id.turntableProgress4)?.also { bar ->
                    bar.max = extAwardCells[3].times - extAwardCells[2].times
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reloadBottomAd() {
        EliudLog.w(getTAG(), "reload | 大转盘底部广告")
        loadBottomAd()
    }

    //转转盘
    override fun onTurntableStart() {
        StatUtil.get().record("spin_go_click")
        OperationStatUtil.get().record("wheel_spin_click", "30012",
            StatObject("from", mFrom),
            StatObject("count", mOneDayNumUsed.toString()))

        if(canStartTurntable) {
            canStartTurntable = false
            onUploadLotteryDraw()
        }

    }

    /**
     * The prize type picks the path: coins update the balance and show a dialog, an ad prize shows
     * a reward video, a prize fragment shows its claim dialog, and anything else resets the wheel. Unlocking is checked afterwards in every
     * case.
     */
    override fun onTurntableFinish() {

        if (mTurntable2Process?.uaStatusObj?.cell?.type == Turntable2DetailRoundTableRespCell.TurntableType.COIN.type) {
            StatUtil.get().record("wheel_draw_gold")
            try {
                // The !! on awardAmount and on mTask throw if either is null. The catch below logs
                // the error and skips the rest of this branch, so updates already made, such as
                // myCoin, are kept.
                myCoin += mTurntable2Process?.awardAmount!!
                requireView().findViewById<AppCompatTextView>(R.id.coin_view).text =
                    "${GoldUtil.getMoneyByGold(myCoin)}元"
                mCoinCount += mTurntable2Process?.awardAmount!!
                val intent = Intent()
                intent.putExtra("coin_count", mCoinCount)
                // Sets the host result every time a coin prize lands, carrying the running page
                // total in the "coin_count" extra.
                setResult(COIN_COUNT, intent)
                var report = ReportReturn()
                report.currentAmount = myCoin
                report.awardAmount = mTurntable2Process?.awardAmount ?: 0
                report.activityId = mTask!!.activityId
                report.code = mTask!!.code
                showDialog(report)
            } catch (e:Throwable) {
                EliudLog.d(getTAG(), e.message)
            }

        } else if (mTurntable2Process?.uaStatusObj?.cell?.type == Turntable2DetailRoundTableRespCell.TurntableType.AD.type) {
            StatUtil.get().record("wheel_draw_ad")
            showGiftAd()
        } else if (mTurntable2Process?.uaStatusObj?.cell?.type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.type) {
            showGetFragmentDialog()
        } else {
            requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout).reset()

        }

        // After any payout, either the unlock countdown starts or TurntableStartChecker is posted
        // 300 ms later. Posting through the nullable handler does nothing after onDestroy.
        val unlockTime = CountDownHelper.getRemaining("GameTurnTable", mOneDayNumUsed)
        if (CountDownHelper.isRunning() && unlockTime > 0L) {
            startCountDown(unlockTime)
        } else {
            mHandler?.postDelayed(TurntableStartChecker(this),300L)
        }
        turnTimes++

        reloadBottomAd()
    }

    /**
     * Uses the box_adid of the strategy entry stored under key 379 to show a rewarded video with
     * no callback. If the entry or the id is missing, it logs and resets the wheel so the user can
     * spin again.
     */
    private fun showGiftAd() {
        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        val h5adInfo = StrategyHelper.INSTANCE_HOLDER.getInstance().adInfoMap?.get(379)
        if (h5adInfo != null && !TextUtils.isEmpty(h5adInfo.box_adid)) {
            showRVideo(h5adInfo.box_adid)
            return
        }
        EliudLog.i(getTAG(), "request | 大转盘福袋广告 | id为空")
        requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout).reset()
    }

    private fun showDialog(rr: ReportReturn) {
        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        val info = com.renrazo.ad.stragegy.AdInfo()
        info.k = AdPositionIds.getPositionId(AdSlot.YUANSHENG)
        info.j = AdPositionIds.getPositionId(AdSlot.FANBEIJILISHIPIN)
        info.h = AdPositionIds.getPositionId(AdSlot.DAZHUANPAN_TANKUANGHOU)

        TaskRewardManager.showRewardDialog(availableActivity!!, mTask!!, info, rr,
            TurntableListener(this)
        )
        StatUtil.get().record("wheel_draw_goledialog")
        val data = GoldStatusData()
        data.setBefore("");
        TaskRewardManager.showGoldStatus(availableActivity!!, data, EmptyRewardCallback());
    }

    /**
     * With a task loaded, only the balance is refreshed. Without one, the tasks are fetched again,
     * which reaches init through onTasksGot.
     */
    fun onRefreshData() {
        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        if (mTask != null) {
            mBalancePresenter?.also {
                it.getBalances()
            }
        } else {
            mTaskPresenter?.also { it.getTasks() }
        }
    }

    //统计领取奖励的时间
    private var mLoadResultTime = 0L
    /** 统计获取详情的时间 */
    private var mLoadDetailTime = 0L
    private var mOnePageNumUsed: Int = 0   //本次页面已转动次数
    @JvmField var mLeftTime = 0L
    private var mLeadvDialogShowed = false  //退出对话框是否弹过

    /**
     * Offers the leave dialog at most once per page while needLeaveDialog holds. The dialog's
     * positive and negative buttons go to WheelBackDialogListener and TurntableLeaveListener.
     * Otherwise the page finishes at once.
     */
    fun dealWithBack() {
        StatUtil.get().record("spin_back",
            StatObject("count", mOneDayNumUsed))
        if (needLeaveDialog()) {
            mLeadvDialogShowed = true
            availableActivity?.also { a ->
                LeaveDialog(a).also { dialog ->
                    dialog.setMessageRes(R.string.leave_dialog_turntable_text2)
                    dialog.setPositiveListener(WheelBackDialogListener())
                    dialog.setNegativeListener(TurntableLeaveListener(this))
                    dialog.show() }
            }
            StatUtil.get().record("wheel_backdialog_show")
        } else {
            finish()
        }
    }

    /** 本页转动次数达到该值后不再弹退出框 */
    private var mLeaveDialogPlayCount : Int = 10

    /**
     * Example: 7 of 20 used, 3 spins on this page and no dialog yet gives true. Any of these makes
     * it false: the dialog was already shown, the daily limit is reached, or 10 spins were made on
     * this page.
     */
    private fun needLeaveDialog() : Boolean {
        return (!mLeadvDialogShowed                     //本次页面生命周期中还未弹窗
                && mOneDayNumUsed < mOneDayNumLimit      //不是通关状态
                && mOnePageNumUsed < mLeaveDialogPlayCount)    //本页转动次数未达上限
    }

    /**
     * position is the box index from TurntableBoxClickListener. A box with no pending amount from
     * onRewardBack2 is ignored. Otherwise the amount is added to myCoin and coin_view before the
     * reward dialog opens with CoinUpdateListener.
     */
    fun showExtraDialog(position: Int) {

        if (mExtraAwardList[position] <= 0) {
            EliudLog.d(getTAG(), "awardCount NOT exists, ignore.")
            return
        }

        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }

        val rr = ReportReturn()
        rr.awardAmount = mExtraAwardList[position]
        myCoin += rr.awardAmount
        requireView().findViewById<AppCompatTextView>(R.id.coin_view).text =
            "${GoldUtil.getMoneyByGold(myCoin)}元"

        val info = com.renrazo.ad.stragegy.AdInfo()
        info.k = AdPositionIds.getPositionId(AdSlot.YUANSHENG)
        info.j = AdPositionIds.getPositionId(AdSlot.FANBEIJILISHIPIN)
        info.h = AdPositionIds.getPositionId(AdSlot.DAZHUANPAN_TANKUANGHOU)
        TaskRewardManager.showRewardDialog(availableActivity!!, mTask!!, info, rr,
            CoinUpdateListener(this)
        )
    }

    /**
     * Shows the drawn cell in an AwardDialog whose dismissal is handled by
     * TurntableDismissListener. If the activity is gone, nothing is shown.
     */
    private fun showGetFragmentDialog() {
        availableActivity?.also { a ->
            AwardDialog(a,mTurntable2Process?.uaStatusObj?.cell).also { dialog ->
                dialog.setDismissListener(TurntableDismissListener(this))
                dialog.show()
            }
        }
    }

    /**
     * When the strategy entry's h value is non-empty, shows a rewarded video for it with
     * TurntableCallback. Otherwise it logs, resets the wheel and asks the presenter for the
     * fragment directly with the draw's goodFragmentToken.
     */
    fun showGetFragmentRVideo() {
        val h5Info = getAdInfo()
        if (h5Info != null && !TextUtils.isEmpty(h5Info.h)) {
            EliudLog.i(getTAG(),"show | 大转盘领取碎片激励视频 | id=${h5Info.h}")
            showRVideo(h5Info.h,TurntableCallback(this))
            return
        }
        EliudLog.i(getTAG(),"show | 大转盘领取碎片激励视频 | id为空")
        requireView().findViewById<TurntableRelativeLayout>(R.id.turntableLayout).reset()
        mPresenter?.also {
            it.getFragment(mActivityId,mTurntable2Process?.uaStatusObj?.goodFragmentToken)
        }
    }

    /**
     * Shows a loading dialog with an Int.MAX_VALUE millisecond timeout, about 24.8 days, then
     * starts the ad. TurntableAdListener2 receives the dialog and the optional callback.
     */
    private fun showRVideo(positionId: String, callback:AdActionListener? = null) {
        if (false == ActivityUtil.isAvailable(availableActivity)) {
            return
        }
        val loadingDialog = LoadInterstitialDialog(availableActivity)
        loadingDialog.setTimeoutMillis(Int.MAX_VALUE.toLong())
        loadingDialog.show()
        AdLoader.showAd(availableActivity!!, positionId,
            TurntableAdListener2(this, loadingDialog, callback))
    }

    /**
     * Reads the same strategy entry under key 379 that showGiftAd reads.
     */
    private fun getAdInfo() : AdInfo? {
        return StrategyHelper.INSTANCE_HOLDER.getInstance().adInfoMap?.get(379)
    }

    /**
     * Left-pads values below 10 with a zero. Negative values are also padded, because they are
     * less than 10.
     */
    private fun twoNumber(time: Long): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    /**
     * Formats milliseconds as minutes:seconds. Anything below one second gives "00:00". For
     * example, 125,000 ms is 2 minutes 5 seconds, giving "02:05". Minutes are not capped, so
     * 6,000,000 ms gives "100:00".
     */
    fun convert(time: Long): String {
        if (time < 1000) {
            return "00:00"
        }
        return "${twoNumber(time / 1000 / 60)}:${twoNumber(time / 1000 % 60)}"
    }

    companion object {
        /**
         * Result code used with the "coin_count" extra in onTurntableFinish.
         */
        const val COIN_COUNT = 123
        const val SHOW_STATUS_VIEW = "show_status_view"
        /**
         * Argument key initView reads to decide whether the back button is shown.
         */
        const val SHOW_TITLE_BACK = "show_title_back"
    }

}
