/*
 * Every property reads the cached JSON from storage and parses it again, so values reflect the
 * latest cache.
 */
package app.core

import com.google.gson.Gson
import com.lanvelia.data.Balance

/**
 * The user's gold and its money value as the server last sent them (the balances that
 * BalancesResultConsumer caches under key_balance_string); 0 and "0" before any arrived.
 */
object GoldBalance {

    private fun cached(): AssetBalance {
        val json = PackageContextInfo.getInstance().getString("key_balance_string", null)
        // A missing or empty string gives a null list, which is passed to AssetBalance as is.
        val list: List<Balance>? = if (json.isNullOrEmpty()) null else Gson().fromJson(json, BalanceListTypeToken().type)
        return AssetBalance(list)
    }

    @JvmStatic
    val coinCount: Int
        get() = cached().gold

    @JvmStatic
    val moneyAmount: String
        get() = cached().equalCurrency.ifEmpty { "0" }

    /**
     * Each of these is another name for one of the two getters and reads storage on every call.
     */
    fun getBalance() = coinCount

    fun getCurrentCoin() = coinCount

    fun getGoldNum() = coinCount

    fun getGoldMoney() = moneyAmount

    fun currentGoldNum() = coinCount

    fun currentRmbMoney() = moneyAmount
}
