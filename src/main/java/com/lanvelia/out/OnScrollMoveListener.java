/*
 * Single-method callback with no arguments, fired once per drag.
 */
package com.lanvelia.out;

/**
 * Told each time the user drags a news page.
 */
public interface OnScrollMoveListener {
    void onMove();
}
