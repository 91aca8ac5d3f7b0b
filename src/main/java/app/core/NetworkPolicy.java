/*
 * Two constants, ONLY_WIFI and All, with no behaviour attached in this enum.
 */
package app.core;

public enum NetworkPolicy {
    ONLY_WIFI,
    All
}
