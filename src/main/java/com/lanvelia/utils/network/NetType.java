/*
 * Network kinds passed to NetChangeObserver.onConnected, including a NONE value.
 */
package com.lanvelia.utils.network;

/**
 * 当前网络类型
 */

public enum NetType {
    AUTO, WIFI, CMNET, CMWAP, NONE;
}
