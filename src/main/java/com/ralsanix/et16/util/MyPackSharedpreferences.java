package com.ralsanix.et16.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsanix.et16.MyApp;

/**
 * The app's settings, kept in one SharedPreferences file of the application context, so they can
 * be read before any activity context exists and last across restarts.
 */
public class MyPackSharedpreferences {

    private static SharedPreferences getPreferences() {
        return MyApp.getInstance().getSharedPreferences("et16_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPreferences(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBooleanPreferences(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static int getIntPreferences(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putIntPreferences(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }
}
