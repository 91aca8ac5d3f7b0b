package app.core;

import java.lang.reflect.Type;

/**
 * Constructs instances of a given type through an instance factory.
 */

public class ReflectiveCreator implements Provider {
  public final ConstructorLookup owner;
  public final InstanceFactory provider;
  public final Type type;

  public ReflectiveCreator(ConstructorLookup owner, InstanceFactory provider,
      Type type) {
    this.owner = owner;
    this.provider = provider;
    this.type = type;
  }

  /**
   * Every call goes to provider.create(type); owner is not used here.
   */
  @Override
  public Object get() {
    return provider.create(type);
  }
}
