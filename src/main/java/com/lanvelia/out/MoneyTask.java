/*
 * Plain data holder; the host app fills the public fields, and any it leaves unset keep Java
 * defaults (null, 0).
 */
package com.lanvelia.out;

/**
 * A task the host app asks MoneySdk.doTask to report: by task code, or by activity id and code.
 */
public class MoneyTask {
    public String taskCode;
    public int taskId;
    public String activityCode;
}
