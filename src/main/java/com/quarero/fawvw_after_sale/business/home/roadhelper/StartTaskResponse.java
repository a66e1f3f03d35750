/*
 * Holds the task returned when a rescue starts, typed as the NewTasksBean used inside
 * TasksOfRescueResponse's grouped task list.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.quarero.fawvw_after_sale.base.BaseResponse;

/**
 * Description 开始救援response，task 是开始后的任务，与任务列表中的任务同形
 */
public class StartTaskResponse extends BaseResponse {

    private TasksOfRescueResponse.GroupedTasksBean.NewTasksBean task;

    public TasksOfRescueResponse.GroupedTasksBean.NewTasksBean getTask() {
        return task;
    }
}
