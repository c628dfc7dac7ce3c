/*
 * Classifies the active connection into the int codes below, for callers that compare against
 * these constants.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型
 */
public class Network {

    public static final int NONE = 0;
    public static final int MOBILE = 2;
    public static final int WIFI = 3;
    public static final int MOBILE_4G = 4;

    /**
     * 当前连接：无网络 0，移动网络 2（4G 为 4），WiFi 3
     */
    public static int getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or active network, or a network that is not connected, all
        // count as NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        // Every connected type other than WiFi, not just cellular, lands here; only the LTE
        // subtype maps to MOBILE_4G.
        return info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ? MOBILE_4G : MOBILE;
    }
}
