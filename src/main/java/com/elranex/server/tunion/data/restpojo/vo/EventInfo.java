/*
 * Flattens an EventData and its items into one string array, and rebuilds an EventData from such
 * an array. The constructor writes 17 header fields in a fixed order, then seven fields per item.
 * toEventDate reads them back in exactly that order, so the two methods must change together.
 */
package com.elranex.server.tunion.data.restpojo.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class EventInfo implements Serializable {
	
	private static final long serialVersionUID = -187942965107106125L;
	
	/**
	 * Indexes 0 to 16 hold header fields, and items follow in groups of seven. For two items the
	 * length is 17 + 2 × 7 = 31.
	 */
	String[] data;
	
	/**
	 * Leaves data null, so toEventDate throws NullPointerException until setData is called.
	 */
	public EventInfo() {
		
	}

	public EventInfo(EventData event) {
		Vector<String> vec = new Vector<String>();
		vec.add(event.getClientId());
		vec.add(event.getClientType());
		vec.add(event.getClientOS());
		vec.add(event.getClientOSVersion());
		vec.add(event.getClientVersion());
		vec.add(event.getClientBrandAndModel());
		vec.add(event.getResolution());
		vec.add(event.getCarrier());
		vec.add(event.getNetworkOperator());
		vec.add(event.getLatitude());
		vec.add(event.getLongitude());
		vec.add(event.getCountryCode());
		vec.add(event.getProvince());
		vec.add(event.getCity());
		vec.add(event.getCounty());
		vec.add(event.getAppId());
		vec.add(event.getUserId());
		// A null item list throws NullPointerException at the loop, and an empty list gives a
		// 17-entry array. Null getter values become null entries.
		List<EventItem> eventItems = event.getEventItemList();
		for(EventItem eventItem : eventItems) {
			vec.add(eventItem.getSubAppId());
			vec.add(eventItem.getEventType());
			vec.add(eventItem.getEventSource());
			vec.add(eventItem.getEventSourceDesc());
			vec.add(eventItem.getEventParentSource());
			vec.add(eventItem.getBeginTime());
			vec.add(eventItem.getEndTime());
		}
		data = vec.toArray(new String[vec.size()]);
	}
	
	public EventData toEventDate() {
		EventData event = new EventData();
		int cursor = 0;
		event.setClientId(data[cursor++]);
		event.setClientType(data[cursor++]);
		event.setClientOS(data[cursor++]);
		event.setClientOSVersion(data[cursor++]);
		event.setClientVersion(data[cursor++]);
		event.setClientBrandAndModel(data[cursor++]);
		event.setResolution(data[cursor++]);
		event.setCarrier(data[cursor++]);
		event.setNetworkOperator(data[cursor++]);
		event.setLatitude(data[cursor++]);
		event.setLongitude(data[cursor++]);
		event.setCountryCode(data[cursor++]);
		event.setProvince(data[cursor++]);
		event.setCity(data[cursor++]);
		event.setCounty(data[cursor++]);
		event.setAppId(data[cursor++]);
		event.setUserId(data[cursor++]);
		// Each pass consumes seven entries: a 31-entry array moves cursor 17, 24, 31 and yields
		// two items. A length under 17, or a remainder after 17 that is not a multiple of seven,
		// reads past the end and throws ArrayIndexOutOfBoundsException.
		while(cursor < data.length) {
			EventItem eventItem = new EventItem();
			eventItem.setSubAppId(data[cursor++]);
			eventItem.setEventType(data[cursor++]);
			eventItem.setEventSource(data[cursor++]);
			eventItem.setEventSourceDesc(data[cursor++]);
			eventItem.setEventParentSource(data[cursor++]);
			eventItem.setBeginTime(data[cursor++]);
			eventItem.setEndTime(data[cursor++]);
			// Appends the items, in array order, to the list that EventData returns.
			event.getEventItemList().add(eventItem);
		}
		return event;
	}
	
	public String[] getData() {
		return data;
	}

	public void setData(String[] data) {
		this.data = data;
	}
	
}
