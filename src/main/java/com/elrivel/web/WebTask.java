/*
 * Adds a page address and a page title to a Task.
 */
package com.elrivel.web;

import com.lanvelia.data.Task;

public class WebTask extends Task {
    public String  pageUrl;
    public String pageTitle; //页面标题
}
