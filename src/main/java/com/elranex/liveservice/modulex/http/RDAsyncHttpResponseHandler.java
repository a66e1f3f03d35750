package com.elranex.liveservice.modulex.http;

import java.io.IOException;

/**
 * 请求回调: RDAsyncHttpClient calls it on the main thread once the answer is in. A 2xx answer goes
 * to onSuccess, anything else (a transport error or another status) to onFailure; onFinish
 * follows either way.
 */
public class RDAsyncHttpResponseHandler {

    public void onSuccess(int statusCode, String content) {
    }

    public void onFailure(Throwable error, String content) {
    }

    public void onFinish() {
    }

    /**
     * Hands one answer to the callbacks; error is null when the server answered.
     */
    void sendResult(int statusCode, String content, Throwable error) {
        if (error == null && statusCode >= 200 && statusCode < 300) {
            onSuccess(statusCode, content);
        } else {
            sendFailure(error != null ? error : new IOException("HTTP " + statusCode), content);
        }
        onFinish();
    }

    void sendFailure(Throwable error, String content) {
        onFailure(error, content);
    }
}
