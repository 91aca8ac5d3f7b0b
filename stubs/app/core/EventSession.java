// Stand-in for the GDT action SDK's upload session (the vendor SDK can't be had).
package app.core;

/** A session that collects one upload; its source names the sender. */
public abstract class EventSession {
    public String source;

    public void setSource(String source) {
        this.source = source;
    }
}
