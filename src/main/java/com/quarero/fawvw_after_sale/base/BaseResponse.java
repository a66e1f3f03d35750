/*
 * Common status fields shared by the response classes; subclasses add their payload and inherit
 * these protected fields.
 */
package com.quarero.fawvw_after_sale.base;

import java.io.Serializable;

/**
 * 接口返回的公共头：status为"SUCCEED"时成功，否则看errorCode
 */
public class BaseResponse implements Serializable {

    /**
     * No setters are defined here, so these values come from deserialization or from subclasses.
     */
    protected String status;
    protected String errorCode;
    protected String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
