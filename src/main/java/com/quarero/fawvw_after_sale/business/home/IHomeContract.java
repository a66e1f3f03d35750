/*
 * Contract that pairs the home screen's view with its presenter. Each do-method on IHomePresenter
 * starts a request, and its result comes back through the matching on-callback on IHomeView; for
 * example, doCancelTask leads to onCancelTask.
 */
package com.quarero.fawvw_after_sale.business.home;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.quarero.fawvw_after_sale.business.home.roadhelper.CancelTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.FinishTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.TasksOfRescueResponse;

public interface IHomeContract {
    /**
     * Callbacks receive the response only after the presenter's timaOnNext check has passed; none
     * of them is called on a network error.
     */
    interface IHomeView extends IBaseContract.IBaseView {
        void onGetMessage(MessageResponse messageResponse);
        void onGetTasksOfRescuer(TasksOfRescueResponse tasksOfRescueResponse);
        void onGetTaskInfoByRescuerId(TaskInfoByRescuerIdResponse taskInfoByRescuerIdResponse);
        void onGetUserDetailExtByAid(RoadRescueUerDetailResponse uerDetailResponse);
        void onUpdateUserAccountByAid(UpdateUserAccountTypeResponse response);
        void onGetNotRead(NotReadResponse response);
        void onCancelTask(CancelTaskResponse cancelTaskResponse);
        void onFinishTask(FinishTaskResponse finishTaskResponse);
    }

    /**
     * The implementation reads the session from LoginInfoManager itself, so only values the user
     * supplies, such as a status, reason or task id, appear as parameters.
     */
    interface IHomePresenter extends IBaseContract.IBasePresenter {
        void doGetMessage();
        void doGetTasksOfRescuer();
        void doGetTaskInfoByRescuerId();
        void doGetUserDetailExtByAid();
        void doUpdateUserAccountByAid(String status);
        void doGetNotReadCount();
        void doCancelTask(String reason, String taskid);
        /**
         * charge is the only numeric parameter; every other one, including the task id, is a
         * string.
         */
        void doFinishTask(String handletype, String handletypeCode,
                          int charge, String description,String taskid);
    }
}
