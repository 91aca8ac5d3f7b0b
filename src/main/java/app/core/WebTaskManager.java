/*
 * Builds a fresh WebTask from MoneySdk's read task on every call, copying its activity id, code,
 * award, ua status, name and redirect URL. The URL and name also become the page to open and its
 * title. Nothing is cached, so each call reflects the current task.
 */
package app.core;

import android.text.TextUtils;

import com.elrivel.web.WebTask;
import com.lanvelia.data.Task;
import com.lanvelia.out.MoneySdk;

/**
 * Gives the reading tab its web task: the read task of the task list, with the page it points to.
 */
public final class WebTaskManager {
    /**
     * Callers reach the one shared instance through Companion.getInstance().
     */
    public static final Companion Companion = new Companion();
    private static final WebTaskManager INSTANCE = new WebTaskManager();

    /** The read task as a web task, or null while the task list has none with a page. */
    public WebTask getWebTask() {
        Task task = MoneySdk.getReadTask();
        if (task == null || TextUtils.isEmpty(task.getRedirectUrl())) {
            return null;
        }
        WebTask webTask = new WebTask();
        webTask.activityId = task.activityId;
        webTask.setCode(task.getCode());
        webTask.setAwardAmount(task.getAwardAmount());
        webTask.setUaStatus(task.uaStatus);
        webTask.setName(task.getName());
        webTask.setRedirectUrl(task.getRedirectUrl());
        webTask.pageUrl = task.getRedirectUrl();
        webTask.pageTitle = task.getName();
        return webTask;
    }

    public static final class Companion {
        public WebTaskManager getInstance() {
            return INSTANCE;
        }
    }
}
