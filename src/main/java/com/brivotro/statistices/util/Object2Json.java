/*
 * Turns a list of tracker value objects into a JSONArray by writing the JSON text by hand and then
 * parsing it back. The first element's type picks one of four branches: AppTracker, ErrorTracker,
 * EventTracker or MessageTracker. Each branch writes a fixed set of keys for every element, and
 * every value is written as an escaped string. Each element is cast to the first element's type,
 * so the list must not mix types. If the first element is none of the four types, the result is
 * null.
 */
package com.brivotro.statistices.util;

import com.brivotro.statistices.vo.AppTracker;
import com.brivotro.statistices.vo.ErrorTracker;
import com.brivotro.statistices.vo.EventTracker;
import com.brivotro.statistices.vo.MessageTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Object2Json {

	/**
	 * The list must be non-empty, because list.get(0) throws on an empty list. Every value goes
	 * through esc, so a null field becomes the text "null" and numbers are sent as strings.
	 */
	public static JSONArray Object2Json(ArrayList list) {
		String json = "[";
		// Stays null unless a branch matches and its text parses.
		JSONArray array = null;
		if (list.get(0) instanceof AppTracker) {
			for (int i = 0; i < list.size(); i++) {
				AppTracker ap = (AppTracker) list.get(i);
				json = json + "{\"appHref\":\"" + esc(ap.getAppHref()) + "\",";
				json = json + "\"appIndex\":\"" + esc(ap.getAppIndex()) + "\",";
				json = json + "\"appVersion\":\"" + esc(ap.getAppVersion()) + "\",";
				json = json + "\"deviceIp\":\"" + esc(ap.getDeviceIp()) + "\",";
				json = json + "\"deviceModel\":\"" + esc(ap.getDeviceModel()) + "\",";
				json = json + "\"deviceNet\":\"" + esc(ap.getDeviceNet()) + "\",";
				json = json + "\"deviceOs\":\"" + esc(ap.getDeviceOs()) + "\",";
				json = json + "\"deviceResolvingpower\":\""
						+ esc(ap.getDeviceResolvingpower()) + "\",";
				json = json + "\"idApp\":\"" + esc(ap.getIdApp()) + "\",";
				json = json + "\"idUser\":\"" + esc(ap.getIdUser()) + "\",";
				json = json + "\"idVisitor\":\"" + esc(ap.getIdVisitor()) + "\",";
				json = json + "\"loadTime\":\"" + esc(ap.getLoadTime()) + "\",";
				json = json + "\"outTime\":\"" + esc(ap.getOutTime()) + "\",";
				json = json + "\"pageFrom\":\"" + esc(ap.getPageFrom()) + "\",";
				json = json + "\"userinfo\":\"" + esc(ap.getUserinfo()) + "\",";
				json = json + "\"visitTime\":\"" + esc(ap.getVisitTime()) + "\"";
				// Only the last element closes with "}" and no comma, so three elements give
				// [{...},{...},{...}]. The size check adds nothing, since with one element i is
				// already the last index.
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			// Values are escaped by esc, so quotes, backslashes and line breaks in them keep the
			// text valid JSON. Should it still fail to parse, the stack trace is printed and null
			// is returned rather than a partial array.
			try {
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (list.get(0) instanceof ErrorTracker) {
			// Same pattern as the AppTracker branch, using the error fields.
			for (int i = 0; i < list.size(); i++) {
				ErrorTracker et = (ErrorTracker) list.get(i);
				json = json + "{\"dayTime\":\"" + esc(et.getDayTime()) + "\",";
				json = json + "\"errorOs\":\"" + esc(et.getErrorOs()) + "\",";
				json = json + "\"errorType\":\"" + esc(et.getErrorType()) + "\",";
				json = json + "\"errorVersion\":\"" + esc(et.getErrorVersion()) + "\",";
				json = json + "\"idApp\":\"" + esc(et.getIdApp()) + "\",";
				json = json + "\"idVisitor\":\"" + esc(et.getIdVisitor()) + "\"";
				if (list.size() != 1 && i != list.size() - 1) {
					json = json + "},";
				} else {
					json = json + "}";
				}
			}
			json = json + "]";
			try {
				// As in the first branch, a parse failure is printed and null is returned.
				array = new JSONArray(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (list.get(0) instanceof EventTracker) {
			for (int i = 0; i < list.size(); i++) {
				EventTracker et = (EventTracker) list.get(i);
				json = json + "{\"attr1\":\"" + esc(et.getAttr1()) + "\",";
				json = json + "\"attr2\":\"" + esc(et.getAttr2()) + "\",";
				json = json + "\"dayTime\":\"" + esc(et.getDayTime()) + "\",";
				json = json + "\"eventHref\":\"" + esc(et.getEventHref()) + "\",";
				json = json + "\"eventName\":\"" + esc(et.getEventName()) + "\",";
				json = json + "\"eventType\":\"" + esc(et.getEventType()) + "\",";
				json = json + "\"idApp\":\"" + esc(et.getIdApp()) + "\",";
				json = json + "\"idUser\":\"" + esc(et.getIdUser()) + "\",";
				json = json + "\"idVisitor\":\"" + esc(et.getIdVisitor()) + "\"";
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
				json = json + "{\"attr1\":\"" + esc(mt.getAttr1()) + "\",";
				json = json + "\"attr2\":\"" + esc(mt.getAttr2()) + "\",";
				json = json + "\"attr3\":\"" + esc(mt.getAttr3()) + "\",";
				json = json + "\"dayTime\":\"" + esc(mt.getDayTime()) + "\",";
				json = json + "\"idApp\":\"" + esc(mt.getIdApp()) + "\",";
				json = json + "\"idMessage\":\"" + esc(mt.getIdMessage()) + "\",";
				json = json + "\"idVisitor\":\"" + esc(mt.getIdVisitor()) + "\",";
				json = json + "\"messageName\":\"" + esc(mt.getMessageName()) + "\",";
				json = json + "\"openFlag\":\"" + esc(mt.getOpenFlag()) + "\"";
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

	/**
	 * The value as JSON string content, escaped and without the surrounding quotes.
	 */
	private static String esc(Object value) {
		// JSONObject.quote escapes the text and adds surrounding quotes, and substring strips
		// those quotes again. The value a"b becomes "a\"b" and comes back as a\"b. String.valueOf
		// turns null into "null".
		String quoted = JSONObject.quote(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

}
