// Part of the stand-in server for the app's own server (see Backend).
package backend;

/** One feature of the server: registers its routes, tasks and tracking handlers on install. */
public interface Feature {
    void install(Backend b);
}
