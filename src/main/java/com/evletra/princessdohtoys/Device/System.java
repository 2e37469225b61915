package com.evletra.princessdohtoys.Device;

import android.content.Context;

/**
 * Start-up work that LoginActivity runs on every resume.
 */
public class System {
    /**
     * In this package the bare name System means this class, so java.lang.System must be written
     * out in full.
     */
    public static void initialization(Context context) {
        DataBaseSystem.setAppInfoToDataBase(context);
    }
}
