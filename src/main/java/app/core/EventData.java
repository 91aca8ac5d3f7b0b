/*
 * Immutable pair of a channel name and a map of extra entries, kept as passed in.
 */
package app.core;

import java.util.Map;

/**
 * Channel info read from the APK: the channel name and the other key/value pairs beside it.
 */
public final class EventData {
    public final String name;
    public final Map<String, String> extraInfo;

    public EventData(String name, Map<String, String> extraInfo) {
        this.name = name;
        this.extraInfo = extraInfo;
    }

    public String getName() {
        return name;
    }
}
