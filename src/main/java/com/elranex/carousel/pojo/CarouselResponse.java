/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.carousel.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 轮播图列表的应答.
 */
public class CarouselResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
