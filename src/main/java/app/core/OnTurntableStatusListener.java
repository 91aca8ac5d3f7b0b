/*
 * Neither callback carries arguments; implementers learn only that a spin started or stopped.
 */
package app.core;

/**
 * Callbacks of the turntable wheel: its start button was pressed, and a spin came to rest.
 */
public interface OnTurntableStatusListener {
    void onTurntableStart();

    void onTurntableFinish();
}
