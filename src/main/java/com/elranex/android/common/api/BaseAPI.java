/*
 * Base class for API wrappers that share one configured HTTP client. The constructor gets a
 * BaseAPIClient for the access server root and secret key, resolves the sub-app context of the
 * given activity, and then calls initDefault. initDefault registers an accept header and, when
 * available, the user's token and the sub-app key as default query parameters on that client.
 */
package com.elranex.android.common.api;

import com.elranex.android.common.http.BaseAPIClient;
import com.elranex.android.common_bracket.utils.ITAABSubAppActivity;
import com.elranex.android.common_bracket.utils.SubAppContext;
import com.elranex.android.common_bracket.utils.TAABContext;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAPI {
	

	protected  Map<String, String> defaultHeaders = new HashMap<String, String>();
	
	protected  Map<String, String> defaultQueryParam = new HashMap<String, String>();
	
	protected BaseAPIClient apiClient;
	
	protected SubAppContext subAppContext;
	
	public BaseAPI(ITAABSubAppActivity subAppActivity){
		apiClient = BaseAPIClient.getInstance(TAABContext.getAccessServerRoot(), TAABContext.secretKey);
		subAppContext = TAABContext.getSubAppContext(subAppActivity);
		// This must run after subAppContext is assigned, because initDefault reads it to decide
		// whether to add the appkey parameter.
		initDefault();
	}
	
	public void initDefault(){
		 apiClient.addDefaultHeaders("accept", "application/json");
		// Each link of the token chain is checked, so a missing user, token or token string adds
		// no token parameter instead of throwing.
		if(TAABContext.getUserContext() != null && TAABContext.getUserContext().getToken() != null && TAABContext.getUserContext().getToken().getTokenString() != null){
			apiClient.addDefaultQueryParams("token", TAABContext.getUserContext().getToken().getTokenString());
		}
		
		if(subAppContext != null && subAppContext.getSubAppKey() != null){
			apiClient.addDefaultQueryParams("appkey", subAppContext.getSubAppKey());
		}
	}
}
