/*
 * Shows the sign-in page: on create it records a page-show stat, binds the progress view to day
 * and asks the task presenter to report the "signin" task. The result comes back through the
 * TaskContract.View in mTaskView, which stores the signed-day count, binds the view again and
 * opens a TaskRewardDialog for the returned ReportReturn. That dialog may offer a double reward
 * through an ad, and a finished double adds its amount into the same ReportReturn. mTaskPresenter
 * is filled only by setPresenter, so the report is sent only after a presenter has been handed to
 * the view.
 */
package com.lanvelia.out

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.basic.AppBasicActivity
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.EliudLog
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.view.SignProgressView
import app.core.DismissListener
import app.core.DoubleCoinHelper
import app.core.PackageContextInfo
import app.core.SignClickListener
import app.core.SignInManager
import app.core.StrategyHelper
import app.core.TaskPresenter2
import app.core.TaskRewardDialog

/**
 * Signed-day count shown by the progress view comes from day, which each sign-in report sets to
 * the stored count (the server's, when its result carries one).
 */
class MoneySignActivity : AppBasicActivity() {


    //私有
    @JvmField var day = 2

    companion object {
        const val TAG = "MoneySignActivity"
    }

    //UI分割线

    private fun initView() {

        // A SignClickListener holding this activity handles the back view; initView runs again
        // after each sign-in report, so this listener is set again each time.
        findViewById<AppCompatImageView>(R.id.back_view)?.setOnClickListener(SignClickListener(this))

        //这里开始绑定数据
        val processDays = findViewById<SignProgressView>(R.id.sign_days_view)

        //本页面不显示广告引导
        processDays?.bind(day, null, false)

    }

    /**
     * Builds and shows the reward dialog for one reported task; df, when given, is told of the
     * dismiss with the same task and rr.
     */
    private fun showDialog(task: Task, rr: ReportReturn, df: DismissListener? = null) {

        val adParams = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdParams()["double_ads"]
        // The double button is offered only when the user is checked in and the "double_ads" entry
        // has a non-empty adId; a missing entry hides it.
        var doubleRewardVisible = SignInManager.isCheckedIn() && !TextUtils.isEmpty(adParams?.adId)

        val dialog = TaskRewardDialog(
                this,
                task,
                rr,
                doubleRewardVisible
        )

        // The ad for this task starts loading before the listener is attached and before the
        // dialog is shown.
        dialog.loadAdForTask(this, task)


        dialog.setOnDialogListener(object : TaskRewardDialog.DialogListener {

            override fun onDismiss() {
                df?.onDismiss(task, rr)
            }

            override fun onDoubleClick() {
                // With no "double_ads" entry the helper still gets a non-null id.
                val adId = adParams?.adId ?: ""
                DoubleCoinHelper.show(this@MoneySignActivity, adId, task, SignInManager.findAdInfo(this@MoneySignActivity, task),
                        object : DoubleCoinHelper.Listener {

                            // rr is the object the dialog and df share, so both see the added
                            // amount; a result without data adds 0, e.g. 50 reported plus a double
                            // of 50 shows 100.
                            override fun onFinish(doubleTask: Task, result: ReportResult?) {
                                //获得双倍激励
                                val awardAmount = result?.data?.awardAmount ?: 0
                                //双倍激励成功后，累加最终总奖励
                                rr.awardAmount += awardAmount
                                //双倍激励后显示激励内容
                                dialog.showRewardText(rr)
                                //已经双倍激励完成永久关闭双倍按钮内容
                                dialog.setDoubleRewardVisible(false)
                            }
                        })
            }

        })

        dialog.show()
    }

    //UI分割线


    private var mTaskPresenter: TaskContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.money_sdk_activity_sign)

        StatUtil.get().record("sign_page_show")
        initView()

        // The view object is read here, before a presenter is built from it.
        val taskView = mTaskView

        val taskPresenter = TaskPresenter(taskView)

        val task = TaskPresenter2(null).findTask("signin")
        // Runs only once setPresenter has stored a presenter; while mTaskPresenter is null no
        // report is sent and no dialog follows.
        mTaskPresenter?.reportTask(task, false)
    }

    /**
     * Only setPresenter and onTaskReported do work; the other callbacks ignore their input.
     */
    private val mTaskView = object : TaskContract.View {

        override fun onTasksGot(tasks: List<Task>) {

        }

        override fun setPresenter(presenter: TaskContract.Presenter?) {
            mTaskPresenter = presenter
        }

        override fun onTaskReported(task: Task, result: ReportResult) {

            // Reports for any other task code are ignored.
            if (task.code == "signin") {

                // This count is only logged; the value shown is the one saveSignedDays stores and
                // getSignedDays reads back.
                val signedDays = SignInManager.countSignedDays(result.data)
                EliudLog.d(TAG, "连续签到天数 $signedDays")
                SignInManager.saveSignedDays(result.data)
                day = SignInManager.getSignedDays()

                // Binds the progress view again with the new day.
                initView()

                // Stores the time of this sign-in report, in milliseconds, under "sign_times".
                PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis())


                val rr = result.data

                // A result without data still updates the count, but no dialog appears.
                if (rr != null) {


                    showDialog(task, rr, object : DismissListener {

                        override fun onDismiss(task: Task, rr: ReportReturn) {

                            // Closing the reward dialog clears the current-day guide flag.
                            PackageContextInfo.getInstance().putBoolean("key_is_show_guide_currentday", false)
                        }

                    })
                }
            }
        }
        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {

        }

        override fun onSignDaysGot(signedDays: Int) {

        }
    }

}
