/*
 * Writes a debug log message under the tag the caller gives.
 */
package com.vivo.utils;

import android.util.Log;

public class MainUtils {

    public static void show_log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
