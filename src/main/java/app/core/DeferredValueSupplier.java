/*
 * Adapts a Gson InstanceCreator to the Provider interface: each get call asks the stored factory
 * for a new instance of the stored type. The owner field is kept but get never reads it.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;

public class DeferredValueSupplier implements Provider {
  public final ConstructorConstructor owner;
  public final InstanceCreator factory;
  public final Type valueType;
  public DeferredValueSupplier(ConstructorConstructor owner, InstanceCreator factory, Type valueType) {
    this.owner = owner;
    this.factory = factory;
    this.valueType = valueType;
  }

  @Override public Object get() {
    return factory.createInstance(valueType);
  }
}
