/*
 * Response object that adds three lists of account ids: user ids, vehicle owner ids and a combined
 * list. Nothing here fills the combined list from the other two, so each list is set separately.
 */
package com.elranex.message.center.pojo.vo;

import com.elranex.common.server.pojo.BaseResponse;

import java.util.List;

public class UserAidEntity extends BaseResponse{
	
	private static final long serialVersionUID = -264182546979338066L;
	/**
	 * 查询消息记录的用户列表
	 */
	private List<Long> userAidList;
	
	/**
	 * 查询消息记录的车的列表
	 */
	private List<Long> ownerAidList;
	
	/**
	 * 查询消息记录车主aid和用户aid的集合
	 */
	private List<Long> aidList;

	/**
	 * Getters return the stored list itself, so a caller shares it and can change it.
	 */
	public List<Long> getUserAidList() {
		return userAidList;
	}

	public void setUserAidList(List<Long> userAidList) {
		this.userAidList = userAidList;
	}

	public List<Long> getOwnerAidList() {
		return ownerAidList;
	}

	public void setOwnerAidList(List<Long> ownerAidList) {
		this.ownerAidList = ownerAidList;
	}

	public List<Long> getAidList() {
		return aidList;
	}

	public void setAidList(List<Long> aidList) {
		this.aidList = aidList;
	}
	
}
