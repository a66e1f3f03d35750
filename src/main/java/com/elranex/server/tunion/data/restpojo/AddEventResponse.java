/*
 * Response type that declares nothing but its serialVersionUID, so all its content comes from
 * BaseResponse.
 */
package com.elranex.server.tunion.data.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

public class AddEventResponse extends BaseResponse {
	
	private static final long serialVersionUID = 8833630102651184457L;

}
