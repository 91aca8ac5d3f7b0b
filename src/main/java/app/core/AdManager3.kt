/*
 * Keeps one shared instance that offers two ad helpers. loadSplashCache rejects an unusable
 * activity or one named MoneySplashActivity, and with no AdInfo given it reads the entry under key
 * 291 from AdPresenter's adInfoMap to build AdParams. replaceView makes a view the sole child of a
 * container.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams

class AdManager3 {

    companion object {

        /**
         * Created once with the companion, so getInstance hands every caller this same object.
         */
        private val instance = AdManager3()

        @JvmStatic
        fun getInstance(): AdManager3 {
            return instance
        }
    }

    @JvmOverloads
    fun loadSplashCache(activity: Activity?, adInfo: AdInfo? = null) {
        EliudLog.d("AdManager", "loadSplashCache: start.")

        // The !! on the next line throws if a null activity gets past this check.
        if (!ActivityUtil.isAvailable(activity)) {
            EliudLog.d("AdManager", "loadSplashCache: activity is not available.")
            return
        }
        // Only the simple class name is compared, so a class with this name in any package ends
        // the call here.
        if ("MoneySplashActivity" == activity!!.javaClass.simpleName) {
            EliudLog.d("AdManager", "loadSplashCache: 当前就是splash activity.return.")
            return
        }
        // A passed-in adInfo skips the whole lookup and is not used anywhere else in the method.
        if (adInfo == null) {
            val cacheAdInfoList = AdPresenter.getInstance().adInfoMap
            cacheAdInfoList?.let {
                val currentAdInfo = it[291]
                if (currentAdInfo != null) {
                    if (currentAdInfo.adType != 2) {
                        MachineUtil.getScreenWidth()
                        MachineUtil.getScreenHeight()
                    }

                    AdParams(
                        currentAdInfo.i,
                        currentAdInfo.a,
                        currentAdInfo.b,
                        currentAdInfo.c,
                        currentAdInfo.d
                    )
                }
            }
        }
    }

    fun replaceView(container: ViewGroup?, view: View?) {
        // A null container or a null view returns without changing anything.
        container ?: return
        view ?: return
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that still has one, so it is removed from its old parent first.
        if (view.parent != null && view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        // If view was already inside container, it was removed just above, so after this it ends
        // up as the only child.
        container.removeAllViews()
        container.addView(view)
    }
}
