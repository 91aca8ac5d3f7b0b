/*
 * On each tick, shows the shared timer's remaining time and ignores the elapsed argument; 5999 ms
 * is cut to 5 whole seconds.
 */
package app.core;

public final class CountdownTickListener implements TaskTimerManager.TickListener{
	public final CountdownView view;

	public CountdownTickListener(CountdownView view){
		this.view = view;
	}

	@Override
	public void onTick(long elapsed){
		CountdownView countdownView = view;
		TaskTimerManager manager = TaskTimerManager.INSTANCE;
		countdownView.showTime(manager.formatTime((int)(manager.getRemainingMillis()/1000)));
	}
}
