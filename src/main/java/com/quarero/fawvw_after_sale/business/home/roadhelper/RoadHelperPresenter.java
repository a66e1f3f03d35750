/*
 * Sends roadside-rescue task actions (start, delay, cancel, finish), location uploads and
 * last-location lookups to the road helper API, and reports the results to the view. Each call
 * builds a RequestHelper from an endpoint path and form fields or query values, then hands its
 * query and field maps to the matching ApiRoadHelper method, composes ioAndLife() and subscribes.
 * All calls but sendRescue add the token of the stored road login. The four task actions show a
 * progress dialog first and pass the response to the view only when timaOnNext accepts it. A
 * successful start chains the sendRescue request, and getLocation writes coordinates into the task
 * object it was given.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiRoadHelper;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

public class RoadHelperPresenter<V extends IRoadHelperContract.IView> extends TimaPresenterWrapper<V> implements IRoadHelperContract.IPresenter {

    @Override
    public void doStartTask(String taskId, String distance, String time) {
        // The token is read from LoginInfoManager each time the request is built, so it reflects
        // the login stored at that moment.
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/startTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("taskid", taskId)
                .field("expectedDistance",distance)
                .field("expectedArrivalTime",time)
                .commonBuild();

        // The dialog is shown before subscribing, so it is already up when the request runs.
        mView.showProgressDialog();

        iMainApi.startTask(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .compose(ioAndLife())
                .subscribe(startTaskResponse -> {
                    // timaOnNext decides whether the response counts as a success; when it returns
                    // false, the view is not told and sendRescue is not sent.
                    if (timaOnNext(startTaskResponse)) {
                        mView.onStartTask(startTaskResponse);
                        // The view hears about the start before the follow-up message goes out.
                        // The rescuee id comes from the task in the start response, not from the
                        // taskId argument.
                        sendRescue(startTaskResponse.getTask().getRescueeId());
                    }
                }, this::timaOnError);
    }

    /**
     * 开始救援之后， 再发一条出发去救援的消息
     */
    private void sendRescue(int rescueeId) {
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        // Unlike the task actions, this request carries no token and no form fields; both values
        // travel as query parameters.
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("messagecenter/messageCenterInteral/sendRescue")
                .query("aid", rescueeId)
                .query("appkey", "YOUR_APP_KEY")
                .commonBuild();

        // The success handler is empty and no progress dialog is shown, so the view gets no sign
        // that this message was sent; only a failure reaches timaOnError.
        iMainApi.sendRescue(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(response -> {
                }, this::timaOnError);
    }

    @Override
    public void doDelayTask(String time, String reason, String taskid) {
        // Follows the same pattern as doStartTask, with the delay time, reason and task id sent as
        // form fields; success is reported through onDelayTask.
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/delayTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("delaytime", time)
                .field("reason",reason)
                .field("taskid",taskid)
                .commonBuild();

        mView.showProgressDialog();

        iMainApi.delayTask(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .compose(ioAndLife())
                .subscribe(delayTaskResponse -> {
                    if (timaOnNext(delayTaskResponse)) {
                        mView.onDelayTask(delayTaskResponse);
                    }
                }, this::timaOnError);
    }

    @Override
    public void doCancelTask(String reason, String taskid) {
        // Sends the cancel reason and task id as form fields; only a response accepted by
        // timaOnNext reaches onCancelTask.
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/cancelTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("reason", reason)
                .field("taskid",taskid)
                .commonBuild();

        mView.showProgressDialog();

        iMainApi.cancelTask(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .compose(ioAndLife())
                .subscribe(cancelTaskResponse -> {
                    if (timaOnNext(cancelTaskResponse)) {
                        mView.onCancelTask(cancelTaskResponse);
                    }
                }, this::timaOnError);
    }

    @Override
    public void doFinishTask(String handletype, String handletypeCode, int charge, String description, String taskid) {
        // The integer charge is passed to field alongside the string fields; the success callback
        // is onFinishTask.
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/finishTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("handletype", handletype)
                .field("taskid",taskid)
                .field("charge",charge)
                .field("handletypeCode",handletypeCode)
                .field("description",description)
                .commonBuild();

        mView.showProgressDialog();

        iMainApi.finishTask(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .compose(ioAndLife())
                .subscribe(finishTaskResponse -> {
                    if (timaOnNext(finishTaskResponse)) {
                        mView.onFinishTask(finishTaskResponse);
                    }
                }, this::timaOnError);
    }

    @Override
    public void doAddLocation(RoadHelperLocation location) {
        // The location object itself is passed to addLocations in place of a field map, so the
        // builder sets only the path and token.
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .path("location/location/addLocations")
                .commonBuild();

        // No progress dialog is shown and the response is not checked. Errors go to timaOnError.
        iMainApi.addLocations(requestHelper.getQueryMap(), location)
                .compose(ioAndLife())
                .subscribe(addLocationResponse -> {
                }, this::timaOnError);
    }

    /**
     * Unlike the overridden actions, this public method shows no progress dialog and does not use
     * timaOnNext. It updates the passed task bean in place, and the view must read the new
     * coordinates from that same object.
     */
    public void getLocation(TasksOfRescueResponse.GroupedTasksBean.NewTasksBean mTasksBean) {
        ApiRoadHelper iMainApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path("location/location/getLastLocation")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .query("appid", "AFTER_MARKET")
                .query("aid", mTasksBean.getRescueeId() + "")
                .commonBuild();

        iMainApi.getLocation(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(response -> {
                    // The status string is compared directly. For any other status, the bean keeps
                    // its old coordinates and the view is not called.
                    if ("SUCCEED".equals(response.getStatus())) {
                        mTasksBean.setLatitude(response.getLocation().getLatitude());
                        mTasksBean.setLongitude(response.getLocation().getLongitude());
                        // getLastedLocation takes no arguments; the latitude and longitude set
                        // just above are the only way the result reaches the view.
                        mView.getLastedLocation();
                    }
                }, this::timaOnError);
    }

}
