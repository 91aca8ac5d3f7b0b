/*
 * An empty TypeToken subclass that fixes the generic type List<? extends Balance>.
 */
package app.core;

import com.lanvelia.data.Balance;

import java.util.List;

public final class BalanceListTypeToken extends TypeToken<List<? extends Balance>> {
}
