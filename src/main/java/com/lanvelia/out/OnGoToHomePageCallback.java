/*
 * Callback for a request to go to the home page.
 */
package com.lanvelia.out;

public interface OnGoToHomePageCallback {
    void gotoHomePage();
}
