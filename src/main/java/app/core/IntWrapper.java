/*
 * Mutable holder for a single int; value is public and can be written directly as well as read
 * through getValue.
 */
package app.core;

public final class IntWrapper {
  public int value;

  public IntWrapper(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
