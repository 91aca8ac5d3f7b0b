package app.core;

import com.lanvelia.data.Balance;

import java.util.List;

/**
 * 用于提供BalancesList类型
 */
public final class BalanceListAdapter extends TypeToken<List<? extends Balance>> {
}
