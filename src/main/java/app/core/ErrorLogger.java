package app.core;

import com.lanvelia.global.util.EliudLog;

/**
 * Logs every throwable it receives under the BalancePresenter tag.
 */
public final class ErrorLogger<T> implements Consumer<Throwable>{
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final ErrorLogger INSTANCE = new ErrorLogger<>();

	@Override
	public final void accept(Throwable throwable){
		EliudLog.e("BalancePresenter", throwable);
	}
}
