package com.brivotro.statistices.util;

import com.brivotro.statistices.vo.AppTracker;
import com.brivotro.statistices.vo.ErrorTracker;
import com.brivotro.statistices.vo.EventTracker;
import com.brivotro.statistices.vo.MessageTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The method shares the class name but declares a return type, so it is a static method, not a
 * constructor.
 */
public class Object2Json {

	public static JSONArray Object2Json(ArrayList list) {
		String json = "[";
		JSONArray array = null;
		// The first element picks the type and every element is cast to it. The list must
		// therefore be non-empty and of one type: an empty list throws, a mixed one throws
		// ClassCastException, and any other element type returns null.
		if (list.get(0) instanceof AppTracker) {
			for (int i = 0; i < list.size(); i++) {
				AppTracker ap = (AppTracker) list.get(i);
				// Every value is quoted, so all fields are sent as JSON strings, and a null getter
				// result becomes the text "null".
				json = json + "{\"appHref\":\"" + ap.getAppHref() + "\",";
				json = json + "\"appIndex\":\"" + ap.getAppIndex() + "\",";
				json = json + "\"appVersion\":\"" + ap.getAppVersion() + "\",";
				json = json + "\"deviceIp\":\"" + ap.getDeviceIp() + "\",";
				json = json + "\"deviceModel\":\"" + ap.getDeviceModel() + "\",";
				json = json + "\"deviceNet\":\"" + ap.getDeviceNet() + "\",";
				json = json + "\"deviceOs\":\"" + ap.getDeviceOs() + "\",";
				json = json + "\"deviceResolvingpower\":\""
						+ ap.getDeviceResolvingpower() + "\",";
				json = json + "\"idApp\":\"" + ap.getIdApp() + "\",";
				json = json + "\"idUser\":\"" + ap.getIdUser() + "\",";
				json = json + "\"idVisitor\":\"" + ap.getIdVisitor() + "\",";
				json = json + "\"loadTime\":\"" + ap.getLoadTime() + "\",";
				json = json + "\"outTime\":\"" + ap.getOutTime() + "\",";
				json = json + "\"pageFrom\":\"" + ap.getPageFrom() + "\",";
				json = json + "\"userinfo\":\"" + ap.getUserinfo() + "\",";
				json = json + "\"visitTime\":\"" + ap.getVisitTime() + "\"";
				// Every object but the last gets a trailing comma, so two records give
				// "[{...},{...}]".
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			// If any value makes the text invalid JSON, the stack trace is printed and null is
			// returned rather than a partial array.
			try {
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (list.get(0) instanceof ErrorTracker) {
			for (int i = 0; i < list.size(); i++) {
				ErrorTracker et = (ErrorTracker) list.get(i);
				json = json + "{\"dayTime\":\"" + et.getDayTime() + "\",";
				json = json + "\"errorOs\":\"" + et.getErrorOs() + "\",";
				json = json + "\"errorType\":\"" + et.getErrorType() + "\",";
				json = json + "\"errorVersion\":\"" + et.getErrorVersion() + "\",";
				json = json + "\"idApp\":\"" + et.getIdApp() + "\",";
				json = json + "\"idVisitor\":\"" + et.getIdVisitor() + "\"";
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			try {
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (list.get(0) instanceof EventTracker) {
			for (int i = 0; i < list.size(); i++) {
				EventTracker et = (EventTracker) list.get(i);
				json = json + "{\"attr1\":\"" + et.getAttr1() + "\",";
				json = json + "\"attr2\":\"" + et.getAttr2() + "\",";
				json = json + "\"dayTime\":\"" + et.getDayTime() + "\",";
				json = json + "\"eventHref\":\"" + et.getEventHref() + "\",";
				json = json + "\"eventName\":\"" + et.getEventName() + "\",";
				json = json + "\"eventType\":\"" + et.getEventType() + "\",";
				json = json + "\"idApp\":\"" + et.getIdApp() + "\",";
				json = json + "\"idUser\":\"" + et.getIdUser() + "\",";
				json = json + "\"idVisitor\":\"" + et.getIdVisitor() + "\"";
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			try {
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (list.get(0) instanceof MessageTracker) {
			for (int i = 0; i < list.size(); i++) {
				MessageTracker mt = (MessageTracker) list.get(i);
				json = json + "{\"attr1\":\"" + mt.getAttr1() + "\",";
				json = json + "\"attr2\":\"" + mt.getAttr2() + "\",";
				json = json + "\"attr3\":\"" + mt.getAttr3() + "\",";
				json = json + "\"dayTime\":\"" + mt.getDayTime() + "\",";
				json = json + "\"idApp\":\"" + mt.getIdApp() + "\",";
				json = json + "\"idMessage\":\"" + mt.getIdMessage() + "\",";
				json = json + "\"idVisitor\":\"" + mt.getIdVisitor() + "\",";
				json = json + "\"messageName\":\"" + mt.getMessageName() + "\",";
				json = json + "\"openFlag\":\"" + mt.getOpenFlag() + "\"";
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			try {
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return array;
	}

}
