/*
 * Response object that carries an array of BasicMessage in addition to what BaseResponse holds;
 * under NON_NULL inclusion Jackson leaves the array out of the JSON while it is null.
 */
package com.elranex.message.center.pojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MessageListResponse extends BaseResponse {
	private static final long serialVersionUID = 1977051269107089683L;
	
	private BasicMessage[] basicMessages;

	public BasicMessage[] getBasicMessages() {
		return basicMessages;
	}

	public void setBasicMessages(BasicMessage[] basicMessages) {
		this.basicMessages = basicMessages;
	}
}
