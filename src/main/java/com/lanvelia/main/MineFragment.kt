/*
 * Shows the user's coin balance and its currency equivalent, and reacts to task reports with
 * reward dialogs and a bottom ad. When the view is created, the fragment attaches click listeners
 * and loads background info through an RxJava chain. It also builds a balance presenter and a task
 * presenter around two anonymous view objects, then asks for the balance. Balance results fill the
 * layout and keep the parsed currency in amount, while a successful "videoads" report refreshes
 * the balance, broadcasts locally, starts the bottom ad load and may open a reward dialog. The ad
 * timeout is posted on a main-thread handler that onDestroy clears.
 */
package com.lanvelia.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.airbnb.lottie.LottieAnimationView
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.elrivel.basic.AppBasicFragment
import com.lanvelia.data.AmountType
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams

import app.core.AdFlowHelper
import app.core.AdManager4
import app.core.AdTimeoutReporter
import app.core.AfterAdTaskCallback
import app.core.AssetBalance
import io.reactivex.Observable
import app.core.BroadcastActions
import app.core.CashClickListener
import app.core.ContactClickListener
import app.core.DataLoadCallback
import app.core.DismissListener
import app.core.InfoSource
import app.core.AdSdkManager2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.MineFragmentClickListener
import app.core.MineFragmentHolder
import app.core.PackageContextInfo
import app.core.ShareClickListener
import app.core.SignInManager
import app.core.StrategyHelper
import app.core.TaskPresenter2
import app.core.TaskReportCallback
import app.core.TaskRewardManager
import io.reactivex.schedulers.Schedulers

class MineFragment : AppBasicFragment() {

    private var isShare = false
    @JvmField var amount = 0.0
    /**
     * Assigned only by mBalanceView.setPresenter; every use is null-safe, so a call made before it
     * is set does nothing.
     */
    private var mPresenter: BalanceContract.Presenter? = null
    @JvmField val mBalanceView: BalanceContract.View = object : BalanceContract.View {
        override fun onAmountTypesGot(amountTypes: List<AmountType>?) {
            // do nothing
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {
            //do nothing
        }

        override fun setPresenter(balancePresenter: BalanceContract.Presenter?) {
            mPresenter = balancePresenter
        }

        override fun onBalancesGot(balance: AssetBalance) {
            // Balance results can arrive after the fragment has lost its view, and without this
            // check the view!! calls below would throw.
            if (isDetached || view == null) return
            // Stops quietly when the inflated layout has no tv_coins view.
            view!!.findViewById<TextView>(R.id.tv_coins) ?: return
            view!!.findViewById<TextView>(R.id.tv_coins).text = balance.gold.toString()
            view!!.findViewById<TextView>(R.id.tv_get_amount).text = balance.equalCurrency
            val str = balance.equalCurrency
            amount = str.toDouble()
        }
    }

    private fun initBottom() {
        if(AdSdkManager2.getInstance().isAdInBalance) {
            initStrategy()
        }
    }

    private fun initView() {
        // Both amount TextViews share one font loaded from the app assets, and the font is loaded
        // again each time the view is created.
        val typeFace = Typeface.createFromAsset(activity?.assets, "dinpro/DINPro_Medium.ttf")
        view!!.findViewById<TextView>(R.id.tv_coins).typeface = typeFace
        view!!.findViewById<TextView>(R.id.tv_get_amount).typeface = typeFace
        view!!.findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(ShareClickListener(this))
        view!!.findViewById<LinearLayout>(R.id.ll_concact).setOnClickListener(ContactClickListener(this))
        view!!.findViewById<TextView>(R.id.btn_get_amount).setOnClickListener(CashClickListener(this))
        view!!.findViewById<ImageView>(R.id.mine_setting).setOnClickListener(MineFragmentClickListener(this))
    }

    private fun initData() {
        // InfoSource runs on an io thread, and its results reach DataLoadCallback on the main
        // thread, so that callback may touch views.
        val observable = Observable.create(InfoSource.INSTANCE)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataLoadCallback(this))
    }

    /**
     * Public hook that reloads the balance, and onBalancesGot then rewrites the two amount texts.
     */
    fun reshData() {
        mPresenter?.getBalances()
    }


    fun copy() {
        // Does nothing when ActivityUtil reports the activity unavailable, so no clipboard or
        // toast is touched then.
        if (ActivityUtil.isAvailable(activity)) {
            val cmb = activity?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            cmb.setPrimaryClip(android.content.ClipData.newPlainText("simple text", "123456789"))
            Toast.makeText(activity, "已复制QQ群号码，请加入QQ群", Toast.LENGTH_SHORT)
                    .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.money_sdk_fragment_mine, container, false)
    }


    /**
     * Remembers the requested visibility so a call made before the view exists is still applied in
     * onViewCreated, where the default GONE applies otherwise.
     */
    private var mBackIconVisibility = View.GONE

    fun setBackIconVisibility(visibility: Int) {
        mBackIconVisibility = visibility
        // Before the view exists this lookup yields null and only the stored value changes.
        val backIcon = view?.findViewById<ImageView>(R.id.money_sdk_mine_back)
        backIcon?.visibility = mBackIconVisibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Applies the stored visibility and makes the back icon finish the host activity.
        view.findViewById<ImageView>(R.id.money_sdk_mine_back)?.apply {
            visibility = mBackIconVisibility
            setOnClickListener { activity?.finish() }
        }
        initData()
        // mPresenter is set only through the setPresenter callback, so the request on the next
        // line runs only if building the presenter has called it.
        BalancePresenter(mBalanceView)
        mPresenter?.getBalances()
        initTask()
        StatUtil.get().record("money_page_show")
        initBottom()
    }

    private fun initTask() {
        val activity = getAvailableActivity()
        if (activity != null) {
            // Without an available activity mAdHelper stays null.
            mAdHelper = AdFlowHelper(activity)
        }
        mTaskHelper = TaskPresenter2(null)
        TaskPresenter(mTaskView)
    }

    private var mTaskPresenter: TaskContract.Presenter? = null
    private val mTaskView = object : TaskContract.View {

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }

        override fun onTaskReported(task: Task, result: ReportResult) {
            // Same guard as onBalancesGot, because reports can finish after the view is gone.
            if (isDetached || view == null) return
            view!!.findViewById<LottieAnimationView>(R.id.loading_view) ?: return
            // A successful report always refreshes the balance first, whatever the task code.
            if (result.isResultOk) {
                mPresenter?.getBalances()
                if (context == null) {
                    return
                }
                if (!result.isResultOk || result.data == null) {
                    EliudLog.w(TAG, "report return ERROR $task")
                    return
                }
                if ("videoads" == task.code) {
                    val info = StrategyHelper.INSTANCE_HOLDER.instance.adParams.get("crazy_ads")
                    // Stores the report time under the task code, here "videoads".
                    PackageContextInfo.getInstance().putLong(task.code, System.currentTimeMillis())
                    val availableActivity = getAvailableActivity()
                    if (availableActivity != null) {
                        // The broadcast is local to the app and is sent only while an activity is
                        // available.
                        LocalBroadcastManager.getInstance(availableActivity).sendBroadcast(Intent(BroadcastActions.ACTION_TASK_REPORTED))
                    }
                    loadBottomAd()
                    // The after-ad dialog opens only when the "crazy_ads" parameters carry a
                    // non-empty ad id.
                    if (!TextUtils.isEmpty(info?.adId)) {
                        showAfterAdTask((info?.adId
                                ?:""), task, result.data!!)
                    }
                }
            } else {
                // On a failed report only a "videoads" task with code 30200 shows a message, and
                // other failures stay silent.
                if ("videoads" == task.code) {
                    if (result.getCode() == 30200) {
                        EliudLog.w(TAG, "今天看视频过次数达到上限")
                        ToastUtil.showLong(getContext(), "今天看视频过次数达到上限")
                    }
                }
            }
        }

        override fun onTasksGot(taskList: List<Task>?) {
            // do nothing
        }

        override fun onSignDaysGot(days: Int) {
            // do nothing
        }

        override fun setPresenter(presenter: TaskContract.Presenter?) {
            mTaskPresenter = presenter
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with the request in onViewCreated, the balance is fetched twice when the page
        // first appears and again on every later resume.
        mPresenter?.getBalances()
    }


    private var mTaskHelper: TaskPresenter2? = null
    @JvmField var mAdHelper: AdFlowHelper? = null
    var mAdInfo: AdInfo? = null

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending AdTimeoutReporter so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun showAfterAdTask(str: String, task: Task, rr: ReportReturn) {
        showDialog(task, rr, AfterAdTaskCallback(this,str))
    }

    /**
     * 展示任务相关的弹窗
     */
    private fun showDialog(task: Task, rr: ReportReturn, df: DismissListener? = null) {
        // When no ad info matches the task an empty AdInfo is passed instead, and the optional
        // dismiss listener is wrapped with the task and report in TaskReportCallback.
        val adInfo = SignInManager.findAdInfo(getAvailableActivity(), task)
        val availableActivity = getAvailableActivity()!!
        TaskRewardManager.showRewardDialog(availableActivity, task,
                adInfo ?: AdInfo(),
                rr,
                TaskReportCallback(
                        df,
                        task,
                        rr))
    }

    private var mHandler = Handler(Looper.getMainLooper())

    private fun loadBottomAd() {
        // Without ad info nothing is loaded and only this debug line is written.
        if (mAdInfo == null) {
            EliudLog.d(TAG, "底部广告加载失败，没有策略")
        }
        if(mAdInfo != null) {
            // AdTimeoutReporter runs on the main thread 5000 ms later unless onDestroy clears it
            // first.
            mHandler.postDelayed(AdTimeoutReporter.INSTANCE, 5000)
            val listener = MineFragmentHolder(this)
            // A missing strategy, group, plan or style id is passed as 0.
            val adParams = AdParams(mAdInfo?.adId,mAdInfo?.a?:0,mAdInfo?.b?:0,mAdInfo?.c?:0,mAdInfo?.d?:0)
            // The fragment receives the load results through MineFragmentHolder.
            AdManager4.getInstance().loadAd(activity, adParams, listener, 1)
        }
    }

    private fun initStrategy() { }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Records "cash_page_show" each time the page becomes visible to the user, separate from
        // the "money_page_show" record made once per view creation.
        if (isVisibleToUser) {
            StatUtil.get().record("cash_page_show")
        }
    }
}
