/*
 * Push payload made of a type string plus a parameter map, which Jackson writes as a nested JSON
 * object; null fields are dropped by NON_NULL inclusion. MESSAGE_TYPE is not applied to
 * tiMaMessageType here, so callers set that field themselves.
 */
package com.elranex.message.center.pojo;

import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
public class PushMessageBody {
	public final static String MESSAGE_TYPE = "MCenter_MessageCenter_Msg";
	
	private String tiMaMessageType;
	
	private Map<String,Object> messageParamMap;

	public String getTiMaMessageType() {
		return tiMaMessageType;
	}

	public void setTiMaMessageType(String tiMaMessageType) {
		this.tiMaMessageType = tiMaMessageType;
	}

	public Map<String, Object> getMessageParamMap() {
		return messageParamMap;
	}

	public void setMessageParamMap(Map<String, Object> messageParamMap) {
		this.messageParamMap = messageParamMap;
	};

}
