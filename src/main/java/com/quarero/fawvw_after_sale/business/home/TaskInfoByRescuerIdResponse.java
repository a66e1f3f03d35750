/*
 * Wraps one long task id; if the reply leaves it out, the field keeps Java's default of 0.
 */
package com.quarero.fawvw_after_sale.business.home;

import com.quarero.fawvw_after_sale.base.BaseResponse;

/**
 * Description 救援员待结束任务response，taskId 为 0 表示没有待结束的任务
 */
public class TaskInfoByRescuerIdResponse extends BaseResponse {

    private long taskId;

    public long getTaskId() {
        return taskId;
    }
}
