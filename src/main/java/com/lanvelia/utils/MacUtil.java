/*
 * Walks the platform's network interfaces and stops at the first one named wlan0 in any letter
 * case. Every other path, including an exception while listing interfaces, ends in the empty
 * string.
 */
package com.lanvelia.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's wlan0 MAC address as upper-case hex pairs joined by ':', or "" when none is known.
 */
public final class MacUtil {
    private MacUtil() {
    }

    public static String getMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte always becomes exactly two digits, so a six-byte address gives
                    // five colons and 17 characters.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
