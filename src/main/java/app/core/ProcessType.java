/*
 * Three constants, MAIN, SUB and NOTIFICATION, with no fields or behaviour of their own.
 */
package app.core;

public enum ProcessType {
    MAIN,
    SUB,
    NOTIFICATION
}
