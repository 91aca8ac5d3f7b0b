/*
 * Callbacks a component receives as its host starts, resumes, pauses, stops and is destroyed.
 */
package app.core;

public interface LifecycleListener {
    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
