package com.elranex.android.common.http;

import com.elranex.common.server.exception.error.IError;

/**
 * Result of one platform request, called on the main thread: onSuccess with the parsed answer
 * (whatever its status), onFailure when the server can't be reached or answers with an HTTP
 * error, onError when the client fails. onStart runs before the request is sent.
 */
public abstract class IResponseCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int statusCode, String responseEntity);

    public abstract void onError(IError error);
}
