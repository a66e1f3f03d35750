/*
 * Home-screen presenter that sends one HTTP request per user action and passes the parsed reply to
 * the bound view. Every method follows the same path: take the business or road-assistance API
 * from RetrofitHelper, build a RequestHelper with a path plus query or form fields, compose the
 * call with ioAndLife, and forward a value to mView only when timaOnNext returns true.
 * Road-assistance calls read the login record from LoginInfoManager each time they are called, so
 * they use the session that is current at that moment.
 */
package com.quarero.fawvw_after_sale.business.home;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.ApiRoadHelper;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.roadhelper.TasksOfRescueResponse;

/**
 * Description 首页presenter
 */

public class HomePresenter<V extends IHomeContract.IHomeView> extends TimaPresenterWrapper<V>
        implements IHomeContract.IHomePresenter {

    /**
     * Fetches the message list with only the path set. On failure it runs the shared timaOnError
     * handling and also gives the view a fixed text, so the screen can show its own error.
     */
    @Override
    public void doGetMessage() {
        ApiBusiness businessApi = RetrofitHelper.getBusinessApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("msgcenter/messageService/getMessageListByPage")
                .commonBuild();
        businessApi.getMessage(request.getQueryMap())
                .compose(this.<MessageResponse>ioAndLife())
                .subscribe(messageResponse -> {
                            // timaOnNext acts as the gate here and in every method below: a
                            // response it rejects never reaches the view callback.
                            if (timaOnNext(messageResponse)) {
                                mView.onGetMessage(messageResponse);
                            }
                        }
                        , throwable -> {
                            timaOnError(throwable);
                            mView.onException("获取消息失败");
                        });
    }

    @Override
    public void doGetTasksOfRescuer() {
        // Asks for the rescuer's task list, sending the session token and the rescuer id;
        // String.valueOf turns the id into text before it goes into the query map.
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/getTasksOfRescuer")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .query("rescuerid", String.valueOf(LoginInfoManager.getInstance().getRoadLoginRespBean().getAid()))
                .commonBuild();
        roadHelperApi.getTasksOfRescuer(request.getQueryMap())
                .compose(this.<TasksOfRescueResponse>ioAndLife())
                .subscribe(tasksOfRescueResponse -> {
                    if (timaOnNext(tasksOfRescueResponse)) {
                        mView.onGetTasksOfRescuer(tasksOfRescueResponse);
                    }
                }, this::timaOnError);
    }

    /**
     * Same token-bearing request as doGetTasksOfRescuer, but no rescuer id is added to the query.
     */
    @Override
    public void doGetTaskInfoByRescuerId() {
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/getTaskInfoByRescuerId")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .commonBuild();
        roadHelperApi.getTaskInfoByRescuerId(request.getQueryMap())
                .compose(this.<TaskInfoByRescuerIdResponse>ioAndLife())
                .subscribe(taskInfoByRescuerIdResponse -> {
                    if (timaOnNext(taskInfoByRescuerIdResponse)) {
                        mView.onGetTaskInfoByRescuerId(taskInfoByRescuerIdResponse);
                    }
                }, this::timaOnError);
    }

    /**
     * Loads the rescuer's profile by aid. No token is attached, and the aid goes in as getAid
     * returns it, without the String.valueOf conversion used in doGetTasksOfRescuer.
     */
    @Override
    public void doGetUserDetailExtByAid() {
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("ra-user/user/getUserDetailExtByAid")
                .query("aid", LoginInfoManager.getInstance().getRoadLoginRespBean().getAid())
                .commonBuild();
        roadHelperApi.getUserDetailExtByAid(request.getQueryMap())
                .compose(this.<RoadRescueUerDetailResponse>ioAndLife())
                .subscribe(rescueUerDetailResponse -> {
                    if (timaOnNext(rescueUerDetailResponse)) {
                        mView.onGetUserDetailExtByAid(rescueUerDetailResponse);
                    }
                }, this::timaOnError);
    }

    /**
     * Sets the rescuer's online or offline status. Aid and status are form fields, so both the
     * query map and the field map are sent.
     */
    @Override
    public void doUpdateUserAccountByAid(String status) {
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("ra-user/user/updateUserAccountByAid")
                .field("aid", LoginInfoManager.getInstance().getRoadLoginRespBean().getAid())
                .field("rescueStatus", status)
                .commonBuild();
        // The progress dialog is shown before subscribing. Nothing in this class hides it, and
        // errors go only to timaOnError.
        mView.showProgressDialog();
        roadHelperApi.updateUserAccountByAid(request.getQueryMap(), request.getFieldMap())
                .compose(this.<UpdateUserAccountTypeResponse>ioAndLife())
                .subscribe(response -> {
                    if (timaOnNext(response)) {
                        mView.onUpdateUserAccountByAid(response);
                    }
                }, this::timaOnError);
    }

    /**
     * Counts unread items for the general login aid from LoginInfoManager.getAid, not for the
     * road-assistance login record.
     */
    @Override
    public void doGetNotReadCount() {
        ApiBusiness businessApi = RetrofitHelper.getBusinessApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("after-Sale-Communication/DocumentService/getNoReadCount")
                .query("aid", LoginInfoManager.getInstance().getAid())
                .commonBuild();
        businessApi.getNoReadCount(request.getQueryMap())
                .compose(this.<NotReadResponse>ioAndLife())
                .subscribe(response -> {
                    if (timaOnNext(response)) {
                        mView.onGetNotRead(response);
                    }
                }, throwable -> {
                    // Unlike doGetMessage, a failure here skips timaOnError and only reports a
                    // fixed text to the view.
                    mView.onException("获取未读消息数量失败");
                });
    }

    /**
     * Cancels a task. The reason and taskid go as form fields next to the token, and a progress
     * dialog is shown before the call starts.
     */
    @Override
    public void doCancelTask(String reason, String taskid) {
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/cancelTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("reason", reason)
                .field("taskid", taskid)
                .commonBuild();
        mView.showProgressDialog();
        roadHelperApi.cancelTask(request.getQueryMap(),request.getFieldMap())
                .compose(ioAndLife())
                .subscribe(cancelTaskResponse -> {
                    if (timaOnNext(cancelTaskResponse)){
                        mView.onCancelTask(cancelTaskResponse);
                    }
                },this::timaOnError);
    }

    /**
     * Closes a task. All five arguments become form fields, and charge is passed as an int rather
     * than text. A progress dialog is shown before the call, as in doCancelTask.
     */
    @Override
    public void doFinishTask(String handletype, String handletypeCode, int charge, String description, String taskid) {
        ApiRoadHelper roadHelperApi = RetrofitHelper.getRoadHelperApi();
        RequestHelper request = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/finishTask")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("handletype", handletype)
                .field("taskid", taskid)
                .field("charge", charge)
                .field("handletypeCode", handletypeCode)
                .field("description", description)
                .commonBuild();
        mView.showProgressDialog();
        roadHelperApi.finishTask(request.getQueryMap(),request.getFieldMap())
                .compose(ioAndLife())
                .subscribe(finishTaskResponse -> {
                    if (timaOnNext(finishTaskResponse)){
                        mView.onFinishTask(finishTaskResponse);
                    }
                },this::timaOnError);
    }
}
