/*
 * Callback contract that Requester uses to forward COUNTRY_ENCLOSURE results: failure, success
 * with parsed JSON, and finish.
 */
package com.elranex.liveservice.modulex.requester;

import org.json.JSONObject;

public interface CountryEnclosureResponse {

    public void onFailure(Throwable error, String content);
    public void onSuccess(int statusCode, JSONObject json);
    public void onFinish();

}
