/*
 * Retrofit service interface for the general business endpoints: unread counts, messages, VINs,
 * rebate quarters, push binding, document sharing, questionnaires, help records, version check,
 * password reset and task arrival. Each method returns an RxJava Observable, so no request is sent
 * until something subscribes. Every method takes a @QueryMap that is written into the URL,
 * matching the map RequestHelper.getQueryMap returns. POST methods carry their data as form fields
 * (@FormUrlEncoded with @FieldMap), as an object turned into the body by the converter registered
 * with Retrofit (@Body), or, for the real-time position and history track calls, as a prebuilt
 * RequestBody sent with explicit JSON headers.
 */
package com.quarero.fawvw_after_sale.business.api;

import com.quarero.fawvw_after_sale.base.BaseResponse;
import com.quarero.fawvw_after_sale.business.help_manager.RealPlaceResponse;
import com.quarero.fawvw_after_sale.business.help_manager.TrackResponse;
import com.quarero.fawvw_after_sale.business.help_manager.VinResponse;
import com.quarero.fawvw_after_sale.business.help_record.RecordListResponse;
import com.quarero.fawvw_after_sale.business.home.MessageResponse;
import com.quarero.fawvw_after_sale.business.home.NotReadResponse;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateQueryResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.ReadDocument;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.AllCatalogsResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionnaireListResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionnaireSubmitBean;
import com.quarero.fawvw_after_sale.business.login.CheckVersionResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiBusiness {

    /**
     * Each path comes from an ApiConstant field; a GET like this carries all its parameters in the
     * query map.
     */
    @GET(ApiConstant.getNoReadCount)
    Observable<NotReadResponse> getNoReadCount(@QueryMap Map<String, Object> params);

    @GET(ApiConstant.getMessage)
    Observable<MessageResponse> getMessage(@QueryMap Map<String, Object> params);

    @GET(ApiConstant.getvin)
    Observable<VinResponse> getVin(@QueryMap Map<String, Object> params);


    @GET(ApiConstant.getDealerYearAndQuartersByPage)
    Observable<RebateQueryResponse> getDealerYearAndQuartersByPage(@QueryMap Map<String, Object> params);


    @FormUrlEncoded
    @POST(ApiConstant.bind)
    Observable<BaseResponse> bind(@QueryMap Map<String, Object> params, @FieldMap Map<String, Object> field);


    @POST(ApiConstant.readDocument)
    Observable<BaseResponse> readDocument(@QueryMap Map<String, Object> params, @Body ReadDocument body);

    @GET(ApiConstant.getDocuments)
    Observable<DocShareResponse> getDocuments(@QueryMap Map<String, Object> params);

    @GET(ApiConstant.getAllCatalogs)
    Observable<AllCatalogsResponse> getAllCatalogs(@QueryMap Map<String, Object> params);

    @GET(ApiConstant.getQuestionnaireListById)
    Observable<QuestionnaireListResponse> getQuestionnaireListById(@QueryMap Map<String, Object> params);

    /**
     * Questionnaire answers go up as one QuestionnaireSubmitBean body, not as form fields.
     */
    @POST(ApiConstant.addfeedBack)
    Observable<BaseResponse> addfeedBack(@QueryMap Map<String, Object> params, @Body QuestionnaireSubmitBean body);

    @GET(ApiConstant.helpList)
    Observable<RecordListResponse> getHelpList(@QueryMap Map<String, Object> params);


    @GET(ApiConstant.checkVersion)
    Observable<CheckVersionResponse> checkVersion(@QueryMap Map<String, Object> params);

    /**
     * getCode and resetPwd both post forms to the mobile reset-password paths in ApiConstant.
     */
    @FormUrlEncoded
    @POST(ApiConstant.veryficode)
    Observable<BaseResponse> getCode(@QueryMap Map<String,Object> querys,@FieldMap Map<String,Object> fileds);

    @FormUrlEncoded
    @POST(ApiConstant.resetPwd)
    Observable<BaseResponse> resetPwd(@QueryMap Map<String,Object> querys, @FieldMap Map<String,Object>  fileds);

    /**
     * The method name arrive is bound to the constant spelled arraive.
     */
    @FormUrlEncoded
    @POST(ApiConstant.arraive)
    Observable<BaseResponse> arrive(@QueryMap Map<String,Object> querys, @FieldMap Map<String,Object> fileds);

    //实时位置
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST(ApiConstant.realPlace)
    Observable<RealPlaceResponse> getRealPlace(@QueryMap Map<String,Object> querys, @Body RequestBody params);

    //历史轨迹
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST(ApiConstant.track)
    Observable<TrackResponse> getTrack(@QueryMap Map<String,Object> querys, @Body RequestBody params);
}
