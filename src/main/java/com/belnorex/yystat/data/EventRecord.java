/*
 * Holds one tracked event, made of an id, a timestamp and extra text, and rebuilds lists of them
 * from a JSON array whose objects use the keys eventId, time and extra.
 */
package com.belnorex.yystat.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecord {

	String eventId;
	long time = -1;
	String extra;

	public EventRecord(String eventId, long time, String extra) {
		this.eventId = eventId;
		this.time = time;
		this.extra = extra;
	}

	public static List<EventRecord> parseList(JSONArray arr)
			throws JSONException {
		// Empty or null input yields null, not an empty list, so callers must check for null.
		if (arr == null || arr.length() == 0) {
			return null;
		}

		List<EventRecord> list = new ArrayList<EventRecord>(arr.length());
		for (int i = 0, len = arr.length(); i < len; i++) {
			// Each element must be a JSONObject, otherwise the cast throws ClassCastException.
			JSONObject item = (JSONObject) arr.get(i);
			String eventId = item.optString("eventId");
			// A missing time key reads as 0 rather than the -1 field default.
			long time = item.optLong("time");
			String extra = item.optString("extra");
			list.add(new EventRecord(eventId, time, extra));
		}

		return list;
	}

	@Override
	public final String toString() {
		return "Event{" + "eventId='" + eventId + '\'' + ", time=" + time
				+ ", extra='" + extra + '\'' + '}';
	}
}
