package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.gardevo.androidutil.mvp.IBaseContract;

/**
 * 路务助手合约类
 */
public interface IRoadHelperContract {

    /**
     * Callbacks pair with IPresenter by name: onStartTask with doStartTask, and so on.
     * doAddLocation has no callback here.
     */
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
         * The only view method that takes no response argument.
         */
        void getLastedLocation();
    }

    /**
     * Ids and times are all strings, except clientType in doFinishTask, which is an int.
     */
    interface IPresenter extends IBaseContract.IBasePresenter {

        /**
         * 接任务
         */
        public void doStartTask(String aid, String sourceid, String clientId);

        /**
         * 完成任务
         */
        public void doFinishTask(String aid, String sourceid, int clientType, String clientId, String timesource);

        /**
         * 取消任务
         */
        public void doCancelTask(String aid, String clientId);

        /**
         * 延时到账
         */
        public void doDelayTask(String aid, String sourceid, String delaytime);

        /**
         * 添加位置点
         */
        public void doAddLocation(RoadHelperLocation helperLocation);
    }
}
