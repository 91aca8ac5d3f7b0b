/*
 * Creates instances of the stored raw class through the shared BaseInvoker.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.internal.ConstructorConstructor;

public class InstanceCreatorAdapter implements Provider {
    public final BaseInvoker constructor = BaseInvoker.getInstance();
    public final ConstructorConstructor owner;
    public final Class rawClass;
    public final Type type;

    public InstanceCreatorAdapter(ConstructorConstructor constructorConstructor, Class cls, Type type2) {
        this.owner = constructorConstructor;
        this.rawClass = cls;
        this.type = type2;
    }

    @Override
    public Object get() {
        try {
            return this.constructor.createInstance(this.rawClass);
        } catch (Exception e) {
            // Any creation exception is wrapped with a message naming the full generic type, so
            // the message shows the declared type rather than only the raw class.
            throw new RuntimeException("Unable to invoke no-args constructor for " + this.type + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
