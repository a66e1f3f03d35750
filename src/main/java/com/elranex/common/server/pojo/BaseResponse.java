package com.elranex.common.server.pojo;

import java.io.Serializable;

/**
 * 平台应答的公共部分: status, and the error message when it is not SUCCEED.
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Status {
        SUCCEED, FAILED
    }

    private Status status;

    private String errorMessage;

    public Status getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
