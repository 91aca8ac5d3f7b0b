/*
 * An immutable holder that returns the value fixed at construction. toString uses String.valueOf,
 * so a null value prints as "null".
 */
package app.core;

import java.io.Serializable;

public final class ValueHolder<T> implements ValueProvider<T>, Serializable {
	public final T value;

	public ValueHolder(T value) {
		this.value = value;
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(getValue());
	}
}
