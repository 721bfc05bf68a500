/*
 * Reports the device's first non-loopback IPv4 address and whether an active network connection
 * exists, using the system network interfaces and ConnectivityManager.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {

    /**
     * 本机的 IPv4 地址（第一个非回环网卡），取不到时为 "0.0.0.0"
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first IPv4 address that is not loopback is returned; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback is also returned when an exception is caught or no matching address
        // exists.
        return "0.0.0.0";
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network both count as not connected.
        return info != null && info.isConnected();
    }
}
