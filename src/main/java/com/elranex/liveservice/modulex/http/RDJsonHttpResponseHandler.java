package com.elranex.liveservice.modulex.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON回调: the answer is read as a JSON object. A success body that is not one is a failure.
 * Failures reach onFailure(Throwable, JSONObject) with the body as JSON (null when it isn't),
 * which by default hands on to onFailure(Throwable, String) with the raw body, so handlers may
 * override either.
 */
public class RDJsonHttpResponseHandler extends RDAsyncHttpResponseHandler {

    private String failureContent;

    public void onSuccess(int statusCode, JSONObject response) {
    }

    public void onFailure(Throwable error, JSONObject errorResponse) {
        onFailure(error, failureContent);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        JSONObject response;
        try {
            response = new JSONObject(content);
        } catch (JSONException e) {
            sendFailure(e, content);
            return;
        }
        onSuccess(statusCode, response);
    }

    @Override
    void sendFailure(Throwable error, String content) {
        failureContent = content;
        JSONObject errorResponse = null;
        if (content != null) {
            try {
                errorResponse = new JSONObject(content);
            } catch (JSONException e) {
                errorResponse = null;
            }
        }
        onFailure(error, errorResponse);
    }
}
