/*
 * Two constants, RETURN and CONTINUE; nothing in this file attaches behaviour to either.
 */
package app.core;

public enum LoopControl {
    RETURN,
    CONTINUE
}
