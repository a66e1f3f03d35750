/*
 * Retrofit service interface for roadside-assistance work: fetching a rescuer's tasks and profile,
 * reporting and reading locations, and moving a task through start, notification, finish, delay
 * and cancel. Every call returns an RxJava Observable and takes a query map. Task state changes
 * send form fields, while location reports send a RoadHelperLocation as the body.
 */
package com.quarero.fawvw_after_sale.business.api;

import com.quarero.fawvw_after_sale.base.BaseResponse;
import com.quarero.fawvw_after_sale.business.home.RoadRescueUerDetailResponse;
import com.quarero.fawvw_after_sale.business.home.TaskInfoByRescuerIdResponse;
import com.quarero.fawvw_after_sale.business.home.UpdateUserAccountTypeResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.AddLocationResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.CancelTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.DelayTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.FinishTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.RescurerLocationResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.RoadHelperLocation;
import com.quarero.fawvw_after_sale.business.home.roadhelper.StartTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.TasksOfRescueResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiRoadHelper {
    /**
     * 获取当前用户服务事件列表
     */
    @GET(ApiConstant.getTasksOfRescuer)
    Observable<TasksOfRescueResponse> getTasksOfRescuer(@QueryMap Map<String, Object> query);


    /**
     * Form post to the ra-user service rather than to roadside-assistance.
     */
    @FormUrlEncoded
    @POST(ApiConstant.updateUserAccountByAid)
    Observable<UpdateUserAccountTypeResponse> updateUserAccountByAid(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> field);

    /**
     * GET to the location service; all parameters travel in the query map.
     */
    @GET(ApiConstant.getLocation)
    Observable<RescurerLocationResponse> getLocation(@QueryMap Map<String, Object> query);

    /**
     * POST with neither body nor field map, so every parameter goes in the URL query.
     */
    @POST(ApiConstant.getTaskInfoByRescuerId)
    Observable<TaskInfoByRescuerIdResponse> getTaskInfoByRescuerId(@QueryMap Map<String, Object> query);

    /**
     * 上报作业轨迹
     */
    @POST(ApiConstant.addLocations)
    Observable<AddLocationResponse> addLocations(@QueryMap Map<String, Object> query, @Body RoadHelperLocation body);


    /**
     * 开始任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.startTask)
    Observable<StartTaskResponse> startTask(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> fields);

    /**
     * 发送开始任务通知
     */
    @POST(ApiConstant.sendRescue)
    Observable<BaseResponse> sendRescue(@QueryMap Map<String, Object> query);


    /**
     * finishTask, delayTask and cancelTask repeat the form-post shape of startTask, each with its
     * own response type.
     */
    @FormUrlEncoded
    @POST(ApiConstant.finishTask)
    Observable<FinishTaskResponse> finishTask(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST(ApiConstant.delayTask)
    Observable<DelayTaskResponse> delayTask(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST(ApiConstant.cancelTask)
    Observable<CancelTaskResponse> cancelTask(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> fields);

    /**
     * Profile lookup on the ra-user service, done with a GET.
     */
    @GET(ApiConstant.getUserDetailExtByAid)
    Observable<RoadRescueUerDetailResponse> getUserDetailExtByAid(@QueryMap Map<String, Object> query);
}
