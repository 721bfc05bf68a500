/*
 * Describes the app, user and device for YYStat, which stores it as baseData and puts it into each
 * payload. The Builder writes straight into one BaseData it owns, and build(Context) completes
 * that same object with values read from the system. putField lets JSON writers leave blank values
 * out.
 */
package com.belnorex.yystat.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app, user and device fields sent with every upload. The app and user fields come from the
 * Builder; build(Context) reads the device fields.
 */
public final class BaseData {
	/**
	 * Fields that neither the Builder nor build assign, such as appNetWork, appGps, spName,
	 * clientId, imei, mac and advId, stay null unless other code in this package sets them.
	 */
	String appKey;
	String appVersion;
	String appName;
	String appSource;
	String appInstallPkgSource;
	String appChannel;
	String userId;
	String userName;
	String deviceId;
	String deviceOs;
	String deviceModel;
	String deviceBrand;
	String deviceRes;
	String appNetWork;
	String appGps;
	String pkgId;
	String spName;
	String clientId;
	String imei;
	String mac;
	String androidId;
	String advId;
	String osVersion;

	/**
	 * Puts the value under key; a null or empty value leaves the key out.
	 */
	public static void putField(JSONObject json, String key, String value) throws JSONException {
		// An empty string is treated like null, so a blank field never shows up as an empty value
		// in the JSON.
		if (value != null && value.length() > 0) {
			json.put(key, value);
		}
	}

	public static final class Builder {
		/**
		 * Every setter and build work on this one instance. build therefore returns the same
		 * object each time, and setters called afterwards change a BaseData already handed out.
		 */
		private final BaseData data = new BaseData();

		public Builder setAppKey(String appKey) {
			data.appKey = appKey;
			return this;
		}

		public Builder setAppName(String appName) {
			data.appName = appName;
			return this;
		}

		public Builder setAppSource(String appSource) {
			data.appSource = appSource;
			return this;
		}

		public Builder setAppChannel(String appChannel) {
			data.appChannel = appChannel;
			return this;
		}

		public Builder setAppVersion(String appVersion) {
			data.appVersion = appVersion;
			return this;
		}

		public Builder setAppInstallPkgSource(String appInstallPkgSource) {
			data.appInstallPkgSource = appInstallPkgSource;
			return this;
		}

		public Builder setUserId(String userId) {
			data.userId = userId;
			return this;
		}

		public Builder setUserName(String userName) {
			data.userName = userName;
			return this;
		}

		public BaseData build(Context context) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			data.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// deviceId is a copy of androidId, so both are null when the system returns no id.
			data.deviceId = data.androidId;
			data.deviceOs = "android";
			data.osVersion = Build.VERSION.RELEASE;
			data.deviceModel = Build.MODEL;
			data.deviceBrand = Build.BRAND;
			// Width first, then height, in pixels; a width of 1080 and a height of 2340 give
			// "1080x2340".
			data.deviceRes = metrics.widthPixels + "x" + metrics.heightPixels;
			data.pkgId = context.getPackageName();
			return data;
		}
	}
}
