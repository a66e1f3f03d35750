/*
 * Response body that carries a list of AppTypeVO items on top of BaseResponse. Because of NON_NULL
 * inclusion, Jackson writes appTypeList only when it has been set to a non-null list.
 */
package com.elranex.app.server.pojo;

import com.elranex.app.server.pojo.vo.AppTypeVO;
import com.elranex.common.server.pojo.BaseResponse;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Title:所有应用类型列表的返回类
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class GetAllAppTypesServiceResponse extends BaseResponse{
	
	private static final long serialVersionUID = -482148304679629443L;
	
	/**
	 * Null by default, which omits it from the serialized response.
	 */
	private List<AppTypeVO> appTypeList;

	public List<AppTypeVO> getAppTypeList() {
		return appTypeList;
	}

	public void setAppTypeList(List<AppTypeVO> appTypeList) {
		this.appTypeList = appTypeList;
	}
}
