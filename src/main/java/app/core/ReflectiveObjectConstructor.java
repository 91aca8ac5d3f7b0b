/*
 * Provider that creates objects by calling a no-argument constructor through reflection.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveObjectConstructor implements Provider{
        public final ConstructorFactory allocator;
        public final Constructor constructor;

        public ReflectiveObjectConstructor(ConstructorFactory allocator,Constructor constructor) {
            this.allocator = allocator;
            this.constructor = constructor;
        }

        @Override
        public Object get() {
        try {
            // A null varargs array means the constructor is called with no arguments.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // Wraps the exception thrown by the constructor itself, not the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // IllegalAccessException is rethrown as AssertionError.
            throw new AssertionError(e);
        }
        }
}
