/*
 * Callback contract that Requester uses to forward COUNTRY_GRADE results to callers such as the
 * spare-part presenter.
 */
package com.elranex.liveservice.modulex.requester;

import org.json.JSONObject;

public interface CountryGradeResponse {

    public void onFailure(Throwable error, String content);
    public void onSuccess(int statusCode, JSONObject json);
    public void onFinish();

}
