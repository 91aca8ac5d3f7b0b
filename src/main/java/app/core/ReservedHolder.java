/*
 * Empty class with no fields or methods; it carries no state or behavior.
 */
package app.core;

public class ReservedHolder {
}
