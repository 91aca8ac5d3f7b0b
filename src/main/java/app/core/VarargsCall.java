/*
 * Call contract taking any number of untyped arguments and returning R.
 */
package app.core;

public interface VarargsCall<R> extends CallableBase {
  R call(Object... args);
}
