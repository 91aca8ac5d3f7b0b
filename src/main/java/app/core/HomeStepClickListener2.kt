/*
 * Handles a tap on a home-step item. It acts only when the fragment is attached and no sign
 * request is pending. It then marks a request pending, stores the tapped view's tag as coin id,
 * starts a random-task report and records a click stat.
 */
package app.core

import android.support.v4.app.FragmentActivity
import android.view.View

import com.lanvelia.stat.StatUtil
import com.module.homelibrary.HomeStepFragment

class HomeStepClickListener2(@JvmField val fragment: HomeStepFragment, private val stepTag: String): View.OnClickListener{

    override fun onClick(view: View) {
        val activity: FragmentActivity = fragment.activity?: return

        if (HomeStepFragment.`access$getIsSignPending$p`(fragment)) {
            return
        }
        HomeStepFragment.`access$setIsSignPending$p`(fragment, true)
        AmountHolder.INSTANCE.setCoinId(view.tag as String)
        AmountHolder.INSTANCE.reportRandomTask(activity, TaskReportCallback2(this, view))
        StatUtil.get().record("task_rand_click")
    }
}
