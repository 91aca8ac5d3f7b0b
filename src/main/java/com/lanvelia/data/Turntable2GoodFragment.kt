/*
 * Holds one turntable prize entry. checkCount clamps negative counts to 0 and keeps currentCount
 * below a positive winCount, so winCount 5 with currentCount 7 becomes 4.
 */
package com.lanvelia.data

data class Turntable2GoodFragment(
    // ID
    var id: String? = null,
    // 图标
    var imageUrl: String? = null,
    // 标题
    var title: String? = null,
    var secondTitle: String? = null,
    var winCount: Int = 0,
    var currentCount: Int = 0
) {
    fun checkCount() {
        if (winCount < 0) winCount = 0
        if (currentCount < 0) currentCount = 0
        if (winCount in 1..currentCount) {
            currentCount = winCount - 1
        }
    }
}
