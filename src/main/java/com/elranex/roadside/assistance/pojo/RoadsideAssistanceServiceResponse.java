/*
 * A BaseResponse subclass whose only member is a fixed serial version.
 */
package com.elranex.roadside.assistance.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 道路救援任务的应答.
 */
public class RoadsideAssistanceServiceResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
