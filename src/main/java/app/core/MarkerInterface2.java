/*
 * Empty interface with no methods; a type that implements it can only be recognized by its type.
 */
package app.core;

public interface MarkerInterface2 {
}
