package app.core;

import com.lanvelia.data.Balance;

import java.util.List;

/**
 * Type token for lists of balances.
 */
public final class BalanceListType extends TypeToken<List<? extends Balance>> {

}
