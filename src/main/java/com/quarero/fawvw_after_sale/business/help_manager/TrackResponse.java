/*
 * Holds a Gson-mapped response with error fields, a status and a list of vehicle status records,
 * each carrying a list of signal items. Each level offers the same two static factories. They
 * parse a JSON object string, take the value stored under a given key and hand it to Gson as a
 * single object or as a list. Gson fills fields by reflection, so JSON keys must match field names
 * exactly, including spellings such as uint and oringinalValue; renaming a field silently leaves
 * it null.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackResponse {

	protected String errorCode;
	protected String errorMessage;
	protected String extMessage;
	private String status;
	/**
	 * Null when the JSON omits the key, because Gson does not substitute an empty list.
	 */
	private List<VehStatusInfosBean> vehStatusInfos;

	/**
	 * getString returns the member as text, and a nested object or array comes back as its JSON
	 * text, which Gson then parses. If str is not a JSON object or key is absent, the
	 * JSONException is printed and null is returned. Gson's own parse errors are not JSONException
	 * and reach the caller.
	 */
	public static TrackResponse objectFromData(String str, String key) {
		TrackResponse result = null;
		try {
			JSONObject jsonObject = new JSONObject(str);
			result = new Gson().fromJson(jsonObject.getString(key), TrackResponse.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The TypeToken subclass keeps the generic element type, which Gson needs to build
	 * TrackResponse items instead of generic maps. On JSONException this returns the empty list
	 * created first, while objectFromData returns null, so the two factories signal failure
	 * differently.
	 */
	public static List<TrackResponse> arrayTrackResponseFromData(String str, String key) {
		List<TrackResponse> results = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(str);
			Type listType = new TypeToken<ArrayList<TrackResponse>>() {
			}.getType();
			results = new Gson().fromJson(jsonObject.getString(key), listType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return results;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getExtMessage() {
		return extMessage;
	}

	public void setExtMessage(String extMessage) {
		this.extMessage = extMessage;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<VehStatusInfosBean> getVehStatusInfos() {
		return vehStatusInfos;
	}

	public void setVehStatusInfos(List<VehStatusInfosBean> vehStatusInfos) {
		this.vehStatusInfos = vehStatusInfos;
	}

	/**
	 * Static so Gson can create it without an enclosing TrackResponse instance.
	 */
	public static class VehStatusInfosBean {

		/**
		 * Left at 0 when the record has no reportTime, so 0 cannot be told apart from a missing
		 * value.
		 */
		private long reportTime;
		private String eventId;
		private String vin;
		private String deviceId;
		private String tenantId;
		private String id;
		private List<StatusItemsBean> statusItems;

		/**
		 * Same parse-by-key steps as TrackResponse.objectFromData, returning null on
		 * JSONException.
		 */
		public static VehStatusInfosBean objectFromData(String str, String key) {
			VehStatusInfosBean result = null;
			try {
				JSONObject jsonObject = new JSONObject(str);
				result = new Gson().fromJson(jsonObject.getString(key), VehStatusInfosBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Returns the empty list on JSONException, like the outer list factory.
		 */
		public static List<VehStatusInfosBean> arrayVehStatusInfosBeanFromData(String str, String key) {
			List<VehStatusInfosBean> results = new ArrayList<>();
			try {
				JSONObject jsonObject = new JSONObject(str);
				Type listType = new TypeToken<ArrayList<VehStatusInfosBean>>() {
				}.getType();
				results = new Gson().fromJson(jsonObject.getString(key), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return results;
		}

		public long getReportTime() {
			return reportTime;
		}

		public void setReportTime(long reportTime) {
			this.reportTime = reportTime;
		}

		public String getEventId() {
			return eventId;
		}

		public void setEventId(String eventId) {
			this.eventId = eventId;
		}

		public String getVin() {
			return vin;
		}

		public void setVin(String vin) {
			this.vin = vin;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public String getTenantId() {
			return tenantId;
		}

		public void setTenantId(String tenantId) {
			this.tenantId = tenantId;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<StatusItemsBean> getStatusItems() {
			return statusItems;
		}

		public void setStatusItems(List<StatusItemsBean> statusItems) {
			this.statusItems = statusItems;
		}

		/**
		 * All eleven fields are strings, so Gson accepts JSON numbers and booleans for them as
		 * text, and value and oringinalValue keep whatever the server sent.
		 */
		public static class StatusItemsBean {

			private String gvid;
			private String displayNameEn;
			private String uint;
			private String signalCode;
			private String signNameZh;
			private String oringinalValue;
			private String signNameEn;
			private String displayNameZh;
			private String valueType;
			private String cateType;
			private String value;

			public static StatusItemsBean objectFromData(String str, String key) {
				StatusItemsBean result = null;
				try {
					JSONObject jsonObject = new JSONObject(str);
					result = new Gson().fromJson(jsonObject.getString(key), StatusItemsBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
			}

			/**
			 * Same list factory pattern, yielding an empty list when the key is missing or str is
			 * not a JSON object.
			 */
			public static List<StatusItemsBean> arrayStatusItemsBeanFromData(String str, String key) {
				List<StatusItemsBean> results = new ArrayList<>();
				try {
					JSONObject jsonObject = new JSONObject(str);
					Type listType = new TypeToken<ArrayList<StatusItemsBean>>() {
					}.getType();
					results = new Gson().fromJson(jsonObject.getString(key), listType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return results;
			}

			public String getGvid() {
				return gvid;
			}

			public void setGvid(String gvid) {
				this.gvid = gvid;
			}

			public String getDisplayNameEn() {
				return displayNameEn;
			}

			public void setDisplayNameEn(String displayNameEn) {
				this.displayNameEn = displayNameEn;
			}

			public String getUint() {
				return uint;
			}

			public void setUint(String uint) {
				this.uint = uint;
			}

			public String getSignalCode() {
				return signalCode;
			}

			public void setSignalCode(String signalCode) {
				this.signalCode = signalCode;
			}

			public String getSignNameZh() {
				return signNameZh;
			}

			public void setSignNameZh(String signNameZh) {
				this.signNameZh = signNameZh;
			}

			public String getOringinalValue() {
				return oringinalValue;
			}

			public void setOringinalValue(String oringinalValue) {
				this.oringinalValue = oringinalValue;
			}

			public String getSignNameEn() {
				return signNameEn;
			}

			public void setSignNameEn(String signNameEn) {
				this.signNameEn = signNameEn;
			}

			public String getDisplayNameZh() {
				return displayNameZh;
			}

			public void setDisplayNameZh(String displayNameZh) {
				this.displayNameZh = displayNameZh;
			}

			public String getValueType() {
				return valueType;
			}

			public void setValueType(String valueType) {
				this.valueType = valueType;
			}

			public String getCateType() {
				return cateType;
			}

			public void setCateType(String cateType) {
				this.cateType = cateType;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}
		}
	}
}
