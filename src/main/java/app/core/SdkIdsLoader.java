/*
 * Declares only the IdsCallback interface. The id passed to OnIdsAvalid is whatever the
 * implementing loader reports.
 */
package app.core;

/** Loads the device's advertising ids; IdsCallback is told the id once known. */
public class SdkIdsLoader {

    /** Told the loaded id. */
    public interface IdsCallback {
        void OnIdsAvalid(String id);
    }
}
