/*
 * Type helpers: one accepts only Class objects that are primitive, and the other maps each
 * primitive class to its wrapper.
 */
package app.core;

import java.lang.reflect.Type;

public final class PrimitiveTypes {
    public static boolean isPrimitiveType(Type type) {
        return type instanceof Class && ((Class) type).isPrimitive();
    }

    public static <T> Class<T> wrapPrimitive(Class<T> type) {
        // int.class gives Integer.class and void.class gives Void.class; any other class, such as
        // String.class, comes back unchanged.
        return type == Integer.TYPE ? (Class<T>) Integer.class : (type == Float.TYPE ? (Class<T>) Float.class : (type == Byte.TYPE ? (Class<T>) Byte.class : (type == Double.TYPE ? (Class<T>) Double.class : (type == Long.TYPE ? (Class<T>) Long.class : (type == Character.TYPE ? (Class<T>) Character.class : (type == Boolean.TYPE ? (Class<T>) Boolean.class : (type == Short.TYPE ? (Class<T>) Short.class : (type == Void.TYPE ? (Class<T>) Void.class : type))))))));
    }
}
