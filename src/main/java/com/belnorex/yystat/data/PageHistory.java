/*
 * Records one page visit as a page name with enter and exit times, where -1 marks a time that has
 * not been set. It also rebuilds lists of visits from a JSON array whose objects use the keys
 * page, enterTime and exitTime.
 */
package com.belnorex.yystat.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageHistory {
	public String page;
	public long enterTime = -1;
	public long exitTime = -1;

	/**
	 * exitTime stays -1 here, marking a visit that has not yet ended.
	 */
	public PageHistory(String page, long enterTime) {
		this.page = page;
		this.enterTime = enterTime;
	}

	/**
	 * The unused byte argument only gives this exit-only record a signature distinct from the
	 * enter constructor.
	 */
	@SuppressWarnings("unused")
	public PageHistory(String page, long exitTime, byte forExit) {
		this.page = page;
		this.exitTime = exitTime;
		this.enterTime = -1;
	}

	public static List<PageHistory> parseList(JSONArray arr)
			throws JSONException {
		// Empty or null input yields null, not an empty list.
		if (arr == null || arr.length() == 0) {
			return null;
		}

		List<PageHistory> list = new ArrayList<PageHistory>(arr.length());
		for (int i = 0, len = arr.length(); i < len; i++) {
			JSONObject item = (JSONObject) arr.get(i);
			String page = item.optString("page");
			// Missing enterTime or exitTime keys read as 0 instead of -1.
			long enterTime = item.optLong("enterTime");
			long exitTime = item.optLong("exitTime");

			PageHistory history = new PageHistory(page, enterTime);
			history.exitTime = exitTime;

			list.add(history);
		}

		return list;
	}

	@Override
	public final String toString() {
		return "History{" + "page='" + page + '\'' + ", enterTime="
				+ enterTime + ", exitTime=" + exitTime + '}';
	}
}
