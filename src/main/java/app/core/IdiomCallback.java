/*
 * Holds a completion Runnable and a MoneyIdiomFragment; it adds no methods of its own.
 */
package app.core;

import com.lanvelia.main.MoneyIdiomFragment;

public final class IdiomCallback implements ListenerMarker {
	public final Runnable onDone;
	public final MoneyIdiomFragment fragment;

	public IdiomCallback(Runnable onDone, MoneyIdiomFragment fragment) {
		this.onDone = onDone;
		this.fragment = fragment;
	}
}
