/*
 * A single-thread scheduled executor whose DiscardPolicy silently drops rejected tasks, such as
 * those submitted after shutdown. The holder class creates the one shared instance on the first
 * getInstance call.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingScheduler extends ScheduledThreadPoolExecutor {

	public DiscardingScheduler() {
		super(1, new ThreadPoolExecutor.DiscardPolicy());
	}

	public static DiscardingScheduler getInstance() {
		return InstanceHolder.getInstance();
	}

	private static final class InstanceHolder {
		public static final DiscardingScheduler INSTANCE = new DiscardingScheduler();

		public static DiscardingScheduler getInstance() {
			return INSTANCE;
		}
	}
}
