package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

/**
 * Holds a single Disposable in an atomic reference; disposal and replacement go through
 * DisposableHelper.
 */
public final class AtomicDisposable extends AtomicReference<Disposable>
	implements Disposable {
	public static final long serialVersionUID = -754898800686245608L;


	public AtomicDisposable() {
		super();
	}

	/**
	 * Construct with an initial Disposable instance.
	 *
	 * @param initialValue the initial Disposable, not null (not verified)
	 */
	public AtomicDisposable(Disposable initialValue) {
		// lazySet is an ordered write without a full fence, so other threads are only sure to see
		// it once the object is safely shared.
		lazySet(initialValue);
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	/**
	 * Returns true if this container has been disposed.
	 *
	 * @return true if this container has been disposed
	 */
	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}

	public boolean replace(Disposable next) {
		return DisposableHelper.replace(this, next);
	}
}
