/*
 * Two gradient kinds; declaration order fixes Linear at ordinal 0.
 */
package app.core;

public enum GradientType {
    Linear,
    Radial;

    private GradientType() {
    }
}
