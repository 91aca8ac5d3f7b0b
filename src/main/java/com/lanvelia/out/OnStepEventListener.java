/*
 * Single-method callback that delivers a step count as an int.
 */
package com.lanvelia.out;

/**
 * Told today's steps each time the home screen gets them from the server.
 */
public interface OnStepEventListener {
    void onStepGot(int steps);
}
