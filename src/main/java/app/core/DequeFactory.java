/*
 * Gson object constructor that returns a fresh ArrayDeque on each call, so deserialized values
 * never share one deque.
 */
package app.core;

import java.util.ArrayDeque;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

/**
 * Creates an empty {@code ArrayDeque}.
 */
public class DequeFactory implements ObjectConstructor {
  /**
   * Stored when the object is built, but construct() never reads it.
   */
  public final ConstructorConstructor constructorConstructor;

  public DequeFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override public Object construct() {
    return new ArrayDeque<>();
  }
}
