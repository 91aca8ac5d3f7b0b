/*
 * Holds one non-null value until disposal; null in the reference means disposed.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    public static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(T value) {
        // A null here would make the object start out disposed, so the value goes through
        // Preconditions2.checkNotNull first.
        super(Preconditions2.checkNotNull(value, "value is null"));
    }

    public abstract void a(T value);

    @Override
    public final void dispose() {
        // The plain get skips the atomic write once disposed; getAndSet lets only one of several
        // racing callers see the value, so a runs at most once.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                a(value);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == null;
    }

}
