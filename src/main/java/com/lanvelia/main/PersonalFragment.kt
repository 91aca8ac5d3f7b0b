/*
 * Shows a balance screen: the coin count, total withdrawn amount and coin value, a three-column
 * grid of exchange amounts, and a bottom area that holds either a video-task guide image or an ad.
 * mBalanceView gets amount types and balances from the presenter stored by its setPresenter.
 * mTaskView gets task report results, and a successful "videoads" report refreshes balances, sends
 * a local broadcast, reloads the bottom ad and may open a reward dialog. onViewCreated sets the
 * startup order, and balances are fetched again on resume and whenever the fragment is shown.
 * Pending handler callbacks are dropped in onDestroy.
 */
package com.lanvelia.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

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
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams

import app.core.AdFlowHelper
import app.core.AdManager4
import app.core.AdSdkManager2
import app.core.AmountAdapter
import app.core.TaskRewardManager
import app.core.InfoSource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.AssetBalance
import app.core.BalanceConsumer
import app.core.BroadcastActions
import app.core.TaskReportCallback
import app.core.DismissListener
import app.core.ExchangeSelectListener
import app.core.GridSpacingDecoration
import app.core.AdTimeoutReporter
import io.reactivex.Observable
import app.core.PackageContextInfo
import app.core.PersonalFragmentCloseListener
import app.core.PersonalFragmentListener
import app.core.PersonalFragmentRef
import io.reactivex.schedulers.Schedulers
import app.core.SettingsClickListener
import app.core.SignInManager
import app.core.StrategyHelper
import app.core.TaskDismissListener2
import app.core.TaskPresenter2
import app.core.VideoTaskClickListener

class PersonalFragment : AppBasicFragment() {

    /**
     * Kept in a field so setBackIconVisibility can be called before the view exists; initView
     * applies the stored value once the layout is inflated.
     */
    private var mBackIconVisibility = View.GONE
    /**
     * Becomes true on the first hide and never resets, so every show after that first hide also
     * reloads the bottom ad.
     */
    var isHiddened: Boolean = false
    private var mAdapter: AmountAdapter? = null
    private var mPresenter: BalanceContract.Presenter? = null
    private var mTaskPresenter: TaskContract.Presenter? = null
    @JvmField var mTaskHelper: TaskPresenter2? = null
    @JvmField var mAdHelper: AdFlowHelper? = null
    /**
     * Nothing in this class assigns it; while it is null, loadBottomAd only logs and
     * showBottomView returns at once.
     */
    var mAdInfo: AdInfo? = null

    /**
     * Presenter results can arrive after the fragment has left its activity, so the UI callbacks
     * return early when it is detached or when the view they write to cannot be found.
     */
    @JvmField val mBalanceView: BalanceContract.View = object : BalanceContract.View {
        override fun onAmountTypesGot(list: List<AmountType>) {
            if (isDetached) return
            if (requireView().findViewById<LottieAnimationView>(R.id.loading_view) == null) return
            requireView().findViewById<LottieAnimationView?>(R.id.loading_view)?.visibility = View.GONE
            // The loading animation is hidden before the grid is filled, so it stays visible until
            // the first amount list arrives.
            mAdapter?.setAmounts(list)
        }

        override fun onBalancesGot(balance: AssetBalance) {
            if (this@PersonalFragment.isDetached) {
                return
            }
            if (this@PersonalFragment.view?.findViewById<TextView>(R.id.my_coin_view) == null) {
                return
            }
            (this@PersonalFragment.requireView().findViewById(R.id.my_coin_view) as TextView).text = "" + balance.gold
            (this@PersonalFragment.requireView().findViewById(R.id.total_money) as TextView).text = "" + balance.allWithdraw
            // The money line is the localized format string filled with equalCurrency, so the
            // resource decides the wording and number layout.
            val coinMoneyView = this@PersonalFragment.requireView().findViewById(R.id.my_coin_money) as TextView
            val formatString = this@PersonalFragment.getString(R.string.money_sdk_my_coin_money)
            val coinMoneyText = String.format(formatString, balance.equalCurrency)
            coinMoneyView.text = coinMoneyText
            // The adapter also gets the gold value, so the grid is updated together with the coin
            // text.
            mAdapter?.setUserCoins(balance.gold)
        }

        override fun onWithdrawRequested(result: RequestWithdrawResult) {

        }

        // This is the only place mPresenter is set, and every mPresenter call in this class does
        // nothing until it has run.
        override fun setPresenter(presenter: BalanceContract.Presenter) {
            mPresenter = presenter
        }

    }
    private val mTaskView: TaskContract.View = object : TaskContract.View {
        override fun onSignDaysGot(signDays: Int) {

        }

        override fun onTasksGot(list: List<Task>) {

        }

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {

        }

        override fun onTaskReported(task: Task, result: ReportResult) {
            if (this@PersonalFragment.isDetached) {
                return
            }
            if (this@PersonalFragment.view?.findViewById<LottieAnimationView>(R.id.loading_view) == null) {
                return
            }
            // Balances are fetched again after any successful report, so the coin text shows the
            // reward without waiting for onResume.
            if (result.isResultOk) {
                mPresenter?.getBalances()
                if (context != null) {
                    if (result.isResultOk && result.data != null) {
                        when (task.code) {
                            "videoads" -> {
                                val adParams = StrategyHelper.INSTANCE_HOLDER.instance.adParams["crazy_ads"]
                                // The report time is saved under the key "videoads", which
                                // isVideoReady reads to decide whether the guide image may be
                                // shown again.
                                PackageContextInfo.getInstance().putLong(task.code, System.currentTimeMillis())
                                getAvailableActivity()?.let {
                                    LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(
                                            BroadcastActions.ACTION_VIDEO_TASK_REPORTED))
                                }
                                loadBottomAd()
                                // The reward dialog opens only when the "crazy_ads" strategy has a
                                // non-empty ad id, and that id goes to the dismiss listener.
                                if (!TextUtils.isEmpty(adParams?.getAdId())) {
                                    showAfterAdTask(adParams?.getAdId() ?: "", task, result.data!!)
                                }
                            }
                        }
                    } else {
                        EliudLog.w(TAG, "report return ERROR $task")
                    }
                }
            } else {
                // Among failed reports, only "videoads" with result code 30200 gets a long toast;
                // it repeats the logged message. Other failures pass silently.
                when (task.code) {
                    "videoads" -> if (result.code == 30200) {
                        EliudLog.w(this@PersonalFragment.TAG, "今天看视频过次数达到上限")
                        ToastUtil.showLong(this@PersonalFragment.context, "今天看视频过次数达到上限")
                    }
                }

            }
        }

        override fun setPresenter(presenter: TaskContract.Presenter) {
            mTaskPresenter = presenter
        }

    }
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Only the "videoads" code is reported, with the flag false; any other code just redraws the
     * amount grid.
     */
    fun handleAfterAdShow(task: Task) {
        when (task.code) {
            "videoads" -> mTaskPresenter?.reportTask(task, false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun initBottom() {
        val internalManager = AdSdkManager2.getInstance()
        if (internalManager.isAdInBalance()) {
            initStrategy()
        }

    }

    private fun initData() {
        // InfoSource is run on the io scheduler and its result is delivered on the main thread, so
        // BalanceConsumer can touch this fragment's views.
        Observable.create(InfoSource.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BalanceConsumer(this@PersonalFragment))
    }

    private fun initTask() {
        // The helper is created only when an activity is available; otherwise mAdHelper stays null
        // and showRewardVideoAd does nothing.
        getAvailableActivity()?.let { AdFlowHelper(it) }?.also { mAdHelper = it }
        mTaskHelper = TaskPresenter2(null)
        // mTaskPresenter is assigned only through mTaskView.setPresenter, and reportTask in
        // handleAfterAdShow does nothing while it is null.
        TaskPresenter(mTaskView)
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.amount_list).layoutManager = GridLayoutManager(context, 3)
        mAdapter = AmountAdapter(requireContext())
        mAdapter?.let { adapter ->
            adapter.setListener(ExchangeSelectListener(this))
            requireView().findViewById<RecyclerView>(R.id.amount_list).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.amount_list).addItemDecoration(
                    GridSpacingDecoration(MachineUtil.dp2px(5F), 0)
            )

            // The label is built as HTML so the unit part, in parentheses, takes the color
            // resource's integer value while the label keeps the default color.
            val html = "${requireContext().getString(R.string.money_sdk_total_coin)}<font color='${ContextCompat.getColor(requireContext(), R.color.money_sdk_color_F3674D)}'>(${requireContext().getString(R.string.money_sdk_unit)})</font>"
            requireView().findViewById<TextView>(R.id.total_money_text)
                    .let { (it as TextView).text = Html.fromHtml(html) }
            requireView().findViewById<ImageView>(R.id.setting).setOnClickListener(SettingsClickListener(this))
            requireView().findViewById<ImageView>(R.id.money_sdk_balance_back).visibility = mBackIconVisibility
            requireView().findViewById<ImageView>(R.id.money_sdk_balance_back).setOnClickListener(PersonalFragmentCloseListener(this))
            // The default tip string is used when either the SDK options or their balance tips are
            // null.
            requireView().findViewById<TextView>(R.id.tips).text = AdSdkManager2.getInstance().getSdkOptions()
                    ?.getBalanceTips() ?: resources.getString(R.string.money_sdk_tip_description_default)
            return
        } ?: run { return }
    }

    /**
     * The check passes once the time since the last video report is longer than the timeout. With
     * no saved time it reads 0 and always passes. Example: timeout 60000 ms and a report 30000 ms
     * ago gives false, so showGuide loads an ad instead.
     */
    private fun isVideoReady(): Boolean {
        val l = PackageContextInfo.getInstance().getLong("videoads", 0)
        return if (System.currentTimeMillis().minus(l) > SignInManager.getAdTimeout(activity)) {
            true
        } else
            false
    }

    private fun loadBottomAd() {
        if (mAdInfo == null) {
            EliudLog.d(TAG, "底部广告加载失败，没有策略")
        }
        mAdInfo?.let {
            // A timeout reporter is posted 5000 ms ahead on the main-looper handler; onDestroy
            // clears it along with every other pending callback.
            this@PersonalFragment.mHandler.postDelayed(AdTimeoutReporter.INSTANCE, 5000)
            val adListener = PersonalFragmentRef(this)
            val params = AdParams(it.adId, it.a, it.b, it.c, it.d)
            AdManager4.getInstance().loadAd(activity, params, adListener, 1)
        }
    }

    fun showRewardVideoAd(code: String, task: Task) {
        mAdHelper?.showAd(code, task, PersonalFragmentListener(this))
    }

    private fun showAfterAdTask(adId: String, task: Task, rr: ReportReturn) {
        showDialog(task, rr, TaskDismissListener2(this, adId))
    }

    private fun showBottomAd() {
        EliudLog.d(this.TAG, "showBottomAd")
        loadBottomAd()
    }

    private fun showBottomView() {
        // Nothing changes when there is no ad strategy. When one exists, the bottom layout is made
        // visible before the isAdInBalance check, so it shows even if that check returns early.
        mAdInfo ?: return
        val frameLayout = requireView().findViewById<FrameLayout>(R.id.balance_bottom_ad_layout)
        if (frameLayout != null) {
            frameLayout.visibility = View.VISIBLE
        }
        if (!AdSdkManager2.getInstance().isAdInBalance()) {
            return
        }
        // Stored as "<timestamp>;<count>": the guide is shown on the first two visits of a day
        var guideCount = 1
        val stringBalance = PackageContextInfo.getInstance().getString("today_balance_guide_time", "")
        if (TextUtils.isEmpty(stringBalance)) {
            showGuide()
        } else {
            val split = stringBalance.split(";")
            if (split.size == 2) {
                if (DateUtil.isToday(split[0].toLong())) {
                    if (split[1].toInt() < 2) {
                        showGuide()
                    } else {
                        showBottomAd()
                    }
                    guideCount = 1 + split[1].toInt()
                } else {
                    showGuide()
                }
            } else {
                showGuide()
            }
        }
        // Worked example: stored "t;1" with t today shows the guide and writes "now;2". The next
        // visit reads 2, loads the ad and computes 3, so nothing is written. A stored time from an
        // earlier day shows the guide and writes "now;1".
        if (guideCount < 3) {
            PackageContextInfo.getInstance()
                    .putString("today_balance_guide_time", "${System.currentTimeMillis()}${';'}$guideCount")
        }
    }


    /**
     * An empty AdInfo is used when none matches the task. An available activity is required here,
     * because it is dereferenced for the reward dialog.
     */
    private fun showDialog(task: Task, rr: ReportReturn, df: DismissListener? = null) {
        val adInfo = SignInManager.findAdInfo(getAvailableActivity(), task) ?: AdInfo()
        TaskRewardManager.showRewardDialog(getAvailableActivity()!!, task, adInfo, rr, TaskReportCallback(df, task, rr))
    }

    private fun showGuide() {
        EliudLog.d(TAG, "showGuide")
        // When a video is ready, the bottom layout's children are replaced by one image that
        // starts the video task on click. Otherwise the ad is loaded into that area.
        if (isVideoReady()) {
            StatUtil.get().record("money_video_show")
            val view = requireView().findViewById<FrameLayout>(R.id.balance_bottom_ad_layout)
            view?.removeAllViews()
            val imageView = ImageView(activity)
            imageView.setOnClickListener(VideoTaskClickListener(this))
            imageView.setImageResource(R.drawable.ic_money_balance_guide_2_video)
            // -2 is WRAP_CONTENT for both sides, so the image keeps its own size and is centered
            // in the frame.
            val layoutParams = FrameLayout.LayoutParams(-2, -2)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
            imageView.layoutParams = layoutParams
            view?.addView(imageView)
        } else {
            this.loadBottomAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.money_sdk_fragment_personal, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the pending AdTimeoutReporter run, so it cannot fire after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each show fetches amounts and balances again, because they may have changed while the
        // fragment was hidden.
        if (!hidden) {
            mPresenter?.getAmountTypes()
            mPresenter?.getBalances()
            if (isHiddened) {
                loadBottomAd()
            }
        } else if (!isHiddened) {
            isHiddened = true
        }

    }

    override fun onResume() {
        super.onResume()
        mPresenter?.getAmountTypes()
        mPresenter?.getBalances()
    }

    /**
     * The views and adapter must exist before the presenter is created and data is requested,
     * because the balance callbacks write into them. initBottom comes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        BalancePresenter(mBalanceView)
        mPresenter?.getAmountTypes()
        mPresenter?.getBalances()
        initTask()
        StatUtil.get().record("money_page_show")
        initBottom()
    }

    private fun initStrategy() {
    }

    /**
     * The value is stored for initView and also applied at once if the view already exists, so it
     * works before and after the view is created.
     */
    fun setBackIconVisibility(visibility: Int) {
        mBackIconVisibility = visibility
        view?.findViewById<ImageView>(R.id.money_sdk_balance_back)?.visibility = mBackIconVisibility
    }
}
