/*
 * Enum carrying an int code for each event type.
 */
package app.core;

/**
 * Event types of the ad ("90-3") reports.
 */
public enum EventType {
    /**
     * SHOW is sent as the value 3.
     */
    SHOW(3);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
