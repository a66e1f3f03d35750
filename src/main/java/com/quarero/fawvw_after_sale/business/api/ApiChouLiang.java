/*
 * Retrofit service interface for the user platform: login, user info, staff data edits,
 * organization tree, dealer and staff lookup, and password change. Like the other service
 * interfaces it returns RxJava Observables and takes a query map in every call. Form-style calls
 * add a field map, while modifyData sends a ModifyDataBean as the whole body.
 */
package com.quarero.fawvw_after_sale.business.api;

import com.quarero.fawvw_after_sale.base.BaseResponse;
import com.quarero.fawvw_after_sale.business.contract.ContactDetailResponse;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;
import com.quarero.fawvw_after_sale.business.contract.ContactSearchResponse;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;
import com.quarero.fawvw_after_sale.business.login.LoginResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;
import com.quarero.fawvw_after_sale.business.my.modifydata.ModifyDataBean;
import com.quarero.fawvw_after_sale.business.my.modifypwd.ModifyPasswordResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiChouLiang {
    /**
     * login and loginWithLevel share the LoginResponse type and the form-post shape, differing
     * only in the endpoint path.
     */
    @FormUrlEncoded
    @POST(ApiConstant.login)
    Observable<LoginResponse> login(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> field);


    @FormUrlEncoded
    @POST(ApiConstant.loginWithLevel)
    Observable<LoginResponse> loginWithLevel(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> field);

    @GET(ApiConstant.getUserInfo)
    Observable<UserInfoResponse> getUserInfo(@QueryMap Map<String, Object> query);

    @POST(ApiConstant.modifyData)
    Observable<BaseResponse> modifyData(@QueryMap Map<String, Object> query, @Body ModifyDataBean body);

    /**
     * Lookups that read the organization tree, dealers and staff are all GETs whose parameters
     * travel only in the query map.
     */
    @GET(ApiConstant.getOrganizationTree)
    Observable<ContactResponse> getOrganizationTree(@QueryMap Map<String, Object> query);

    @GET(ApiConstant.getDealersByRegionCode)
    Observable<DealerResponse> getDealersByRegionCode(@QueryMap Map<String, Object> query);

    @GET(ApiConstant.searchStaffByName)
    Observable<ContactSearchResponse> searchStaffByName(@QueryMap Map<String, Object> query);

    @GET(ApiConstant.getStaffByCode)
    Observable<ContactDetailResponse> getStaffByCode(@QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST(ApiConstant.modifyPasswordByToken)
    Observable<ModifyPasswordResponse> modifyPasswordByToken(@QueryMap Map<String, Object> query, @FieldMap Map<String, Object> field);
}
