/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 下单的应答.
 */
public class AddProductOrderResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
