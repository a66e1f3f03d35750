/*
 * Extends BaseResponse with nothing but a fixed serial version id.
 */
package com.elranex.common.location.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 最后位置的应答.
 */
public class LastLocationServiceResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
