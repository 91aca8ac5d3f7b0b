/*
 * Class with no members; instances carry no state or behavior.
 */
package app.core;

public class EmptyMarker {
}
