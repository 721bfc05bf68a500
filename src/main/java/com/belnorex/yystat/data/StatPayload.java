/*
 * Bundles the shared device and app fields, the events and the page histories into one upload
 * unit. toJson flattens them into a single JSON object: the base fields at the top level and each
 * list as an array of plain objects.
 */
package com.belnorex.yystat.data;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatPayload {
	public BaseData baseData;
	public List<EventRecord> events;
	public List<PageHistory> histories;

	/**
	 * If serialization fails for any reason, including a null baseData, which throws at the first
	 * field access, the exception is swallowed and the method returns "{}". Callers therefore
	 * cannot tell a failure apart from an empty payload.
	 */
	public final String toJson() {
		try {
			JSONObject json = new JSONObject();
			BaseData baseData = this.baseData;
			// The device type is written as a fixed 0 rather than taken from baseData.
			json.put("deviceType", 0);
			// 添加每条额外消息里面的公共的参数
			BaseData.putField(json, "appKey", baseData.appKey);
			BaseData.putField(json, "appVersion", baseData.appVersion);
			BaseData.putField(json, "appName", baseData.appName);
			BaseData.putField(json, "appSource", baseData.appSource);
			BaseData.putField(json, "appInstallPkgSource", baseData.appInstallPkgSource);
			BaseData.putField(json, "appChannel", baseData.appChannel);
			BaseData.putField(json, "userId", baseData.userId);
			BaseData.putField(json, "userName", baseData.userName);
			BaseData.putField(json, "deviceId", baseData.deviceId);
			BaseData.putField(json, "deviceOs", baseData.deviceOs);
			BaseData.putField(json, "deviceModel", baseData.deviceModel);
			BaseData.putField(json, "deviceBrand", baseData.deviceBrand);
			BaseData.putField(json, "deviceRes", baseData.deviceRes);
			BaseData.putField(json, "appNetWork", baseData.appNetWork);
			BaseData.putField(json, "appGps", baseData.appGps);
			// The SDK version string is a constant here, not a field of baseData.
			BaseData.putField(json, "sdkVersion", "android-1.1.0");
			BaseData.putField(json, "pkgId", baseData.pkgId);
			BaseData.putField(json, "spName", baseData.spName);
			BaseData.putField(json, "clientId", baseData.clientId);
			BaseData.putField(json, "imei", baseData.imei);
			BaseData.putField(json, "mac", baseData.mac);
			BaseData.putField(json, "androidId", baseData.androidId);
			BaseData.putField(json, "advId", baseData.advId);
			BaseData.putField(json, "osVersion", baseData.osVersion);
			// The events key is left out entirely when the list is null or empty, rather than
			// written as an empty array.
			if (events != null && events.size() > 0) {
				JSONArray array = new JSONArray();
				for (EventRecord ev : events) {
					JSONObject event = new JSONObject();
					event.put("eventId", ev.eventId);
					// Times are copied as-is, so an unset time stays -1 in the output.
					event.put("time", ev.time);
					event.put("extra", ev.extra);

					array.put(event);
				}
				json.put("events", array);
			}

			// The histories key is likewise absent for a null or empty list, and each entry keeps
			// -1 for any unset enter or exit time.
			if (histories != null && histories.size() > 0) {
				JSONArray array = new JSONArray();
				for (PageHistory h : histories) {
					JSONObject history = new JSONObject();
					history.put("page", h.page);
					history.put("enterTime", h.enterTime);
					history.put("exitTime", h.exitTime);

					array.put(history);
				}
				json.put("histories", array);
			}
			json.toString();
			return json.toString();
		} catch (Exception e) {
		}
		return "{}";
	}

	@Override
	public final String toString() {
		// Nested lists print through the toString methods of EventRecord and PageHistory.
		return "DCData{" + "baseData=" + baseData + ", events=" + events
				+ ", histories=" + histories + '}';
	}
}
