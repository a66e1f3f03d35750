package com.elranex.common.server.pojo;

import java.io.Serializable;

/**
 * 平台请求体的基类: a request object sent as the JSON body of a POST.
 */
public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
