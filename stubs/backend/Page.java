// Part of the stand-in server for the app's own server (see Backend).
package backend;

/** A handler's answer that is served as a plain HTML page instead of the JSON envelope. */
public final class Page {
    public final String html;

    public Page(String html) {
        this.html = html;
    }
}
