package com.ralsanix.et16.util;

import android.util.Log;

/**
 * Writes the app's debug lines to logcat under one tag.
 */
public class DebugLog {

    private static final String TAG = "ET16";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
