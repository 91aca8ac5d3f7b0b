/*
 * Base for a context element that holds one fixed key. Each method first rejects a null argument
 * through Intrinsics.checkNotNull. It then delegates to the matching ElementHelpers static,
 * passing this element as the receiver.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Context2.Element {
  public final Context2.Key2<?> key;

  public AbstractContextElement(Context2.Key2<?> key) {
    Intrinsics.checkNotNull(key, "key");
    // The key is final and set only here, so getKey always returns the value given to the
    // constructor.
    this.key = key;
  }

  @Override
  public <R> R fold(R r, TwoArgFunction<? super R, ? super Context2.Element, ? extends R> operation) {
    Intrinsics.checkNotNull(operation, "operation");
    return Context2.Element.ElementHelpers.fold2(this, r, operation);
  }

  @Override
  public <E extends Context2.Element> E get(Context2.Key2<E> key) {
    Intrinsics.checkNotNull(key, "key");
    return Context2.Element.ElementHelpers.getElement(this, key);
  }

  @Override
  public Context2.Key2<?> getKey() {
    return this.key;
  }

  @Override
  public Context2 minusKey(Context2.Key2<?> key) {
    Intrinsics.checkNotNull(key, "key");
    return Context2.Element.ElementHelpers.removeKey(this, key);
  }

  @Override
  public Context2 plus(Context2 context) {
    Intrinsics.checkNotNull(context, "context");
    return Context2.Element.ElementHelpers.plus3(this, context);
  }
}
