/*
 * Shared Runnable that records one fixed statistics event through StatUtil each time it runs.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class AdTimeoutRecorder implements Runnable {
	public static final AdTimeoutRecorder INSTANCE = new AdTimeoutRecorder();

	@Override
	public final void run() {
		StatUtil.get().record("idiom_insadload_timeout5s");
	}
}
