/*
 * Shared Kotlin no-argument function that returns a new TaskStatusHolder, constructed with null,
 * on every invocation.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda<TaskStatusHolder> implements Function0<TaskStatusHolder> {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    public ObjectFactory() {
        super(0);
    }

    @Override
    public final TaskStatusHolder invoke() {
        return new TaskStatusHolder(null);
    }
}
