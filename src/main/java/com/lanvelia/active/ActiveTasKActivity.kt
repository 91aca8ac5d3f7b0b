/*
 * Runs the offer task screen for a Task passed in the intent under "task", closing at once when
 * none is given. Otherwise it wires the back button, creates a TaskPresenter bound to taskView and
 * records a page-show stat. When the screen resumes with pendingReturn set, the time since
 * startTime decides whether the task is reported with a success stat or only a fail stat is
 * recorded, and the app list is then refreshed. Of the presenter callbacks, only onTaskReported
 * acts: it opens a TaskRewardDialog whose ad setup depends on SignInManager state and the task
 * code.
 */
package com.lanvelia.active

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.walk.moneycome.bodyhealth.R
import com.lanvelia.basic.AppBasicActivity
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.EliudLog
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter

import app.core.AppFilter
import app.core.DismissListener
import app.core.BackClickListener
import app.core.ItemListAdapter
import app.core.OfferRewardDialogListener
import app.core.SignInManager
import app.core.TaskRewardDialog

class ActiveTasKActivity() : AppBasicActivity() {
    companion object {
    }

    private var task: Task? = null
    /**
     * This is set only through taskView.setPresenter, and calls use ?. so nothing happens while it
     * is null.
     */
    private var presenter: TaskContract.Presenter? = null
    private var apps: ArrayList<AppBean>? = null
    private var currentApp: AppBean? = null
    /**
     * pendingReturn and startTime work as a pair: startTime must be set when pendingReturn is
     * raised, because onResume measures elapsed time from it.
     */
    private var pendingReturn = false
    private var startTime: Long = 0

    private var adapter: ItemListAdapter? = null
    private val taskView: TaskContract.View = object : TaskContract.View {

        override fun setPresenter(p: TaskContract.Presenter) {
            presenter = p
        }

        override fun onSignDaysGot(days: Int) {
        }

        override fun onTasksGot(list: List<Task>) {
        }

        override fun onTaskReported(task: Task, result: ReportResult) {
            // Only successful reports open a dialog, and failures are dropped. The !! throws if a
            // successful result carries null data.
            if (result.isResultOk) {
                showDialog(task, result.data!!)
            }
        }

        override fun onTaskDetailGot(taskDetailResult: TaskDetailResult) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active)
        task = intent?.getParcelableExtra("task")
        if (task == null) {
            EliudLog.w("ActiveTasKActivity", "task is null")
            // finish() does not end onCreate, so this return is what keeps the setup and the
            // presenter from running without a task.
            finish()
            return
        }
        initData()
        initBack()
        TaskPresenter(taskView)
        StatUtil.get().record("offer_page_show")
    }

    fun initData() {
    }

    fun initBack() {
        val view = findViewById<ImageButton>(R.id.back)
        view.setOnClickListener(BackClickListener(this))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (pendingReturn) {
            // This gives whole seconds by integer division, so 2999 ms becomes 2 and counts as a
            // fail, while 3000 ms becomes 3 and counts as success.
            val time = (System.currentTimeMillis() - startTime) / 1000
            if (time >= 3) {
                presenter?.reportTask(task, false)
                StatUtil.get().record(
                    "offer_app_success",
                    *arrayOf(StatObject("offer_app_success", currentApp?.name))
                )
            } else {
                StatUtil.get().record(
                    "offer_app_fail",
                    *arrayOf(StatObject("offer_app_fail", currentApp?.name))
                )
            }
            updateAppList()
            // The flag is cleared last so each return is handled once, and a later onResume skips
            // this block.
            pendingReturn = false
        }
    }

    fun updateAppList() {
        apps = AppFilter.filter(apps)
        // A null result and an empty list both show the empty-state views and hide the list.
        if (apps == null || apps?.size == 0) {
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.im_empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_applist).visibility = View.GONE
        } else {
            adapter?.setItems(apps!!)
            adapter?.notifyDataSetChanged()

            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            findViewById<ImageView>(R.id.im_empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_applist).visibility = View.VISIBLE
        }
    }

    fun showDialog(task: Task, rr: ReportReturn, df: DismissListener? = null) {
        val info = SignInManager.findAdInfo(this, task)
        val adId = info?.adId
        // An ad reward applies only when the user is checked in and the ad id is non-empty;
        // TextUtils.isEmpty treats a null id as empty.
        val isAdShowReward =
            SignInManager.isCheckedIn() && !TextUtils.isEmpty(adId)

        val dialog = TaskRewardDialog(this, task, rr, isAdShowReward)
        // The codes "roundTable" and "turnTable" skip loading an ad into the dialog, and every
        // other code loads one before the listener is attached.
        when (task.code) {
            "roundTable", "turnTable" -> {
            }
            else -> {
                dialog.loadAdForTask(this, task)
            }
        }
        dialog.setOnDialogListener(OfferRewardDialogListener(this, adId, task, info, rr, dialog, df))
        dialog.show()
    }

}
