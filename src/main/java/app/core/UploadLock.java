/*
 * Has no members, and its private constructor keeps anyone from creating an instance.
 */
package app.core;

/**
 * Lock class guarding the creation of the UploadManager singleton.
 */
public final class UploadLock {
    private UploadLock() {
    }
}
