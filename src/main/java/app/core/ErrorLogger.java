/*
 * Offers two logging paths: a shared Rx consumer for error callbacks, and static helpers that
 * prefix each message with the thread id, the module and the calling class and method.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

/**
 * Logs every throwable it receives under the BalancePresenter tag. The static methods log for the
 * analysis SDK: all their output uses the tag "AnalysisSDK". Info lines need debug mode, while error
 * lines need errorLogEnabled, a separate switch.
 */
public final class ErrorLogger<T> implements Consumer<Throwable>{
	public static final ErrorLogger INSTANCE = new ErrorLogger<>();

	@Override
	public final void accept(Throwable throwable){
		EliudLog.e("BalancePresenter", throwable);
	}

	/**
	 * Like log, it goes to error level with no module and no throwable.
	 */
	public static void logMessage(String message) {
		logError(null, message, null);
	}

	public static void log(String message) {
		logError(null, message, null);
	}

	public static void logException(Throwable throwable) {
		logError(null, null, throwable);
	}

	/**
	 * Passes no throwable, so no stack trace is logged.
	 */
	public static void logInfo(String message) {
		if (StatsManager.getInstance().isDebugMode()) {
			Log.i("AnalysisSDK", buildLogMessage(null, message), null);
		}
	}

	public static void logError(String moduleName, String message, Throwable throwable) {
		if (StatsManager.getInstance().errorLogEnabled) {
			Log.e("AnalysisSDK", buildLogMessage(moduleName, message), throwable);
		}
	}

	public static String buildLogMessage(String moduleName, String message) {
		// Kept when the stack has four or fewer frames.
		String callerInfo = "<unknown>";
		StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		for (int i = 3; i < stackTrace.length; i++) {
			if (!stackTrace[i].getClass().equals(ErrorLogger.class)) {
				String caller = stackTrace[i].getClassName();
				// Trims the package and any outer class: "a.b.Outer$Inner" becomes "Inner".
				String callerName = caller.substring(caller.lastIndexOf('.') + 1);
				callerName = callerName.substring(callerName.lastIndexOf('$') + 1);
				// When the module equals the caller's short name, only ".method" is shown, so
				// module "Net" called from Net.send gives ".send".
				callerInfo = TextUtils.isEmpty(moduleName) || !moduleName.equals(callerName)
					? String.format("%s.%s", callerName, stackTrace[i].getMethodName())
					: String.format(".%s", stackTrace[i].getMethodName());
				break;
			}
		}
		// A null module or message becomes empty, giving output such as "[12][][Foo.run]:hello".
		return String.format("[%d][%s][%s]:%s", Thread.currentThread().getId(), moduleName == null ? "" : moduleName, callerInfo, message == null ? "" : message);
	}
}
