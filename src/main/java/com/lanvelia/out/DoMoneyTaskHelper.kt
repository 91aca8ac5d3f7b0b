/*
 * Submits a money task to the server through TaskPresenter2 and reacts to the report result
 * according to the task's code: reward dialogs, ad reward dialogs, balance refreshes, sign-in
 * bookkeeping or error messages. doTask finds or builds a Task and submits it, and the presenter's
 * onTaskReported callback routes into taskReported, which picks a follow-up. The private show
 * helpers chain TaskRewardDialog and AdFlowHelper dialogs through DismissListener callbacks, so
 * one dialog opens only after the previous one closes. Balance refreshes go through
 * mBalancePresenter, which is filled only by the view's setPresenter callback.
 */
package com.lanvelia.out

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import app.core.DoubleCoinHelper
import app.core.AdFlowHelper
import app.core.AssetBalance
import app.core.DismissListener
import app.core.PackageContextInfo
import app.core.SignInManager
import app.core.StrategyHelper
import app.core.TaskPresenter2
import app.core.TaskRewardDialog
import app.core.TaskTimerManager
import com.lanvelia.balance.BalanceContract
import com.lanvelia.balance.BalancePresenter
import com.lanvelia.data.AmountType
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.RequestWithdrawResult
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.ToastUtil

/**
 * Must be built with an AppCompatActivity, because init casts the activity for AdFlowHelper.
 */
class DoMoneyTaskHelper(val activity: Activity) {
    companion object {
        const val TAG = "DoMoneyTaskHelper"
    }

    private var mAdHelper: AdFlowHelper? = null

    /**
     * Stays null until BalancePresenter calls setPresenter on mBalanceView; until then every
     * getBalances call here is skipped by the safe call.
     */
    private var mBalancePresenter: BalanceContract.Presenter? = null
    private val mBalanceView = object : BalanceContract.View {
        override fun setPresenter(presenter: BalanceContract.Presenter?) {
            mBalancePresenter = presenter
        }

        // The fetched balance is ignored here, so a refresh only triggers the request.
        override fun onBalancesGot(balance: AssetBalance) {}

        override fun onWithdrawRequested(result: RequestWithdrawResult) {}

        override fun onAmountTypesGot(types: List<AmountType>?) {}
    }

    init {
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        mAdHelper = AdFlowHelper(activity as AppCompatActivity)
        // The instance is not stored; this class reaches it only through the setPresenter
        // callback.
        BalancePresenter(mBalanceView)
    }

    /**
     * The task reward dialog comes first; when it is dismissed, the ad reward dialog opens with no
     * further listener.
     */
    private fun showAfterAdTask(id: String, task: Task, rr: ReportReturn) {
        showDialog(task, rr, object : DismissListener {
            override fun onDismiss(task: Task, reported: ReportReturn) {
                mAdHelper?.showRewardDialog(id, task, reported, null)
            }
        })
    }

    /**
     * After the box reward dialog closes, balances are requested again.
     */
    private fun showAfterBoxTask(task: Task, rr: ReportReturn) {
        showDialog(task, rr, object : DismissListener {
            override fun onDismiss(task: Task, reported: ReportReturn) {
                mBalancePresenter?.getBalances()
            }
        })
    }

    /**
     * This is the reverse order of showAfterAdTask: the ad reward dialog opens first, then the
     * task reward dialog, whose dismiss does nothing.
     */
    private fun showAfterNormalTask(id: String, task: Task, rr: ReportReturn) {
        mAdHelper?.showRewardDialog(id, task, rr, object : DismissListener {
            override fun onDismiss(task: Task, reported: ReportReturn) {
                showDialog(task, reported, object : DismissListener {
                    override fun onDismiss(task: Task, reported: ReportReturn) {
                    }
                })
            }
        })
    }

    private fun showDialog(task: Task, rr: ReportReturn, listener: DismissListener? = null) {
        val adParam = (StrategyHelper.INSTANCE_HOLDER.getInstance().adParams?.get("double_ads"))
        // The double button shows only if the user is checked in and the "double_ads" strategy
        // entry has a non-empty ad id.
        val isShowDoubleBtn = SignInManager.isCheckedIn() && !TextUtils.isEmpty(adParam?.adId)

        val dialog = TaskRewardDialog(activity, task, rr, isShowDoubleBtn)

        // No ad is loaded into the dialog for the turnTable and roundTable codes.
        if (!(task.code == "turnTable" || task.code == "roundTable")) {
            dialog.loadAdForTask(activity, task)
        }

        dialog.setOnDialogListener(object : TaskRewardDialog.DialogListener {
            override fun onDismiss() {
                // rr is passed by reference, so a listener sees any amount added by doubling
                // before dismiss.
                listener?.onDismiss(task, rr)
            }

            override fun onDoubleClick() {
                val mSdkId = adParam?.adId ?: ""

                var destTask = task
                val mAdInfo = SignInManager.findAdInfo(activity, task)
                DoubleCoinHelper.show(activity, mSdkId, destTask, mAdInfo,
                        object : DoubleCoinHelper.Listener {
                            override fun onFinish(doubleTask: Task, result: ReportResult?) {
                                // If result or its data is null, amt stays 0 and the shown amount
                                // is unchanged.
                                var amt = 0
                                if (result?.getData() != null) {
                                    amt = result.data?.awardAmount!!
                                }

                                // rr is changed in place. For example, an award of 50 and a
                                // doubled award of 50 gives 100, which is then redrawn.
                                rr.awardAmount += amt
                                dialog.showRewardText(rr)
                                // Hiding the button keeps the same dialog from being doubled
                                // twice.
                                dialog.setDoubleRewardVisible(false)
                            }
                        })
            }
        })
        dialog.show()

    }


    /**
     * 任务上报回调
     */
    private fun taskReported(activity: Activity, task: Task, result: ReportResult,
                             listener: DoMoneyTaskListener?) {
        // Code 30201 enters this branch even though the call did not succeed. It falls to the
        // inner else and is treated as already signed in.
        if (result.isResultOk || result.code == 30201) { //接口层面的成功失败
            if (result.isResultOk && null != result.data) { //任务层面的成功失败

                // The listener gets the server's code and message only when the result is ok and
                // carries data.
                listener?.onResult(result.code, result.msg)

                if ("openBox" == task.code) {
                    // The open time is saved before the countdown starts, so the countdown can use
                    // it.
                    TaskTimerManager.INSTANCE.saveOpenTime()
                    TaskTimerManager.INSTANCE.startCountdown()

                    showAfterBoxTask(task, result.data!!)
                } else if ("seeThreeTimesAd" == task.code) {
                    val adParam = (StrategyHelper.INSTANCE_HOLDER.getInstance().adParams?.get("threevvideo_ads"))
                    val mSdkId = adParam?.adId

                    // With no "threevvideo_ads" ad id, nothing is shown for this task.
                    if (!TextUtils.isEmpty(mSdkId)) {
                        showAfterAdTask(mSdkId!!, task, result.data!!)
                    }
                } else if ("videoads" == task.code) {
                    val adParam = (StrategyHelper.INSTANCE_HOLDER.getInstance().adParams?.get("crazy_ads"))
                    val mSdkId = adParam?.adId

                    if (!TextUtils.isEmpty(mSdkId)) {
                        showAfterAdTask(mSdkId!!, task, result.data!!)
                    }
                } else if ("exStep" == task.code) { // 同步步数广告
                    val adParam = (StrategyHelper.INSTANCE_HOLDER.getInstance().adParams?.get("sync_ads"))
                    val mSdkId = adParam?.adId

                    // exStep uses showAfterNormalTask, so the ad reward dialog comes before the
                    // task dialog.
                    if (!TextUtils.isEmpty(mSdkId)) {
                        showAfterNormalTask(mSdkId!!, task, result.data!!)
                    }

                } else if ("read" == task.code) {
                    // Read tasks show no dialog; they only refresh balances.
                    mBalancePresenter?.getBalances()
                } else if ("signin" == task.code) {
                    EliudLog.d(DoMoneyTaskHelper.TAG,
                            "连续签到天数 " + SignInManager.countSignedDays(result.data))
                    SignInManager.saveSignedDays(result.data)

                    // The current time in milliseconds is stored under "sign_times"; the 30201
                    // path below stores it too.
                    PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())

                    showDialog(task, result.data!!)
                } else if ("doubleRandomCoin" == task.code) {
                    EliudLog.d(DoMoneyTaskHelper.TAG, "翻倍获得奖励  " + result.data?.awardAmount)
                }else if("wxAppJump" ==task.code){
                    showDialog(task,result.data!!)
                }

            } else {
                EliudLog.w(DoMoneyTaskHelper.TAG, "report return ERROR " + task)
                // This branch is reached when the result is ok but has no data, or on 30201; both
                // report -99 to the listener, with different messages.
                if (result.code != 30201) {
                    listener?.onResult(-99, "未知错误")
                } else {
                    EliudLog.w(DoMoneyTaskHelper.TAG, "已经签到过了")

                    PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())

                    listener?.onResult(-99, "已经签到")
                }
            }
        } else { //接口返回的结果

            // On failure, the task code and the server code pick the message. Only the listed code
            // for each task triggers a log and a long toast. Any other pair gets the generic
            // message with no toast.
            val desc: String
            when (task.code) {
                "videoads" -> {
                    if (result.code == 30200) { //今天看视频次数达到上限
                        desc = "今天看视频过次数达到上限"
                        EliudLog.w(DoMoneyTaskHelper.TAG, desc)
                        ToastUtil.showLong(activity, desc)
                    } else {
                        desc = "未知错误"
                    }
                }
                "seeThreeTimesAd" -> {
                    if (result.code == 30202) { // 下一次看游戏奖励广告时间还没到
                        desc = "下一次看视频时间还没到"
                        EliudLog.w(DoMoneyTaskHelper.TAG, desc)
                        ToastUtil.showLong(activity, desc)
                    } else {
                        desc = "未知错误"
                    }
                }
                "openBox" -> {
                    if (result.code == 30202) { // 下一次开宝箱时间还没到
                        desc = "下一次开宝箱时间还没到"
                        EliudLog.w(DoMoneyTaskHelper.TAG, desc)

                        ToastUtil.showLong(activity, desc)
                    } else {
                        desc = "未知错误"
                    }
                }
                "exStep" -> {
                    if (result.code == 30202) { // 同步步数只能领一次
                        desc = "同步步数只能领一次"
                        EliudLog.w(DoMoneyTaskHelper.TAG, desc)
                        ToastUtil.showLong(activity, desc)
                    } else {
                        desc = "未知错误"
                    }
                }
                else -> {
                    desc = "未知错误"
                }
            }

            // Unlike the success branch, the listener receives the server's own failure code here,
            // not -99.
            listener?.onResult(result.code, desc)

        }
    }

    /**
     * A non-null taskCode takes precedence. Otherwise taskId must be non-zero and activityCode
     * non-empty, or the listener gets -101 and nothing is submitted.
     */
    fun doTask(task: MoneyTask, listener: DoMoneyTaskListener?) {
        // A new presenter is made on each call, and its report callback captures this call's
        // listener.
        val taskPresenter = TaskPresenter2(object : TaskPresenter2.TaskListener{
            override fun onTasksGot(list: List<Task>?) {}

            override fun onSignDaysGot(days: Int) {}

            override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {}

            override fun onTaskReported(t: Task, r: ReportResult) {
                taskReported(activity, t, r, listener)
            }
        })

        val t : Task
        if (null != task.taskCode) {
            t = taskPresenter.findTask(task.taskCode)
        } else {
            if (task.taskId == 0 || TextUtils.isEmpty(task.activityCode)) {
                listener?.onResult(-101, "task出错")
                return
            }
            // A bare Task is built carrying only the activity id and code, so taskReported
            // branches on whatever code that Task holds.
            t = Task()
            t.activityId =  task.taskId
            t.activityCode = task.activityCode
        }

        taskPresenter.submitTask(t, false)
    }
}
