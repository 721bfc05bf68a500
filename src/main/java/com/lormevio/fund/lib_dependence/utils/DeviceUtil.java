/*
 * Derives a device identifier by hashing the wlan0 hardware address, or failing that the Android
 * ID, into a name-based UUID. When neither is usable, it falls back to a random UUID kept in
 * private preferences. getDeviceId makes the choice using the two private readers. The stored UUID
 * is created once and reused whenever the fallback is taken again.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceUtil {

    /**
     * 设备标识：优先由 wlan0 的 MAC 地址生成，其次由 ANDROID_ID 生成，
     * 都不可用时使用保存在本地的随机 UUID。
     */
    @SuppressLint("ApplySharedPref")
    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("device_sp", Context.MODE_PRIVATE);
        try {
            // An empty address or the value the reader returns on failure both count as unusable,
            // so the Android ID is tried next.
            if (StringUtil.isEmpty(getMacAddressByNetworkInterface()) || "02:00:00:00:00:00".equals(getMacAddressByNetworkInterface())) {
                if (StringUtil.isEmpty(getAndroidID(context)) || "9774d56d682e549c".equals(getAndroidID(context))) {
                    if (!sharedPreferences.contains("uuid")) {
                        // The contains() check keeps an existing UUID from being replaced.
                        // commit() persists the new value synchronously before it is read below.
                        sharedPreferences.edit().putString("uuid", UUID.randomUUID().toString()).commit();
                    }
                } else {
                    // nameUUIDFromBytes gives the same UUID for the same input, so the identifier
                    // stays stable for as long as the source value does.
                    return UUID.nameUUIDFromBytes(getAndroidID(context).getBytes("UTF-8")).toString();
                }
            } else {
                return UUID.nameUUIDFromBytes(getMacAddressByNetworkInterface().getBytes("UTF-8")).toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Also reached if UTF-8 encoding throws. In that case the stored UUID is returned, or an
        // empty string if none was ever stored.
        String uuid = sharedPreferences.getString("uuid", "");
        return uuid;

    }


    /**
     * 获得设备的androidID
     */
    @SuppressLint("HardwareIds")
    private static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取手机的Mac地址，但只能用于wlan0这个网络接口的Mac地址。
     */
    private static String getMacAddressByNetworkInterface() {
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nis) {
                if (ni.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits plus a colon; the
                            // trailing colon is deleted on return, giving a form like
                            // aa:bb:cc:dd:ee:ff.
                            res1.append(String.format("%02x:",b));
                        }
                        return res1.deleteCharAt(res1.length() - 1).toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also returned when no wlan0 interface has an address or the lookup throws, so
        // getDeviceId treats those cases as an unusable address.
        return "02:00:00:00:00:00";
    }
}
