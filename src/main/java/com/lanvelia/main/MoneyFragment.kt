/*
 * Drives a task and reward page: it builds a header and a RecyclerView of tasks, then creates task
 * and balance presenters whose callbacks land in the two anonymous view objects below. Each task
 * list that arrives is split three ways. The "doubleRandomCoin", "dbs" and "signin" entries are
 * kept in fields. Five known codes go into taskList, and strategy ad tasks are appended without
 * duplicate ad ids. A "signin" entry that has not been reported today triggers one delayed or
 * immediate report through FragmentHandler. Report results open per-code reward dialogs and
 * persist flags in PackageContextInfo, while onResume refetches tasks and onDestroy unregisters
 * the broadcast receiver and drops pending handler messages.
 */
package com.lanvelia.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.walk.moneycome.bodyhealth.R
import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.elrivel.basic.AppBasicFragment
import com.lanvelia.data.AdTask
import com.lanvelia.data.AmountType
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.NetUtil
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.out.OnGoToHomePageCallback
import com.lanvelia.stat.OperationStatUtil
import com.lanvelia.stat.StatUtil
import com.lanvelia.step.StepContract
import com.lanvelia.task.MissionAdapter
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.view.DefaultHeadView
import com.lanvelia.view.MainSignView
import com.lanvelia.view.RedPackageView
import com.lanvelia.view.SignProgressView
import com.renrazo.ad.stragegy.AdInfo

import app.core.AdFlowHelper
import app.core.AppConfig2
import app.core.BroadcastActions
import app.core.DismissListener
import app.core.DoubleCoinHelper
import app.core.DoubleReportCallback
import app.core.LoadingRetryClickListener
import app.core.MissionItemClickListener
import app.core.MoneyFragmentCallback
import app.core.MoneyFragmentCallback2
import app.core.MoneyRefreshListener
import app.core.NewUserGiftDialog
import app.core.NoOpClickListener
import app.core.NoOpClickListener2
import app.core.NoOpScrollListener
import app.core.PackageContextInfo
import app.core.RewardDialogCallback
import app.core.SignInManager
import app.core.StrategyHelper
import app.core.TaskDismissCallback
import app.core.TaskRewardManager
import app.core.TaskStore
import app.core.BalanceReceiver
import app.core.AssetBalance

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnSeeVideoListener so that the "see video" action on MainSignView, registered in
 * initView, arrives in onSeeVideo.
 */
class MoneyFragment : AppBasicFragment(), SignProgressView.OnSeeVideoListener {

    companion object {
        /**
         * Message what value sent to FragmentHandler to trigger the one-time sign-in report.
         */
        private const val REPORT_SIGN = 101
        /**
         * onActivityResult compares this value against resultCode to detect a return from a
         * full-screen ad.
         */
        private const val REQUEST_CODE_AD_FULL = 123
    }

    /**
     * Set true in onResume and false in onPause.
     */
    private var isResume = false
    /**
     * Assigned only inside mTaskView.setPresenter; onViewCreated discards the TaskPresenter it
     * constructs and calls through this field, so the presenter must register itself through that
     * callback.
     */
    @JvmField var mTaskPresenter: TaskContract.Presenter? = null
    @JvmField var mBalancePresenter: BalanceContract.Presenter? = null
    private var mStepPresenter: StepContract.Presenter? = null
    @JvmField var mAdapter: MissionAdapter? = null
    private var mSignReportReturn: ReportReturn? = null
    private var mMinProgramReportReturn: ReportReturn? = null
    private var mImmersionBar = false
    private var isShowGetAmountCountDialog = false
    /**
     * Created in onViewCreated and set to null in onDestroy; onTasksGot posts REPORT_SIGN through
     * it, so any message sent while it is null is lost.
     */
    private var mHandler: FragmentHandler? = null
    /**
     * Filled from the "doubleRandomCoin" entry of the last task list; isShowDoubleEntrance returns
     * false while it is null.
     */
    private var mDoubleTask: Task? = null
    /**
     * Filled from the "dbs" entry; it is public so classes outside this file can read it.
     */
    @JvmField var mDbsTask: Task? = null
    /**
     * Filled from the "signin" entry; reportSignTask, the double-reward ad in the sign dialog and
     * onSeeVideo all read it.
     */
    private var mSignTask: Task? = null
    /**
     * Kept from the "register" entry, which also stays in taskList.
     */
    private var mNewUserTask: Task? = null
    /**
     * Kept from the "importVideo" entry, which also stays in taskList.
     */
    private var mShareTask: Task? = null
    private var isShare = false
    /**
     * Rebuilt from scratch on every onTasksGot and passed as a whole to the adapter; other classes
     * read it through the public field.
     */
    @JvmField val taskList = ArrayList<Task>() // 普通任务列表
    private var mAdHelper: AdFlowHelper? = null // 广告

    @JvmField var callback: OnGoToHomePageCallback? = null
    private var mDefaultHeadView: DefaultHeadView? = null
    @JvmField var mainHeaderView: MainSignView? = null
    private var mRedPackageView: RedPackageView? = null
    private var mNewUserDialog: NewUserGiftDialog? = null

    /**
     * Receives TaskPresenter results; every callback may arrive after the view is gone, hence the
     * detach and view checks at the top of each method.
     */
    private val mTaskView = object  : TaskContract.View {

        override fun onTasksGot(tasks: List<Task>?) {
            if (isDetached){
                return
            }
            // If loading_view can no longer be found, the fragment has no inflated view and
            // nothing below can update the UI.
            if (view?.findViewById<android.widget.FrameLayout>(R.id.loading_view) == null) {
                //already detach
                return;
            }
            StatUtil.get().record("renwu_chenggong")
            // The loading spinner is hidden in both cases; the network error layout shows only
            // when the device is offline.
            if (NetUtil.isAvailable()) {
                view?.findViewById<FrameLayout>(R.id.loading_view)?.visibility = View.GONE
                view?.findViewById<FrameLayout>(R.id.net_work_layout)?.visibility = View.GONE
            } else {
                view?.findViewById<FrameLayout>(R.id.loading_view)?.visibility = View.GONE
                view?.findViewById<FrameLayout>(R.id.net_work_layout)?.visibility = View.VISIBLE
            }
            // With no context the method stops here, leaving taskList and the adapter with the
            // previous list.
            context?.let {
                taskList.clear()
                tasks?.let {
                    for (task in it) {
                        // The three special codes end with continue, so they are never added to
                        // taskList; every other code falls through to the checks below.
                        when (task.code) {
                            "doubleRandomCoin" -> {
                                mDoubleTask = task
                                continue
                            }
                            "dbs" -> {
                               mDbsTask = task
                                continue
                            }
                            "signin" -> {
                                EliudLog.i(TAG, "任务列表返回签到任务——触发签到逻辑")
                                mSignTask = task
                                // A stored count of 0 means no local sign-in history, so the
                                // server count is fetched and handled in onSignDaysGot.
                                if (SignInManager.getSignedDays() == 0){
                                    mTaskPresenter?.getSigninDays()
                                }
                                // sign_times holds the millisecond time of the last sign-in report
                                // that succeeded or returned 30201; if it falls on today, no new
                                // report is made.
                                val signTimes = PackageContextInfo.getInstance().getLong("sign_times", 0)
                                if (!DateUtil.isToday(signTimes)) {// 检查今天签到没
                                    // If the sign task's ad info is already available, the report
                                    // is posted at once. Otherwise it waits 2000 ms for the
                                    // strategy. FragmentHandler reports only on the first
                                    // REPORT_SIGN it receives, so repeated task lists do not
                                    // report twice.
                                    val info = SignInManager.findAdInfo(availableActivity, task)
                                    info?.let {
                                        EliudLog.i(TAG, "任务列表返回签到任务——策略已经获取到——直接开始签到")
                                        mHandler?.sendEmptyMessage(REPORT_SIGN)
                                        return@let
                                    } ?: let {
                                        EliudLog.i(TAG, "任务列表返回签到任务——策略还没获取到——延迟2秒后开始签到")
                                        mHandler?.sendEmptyMessageDelayed(REPORT_SIGN, 2000)
                                        return@let
                                    }
                                }
                                continue
                            }
                            else -> {

                            }
                        }
                        // Only these five codes are listed; any other code that is not special is
                        // dropped from the page.
                        if (task.code == "importVideo") {
                            mShareTask = task
                            taskList.add(task)
                        }
                        if (task.code == "videoads") {
                            taskList.add(task)
                        }
                        if (task.code == "ShareBonus") {
                            taskList.add(task)
                        }
                        if (task.code == "uploadStep") {
                            taskList.add(task)
                        }
                        if (task.code == "register") {  // 合入新人任务
                            taskList.add(task)
                            mNewUserTask = task
                        }
                    }
                }
                // Strategy ad tasks are appended after the server tasks; addHudongTask skips nulls
                // and ad ids that are already listed.
                StrategyHelper.INSTANCE_HOLDER.getInstance().adTasks?.let { adTasks->
                    for (adTask in adTasks) {
                        addHudongTask(adTask)
                    }
                }
                mAdapter?.updateTasks(taskList)
                StatUtil.get().record("main_tasklist_show")
            }
        }

        // A count of 0 is ignored, so the header keeps the value it was given in initView.
        override fun onSignDaysGot(days: Int) {
            if (days != 0 && mainHeaderView != null){
                mainHeaderView!!.updateSign(days, isShowDoubleEntrance())
            }
        }

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }

        // Handles a task report. Success with data opens the per-code reward flow. Success without
        // data, or code 30201, only logs, plus a timestamp for sign-in. Any other code shows
        // per-code feedback.
        override fun onTaskReported(task: Task, reportResult: ReportResult) {
            if (isDetached) {
                return
            }
            if (view?.findViewById<android.widget.FrameLayout>(R.id.loading_view) == null) {
                //already detach
                return;
            }
            if ("signin" == task.code) {
                EliudLog.d(TAG, "签到任务返回——" + reportResult)
            }
            // Code 30201 enters this branch but never reaches the dialogs, because isResultOk is
            // false for it.
            if (reportResult.isResultOk || reportResult.code == 30201) {
                if (context == null) {
                    return
                }
                if (reportResult.isResultOk && reportResult.data != null) {
                    task.apply {
                        if ("videoads" == code) {
                            // When the "crazy_ads" strategy has a non-empty ad id, the result goes
                            // through showAfterAdTask, which currently shows the same reward
                            // dialog as the else branch.
                            val strategy =
                                StrategyHelper.INSTANCE_HOLDER.getInstance().adParams["crazy_ads"]
                            if (!TextUtils.isEmpty(strategy?.adId)) {
                                showAfterAdTask(strategy?.adId!!, task, reportResult.data!!)
                            } else {
                                showDialog(task, reportResult.data!!)
                            }
                        }

                        // On sign-in success, the streak is saved, the default header is updated
                        // and today is stamped into sign_times. key_current_is_show_sign is set as
                        // well, which isShowDoubleEntrance requires before it offers the double
                        // entrance.
                        if ("signin" == code) {
                            EliudLog.d(TAG, "连续签到天数 " + SignInManager.countSignedDays(reportResult.data))
                            SignInManager.saveSignedDays(reportResult.data)
                            mDefaultHeadView?.setSignedDay(SignInManager.getSignedDays())
                            //保存今天签到了
                            PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())
                            PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", false)
                            var isPrivacy = PackageContextInfo.getInstance().getBoolean("key_privacy", true)
                            PackageContextInfo.getInstance().putBoolean("key_current_is_show_sign", true)
                            // When the dialog is dismissed with code "dialog_double", a rewarded
                            // video plays for the sign task; if no ad info is found, an empty ad
                            // id is passed.
                            showSignGoldDialog(task, reportResult.data!!, SignInManager.getSignedDays(), DismissListener { s, _ ->
                                if (TextUtils.equals("dialog_double",s.code)){
                                    if (mSignTask != null) {
                                        val info = SignInManager.findAdInfo(
                                            availableActivity,
                                            mSignTask!!
                                        )
                                        showRewardVideoAd(info?.adId ?: "", mSignTask!!)
                                    }
                                } })
                        }

                        if ("importVideo" == code) {
                            showDialog(task, reportResult.data!!)
                            //设置为已分享
                            PackageContextInfo.getInstance().putInt("key_share_time",1)
                        }

                        // showNewUserDialog also clears key_register, so the user is no longer
                        // treated as new.
                        if ("register" == code) {
                            showNewUserDialog(task, reportResult.data!!)
                            
                        }

                        if ("ShareBonus" == code) {
                            showDialog(task, reportResult.data!!)

                        }

                        if ("uploadStep" == code) {
                            showDialog(task, reportResult.data!!)

                        }

                    }
                } else {
                    EliudLog.w(TAG, "report return ERROR $task")
                    // An already-signed answer still stamps sign_times, so the next onTasksGot
                    // today skips the report.
                    if (reportResult.code == 30201 && "signin" == task.code) {
                        EliudLog.w(TAG, "已经签到过了")
                        PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())
                    }
                }
            } else {
                // Failure branch: sign-in failures are silent, known limit codes show specific
                // toasts, and unknown task codes show a generic network failure toast.
                when (task.code) {
                    "signin" -> {
                        return
                    }
                    "videoads" -> {
                        // Only 30200, the daily video limit, produces a toast; other failure codes
                        // for videoads are silent.
                        if (reportResult.code == 30200) {
                            EliudLog.w(TAG, "今天看视频过次数达到上限")
                            ToastUtil.showLong(context, "今天看视频过次数达到上限")
                        }
                    }
                    "uploadStep"->{
                        if (reportResult.code == 30202) {
                            EliudLog.w(TAG, "同步步数只能领一次")
                            ToastUtil.showLong(activity, "同步步数只能领一次")
                        }
                    }
                    "ShareBonus"->{
                        if (reportResult.code == 30202) {
                            EliudLog.w(TAG, "步行挑战赛只能领一次")
                            ToastUtil.showLong(activity, "步行挑战赛只能领一次")
                        }
                    }
                    "importVideo"->{
                        // Any failure for the share task marks it as shared and refetches tasks,
                        // so the list reflects the server state.
                        ToastUtil.showLong(context, "分享任务只能领一次")
                        PackageContextInfo.getInstance().putInt("key_share_time",1)
                        mTaskPresenter?.getTasks()
                    }
                    else -> {
                        ToastUtil.showLong(context, "网络连接失败")
                    }
                }
            }
        }

        override fun setPresenter(presenter: TaskContract.Presenter?) {
            mTaskPresenter = presenter
        }

    }

    /**
     * Receives BalancePresenter results; only the balance callback updates the UI.
     */
    private val mBalanceView = object : BalanceContract.View {

        override fun setPresenter(presenter: BalanceContract.Presenter?) {
            mBalancePresenter = presenter
        }

        // Writes to mainHeaderView even when the default header or no header is shown, because
        // initView always creates it.
        override fun onBalancesGot(balance: AssetBalance) {
            mainHeaderView?.setTotalCoin(balance.gold)
            mainHeaderView?.setTotalAmount(balance.equalCurrency)
        }

        override fun onAmountTypesGot(mutableList: List<AmountType>?) {
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {
        }

    }

    /**
     * Registered for three local actions in initBroadcast and unregistered in onDestroy.
     */
    private val receiver = BalanceReceiver(this)
    /**
     * Public list of task codes that other classes can check for timed tasks.
     */
    @JvmField val taskHaveTimeDown = listOf("videoads", "seeThreeTimesAd")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.money_sdk_fragment_money, container, false)
    }

    /**
     * initView runs first because later task callbacks use the adapter and views. mHandler must
     * exist before any task result arrives, since onTasksGot posts the sign report through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        mHandler = FragmentHandler(this)
        TaskPresenter(mTaskView)
        BalancePresenter(mBalanceView)
        initAdStrategy()
        initBroadcast()

        // Cached tasks fill the list first; onResume then requests a fresh list.
        mTaskPresenter?.getTasksCache()
        mTaskPresenter?.getSigninDays()
        mBalancePresenter?.getBalances()
    }

    /**
     * Uses a linear scan that compares adId only against AdTask entries; for example, a second
     * AdTask with adId "a" is skipped when one with "a" is already listed.
     */
    private fun addHudongTask(adTask: AdTask?){
        if (adTask !=null){
            var isInList = false
            for (task in taskList){
                if (task is AdTask && task.adId == adTask.adId){
                    isInList = true
                    break
                }
            }
            if (!isInList){
                taskList.add(adTask)
            }
        }

    }

    /**
     * Marks a watched "videoads" task as done in TaskStore, then redraws every row so the adapter
     * can show the new state.
     */
    fun handleAfterAdShow(task: Task) {
        if ("videoads" == task.code) {
            TaskStore.instance.setTaskDone(task.code, true)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing coin_count extra defaults to 0, so nothing is built in that case.
        if (resultCode == REQUEST_CODE_AD_FULL && data != null) {//全屏广告返回
            val coinCount = data.getIntExtra("coin_count",0)
            if (coinCount > 0) {
                val realTask = Task().apply {
                    this.awardAmount = coinCount.toString()
                }
                val realRr = ReportReturn().apply {
                    this.awardAmount = coinCount
                }
            }
        }
    }

    /**
     * Does nothing when mAdHelper is null, which happens when onAttach did not receive an
     * AppCompatActivity.
     */
    fun showRewardVideoAd(adId: String?, task: Task?) {
        mAdHelper?.showAd(adId, task, MoneyFragmentCallback2(this))
    }

    /**
     * Uses view!! and context!!, so it must run after the view is inflated and while the fragment
     * is attached. mAdHelper was created earlier in onAttach, so requestPermissions can run here.
     */
    private fun initView() {
        mainHeaderView = MainSignView(context)
        mainHeaderView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mainHeaderView?.updateSign(SignInManager.getSignedDays(), false)
        mainHeaderView?.setOnSeeVideoListener(this)
        view!!.findViewById<RecyclerView>(R.id.mission_list_view)!!.layoutManager = LinearLayoutManager(activity)
        mAdapter = MissionAdapter(context!!)
        view!!.findViewById<RecyclerView>(R.id.mission_list_view)!!.adapter = mAdapter
        // Three header cases: none when showHeader is false, DefaultHeadView when defaultHeader is
        // true, and MainSignView otherwise.
        if (AppConfig2.showHeader) {
            if (AppConfig2.defaultHeader) {
                mDefaultHeadView = buildDefaultHeadView()
                mAdapter?.setHeaderView(mDefaultHeadView)
            } else {
                mAdapter?.setHeaderView(mainHeaderView)
            }
        }
        mAdapter?.itemClickListener = MissionItemClickListener(this@MoneyFragment)
        view!!.findViewById<RecyclerView>(R.id.mission_list_view)!!.addOnScrollListener(NoOpScrollListener())
        // Starting state: a spinner when online and the error layout when offline; onTasksGot
        // later hides the spinner.
        if (NetUtil.isAvailable()) {
            view!!.findViewById<FrameLayout>(R.id.net_work_layout)!!.visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.loading_view)!!.visibility = View.VISIBLE
        } else {
            view!!.findViewById<FrameLayout>(R.id.net_work_layout)!!.visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.loading_view)!!.visibility = View.GONE
        }
        // The retry button on the network error layout is handled by LoadingRetryClickListener
        // with this fragment.
        view!!.findViewById<TextView>(R.id.refresh)!!.setOnClickListener(LoadingRetryClickListener(this))
        mAdHelper?.requestPermissions()
    }



    /**
     * Builds the alternative header with no-op listeners for exchange and step sync, showing the
     * locally stored sign-in streak.
     */
    private fun buildDefaultHeadView(): DefaultHeadView {
        val context = this.context!!
        val headView = DefaultHeadView(context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        headView.layoutParams = params
        headView.setExchangeCoinViewListener(NoOpClickListener())
        headView.setSyncStepViewListener(NoOpClickListener2())

        headView.setSignedDay(SignInManager.getSignedDays())
        return headView
    }

    /**
     * Only an AppCompatActivity host gets an AdFlowHelper. StrategyHelper.getInstance is called
     * here before any other use, and its result is discarded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            StrategyHelper.INSTANCE_HOLDER.getInstance()
            mAdHelper = AdFlowHelper(context)
        }
    }

    /**
     * Redraws the list whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initAdStrategy() {
        // The result of the strategy request is handled by MoneyFragmentCallback with this
        // fragment.
        StrategyHelper.INSTANCE_HOLDER.getInstance().requestStrategy(MoneyFragmentCallback(this))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * An empty AdInfo stands in when no strategy matches, so the dialog still opens;
     * availableActivity!! throws if no activity is available.
     */
    private fun showSignGoldDialog(task: Task, rr: ReportReturn, days: Int, dismissListener: DismissListener? = null) {
        val info = SignInManager.findAdInfo(availableActivity, task) ?: AdInfo()
        TaskRewardManager.showSignRewardDialog(availableActivity!!, task, info, rr, days, RewardDialogCallback(this, dismissListener, task, rr))

    }

    /**
     * Loads the "threevvideo_ads" strategy ad into the dialog before showing it when the strategy
     * exists. Stat events record the request and its success or failure, and the dialog's listener
     * is MoneyRefreshListener.
     */
    private fun showNewUserDialog(task: Task, reportResult: ReportReturn) {
        val activity = activity as Activity
        mNewUserDialog = NewUserGiftDialog(activity, task, reportResult)
        //时候有三次看视频广告
        var threeTimeStragey = StrategyHelper.INSTANCE_HOLDER.getInstance().adParams["threevvideo_ads"]
        StatUtil.get().record("newuser_giftdialog_celuerequest")
        mNewUserDialog?.setListener(MoneyRefreshListener(this))
        if (threeTimeStragey != null){
            StatUtil.get().record("newuser_giftdialog_celuesuccess")
            mNewUserDialog?.loadAd(threeTimeStragey, null)
        }
        mNewUserDialog?.show()
        if (threeTimeStragey == null){
            StatUtil.get().record("newuser_giftdialog_celuefail")
        }
        //设置不是新人了
        PackageContextInfo.getInstance().putBoolean("key_register",false)
    }

    /**
     * Shared reward dialog for normal tasks; an optional dismissListener is passed on through
     * TaskDismissCallback along with the task and result.
     */
    fun showDialog(task: Task, rr: ReportReturn, dismissListener: DismissListener? = null) {
        val info = SignInManager.findAdInfo(availableActivity, task) ?: AdInfo()
        TaskRewardManager.showRewardDialog(availableActivity!!, task, info, rr, TaskDismissCallback(this, dismissListener, task, rr))
    }

    /**
     * adId is not used; the call is the same as showDialog with no dismiss listener.
     */
    private fun showAfterAdTask(adId: String, task: Task, reportResult: ReportReturn) {
        //作为用的弹框（传了策略）
        showDialog(task, reportResult)
   }

    override fun onResume() {
        super.onResume()
        isResume = true
        // Each resume requests a fresh task list, which can post another REPORT_SIGN;
        // FragmentHandler's flag keeps the report to one.
        mTaskPresenter?.getTasks()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }



    /**
     * Does nothing beyond the stat when no sign task has arrived. Otherwise it opens the
     * double-coin flow for the sign task, using its ad id or an empty string.
     */
    override fun onSeeVideo() {
        OperationStatUtil.get().record("task_sign_double", "30010")

        mSignTask?.apply {
            //显示双倍弹框点击打开广告
            val info = SignInManager.findAdInfo(availableActivity, this)
            DoubleCoinHelper.show(
                activity as Activity, info?.adId?: "",
                this,
                SignInManager.findAdInfo(activity, this),
                DoubleReportCallback(this@MoneyFragment))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The receiver is unregistered and queued REPORT_SIGN messages are removed, so a delayed sign
     * report cannot fire after destruction. onDestroy runs before onDetach, so context!! still
     * resolves.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDefaultHeadView?.release()
        destroyBroadcast()
        mHandler?.run {
            removeCallbacksAndMessages(null)
        }
        mHandler = null
    }

    /**
     * Returns null and logs the error when strText is not valid JSON.
     */
    private fun parseCoinMap(strText: String): JSONObject? {
        var result: JSONObject? = null
        try {
            result = JSONObject(strText)
        } catch (e: JSONException) {
            EliudLog.e("MoneyTask", e)
        }
        return result
    }

    /**
     * Listens for balance, task and sign updates through the local broadcast manager; must be
     * paired with destroyBroadcast.
     */
    private fun initBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BroadcastActions.UPDATE_BALANCE)
        intentFilter.addAction(BroadcastActions.UPDATE_TASK)
        intentFilter.addAction(BroadcastActions.UPDATE_SIGN)
        val context = this.context!!
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    private fun destroyBroadcast() {
        val context = this.context!!
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    fun setOnGoToHomePageCallback(callback: OnGoToHomePageCallback) {
        this.callback = callback
    }

    /**
     * Full refresh that redraws rows, refetches the balance and tasks, and records a page-show
     * stat.
     */
    fun reshData() {
        mAdapter?.notifyDataSetChanged()
        mBalancePresenter?.getBalances()
        mTaskPresenter?.getTasks()
        OperationStatUtil.get().record("task_page_show", "30009")
    }

    /**
     * All four conditions must hold: a double task exists, a sign task exists, the sign dialog was
     * shown, and the sign task's ad id is non-empty. For example, a missing ad id returns false
     * even after signing.
     */
    fun isShowDoubleEntrance (): Boolean{
        if (mDoubleTask == null){
            EliudLog.d("MoneyFragment", "翻倍任务无下发，不展示翻倍入口")
            return false
        }
        if (mSignTask == null) {
            EliudLog.d("MoneyFragment", "签到任务任务无下发，不展示翻倍入口")
            return false
        }

        if (!PackageContextInfo.getInstance().getBoolean("key_current_is_show_sign", false)) {
            EliudLog.d("MoneyFragment", "没有展示过签到弹窗，不展示翻倍入口")
            return false
        }

        val info = SignInManager.findAdInfo(availableActivity, mSignTask!!)
        if (TextUtils.isEmpty(info?.adId)){
            EliudLog.d("MoneyFragment", "广告id为空，不展示翻倍入口")
            return false
        }

        return true
    }

    /**
     * Holds the fragment weakly so pending messages do not keep it alive. signReported belongs to
     * each handler, and a new handler is created on each onViewCreated; the sign_times check in
     * onTasksGot still prevents a second report on the same day.
     */
    private class FragmentHandler(entity: MoneyFragment) : Handler() {

        val fragmentRef: WeakReference<MoneyFragment> = WeakReference(entity)
        var signReported = false

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            fragment ?: return
            // Only REPORT_SIGN is handled; any other message is ignored.
            if (msg.what == REPORT_SIGN) {
                if (!signReported) {
                    signReported = true
                    EliudLog.i("MoneyFragment", "收到触发签到消息——开始上报签到任务")
                    fragment.reportSignTask()
                }  else {
                    EliudLog.i("MoneyFragment", "收到触发签到消息——签到任务已经上报过了")
                }
            }

        }
    }

    /**
     * Reached only from FragmentHandler, which is triggered only after mSignTask has been set in
     * onTasksGot.
     */
    private fun reportSignTask() {
        mTaskPresenter?.reportTask(mSignTask, false)
    }



}
