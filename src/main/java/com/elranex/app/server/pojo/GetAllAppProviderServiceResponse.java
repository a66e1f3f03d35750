/*
 * Response body that carries a list of AppProviderVO items on top of the shared BaseResponse
 * fields. With NON_NULL inclusion, Jackson leaves out any field that is null, so an unset
 * appProviderList is absent from the JSON rather than sent as null.
 */
package com.elranex.app.server.pojo;

import com.elranex.app.server.pojo.vo.AppProviderVO;
import com.elranex.common.server.pojo.BaseResponse;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Title:所有接入方列表的返回类
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class GetAllAppProviderServiceResponse extends BaseResponse{
	private static final long serialVersionUID = 4278138676622554788L;
	
	/**
	 * Stays null until setAppProviderList is called, and is then dropped from the serialized
	 * output.
	 */
	private List<AppProviderVO> appProviderList;

	public List<AppProviderVO> getAppProviderList() {
		return appProviderList;
	}

	public void setAppProviderList(List<AppProviderVO> appProviderList) {
		this.appProviderList = appProviderList;
	}
}
