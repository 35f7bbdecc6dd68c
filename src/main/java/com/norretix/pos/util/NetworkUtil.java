/*
 * Answers connectivity questions using ConnectivityManager's NetworkInfo. isOnline requires an
 * active network that is both available and connected, and checkNetwork wraps it, logging when
 * offline. wifiAvail and mobileAvail report only whether that interface type is available, not
 * whether it is connected.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {

    public static boolean wifiAvail(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device with no Wi-Fi interface returns null here, which gives false.
        return ni != null && ni.isAvailable();
    }

    public static boolean mobileAvail(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return ni.isAvailable();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each getActiveNetworkInfo call queries the manager again, so all three checks read the
        // network state at that moment.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    public static boolean checkNetwork(Context context) {
        if(isOnline(context)) {
            // 네트워크가 온라인일 경우
             wifiAvail(context);

            return true;
        } else {
            // 네트워크가 오프라인일 경우
            Log.d("NetworkCheck","checkNetwork Fail , can not connected internet... ");

            return false;
        }
    }
}
