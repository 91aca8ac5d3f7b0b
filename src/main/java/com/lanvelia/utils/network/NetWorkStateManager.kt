/*
 * Tracks network connectivity for the whole app through one shared instance. init registers a
 * receiver for the connectivity-change broadcast, and destroy unregisters it. On each such
 * broadcast the receiver works out the current network type, checks whether any network is
 * connected, and then calls every registered observer with either onConnected or onDisConnected.
 * init must run before any other method, because the context is only set there and is held weakly.
 */
package com.lanvelia.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import java.lang.ref.WeakReference

class NetWorkStateManager private constructor() {
    private val mNetChangeObserverList = mutableListOf<NetChangeObserver>()
    private var mReceiver: NetStateReceiver? = null
    /**
     * Reading this before init throws, because it is lateinit; once the context is collected,
     * get() returns null and registration, unregistering and both network queries quietly do
     * nothing.
     */
    private lateinit var mContext: WeakReference<Context>
    /**
     * Stops destroy from unregistering twice; init clears it so the manager can be used again.
     */
    private var isDestroy = false

    private object SingletonHolder{
        val holder = NetWorkStateManager()
    }

    companion object {
        private val TAG = NetWorkStateManager::class.java.simpleName

        /**
         * The receiver compares each broadcast against the current value here, so changing it
         * after init stops the already registered filter's broadcasts from matching.
         */
        var ANDROID_NET_CHANGE_ACTION = ConnectivityManager.CONNECTIVITY_ACTION

        val instance = SingletonHolder.holder

        // extra info of a mobile connection that counts as CMNET
        const val CMNT = "cmnet"
    }

    fun init(context: Context) {
        mContext = WeakReference(context)
        val filter = IntentFilter()
        filter.addAction(ANDROID_NET_CHANGE_ACTION)
        mReceiver = NetStateReceiver()
        mContext.get()?.registerReceiver(mReceiver, filter)
        isDestroy = false
    }

    /**
     * There is no duplicate check, so an observer added twice is notified twice per change.
     */
    fun addOnNetAvailableObserver(observer: NetChangeObserver) {
        mNetChangeObserverList.add(observer)
    }

    /**
     * This is true when any network reports CONNECTED, not only the active one, and false when the
     * context or ConnectivityManager is unavailable.
     */
    fun isNetWorkAvailable(): Boolean {
        val mConnectivityManager = mContext.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (mConnectivityManager != null) {
            val allNetworkInfo = mConnectivityManager.allNetworkInfo
            if (allNetworkInfo != null) {
                for (element in allNetworkInfo) {
                    if (element.state == NetworkInfo.State.CONNECTED){
                        return true
                    }
                }
            }
        }

        return false
    }

    fun destroy(){
        if (isDestroy)
            return
        mReceiver?.let {
            mContext.get()?.unregisterReceiver(it)
        }
        isDestroy = true
    }

    /**
     * A mobile network maps to CMNET or CMWAP, Wi-Fi maps to WIFI, any other type maps to AUTO,
     * and no active network maps to NONE.
     */
    fun getNetworkType(): NetType {
        var netType = NetType.NONE
        val connectivityManager = mContext.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        if (networkInfo != null) {
            val nType = networkInfo.type
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The comparison ignores case, so "CMNET" matches; a null extra info makes it
                // false and gives CMWAP.
                netType = if (CMNT == networkInfo.extraInfo?.toLowerCase()) NetType.CMNET
                else NetType.CMWAP
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = NetType.WIFI
            } else {
                netType = NetType.AUTO
            }
        } else {
            netType = NetType.NONE
        }
        return netType
    }

    /**
     * The receiver is inner so it can reach the observer list and the outer network queries.
     */
    inner class NetStateReceiver : BroadcastReceiver() {
        private var type = NetType.NONE

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null || intent.action == null) {
                Log.e(TAG, "广播异常了")
                return
            }
            if (intent.action.equals(ANDROID_NET_CHANGE_ACTION, ignoreCase = true)) {
                Log.e(TAG, "网络状态变化了")
                // The type is computed before the availability check and is passed to observers
                // only on the connected path.
                type = getNetworkType()
                if (isNetWorkAvailable()) {
                    Log.i(TAG, "网络连上了")
                    for (observer in mNetChangeObserverList) {
                        observer.onConnected(type)
                    }
                } else {
                    Log.i(TAG, "网络断开了")
                    for (observer in mNetChangeObserverList) {
                        observer.onDisConnected()
                    }
                }
            }
        }
    }

}
