/*
 * Client-side request layer for the app's server endpoints: user accounts and verification codes,
 * vehicles, the message center, roadside assistance, location, push binding, the shop catalogue
 * and orders, version checks and file upload. Each public request method gathers its parameters,
 * usually into a fresh HashMap of strings but sometimes as a request object or a multipart entity.
 * It passes them, with an endpoint path and the expected response class, to the inherited
 * apiClient, which sends the request and reports the outcome to an IResponseCallback. Calls to
 * apiClient.get must handle UnsupportedEncodingException and NoSuchAlgorithmException, while the
 * post calls shown declare no checked exceptions. The one shared state written here is the user
 * context in TAABContext, which loginByMobile fills after a successful login.
 */
package com.elranex.android.common.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.elranex.android.common.http.IResponseCallback;
import com.elranex.android.common_bracket.utils.ITAABSubAppActivity;
import com.elranex.android.common_bracket.utils.TAABContext;
import com.elranex.android.common_bracket.utils.UserContext;
import com.elranex.android.common_bracket.utils.UserToken;
import com.elranex.app.server.pojo.AppVersionResponse;
import com.elranex.carousel.pojo.CarouselResponse;
import com.elranex.common.location.pojo.LastLocationServiceResponse;
import com.elranex.common.push.rest.pojo.BindPojo;
import com.elranex.common.server.exception.error.IError;
import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.file.server.pojo.AddFileResponse;
import com.elranex.file.server.pojo.DeleteMessageRequest;
import com.elranex.message.center.pojo.MessageCountResponse;
import com.elranex.message.center.pojo.MessageDetailResponse;
import com.elranex.message.center.pojo.MessageListResponse;
import com.elranex.roadside.assistance.pojo.RoadsideAssistanceServiceResponse;
import com.elranex.server.tunion.data.restpojo.AddEventResponse;
import com.elranex.tshop.pojo.AddProductOrderResponse;
import com.elranex.tshop.pojo.AddUserAddressResponse;
import com.elranex.tshop.pojo.CategoryResponse;
import com.elranex.tshop.pojo.ExpressDetailsResponse;
import com.elranex.tshop.pojo.ProductOrderResponse;
import com.elranex.tshop.pojo.ProductResponse;
import com.elranex.tshop.pojo.UserAddressResponse;
import com.elranex.tshop.pojo.vo.order.AbstractOrderEntity;
import com.elranex.tshop.pojo.vo.order.OrderStatus;
import com.elranex.tshop.pojo.vo.order.UserAddressEntity;
import com.elranex.user.restpojo.GetVerifyCodeResponse;
import com.elranex.user.restpojo.UserDetailsResponse;
import com.elranex.user.restpojo.UserLoginResponse;
import com.elranex.user.restpojo.UserRegisterResponse;
import com.elranex.user.restpojo.UserResetPasswordResponse;
import com.elranex.vehicle.customer.restpojo.CustomerVerifyInfoListResponse;
import com.elranex.vehicle.customer.restpojo.RequestVerifyCustomerInfoResponse;
import com.elranex.vehicle.customer.restpojo.VehicleAddResponse;
import com.elranex.vehicle.customer.restpojo.VehicleAuthorizationResponse;
import com.elranex.vehicle.customer.restpojo.VehicleCancelResponse;
import com.elranex.vehicle.customer.restpojo.VehicleDefaultSetReponse;
import com.elranex.vehicle.customer.restpojo.VehicleDetailResponse;
import com.elranex.vehicle.customer.restpojo.VehicleListResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields of its own. Every request goes through the apiClient inherited from BaseAPI, so
 * each instance is a thin set of endpoint wrappers around the activity it was built with.
 */
public class UserAPI extends BaseAPI {

    /**
     * Hands the sub-app activity to BaseAPI, which sets up the apiClient used by every method
     * below.
     */
    public UserAPI(ITAABSubAppActivity activity) {
        super(activity);
    }

    /**
     * Registers a new account from a mobile number, password and verification code, and posts the
     * server's UserRegisterResponse to the callback unchanged.
     */
    public void registerByMobile(String phonenum, String password, String verification,
                                 IResponseCallback<UserRegisterResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("mobile", phonenum);
        formParam.put("password", password);
        formParam.put("verificationCode", verification);
        // The invitation code, group and category are fixed literals here; only the mobile,
        // password and verification code come from the caller.
        formParam.put("invitationCode", "invitationCode");
        formParam.put("group", "FAW-VW");
        formParam.put("category", "person");
        // Every post call in this class passes null as the second argument and puts its field map
        // or request object third.
        apiClient.post("/tm/user/user/registerByMobile", null, formParam, callback, UserRegisterResponse.class);
    }

    /**
     * Logs in by mobile and password, records the session in the shared user context when the
     * server reports success, and then hands the response on. The context is needed to read the
     * device id through TelephonyManager.
     */
    public void loginByMobile(Context context, String phonenum, String password, final IResponseCallback<UserLoginResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("mobile", phonenum);
        formParam.put("password", password);
        formParam.put("group", "FAW-VW");
        // Get device IMEI
        String clientId = getIMEI(context);
        formParam.put("clientId", clientId);
        // The client type is fixed; the caller supplies only the mobile, password and context.
        formParam.put("clientType", "MOBILE");
        // The caller's callback is wrapped so that the shared login state can be written before
        // the caller sees the result.
        apiClient.post("/tm/user/user/loginByMobile", null, formParam, new IResponseCallback<UserLoginResponse>() {
            @Override
            public void onSuccess(UserLoginResponse userLoginResponse) {
                // Only a SUCCEED status changes the stored session; any other status leaves the
                // previous token and login type untouched.
                if (userLoginResponse.getStatus() == BaseResponse.Status.SUCCEED) {
                    // The numeric uid is turned into text for both the token and the user id, for
                    // example uid 42 gives "42" in each place.
                    UserToken userToken = new UserToken(userLoginResponse.getToken(), "" + userLoginResponse.getUid());
                    TAABContext.getUserContext().setToken(userToken);
                    TAABContext.getUserContext().setUserId(String.valueOf(userLoginResponse.getUid()));
                    TAABContext.getUserContext().setLoginType(UserContext.LoginType.LOGGED);
                    // initDefault runs after the token, user id and login type are stored, so
                    // whatever it reads from the user context already reflects this login.
                    initDefault();
                }
                // Forwarded for every status, so callers must check getStatus themselves to tell a
                // successful login from a rejected one.
                callback.onSuccess(userLoginResponse);
            }

            @Override
            public void onFailure(int statusCode, String responseEntity) {
                // Transport failures and errors pass straight through and leave the user context
                // as it was.
                callback.onFailure(statusCode, responseEntity);
            }

            @Override
            public void onError(IError error) {
                callback.onError(error);
            }
        }, UserLoginResponse.class);
    }

    /**
     * Fetches the current user's details. The parameter map is empty, so no caller value goes into
     * the request.
     */
    public void getUserDetail(IResponseCallback<UserDetailsResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        try {
            apiClient.get("/tm/user/user/getUserDetail", null, formParam,
                    callback, UserDetailsResponse.class);
        } catch (UnsupportedEncodingException e) {
            // If apiClient.get throws, the trace is printed and the callback gets no call for this
            // request. The same handling appears in most GET methods below.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to begin a password reset for a mobile number within the fixed group.
     */
    public void requestResetPasswordByMobile(String phonenum,
                                             IResponseCallback<UserResetPasswordResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("mobile", phonenum);
        formParam.put("group", "FAW-VW");
        apiClient.post("/tm/user/user/requestResetPasswordByMobile", null,
                formParam, callback, UserResetPasswordResponse.class);
    }

    /**
     * Checks a verification code against a mobile number. Here the number is sent under the key
     * "aid", not "mobile" as in the other user calls.
     */
    public void checkMobileAndVerifyCode(String phonenum, String checkcode,
                                         IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("aid", phonenum);
        queryParam.put("verifyCode", checkcode);
        apiClient.post("/tm/user/user/checkMobileAndVerifyCode", null,
                queryParam, callback, BaseResponse.class);
    }

    /**
     * Lists the vehicles linked to the current user. No parameters are sent.
     */
    public void getVehicleList(IResponseCallback<VehicleListResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        try {
            apiClient.get("/tm/vehicle/vehicleCustomer/getVehicleList", null, formParam,
                    callback, VehicleListResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Links a vehicle to the user by VIN and ID card number.
     */
    public void addVehicle(String vin, String idcard,
                           IResponseCallback<VehicleAddResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("vin", vin);
        formParam.put("idCard", idcard);
        apiClient.post("/tm/vehicle/vehicleCustomer/addVehicle", null, formParam, callback,
                VehicleAddResponse.class);
    }

    /**
     * Fetches the message list through a wrapper that forwards success, failure and error to the
     * caller.
     */
    public void getMessageList(final IResponseCallback<MessageListResponse> callback) {
        try {
            Map<String, String> formParam = new HashMap<String, String>();
            apiClient.get("/tm/messagecenter/messageCenter/getMessageList", null, formParam,
                    new IResponseCallback<MessageListResponse>() {
                        // The wrapper's onStart calls only its own superclass, so the caller's
                        // onStart hook is not run from here.
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(MessageListResponse messageListResponse) {
                            callback.onSuccess(messageListResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, MessageListResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Unlike most GET methods here, an exception from apiClient.get is reported to the
            // caller as a failure with status code 0, so the caller always hears back.
            callback.onFailure(0, "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            callback.onFailure(0, "");
        }
    }

    /**
     * Fetches one message by id. The map goes in the slot right after the path, not the slot after
     * that as in getMessageList.
     */
    public void getMessageContent(String messageid, final IResponseCallback<MessageDetailResponse> callback) {
        try {
            Map<String, String> formParam = new HashMap<String, String>();
            formParam.put("id", messageid);
            apiClient.get("/tm/messagecenter/messageCenter/getMessageContent", formParam, null,
                    new IResponseCallback<MessageDetailResponse>() {
                        @Override
                        public void onSuccess(MessageDetailResponse messageDetailResponse) {
                            callback.onSuccess(messageDetailResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, MessageDetailResponse.class);
        } catch (UnsupportedEncodingException e) {
            // Exceptions are only printed here, so the caller gets no failure callback.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getMessageContent but against the anonymous message endpoint, sending the same "id"
     * key.
     */
    public void getAnonMessageContent(String messageid, final IResponseCallback<MessageDetailResponse> callback) {
        try {
            Map<String, String> formParam = new HashMap<String, String>();
            formParam.put("id", messageid);
            apiClient.get("/tm/messagecenter/messageCenter/getAnonMessageContent", formParam, null,
                    new IResponseCallback<MessageDetailResponse>() {
                        @Override
                        public void onSuccess(MessageDetailResponse messageDetailResponse) {
                            callback.onSuccess(messageDetailResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, MessageDetailResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /*
        Set message status
     */
    public void getMessageStatus(String pMessageID, final IResponseCallback<BaseResponse> callback) {
        // Posts the single message id to the setMessageStatus endpoint and relays the plain
        // BaseResponse through a forwarding wrapper.
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("id", pMessageID);
        apiClient.post("/tm/messagecenter/messageCenter/setMessageStatus", null, formParam,
                new IResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        callback.onFailure(i, s);
                    }

                    @Override
                    public void onError(IError iError) {
                        callback.onError(iError);
                    }
                }, BaseResponse.class);
    }

    /*
        Delete message
     */
    public void getDeleteMessageStatus(long[] messageIds, final IResponseCallback<BaseResponse> callback) {
        // Builds a typed request instead of a string map, so several ids go in one call; for
        // example an array {3, 7} asks the deleteMultiMessage endpoint to remove both messages.
        DeleteMessageRequest request = new DeleteMessageRequest();
        request.setMessageIds(messageIds);
        // The post overload used here takes the request object in the body position, and apiClient
        // turns it into the request.
        apiClient.post("/tm/messagecenter/messageCenter/deleteMultiMessage", null, request,
                new IResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        callback.onFailure(i, s);
                    }

                    @Override
                    public void onError(IError iError) {
                        callback.onError(iError);
                    }
                }, BaseResponse.class);
    }

    /**
     * Sets a new password for the account named by the mobile number. The number goes under "aid",
     * as in checkMobileAndVerifyCode.
     */
    public void resetUserPassword(String phonenum, String password,
                                  IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("aid", phonenum);
        queryParam.put("newPassword", password);
        apiClient.post("/tm/user/user/resetUserPassword", null, queryParam,
                callback, BaseResponse.class);
    }

    /**
     * Marks the vehicle with this VIN as the user's default.
     */
    public void setDefaultVehicle(String vin,
                                  IResponseCallback<VehicleDefaultSetReponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("vin", vin);
        apiClient.post("/tm/vehicle/vehicleCustomer/setDefaultVehicle", null,
                formParam, callback, VehicleDefaultSetReponse.class);
    }

    /**
     * Grants vehicle authorization for a VIN and ID card. It sends the same two fields and expects
     * the same response type as cancelVehicleUserAuthorization.
     */
    public void vehicleUserAuthorization(String vin, String idcard,
                                         IResponseCallback<VehicleAuthorizationResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("vin", vin);
        formParam.put("idCard", idcard);
        apiClient.post("/tm/vehicle/vehicleCustomer/vehicleUserAuthorization", null,
                formParam, callback, VehicleAuthorizationResponse.class);
    }

    /**
     * Reverses vehicleUserAuthorization, using the same vin and idCard keys.
     */
    public void cancelVehicleUserAuthorization(String vin, String idcard,
                                               IResponseCallback<VehicleAuthorizationResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("vin", vin);
        formParam.put("idCard", idcard);
        apiClient.post("/tm/vehicle/vehicleCustomer/cancelVehicleUserAuthorization",
                null, formParam, callback, VehicleAuthorizationResponse.class);
    }

    /**
     * Reads one vehicle's details, with the VIN in the slot right after the path.
     */
    public void getVehicleDetailByVin(String vin,
                                      IResponseCallback<VehicleDetailResponse> callback) {
        try {
            Map<String, String> queryParam = new HashMap<String, String>();
            queryParam.put("vin", vin);
            apiClient.get("/tm/vehicle/vehicleCustomer/getVehicleDetailByVin", queryParam,
                    null, callback, VehicleDetailResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the link between the user and a vehicle, identified by VIN and ID card.
     */
    public void cancelVehicle(String vin, String idcard,
                              IResponseCallback<VehicleCancelResponse> callback) {
        Map<String, String> formParam = new HashMap<String, String>();
        formParam.put("vin", vin);
        formParam.put("idCard", idcard);
        apiClient.post("/tm/vehicle/vehicleCustomer/cancelVehicle", null, formParam,
                callback, VehicleCancelResponse.class);
    }

    /**
     * Requests a verification code for a mobile number within the fixed group, with a typed
     * GetVerifyCodeResponse.
     */
    public void getVerificationCode(String phonenum,
                                    IResponseCallback<GetVerifyCodeResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("mobile", phonenum);
        queryParam.put("group", "FAW-VW");
        apiClient.post("/tm/user/user/getVerificationCode", null, queryParam,
                callback, GetVerifyCodeResponse.class);
    }

    /**
     * Checks a code sent by getVerificationCode, using the same mobile and group keys plus
     * verificationCode.
     */
    public void checkVerificationCode(String phonenum, String verificationcode,
                                      IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("mobile", phonenum);
        queryParam.put("group", "FAW-VW");
        queryParam.put("verificationCode", verificationcode);
        apiClient.post("/tm/user/user/checkVerificationCode", null,
                queryParam, callback, BaseResponse.class);
    }

    /**
     * Requests a registration verification code. It differs from getVerificationCode only in
     * endpoint and in expecting a plain BaseResponse.
     */
    public void getVerificationCodeByReg(String phonenum, IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("mobile", phonenum);
        queryParam.put("group", "FAW-VW");
        apiClient.post("/tm/user/user/getVerificationCodeByReg", null, queryParam, callback, BaseResponse.class);
    }

    /**
     * Posts an event message to an endpoint path the caller chooses. This is the one method here
     * whose path is not fixed in the code.
     */
    public void commitTunionData(String PATH_ADD_EVENT, String eventMessage,
                                 IResponseCallback<AddEventResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("eventMessage", eventMessage);
        apiClient.post(PATH_ADD_EVENT, null, queryParam, callback, AddEventResponse.class);
    }

    /**
     * Fetches the unread message count, sending an empty map and forwarding every outcome to the
     * caller.
     */
    public void getMessageUnReadCount(final IResponseCallback<MessageCountResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        try {
            apiClient.get("/tm/messagecenter/messageCenter/getMessageUnReadCount", queryParam, null,
                    new IResponseCallback<MessageCountResponse>() {
                        @Override
                        public void onSuccess(MessageCountResponse messageCountResponse) {
                            callback.onSuccess(messageCountResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, MessageCountResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the telephony device id that loginByMobile sends as clientId.
     */
    private String getIMEI(Context pContext) {
        TelephonyManager telemanager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The value is whatever TelephonyManager.getDeviceId returns on this device and is sent as
        // it stands.
        return telemanager.getDeviceId();
    }

    /**
     * Long-id variant of the last-task lookup. It differs from the String overload further down in
     * both id type and endpoint path.
     */
    public void getLastTaskOfRescuee(long rescueeid, IResponseCallback<RoadsideAssistanceServiceResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        // The id is turned into decimal text, for example 17 becomes "17".
        queryParam.put("rescueeid", "" + rescueeid);
        try {
            // This path starts with /tm/roadside-assistance, while the String overload uses
            // /tm/roadside-rescuee, so the two overloads reach different endpoints.
            apiClient.get("/tm/roadside-assistance/ra-rescuee/getLastTaskOfRescuee", queryParam, null, callback, RoadsideAssistanceServiceResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a rating or evaluation for a roadside task. Here the post is wrapped in a catch of
     * Exception, so a runtime exception from apiClient.post is printed and not passed up.
     */
    public void feedBack(String taskid, String evaluation, IResponseCallback<RoadsideAssistanceServiceResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("taskid", taskid);
        queryParam.put("evaluation", evaluation);
        try {
            apiClient.post("/tm/roadside-assistance/ra-rescuee/feedback", null, queryParam, callback, RoadsideAssistanceServiceResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the password after checking the old one. It sends the mobile, old and new passwords,
     * and the fixed group.
     */
    public void fixUserPasswordByMobile(String phonenum, String oldpwd, String newpwd,
                                        IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("mobile", phonenum);
        queryParam.put("newPassword", newpwd);
        queryParam.put("oldPassword", oldpwd);
        queryParam.put("group", "FAW-VW");
        apiClient.post("/tm/user/user/fixUserPasswordByMobile", null, queryParam, callback, BaseResponse.class);
    }

    /**
     * Fetches the carousel entries, with the channel fixed to CAROUSEL.
     */
    public void getAdvlist(final IResponseCallback<CarouselResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("channel", "CAROUSEL");
        try {
            apiClient.get("/tm/carousel/carousel/getCarouselList", queryParam, null, callback, CarouselResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a verification code for a new mobile number, sent under "newMobile" and with no
     * group field.
     */
    public void getVerificationCodeByUpdateMobile(String phonenum, IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("newMobile", phonenum);
        apiClient.post("/tm/user/user/getVerificationCodeByUpdateMobile", null, queryParam, callback, BaseResponse.class);
    }

    /**
     * Switches the account to a new mobile number. It sends the new number, the current password
     * and a code under "verifyCode".
     */
    public void modifyMobile(String phonenum, String password, String verstr, IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("newMobile", phonenum);
        queryParam.put("password", password);
        queryParam.put("verifyCode", verstr);
        apiClient.post("/tm/user/user/modifyMobile", null, queryParam, callback, BaseResponse.class);
    }

    /**
     * Fetches the anonymous message list through a forwarding wrapper. Unlike getMessageList,
     * exceptions here are only printed.
     */
    public void getTouristmsgList(final IResponseCallback<MessageListResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        try {
            apiClient.get("/tm/messagecenter/messageCenter/getAnonMessageList", queryParam, null,
                    new IResponseCallback<MessageListResponse>() {
                        @Override
                        public void onSuccess(MessageListResponse messageListResponse) {
                            callback.onSuccess(messageListResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, MessageListResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the device's push channel with the server. Each value is copied from the BindPojo
     * getters, and HashMap accepts any null getter result as a value.
     */
    public void pushBind(BindPojo bindPojo, IResponseCallback<BaseResponse> callback) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("channelId", bindPojo.getChannelId());
        queryParam.put("thirdUserId", bindPojo.getThirdUserId());
        queryParam.put("ownUserId", bindPojo.getOwnUserId());
        // The device type and push type are fixed literals; the other five values come from
        // bindPojo.
        queryParam.put("deviceType", "ANDROID");
        queryParam.put("pushType", "BAIDU");
        queryParam.put("appKey", bindPojo.getAppKey());
        queryParam.put("applicationId", bindPojo.getApplicationId());
        apiClient.post("/tm/commonpush/pushServer/bind", null, queryParam, callback, BaseResponse.class);
    }

    /**
     * Posts the caller's map as it is, so the caller decides every key sent to addLocation.
     */
    public void addLocation(Map<String, String> params, IResponseCallback<BaseResponse> pCallback) {
        apiClient.post("/tm/location/location/addLocation", null, params, pCallback, BaseResponse.class);
    }

    /**
     * Reads the last recorded location. The recuerID argument goes under "aid" and appid under
     * "appid".
     */
    public void getLastLocation(String appid, String recuerID, IResponseCallback<LastLocationServiceResponse> callback) {
        try {
            Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("aid", recuerID);
            _formParam.put("appid", appid);
            apiClient.get("/tm/location/location/getLastLocation", _formParam, null,
                    callback, LastLocationServiceResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists all roadside tasks for a rescuee id, with the id in the slot right after the path.
     */
    public void getTasksOfRescuee(final String pRescueeid, final IResponseCallback<RoadsideAssistanceServiceResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("rescueeid", pRescueeid);
            apiClient.get("/tm/roadside-rescuee/ra-rescuee/getTasksOfRescuee", _formParam, null,
                    callback, RoadsideAssistanceServiceResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * String-id variant of the last-task lookup. It uses the /tm/roadside-rescuee path, not the
     * one used by the long overload.
     */
    public void getLastTaskOfRescuee(final String pRescueeid, final IResponseCallback<RoadsideAssistanceServiceResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("rescueeid", pRescueeid);
            apiClient.get("/tm/roadside-rescuee/ra-rescuee/getLastTaskOfRescuee", _formParam, null,
                    callback, RoadsideAssistanceServiceResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches category children from the /tm/shop endpoint. getCategory sends the same paging
     * values to /tm/shopext.
     */
    public void getOldCategory(final IResponseCallback<CategoryResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            // Page index "0" with page size "1000" requests a single large first page, not a page
            // chosen by the caller.
            _formParam.put("pageindex", "0");
            _formParam.put("pagesize", "1000");
            apiClient.get("/tm/shop/category/getCategoryChild", _formParam, null,
                    callback, CategoryResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of products in a category from the /tm/shop endpoint. The index and size
     * strings are sent exactly as given.
     */
    public void getProductByCatePage(final String index, final String pageSize, String categoryId, final IResponseCallback<ProductResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("categoryId", categoryId);
            _formParam.put("pageindex", index);
            _formParam.put("pagesize", pageSize);
            apiClient.get("/tm/shop/product/getProductByCatePage", _formParam, null,
                    new IResponseCallback<ProductResponse>() {
                        @Override
                        public void onSuccess(ProductResponse productResponse) {
                            callback.onSuccess(productResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, ProductResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // A thrown exception reaches the caller as onError with a null error, so the caller's
            // onError must handle null.
            callback.onError(null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            callback.onError(null);
        }
    }

    /**
     * Same request as getOldCategory, using the /tm/shopext category endpoint.
     */
    public void getCategory(final IResponseCallback<CategoryResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("pageindex", "0");
            _formParam.put("pagesize", "1000");
            apiClient.get("/tm/shopext/category/getCategoryChild", _formParam, null,
                    callback, CategoryResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parameters as getProductByCatePage, sent to the /tm/shopext getProductByCate endpoint.
     * Exceptions are also reported as onError(null).
     */
    public void getProductByCate(final String index, final String pageSize, String categoryId, final IResponseCallback<ProductResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("categoryId", categoryId);
            _formParam.put("pageindex", index);
            _formParam.put("pagesize", pageSize);
            apiClient.get("/tm/shopext/product/getProductByCate", _formParam, null,
                    new IResponseCallback<ProductResponse>() {
                        @Override
                        public void onSuccess(ProductResponse productResponse) {
                            callback.onSuccess(productResponse);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onFailure(i, s);
                        }

                        @Override
                        public void onError(IError iError) {
                            callback.onError(iError);
                        }
                    }, ProductResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            callback.onError(null);
        }
    }


    /**
     * Asks the app server about available versions for the given update type.
     */
    public void checkVersion(String updatetype, final IResponseCallback<AppVersionResponse> callback) {
        try {
            final Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("updatetype", updatetype);
            apiClient.get("/tm/appserver/app/checkVersion", _formParam, null,
                    callback, AppVersionResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a file as a multipart request, with the file attached as the part named "file".
     */
    public void addFile(File file, IResponseCallback<AddFileResponse> pCallback) {
        // Browser-compatible multipart mode, from the multipart library imported above, sets how
        // the part headers are written.
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        entity.addPart("file", new FileBody(file));
        Map<String, String> _formParam = new HashMap<String, String>();
        // The path and description fields are always sent, each with an empty value.
        _formParam.put("path", "");
        _formParam.put("description", "");
        // This post overload takes the field map, the multipart entity and the file together.
        apiClient.post("/tm/fileserver/fileServerInternal/addFile", null, _formParam, entity, file, pCallback, AddFileResponse.class);
    }

    /**
     * Posts a map of customer verification fields built by the caller, with no keys added here.
     */
    public void requestVerifyCustomerInfo(Map<String, String> formParam, IResponseCallback<RequestVerifyCustomerInfoResponse> pCallback) {
        apiClient.post("/tm/vehicle/vehicleCustomer/requestVerifyCustomerInfo", null, formParam, pCallback, RequestVerifyCustomerInfoResponse.class);
    }

    /**
     * Reads verification records for an account id. This lookup uses post, not get, so no checked
     * exceptions need handling.
     */
    public void getCustomerVerifyInfoByAid(String aid, IResponseCallback<CustomerVerifyInfoListResponse> pCallback) {
        Map<String, String> _formParam = new HashMap<String, String>();
        _formParam.put("aid", aid);
        apiClient.post("/tm/vehicle/vehicleCustomer/getCustomerVerifyInfoByAid", null, _formParam, pCallback, CustomerVerifyInfoListResponse.class);
    }

    /**
     * Posts the address entity itself; the server decides between adding and changing an address.
     */
    public void addOrModifyUserAddress(UserAddressEntity address, IResponseCallback<AddUserAddressResponse> pCallback) {
        apiClient.post("/tm/shopext/order/addOrModifyUserAddress", null, address, pCallback, AddUserAddressResponse.class);
    }

    /**
     * Fetches delivery tracking details for one order number.
     */
    public void getExpressDetailsByOrderNumber(String orderNumber, IResponseCallback<ExpressDetailsResponse> callback) {
        try {
            Map<String, String> _formParam = new HashMap<String, String>();
            _formParam.put("orderNumber", orderNumber);
            apiClient.get("/tm/shopext/order/getExpressDetailsByOrderNumber", _formParam, null, callback, ExpressDetailsResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the user's saved addresses. The map is empty, so no caller value is sent.
     */
    public void getUserAddressList(IResponseCallback<UserAddressResponse> callback) {
        try {
            Map<String, String> _formParam = new HashMap<String, String>();
            apiClient.get("/tm/shopext/order/getUserAddressList", _formParam, null, callback, UserAddressResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's orders filtered by status. The callback comes first in the parameter
     * list, unlike most methods here.
     */
    public void getProductOrderPage(IResponseCallback<ProductOrderResponse> callback,
                                    OrderStatus orderStatus,
                                    String isPage,
                                    String pageIndex,
                                    String pageSize) {
        try {
            Map<String, String> _formParam = new HashMap<String, String>();
            // These keys are in camel case (pageIndex, pageSize), while the shop category and
            // product calls send pageindex and pagesize.
            _formParam.put("isPage", isPage);
            _formParam.put("pageIndex", pageIndex);
            // orderStatus must not be null. Its name() call runs before the request, and the
            // NullPointerException it would throw is not caught here.
            _formParam.put("orderStatus", orderStatus.name());
            _formParam.put("pageSize", pageSize);
            apiClient.get("/tm/shopext/order/getProductOrder", _formParam, null, callback, ProductOrderResponse.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the order entity as the request body and expects an AddProductOrderResponse.
     */
    public void addProductOrder(IResponseCallback<AddProductOrderResponse> callback,
                                AbstractOrderEntity productOrder) {
        apiClient.post("/tm/shopext/order/addProductOrder", null, productOrder, callback, AddProductOrderResponse.class);
    }

    /**
     * Deletes one saved address by its id.
     */
    public void deleteUserAddress(IResponseCallback<BaseResponse> callback, String userAddressId) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("userAddressId", userAddressId);
        apiClient.post("/tm/shopext/order/deleteUserAddress", null,
                queryParam, callback, BaseResponse.class);
    }

    /**
     * Cancels an order by its order number and relays a plain BaseResponse.
     */
    public void cancelProductOrder(IResponseCallback<BaseResponse> callback, String orderNumber) {
        Map<String, String> queryParam = new HashMap<String, String>();
        queryParam.put("orderNumber", orderNumber);
        apiClient.post("/tm/shopext/order/cancelProductOrder", null,
                queryParam, callback, BaseResponse.class);
    }

}
