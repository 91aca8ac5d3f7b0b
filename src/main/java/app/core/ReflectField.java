/*
 * Wraps a reflected Field, which is checked by Preconditions.requireNonNull before it is stored.
 */
package app.core;

import java.lang.reflect.Field;

public final class ReflectField {
    public final Field field;

    public ReflectField(Field field) {
        Preconditions.requireNonNull(field);
        this.field = field;
    }
}
