/*
 * Provides one ReflectionAccessor, chosen at class load from the Java major version:
 * PreJava9ReflectionAccessor below 9, otherwise UnsafeReflectionAccessor.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor instance;

    static {
        if (JavaVersion.getMajorJavaVersion() < 9) {
            instance = new PreJava9ReflectionAccessor();
        } else {
            instance = new UnsafeReflectionAccessor();
        }
    }

    public static ReflectionAccessor getInstance() {
        return instance;
    }

    public abstract void makeAccessible(AccessibleObject ao);

}
