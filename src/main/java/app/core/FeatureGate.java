/*
 * A single check that reports whether a feature is switched on.
 */
package app.core;

public interface FeatureGate {
    boolean isEnabled();
}
