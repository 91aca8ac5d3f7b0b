/*
 * The only constant is OPEN; PositionEventTask sends its lower-cased name as the action field.
 */
package app.core;

/**
 * Actions of an app position event.
 */
public enum PositionAction {
    OPEN
}
