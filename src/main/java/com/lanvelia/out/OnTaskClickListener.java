/*
 * Receives clicks on tasks, on steps of the WeChat task, and on games.
 */
package com.lanvelia.out;

public interface OnTaskClickListener {
    void onTaskClick(String type);

    void onWeChatTaskClick(int step, int stepCount);

    void onGameClick();
}
