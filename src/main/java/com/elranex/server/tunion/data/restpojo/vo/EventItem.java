/*
 * Serializable record of one client event with seven string fields, all starting as empty strings,
 * so an untouched item yields empty values rather than null. EventInfo packs and unpacks these
 * fields in the order subAppId, eventType, eventSource, eventSourceDesc, eventParentSource,
 * beginTime, endTime.
 */
package com.elranex.server.tunion.data.restpojo.vo;

import java.io.Serializable;

public class EventItem implements Serializable {
	
	private static final long serialVersionUID = -5234184252199197427L;

	/**
	 * 子app标识
	 */
	private String subAppId = "";

	/**
	 * 事件行为描述Code
	 */
	private String eventType = "";

	/**
	 * 事件来源， 如消息中心业务推荐消息：【MessageCenter_Push_Msg】
	 */
	private String eventSource = "";

	/**
	 * 根据来源填写描述信息： 如消息中心业务推荐消息：【 除了直接打开和通知栏打开，设置列表属性： Code:
	 * MAReportEventExtraAttrEnum.mPvid 类型：String 备注：推荐消息的pvid】
	 */
	private String eventSourceDesc = "";

	/**
	 * 页面来源， 如MCenter_PushCenter_Msg ，页面的PVID
	 */
	private String eventParentSource = "";

	/**
	 * 开始时间毫秒数
	 */
	private String beginTime = "";

	/**
	 * 结束时间毫秒数
	 */
	private String endTime = "";
	/**
	 * Setters accept null, which replaces the empty default and is then carried as a null entry by
	 * EventInfo.
	 */
	public String getSubAppId() {
		return subAppId;
	}
	public void setSubAppId(String subAppId) {
		this.subAppId = subAppId;
	}
	public String getEventType() {
		return eventType;
	}
	public String getEventSource() {
		return eventSource;
	}
	public String getEventSourceDesc() {
		return eventSourceDesc;
	}
	public String getEventParentSource() {
		return eventParentSource;
	}
	/**
	 * Times are kept as strings, so any ordering or arithmetic on them needs parsing by the
	 * caller.
	 */
	public String getBeginTime() {
		return beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public void setEventSource(String eventSource) {
		this.eventSource = eventSource;
	}
	public void setEventSourceDesc(String eventSourceDesc) {
		this.eventSourceDesc = eventSourceDesc;
	}
	public void setEventParentSource(String eventParentSource) {
		this.eventParentSource = eventParentSource;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	

}
