/*
 * A BaseResponse subclass whose only member is a fixed serial version.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 商品分类的应答.
 */
public class CategoryResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
