package com.elvenor.chittor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {
    public static Boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Returns false only when both mobile and Wi-Fi are neither CONNECTED nor CONNECTING; a
        // device without one of them (no info) counts it as not connected. Other transports are
        // not checked.
        if ((mobNetInfo == null || !mobNetInfo.isConnectedOrConnecting()) && (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting())) {
            return false;
        }
        return true;
    }
}
