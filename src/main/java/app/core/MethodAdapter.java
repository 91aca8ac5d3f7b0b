/*
 * Calls a stored static Method with the requested class and the stored index, after checkClass
 * accepts the class, and casts the result.
 */
package app.core;

import java.lang.reflect.Method;

public class MethodAdapter extends BaseInvoker {
    public final Method method;
    public final int index;

    public MethodAdapter(Method m, int i) {
        method = m;
        index = i;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T invoke(Class<T> clazz) throws Exception {
        checkClass(clazz);
        return (T) method.invoke(null, clazz, index);
    }

}
