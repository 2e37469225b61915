/*
 * Static helpers answering whether the active network is connected and giving today's device-clock
 * date as a string; they share no state.
 */
package com.evletra.geniefuntoyz.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HardWare {
    public static boolean isDeviceConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no default network, and the null check makes that
        // read as false instead of throwing.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Today's date from the device clock, one value per day, as DataBaseSystem compares it.
     */
    public static String getCurrentDateFromDevice(Context context) {
        // Locale.US keeps the digits ASCII for every device language; zero-padded year-month-day
        // yields the same string all through one day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
