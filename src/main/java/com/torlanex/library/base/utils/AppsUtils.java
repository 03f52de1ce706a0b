/*
 * Reads a channel meta-data value from the manifest, scans the network interfaces for an IPv4
 * address, and reads the system http.agent property. Each of these returns "" instead of failing.
 */
package com.torlanex.library.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * App and device facts used for channel statistics.
 */
public final class AppsUtils {

    private AppsUtils() {
    }

    /**
     * Channel name from the manifest meta-data UMENG_CHANNEL, or "" when absent.
     */
    public static String getChannelValue(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A missing meta-data bundle and a missing key both give "", and toString makes a
            // numeric value usable as text.
            Object value = meta == null ? null : meta.get("UMENG_CHANNEL");
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * First non-loopback IPv4 address of the device, or "" if there is none.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            // Interfaces are scanned in the order returned and the first matching address wins, so
            // with several networks up the result depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
