/*
 * Declares an empty class with no fields, methods or constructors.
 */
package app.core;

public class EmptyHolder5 {
}
