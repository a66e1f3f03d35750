/*
 * Response object wrapping one FileDetail beside the shared base response fields; Jackson leaves
 * detail out of the JSON while it is null.
 */
package com.elranex.file.server.pojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AddFileResponse extends BaseResponse {

	private static final long serialVersionUID = 8994061603409608441L;
	
	private FileDetail detail = null;

	public FileDetail getDetail() {
		return detail;
	}

	public void setDetail(FileDetail detail) {
		this.detail = detail;
	}

}
