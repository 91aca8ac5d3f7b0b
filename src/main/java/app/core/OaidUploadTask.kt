/*
 * A singleton OAID callback that records one stat with the OAID, sending an empty string for null,
 * and then sets the finished flag in PackageContextInfo.
 */
package app.core

import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil

/**
 * Records MainActivity's OAID once per install: the stat goes out and the flag stops later requests.
 */
object OaidUploadTask : ServiceLocator.OaidCallback {
    override fun onOaid(oaid: String?) {
        StatUtil.get().record("main_oaid_pageshow", StatObject("oaid", oaid ?: ""))
        // The flag is written after the record whatever the OAID was, null included.
        PackageContextInfo.getInstance().putBoolean("key_main_oaid_pageshow_finished_2", true)
    }
}
