/*
 * A static wrapper around one shared RDAsyncHttpClient. Every request method adds BASE_URL in
 * front of the given url and passes the call to the client. The POST, GET and Body methods first
 * call hasInternet; if there is no usable network they show a toast and send nothing, so the
 * response handler is never called. The get, POSTNOSIGN and GETNOSIGN methods skip that check. The
 * class also reads the session cookie, reports the network type and cancels requests tied to a
 * context.
 */
package com.elranex.liveservice.modulex.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

// 和平台交互HttpRequest类
public class RDHttpClient {

	/**
	 * All callers share this one client, so its cookie store is what getCookieString reads.
	 */
	public static RDAsyncHttpClient client = new RDAsyncHttpClient();

	public static int index = 0;

	/**
	 * This public, mutable prefix is added to every url, so changing it redirects all later
	 * requests.
	 */
	public static String BASE_URL = "";

	public static String getCookieString() {
		// The cast assumes the client's underlying HttpClient is a DefaultHttpClient; any other
		// type throws ClassCastException.
		DefaultHttpClient httpClient = (DefaultHttpClient) client.getHttpClient();
		List<Cookie> cookies = httpClient.getCookieStore().getCookies();
		// Only the first stored cookie is used, and an empty cookie store throws
		// IndexOutOfBoundsException. The result has the form name=value;domain=host.
		Cookie sessionIdCookie = cookies.get(0);
		String buildCookie = sessionIdCookie.getName() + "=" + sessionIdCookie.getValue() + ";domain=" + sessionIdCookie.getDomain();
		return buildCookie;
	}

	public static void get(String url, RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void POSTNOSIGN(Context context, String url, RDRequestParams rdRequestParams, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		client.post(context, getAbsoluteUrl(url), rdRequestParams, rdAsyncHttpResponseHandler);
	}

	public static void GETNOSIGN(Context context, String url, RDRequestParams rdRequestParams, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		client.get(context, getAbsoluteUrl(url), rdRequestParams, rdAsyncHttpResponseHandler);
	}

	public static void POST(Context context, String url, RDRequestParams rdRequestParams, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		if (hasInternet(context)) {
			client.post(context, getAbsoluteUrl(url), rdRequestParams, rdAsyncHttpResponseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same as the POST above, but passes an explicit content type to the client.
	 */
	public static void POST(Context context, String url, RDRequestParams rdRequestParams, String contentType, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		if (hasInternet(context)) {
			client.post(context, getAbsoluteUrl(url), rdRequestParams, contentType, rdAsyncHttpResponseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	public static void GET(Context context, String url, RDRequestParams rdRequestParams, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		if (hasInternet(context)) {
			client.get(context, getAbsoluteUrl(url), rdRequestParams, rdAsyncHttpResponseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Sends the JSON object as the request body; the overload below does the same for a JSON
	 * array.
	 */
	public static void Body(Context context, String url, JSONObject params, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		if (hasInternet(context)) {
			client.body(context, getAbsoluteUrl(url), params, rdAsyncHttpResponseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	public static void Body(Context context, String url, JSONArray params, RDAsyncHttpResponseHandler rdAsyncHttpResponseHandler) {
		if (hasInternet(context)) {
			client.body(context, getAbsoluteUrl(url), params, rdAsyncHttpResponseHandler);
		} else {
			Toast.makeText(context, "网络异常，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}

	/**
	 * 判断是否有网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns false when there is no active network at all, as well as when the active one is
		// not available.
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns 1 for Wi-Fi, 2 for mobile, 0 when neither is connected or no ConnectivityManager
	 * exists.
	 */
	public static int NetworkType(Context context) {
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			Log.i("NetWorkState", "Unavailabel");
		} else {

			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
			if (networkInfo != null) {
				// The first connected WIFI or MOBILE entry in array order decides the result.
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].isConnected() && networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
						netType = 1;
						return netType;
					} else if (networkInfo[i].isConnected() && networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
						netType = 2;
						return netType;
					}
				}
			}
		}
		return netType;
	}

	public static void canelRequest(Context context) {
		// Cancels the shared client's requests that were started with this context.
		client.cancelRequests(context, true);
	}

}
