/*
 * Holds gold, today's gold, an equal-currency string and a withdrawal total. The values are either
 * passed in directly or picked out of a Balance list by asset type.
 */
package app.core

import com.lanvelia.data.Balance
import java.util.Locale

class AssetBalance {
    var gold = 0
    var equalCurrency: String = ""
    var todayGold = 0
    var allWithdraw = 0f

    constructor(balances: List<Balance>?) {
        // A null list leaves the defaults of 0, an empty string and 0f.
        if (balances != null) {
            for (balance in balances) {
                // Matching ignores case. Unknown types are skipped, and a repeated type keeps its
                // last value, e.g. GOLD 10 then gold 25 gives gold = 25.
                when (balance.assetType.toUpperCase(Locale.getDefault())) {
                    "GOLD" -> {
                        // toInt truncates toward zero, so 12.9 becomes 12.
                        gold = balance.balance.toInt()
                    }
                    "TODAY_GOLD" -> {
                        todayGold = balance.balance.toInt()
                    }
                    "EQUAL_CURRENCY" -> {
                        // The Float is turned into text as is, so 3 becomes "3.0".
                        equalCurrency = balance.balance.toString()
                    }
                    "ALL_WITHDRAW" -> {
                        allWithdraw = balance.balance
                    }
                }
            }
        }
    }

    constructor(gold: Int, currentMoney: String, todayGold: Int, allWithdraw: Float) {
        this.gold = gold
        equalCurrency = currentMoney
        this.todayGold = todayGold
        this.allWithdraw = allWithdraw
    }

}
