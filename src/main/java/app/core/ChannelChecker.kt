/*
 * Keeps a settable channel code and referrer; isAllowedChannel is true only for a non-empty code
 * whose default-locale lowercase form is in allowedChannels.
 */
package app.core

import android.text.TextUtils

import java.util.Locale

object ChannelChecker {

    var channelCode: String? = null
    var referrer: String? = null

    val allowedChannels = arrayListOf("a", "b", "c")

    fun isAllowedChannel() : Boolean {
        return if (!TextUtils.isEmpty(channelCode) && allowedChannels.contains(channelCode!!.toLowerCase(Locale.getDefault()))) {
            true
        } else {
            false
        }
    }
}
