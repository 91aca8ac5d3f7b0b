/*
 * Scans the class's public methods for the first one whose name and argument count fit and whose
 * invoke accepts the arguments, and calls it with a null receiver as a static method.
 */
package app.core;

import java.lang.reflect.Method;

/** Calls hidden platform methods by reflection; failures are swallowed. */
public class ReflectionHelper {

    /** Invokes the static method of that name that takes these arguments; returns its result or null. */
    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                // Only the argument count is compared here. invoke checks the types itself and
                // throws IllegalArgumentException on a mismatch, which moves the scan on.
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    try {
                        return method.invoke(null, args);
                    } catch (IllegalArgumentException otherOverload) {
                        // the arguments fit another overload
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // null is returned when nothing matched or anything threw, a null args array included, and
        // also when the method returned null or is void.
        return null;
    }
}
