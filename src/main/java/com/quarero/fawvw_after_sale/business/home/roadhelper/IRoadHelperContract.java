/*
 * Declares the contract between the road-helper screen and its presenter. Each task request the
 * presenter sends (start, finish, cancel, delay) has a view callback that receives its own typed
 * response. Adding a location point has no matching callback. Both interfaces extend the shared
 * IBaseContract.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.gardevo.androidutil.mvp.IBaseContract;

/**
 * 路务助手合约类
 */
public interface IRoadHelperContract {

    interface IView extends IBaseContract.IBaseView {

        /**
         * 接任务响应完成
         */
        void onStartTask(StartTaskResponse response);

        /**
         * 完成任务响应完成
         */
        void onFinishTask(FinishTaskResponse response);

        /**
         * 取消任务响应完成
         */
        void onCancelTask(CancelTaskResponse response);

        /**
         * 延时到账响应完成
         */
        void onDelayTask(DelayTaskResponse response);

        /**
         * Takes and returns nothing, and it is the only view method not tied to a presenter
         * response.
         */
        void getLastedLocation();
    }

    /**
     * All arguments are strings, except charge in doFinishTask, which is an int.
     */
    interface IPresenter extends IBaseContract.IBasePresenter {

        /**
         * 接任务
         */
        public void doStartTask(String taskId, String distance, String time);

        /**
         * 完成任务
         */
        public void doFinishTask(String handletype, String handletypeCode, int charge, String description, String taskid);

        /**
         * 取消任务
         */
        public void doCancelTask(String reason, String taskid);

        /**
         * 延时到账
         */
        public void doDelayTask(String time, String reason, String taskid);

        /**
         * 添加位置点
         */
        public void doAddLocation(RoadHelperLocation helperLocation);
    }
}
