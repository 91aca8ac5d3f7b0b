/*
 * Declares only the nested listener and has no method of its own for registering one.
 */
package app.core;

/** Something that reports progress to a ProgressListener. */
public interface ProgressSource {

    /** Told the progress in percent. */
    interface ProgressListener {
        void onProgress(int progress);
    }
}
