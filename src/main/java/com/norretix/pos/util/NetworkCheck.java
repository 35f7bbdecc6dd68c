/*
 * Static helpers that ask the Android ConnectivityManager, taken from the given Context, whether
 * the Wi-Fi or mobile transports are available and whether an active network is connected.
 * checkNetwork builds on isOnline and returns its answer, logging a debug line when the device is
 * offline. A dialog click listener can also be stored in static state that every caller shares.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkCheck {
    public final static int DIALOG_OK = 1;
    public final static int DIALOG_NO = 0;

    public final static int WIFI_CHECK_YES = 100;
    public final static int WIFI_CHECK_NO = 200;

    public static boolean wifiAvail(Context con) {

        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null on a device without this transport, so that case counts as
        // unavailable.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifi != null && wifi.isAvailable()) ? true : false;
    }

    public static boolean mobileAvail(Context con) {

        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return mobile.isAvailable() ? true : false;
    }

    public static boolean isOnline(Context context) {

        ConnectivityManager cm =(ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Three conditions must all hold: an active network exists, is available and is connected.
        // A null active network stops the check at the first test, so the later calls never
        // dereference it.
        if (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    private static DialogInterface.OnClickListener mListener = null;

    public static void setOnClickListener(DialogInterface.OnClickListener listener) {
        // The listener is static, so one value is shared by every caller in the process, and each
        // call replaces the earlier listener.
        mListener = listener;
    }

    public static boolean checkNetwork(Context context) {
        String LOG_TAG = "NetworkCheck";

        if (isOnline(context)) {
            wifiAvail(context);

            return true;
        } else {
            // Only the offline case is logged; the online branch returns true without logging.
            Log.d(LOG_TAG, "checkNetwork Fail , can not connected internet... ");
            return false;
        }
    }

}
