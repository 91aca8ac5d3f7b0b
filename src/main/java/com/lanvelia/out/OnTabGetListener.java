/*
 * Receives the tasks meant for the second and third tabs.
 */
package com.lanvelia.out;

import com.lanvelia.data.Task;

public interface OnTabGetListener {
    void getSecondTab(Task task);

    void getThirdTab(Task task);
}
