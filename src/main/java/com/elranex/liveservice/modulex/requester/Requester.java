/*
 * Sends POST requests to two fixed endpoints. The type of the callback argument decides which
 * overload runs and which endpoint is used. Each overload wraps the caller's callback in an
 * RDJsonHttpResponseHandler that forwards onFailure, onSuccess and onFinish unchanged. Requests go
 * through RDHttpClient.POST, which adds its BASE_URL in front of the full url from URL.GET_URL. It
 * also drops the request with a toast when there is no network, and then none of the callbacks
 * run.
 */
package com.elranex.liveservice.modulex.requester;

import android.content.Context;

import com.elranex.liveservice.modulex.http.RDHttpClient;
import com.elranex.liveservice.modulex.http.RDJsonHttpResponseHandler;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import org.json.JSONObject;

public class Requester {

    public static void POST(Context context, RDRequestParams params, final CountryGradeResponse countryGradeResponse) {

        // Posts to the COUNTRY_GRADE endpoint.
        RDHttpClient.POST(context, URL.GET_URL(URL.COUNTRY_GRADE), params, new RDJsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                countryGradeResponse.onFailure(error, content);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                countryGradeResponse.onSuccess(statusCode, json);
            }

            @Override
            public void onFinish() {
                countryGradeResponse.onFinish();
            }


        });
    }

    public static void POST(Context context, RDRequestParams params, final CountryEnclosureResponse enclosureResponse) {

        // Posts to the COUNTRY_ENCLOSURE endpoint; otherwise this matches the overload above.
        RDHttpClient.POST(context, URL.GET_URL(URL.COUNTRY_ENCLOSURE), params, new RDJsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                enclosureResponse.onFailure(error, content);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                enclosureResponse.onSuccess(statusCode, json);
            }

            @Override
            public void onFinish() {
                enclosureResponse.onFinish();
            }


        });
    }


}
