package app.core;

/**
 * Positions an app position event happens in.
 */
public enum PositionType {
    /**
     * The only constant is FRONT; PositionEventTask sends it lower-cased as the position field.
     */
    FRONT
}
