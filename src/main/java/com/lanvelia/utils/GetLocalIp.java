/*
 * Two static lookups for the report: getLocalIp walks the network interfaces, and getUserAgent
 * asks WebView for its default agent string.
 */
package com.lanvelia.utils;

import android.content.Context;
import android.webkit.WebSettings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own IPv4 address on its network and the browser user agent, sent with the
 * install effect report.
 */
public final class GetLocalIp {
    /** The first non-loopback IPv4 address of an interface that is up, or null. */
    public static String getLocalIp(Context context) {
        try {
            // getNetworkInterfaces may return null when no interfaces are found; Collections.list
            // then throws NullPointerException, which the catch turns into null.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down and loopback interfaces are skipped, so the address
                // comes from an active network.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are passed over; the first IPv4 address wins, in the order
                    // the system lists the interfaces.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    public static String getUserAgent(Context context) {
        try {
            // Needs a working WebView; the call throws a RuntimeException when none is installed
            // or it cannot load.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // Falls back to the Java http.agent property, or to an empty string when that property
            // is unset.
            return System.getProperty("http.agent", "");
        }
    }
}
