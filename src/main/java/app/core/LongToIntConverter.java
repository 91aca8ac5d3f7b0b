/*
 * Single-method contract that turns a long into an int.
 */
package app.core;

public interface LongToIntConverter {
  int convert(long andSet);
}
