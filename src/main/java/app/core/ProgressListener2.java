/*
 * Each call pairs one day, named by its start, with that day's count.
 */
package app.core;

/**
 * Takes a step count to upload, with the start of its day (ms).
 */
public interface ProgressListener2 {
    void onProgress(long dayStart, int steps);
}
