/*
 * Shows the task list page: it builds the list from the presenter's tasks, reports the daily
 * sign-in once, and shows a reward dialog after a report comes back. Control runs from
 * onViewCreated to the presenter's getTasks, back into mTaskView.onTasksGot, then through
 * SignHandler to reportSignTask and back into onTaskReported. That view callback, the handler and
 * showDialog share the fields mSignTask, taskList and dialogTask. The "sign_times" timestamp in
 * PackageContextInfo keeps sign-in to one report per calendar day. The handler's signReported flag
 * blocks a second report while the same view lives.
 */
package com.lanvelia.main

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.walk.moneycome.bodyhealth.R
import com.elrivel.basic.AppBasicFragment
import com.lanvelia.data.AdTask
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.DateUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.view.SignProgressView
import com.renrazo.ad.stragegy.AdInfo

import app.core.AdFlowHelper
import app.core.AfterAdDismissListener
import app.core.DismissListener
import app.core.PackageContextInfo
import app.core.ReportDismissListener
import app.core.SignInManager
import app.core.StrategyCallback
import app.core.StrategyHelper
import app.core.TaskAdapter
import app.core.TaskRewardDialog

import java.lang.ref.WeakReference

/**
 * 任务页面
 */
class TaskFragment : AppBasicFragment(), SignProgressView.OnSeeVideoListener {

    /**
     * Rebuilt from scratch on each onTasksGot, then handed to the adapter.
     */
    private val taskList: MutableList<Task> = mutableListOf()
    var mAdapter: TaskAdapter? = null
    var mTaskPresenter: TaskContract.Presenter? = null

    /**
     * Set from the "signin" entry in onTasksGot; reportSignTask passes it to the presenter even if
     * it is still null.
     */
    var mSignTask: Task? = null
    //分享引流任务
    private var mShareTask: Task? = null
    /**
     * Holds the task of the most recently shown reward dialog.
     */
    var dialogTask: Task? = null
    private var mHandler : SignHandler? = null
    /**
     * Stays null unless the host passed to onAttach is an AppCompatActivity.
     */
    @JvmField var mAdHelper: AdFlowHelper? = null//广告逻辑管理类
    private var mTaskAdInfo : AdInfo? = null

    /**
     * Receives the presenter's results; each data callback returns early once the fragment is
     * detached.
     */
    val mTaskView = object : TaskContract.View {
        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }

        override fun setPresenter(presenter: TaskContract.Presenter?) {
            // This is the only place mTaskPresenter is assigned, so the presenter has to register
            // itself here before the fragment can call it.
            mTaskPresenter = presenter
        }

        override fun onSignDaysGot(signCount: Int) {
        }

        // Sign-in tasks are never added to the list; they only start the sign-in flow. Tasks with
        // unknown codes are dropped.
        override fun onTasksGot(tasks: List<Task>?) {
            if (isDetached ) return
            if (context != null) {
                taskList.clear()
                tasks?.forEach {
                    when (it.code) {
                        "signin" -> {//客户端配合上报签到任务
                            EliudLog.i(TAG, "任务列表返回签到任务——触发签到逻辑")
                            mSignTask = it
                            // A stored count of zero means the days were never loaded, so they are
                            // fetched from the server.
                            if (SignInManager.getSignedDays() == 0) {//签到天数为0时获取签到天数
                                mTaskPresenter?.getSigninDays()
                            }
                            // Skips sign-in if a sign-in was already recorded today.
                            if (!DateUtil.isToday(PackageContextInfo.getInstance().getLong("sign_times", 0))) {
                                if (SignInManager.findAdInfo(getAvailableActivity(), it) != null) {
                                    EliudLog.i(TAG, "任务列表返回签到任务——策略已经获取到——直接开始签到")
                                    mHandler?.sendEmptyMessage(101)
                                } else {
                                    EliudLog.i(TAG, "任务列表返回签到任务——策略还没获取到——延迟2秒后开始签到")
                                    // If no ad info is ready yet, the report waits 2 × 1000 = 2000
                                    // ms, giving the strategy request from initAdStrategy time to
                                    // finish.
                                    mHandler?.sendEmptyMessageDelayed(101, 2 * 1000);
                                }
                            }
                        }
                        "videoads" ,"dbs","uploadStep","register" -> {
                            taskList.add(it)
                        }
                        "importVideo" -> {
                            mShareTask = it
                            taskList.add(it)
                        }
                        "doubleRandomCoin" -> {//翻倍
                        }
                    }
                }
                // Ad-backed tasks from the strategy helper are added after the server tasks, with
                // duplicates removed by addHudongTask.
                val hdTasks = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdTasks()
                if (hdTasks != null) {
                    for (adTask in hdTasks) {
                        addHudongTask(adTask)
                    }
                }
                mAdapter?.setTasks(taskList)
                // Refreshes the sign header even when the list had no sign-in task.
                updateSignData();
            }
        }

        override fun onTaskReported(task: Task, result: ReportResult) {
            if (isDetached) return

            if (task.code == "signin") {
                EliudLog.d(TAG, "签到任务返回——" + "${result}")
            }
            // Code 30201 goes into the same branch as success so an earlier sign-in can still be
            // recorded below.
            if (result.isResultOk || result.code == 30201) {

                if (context != null) {
                    // A dialog is shown only when the report succeeded and the result carries
                    // data. A 30201 result, or a success with no data, falls through to the else
                    // branch.
                    if (result.isResultOk && result.getData() != null) {
                        if (task.code == "videoads") {
                            val adParams = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdParams()["crazy_ads"]
                            if (!TextUtils.isEmpty(adParams?.adId)) {
                                // The follow-up ad is shown only when the "crazy_ads" entry has a
                                // non-empty adId.
                                showAfterAdTask(adParams?.adId!!, task, result.getData()!!)
                            }
                        }
                        if (task.code == "signin") {
                            EliudLog.d(TAG, "连续签到天数 " + SignInManager.countSignedDays(result.getData()))
                            SignInManager.saveSignedDays(result.getData())
                            // Stores today's timestamp so a relaunch on the same day does not
                            // report sign-in again (see the check in onTasksGot).
                            PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())
                            PackageContextInfo.getInstance().getBoolean("key_privacy", true)
                            PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", false)
                            showDialog(task, result.getData()!!, ReportDismissListener(this@TaskFragment, result, task))

                        }
                        if (task.code == "doubleRandomCoin") {
                            EliudLog.d(TAG, "翻倍获得奖励  " + result.getData()?.awardAmount)
                        }
                        if (task.code == "importVideo") {
                            showDialog(task, result.getData()!!)
                        }
                    } else {
                        EliudLog.w(TAG, "report return ERROR " + task)
                        if (result.code == 30201 && task.code== "signin") {
                            EliudLog.w(TAG, "已经签到过了")
                            // Stores the timestamp in this case too, so this sign-in is not tried
                            // again today.
                            PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())
                        }
                    }

                }
            } else {
                // Of the failed reports, only "videoads" with code 30200 shows a message to the
                // user; other failures are ignored silently.
                when(task.code) {
                    "videoads" -> {
                        if (result.code == 30200) {
                            EliudLog.w(TAG, "今天看视频过次数达到上限")
                            ToastUtil.showLong(context, "今天看视频过次数达到上限")
                        }
                    }
                }

            }
        }
    }

    /**
     * 添加互动任务
     */
    private fun addHudongTask(hdtask: AdTask?) {
        // Tasks are matched by adId, and only against AdTask entries already in the list. For
        // example, if the list holds an AdTask with adId "x", a second task with adId "x" is
        // skipped.
        if (hdtask == null) return
        var exist = false
        for (task in taskList) {
            if (task is AdTask) {
                val adTask : AdTask = task
                if (adTask.adId == hdtask.adId) {
                    exist = true
                }
            }
        }
        if (!exist) {
            taskList.add(hdtask)
        }
    }

    /**
     * 初始化互动广告策略
     */
    private fun initAdStrategy() {
        // The callback gets the fragment itself.
        StrategyHelper.INSTANCE_HOLDER.getInstance().requestStrategy(StrategyCallback(this))
    }

    private fun initView() {
        // Dereferences view, so this must run after onCreateView, which is why onViewCreated calls
        // it.
        view!!.findViewById<RecyclerView>(R.id.task_list_view)!!.layoutManager = LinearLayoutManager(activity)
        mAdapter = TaskAdapter(context!!)
        view!!.findViewById<RecyclerView>(R.id.task_list_view)!!.adapter = mAdapter
    }

    override fun onSeeVideo() {
    }

    private fun reportSignTask() {
        // Called only from SignHandler, so the report goes out at most once per handler instance.
        mTaskPresenter?.reportTask(mSignTask, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            // 确保策略管理实例已创建
            StrategyHelper.INSTANCE_HOLDER.getInstance()
            mAdHelper = AdFlowHelper(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.money_sdk_fragment_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler has to exist before getTasks, because onTasksGot posts the sign-in message
        // through mHandler and does nothing if it is null.
        mHandler = SignHandler(this)
        initView()
        initAdStrategy()
        // The new presenter is not stored here; it is kept only if it calls setPresenter on
        // mTaskView.
        TaskPresenter(mTaskView)
        mTaskPresenter?.getTasks()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Before onViewCreated the presenter is still null, so this does nothing.
            mTaskPresenter?.getTasksCache()
        }
    }

    private fun showAfterAdTask(string: String?, task: Task, rr: ReportReturn) {
        // Passes the ad id on to the dismiss listener, which acts when the dialog closes.
        showDialog( task, rr, AfterAdDismissListener(this,string))
    }

    /**
     * Calls when task report returned.
     *
     * @param dialogTask The task to show reward detail.
     * @param rr Report return data.
     */
    private fun showDialog(dialogTask: Task, rr: ReportReturn, df: DismissListener? = null): TaskRewardDialog {
        // A native ad is used only when SignInManager.isCheckedIn() is true and the matched ad
        // info has a non-empty k value.
        val info = SignInManager.findAdInfo(getAvailableActivity(),dialogTask)
        val info_nativeAd_id = info?.k
        val useNative = SignInManager.isCheckedIn() && !TextUtils.isEmpty(info_nativeAd_id)

        val dialog = TaskRewardDialog(getAvailableActivity() as Activity, dialogTask, rr, useNative)

        when (dialogTask.code) {
            "turnTable" -> {
                //转盘任务不加载广告
            }
            else -> {
                // "turnTable" tasks skip ad loading. Every other code loads an ad, but only when
                // an activity is available.
                getAvailableActivity()?.let {
                    dialog.loadAdForTask(it, dialogTask)
                }
            }
        }

        this.dialogTask = dialogTask
        dialog.setOnDialogListener(object : TaskRewardDialog.DialogListener {
            // When df is the default null, closing the dialog triggers nothing further.
            override fun onDismiss() { df?.onDismiss(dialogTask, rr) }
            override fun onDoubleClick() {}
        })
        dialog.show()
        return dialog
    }

    /**
     * 设置签到信息
     */
    fun updateSignData() {
        //显示连续签到天数
        val signDays = String.format(getString(R.string.fragment_tast_sign_days_tips), SignInManager.getSignedDays())
        val tvSign = SpannableStringBuilder(signDays)
        // Colors exactly one character, the second to last. For a formatted string of length 10,
        // the span covers index 8 up to (not including) index 9.
        tvSign.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4B36")),
            signDays.length - 2, signDays.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<TextView>(R.id.tv_sign)?.text = tvSign

        //显示签到进度
        val pos = SignInManager.getSignedDays()
        // Passes the stored signed-day count as the progress position, with this fragment as the
        // see-video listener.
        view?.findViewById<SignProgressView>(R.id.fragment_task_sign_view)?.bind(pos, this, false)
    }

    /**
     * Holds the fragment only through a WeakReference, so a message still in the queue after the
     * fragment is gone is dropped.
     */
    private class SignHandler(entity: TaskFragment) : Handler() {
        private val fragmentRef : WeakReference<TaskFragment> = WeakReference(entity)
        /**
         * A new handler is made on each onViewCreated, so this flag resets whenever the view is
         * rebuilt.
         */
        var signReported: Boolean = false
        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get() ?: return
            when (msg.what) {
                101 -> {//触发签到逻辑的消息
                    // Both the immediate message and the delayed one can arrive, so this guard
                    // makes sure only the first one reports.
                    if (!signReported) {
                        signReported = true
                        EliudLog.i("MoneyFragment","收到触发签到消息——开始上报签到任务")
                        fragment.reportSignTask()
                    } else  {
                        EliudLog.i("MoneyFragment","收到触发签到消息——签到任务已经上报过了")
                    }

                }
            }
        }
    }
}
