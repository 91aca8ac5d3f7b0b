/*
 * Callback contract for network changes: one call with the new network type on connect, and one on
 * disconnect.
 */
package com.lanvelia.utils.network;

/**
 * 网络改变观察者
 */

public abstract interface NetChangeObserver {

    void onConnected(NetType netType);

    void onDisConnected();
}
