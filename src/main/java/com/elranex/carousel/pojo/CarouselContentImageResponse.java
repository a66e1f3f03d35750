/*
 * Response object carrying one file URL beside the shared base response fields; Jackson leaves the
 * URL out of the JSON while it is still null.
 */
package com.elranex.carousel.pojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CarouselContentImageResponse extends BaseResponse {

	private static final long serialVersionUID = -6145146165637302633L;
	
	private String fileUrl = null;
	
	
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}


}
