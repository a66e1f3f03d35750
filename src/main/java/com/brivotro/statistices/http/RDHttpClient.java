/*
 * Sends HTTP requests through one shared static RDAsyncHttpClient and puts BASE_URL in front of
 * every path. The upper-case GET, POST and Body methods first call hasInternet. With no available
 * network they show a long toast instead of sending, and the response handler is never used. get,
 * GETNOSIGN and POSTNOSIGN send without that check. canelRequest cancels requests by Context, and
 * NetworkType reports the connection kind.
 */
package com.brivotro.statistices.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.elranex.liveservice.modulex.http.RDAsyncHttpClient;
import com.elranex.liveservice.modulex.http.RDAsyncHttpResponseHandler;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基于RDAsyncHttpClient的静态请求封装
 */
public class RDHttpClient {
	public static int index = 0;
	/**
	 * Starts empty, so until it is set each relative path is sent unchanged.
	 */
	public static String BASE_URL = "";
	/**
	 * Shared by every static method, so its cookie store and settings are common to all requests.
	 */
	public static RDAsyncHttpClient client = new RDAsyncHttpClient();

	public static String getCookieString() {
		// Reads only the first cookie and needs one to exist: an empty store makes get(0) throw
		// IndexOutOfBoundsException. The cast needs the wrapped client to be a DefaultHttpClient.
		Cookie cookie = ((DefaultHttpClient) client.getHttpClient())
				.getCookieStore().getCookies().get(0);
		// Name a, value b and domain d give "a=b;domain=d".
		String cookieString = cookie.getName() + "=" + cookie.getValue()
				+ ";domain=" + cookie.getDomain();
		return cookieString;
	}

	public static void get(String url, RDRequestParams params,
			RDAsyncHttpResponseHandler responseHandler) {
		// Sends with no Context and no connectivity check.
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void POSTNOSIGN(Context context, String url,
			RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
		client.post(context, getAbsoluteUrl(url), params, responseHandler);
	}

	public static void GETNOSIGN(Context context, String url,
			RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
		client.get(context, getAbsoluteUrl(url), params, responseHandler);
	}

	public static void POST(Context context, String url, RDRequestParams params,
			RDAsyncHttpResponseHandler responseHandler) {
		// When offline only the toast appears and the handler gets no callback, so the caller must
		// not wait on it.
		if (hasInternet(context)) {
			client.post(context, getAbsoluteUrl(url), params, responseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	public static void POST(Context context, String url, RDRequestParams params,
			String contentType, RDAsyncHttpResponseHandler responseHandler) {
		if (hasInternet(context)) {
			// Same as the POST above, but also passes contentType to the client.
			client.post(context, getAbsoluteUrl(url), params, contentType,
					responseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	public static void GET(Context context, String url, RDRequestParams params,
			RDAsyncHttpResponseHandler responseHandler) {
		if (hasInternet(context)) {
			client.get(context, getAbsoluteUrl(url), params, responseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	// body传入参数
	public static void Body(Context context, String url, JSONObject params,
			RDAsyncHttpResponseHandler responseHandler) {
		if (hasInternet(context)) {
			// Hands a JSONObject to the client's body call rather than RDRequestParams; the next
			// overload does the same for a JSONArray.
			client.body(context, getAbsoluteUrl(url), params, responseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	public static void Body(Context context, String url, JSONArray params,
			RDAsyncHttpResponseHandler responseHandler) {
		if (hasInternet(context)) {
			client.body(context, getAbsoluteUrl(url), params, responseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		// Plain concatenation with no slash handling: "api/" and "log" give "api/log", but "api"
		// and "log" give "apilog".
		return BASE_URL + relativeUrl;
	}

	/**
	 * 网络查询
	 * 
	 * @param context
	 * @return true有网络
	 */
	public static boolean hasInternet(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = mgr.getActiveNetworkInfo();

		// getActiveNetworkInfo returns null when no network is active, which gives false here.
		// isAvailable is tested rather than isConnected.
		return (networkinfo != null && networkinfo.isAvailable());
	}

	/**
	 * 判断网络类型
	 * 
	 * @param context
	 * @return 1为wifi网络，2为mobile网络，0为无网络
	 */
	public static int NetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		int netType = 0;
		if (cm == null) {
			// With no ConnectivityManager, netType stays at 0.
			Log.i("NetWorkState", "Unavailabel");
		} else {
			// Only connected interfaces count: the first connected WIFI or MOBILE entry in array
			// order decides the result. The result stays 0 when neither is connected.
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].isConnected() && info[i].getType() == ConnectivityManager.TYPE_WIFI) {
						netType = 1;
						break;
					} else if (info[i].isConnected() && info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
						netType = 2;
						break;
					} else {
						netType = 0;
					}
				}
			}
		}
		return netType;
	}

	/**
	 * 取消该context发起的请求
	 * 
	 * @param context
	 */
	public static void canelRequest(Context context) {
		// The true flag lets requests that are already running be interrupted as well.
		client.cancelRequests(context, true);
	}

}
