// Stand-in for the GDT action SDK's request engine (the vendor SDK can't be had).
package app.core;

/** Makes the sessions the action SDK uploads through. */
public final class EventEngine {
    private EventEngine() {
    }

    public static EventSession getSession() {
        return new ByteBodySession();
    }
}
