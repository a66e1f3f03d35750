/*
 * A facade that forwards GET and POST calls unchanged to an APIClientXUtil built for the access
 * server root and secret key. Each getInstance call returns a new APIClient, and each instance
 * builds its own client from the server root as it is at construction time.
 */
package com.elranex.android.common.http;

import com.elranex.android.common.http.imp.APIClientXUtil;
import com.elranex.android.common_bracket.utils.TAABContext;
import com.elranex.common.server.pojo.BaseRequest;
import com.elranex.common.server.pojo.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * API client, a facade for BaseAPIClient
 */
public class APIClient {

	/**
	 * Field initializers run in textual order, so serverRoot is set before the next line reads it;
	 * swapping the two lines would pass null.
	 */
	private String serverRoot = TAABContext.getAccessServerRoot();

	private BaseAPIClient baseAPIClient = new APIClientXUtil<String>(serverRoot, TAABContext.secretKey);

	public static APIClient getInstance() {
		return new APIClient();
	}

	public <T extends BaseResponse> void get(String apiUrl, Map<String, String> queryParams,
			Map<String, String> formParams, IResponseCallback<T> callBack, Class<T> t)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// Encoding and digest exceptions from the underlying client propagate to the caller; the
		// post overloads declare none.
		baseAPIClient.get(apiUrl, queryParams, formParams, callBack, t);
	}

	public <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams,
			Map<String, String> restForms, IResponseCallback<T> callBack, Class<T> t) {
		baseAPIClient.post(apiUrl, queryParams, restForms, callBack, t);
	}

	public <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams, BaseRequest requestEntity,
			IResponseCallback<T> callBack, Class<T> t) {
		baseAPIClient.post(apiUrl, queryParams, requestEntity, callBack, t);
	}
}
