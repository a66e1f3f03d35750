/*
 * Event object carrying a task id, read through getTaskId.
 */
package com.gardevo.androidutil.base;

/**
 * 救援任务被用户结束(暂停)的事件
 */
public class PausedTaskEvent {
    private long taskId;

    public long getTaskId() {
        return taskId;
    }
}
