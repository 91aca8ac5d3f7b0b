package com.lanvelia.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Gold and money: 10000 gold = 1 yuan. */
object GoldUtil {
    /** The yuan a gold amount is worth, with two decimals rounded down, e.g. 12345 gives "1.23". */
    fun getMoneyByGold(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(10000)).setScale(2, RoundingMode.DOWN).toPlainString()
}
