/*
 * Bundles the current entry, the entry list and an optional failure tip.
 */
package com.lanvelia.data

data class Turntable2GoodFragmentList(
    //当前Activity信息
    var activity: Turntable2GoodFragment? = null,
    var list: List<Turntable2GoodFragment>? = null,
    // 可能获取失败提示语
    var failTip: String? = null
)
