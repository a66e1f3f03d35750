/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 商品列表的应答.
 */
public class ProductResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
