/*
 * Receives a list of tasks once they are obtained.
 */
package com.lanvelia.out;

import com.lanvelia.data.Task;

import java.util.List;

public interface OnMoneyEventListener {
    void onTasksGot(List<? extends Task> list);
}
