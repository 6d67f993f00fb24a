/*
 * Static helpers for screens: setting the status bar colour, converting dp to pixels and
 * formatting a time with a date pattern.
 */
package com.ralsanix.et16.util;

import android.app.Activity;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtils {

    public static void setStatusBarBGColor(Activity activity, int colour) {
        activity.getWindow().setStatusBarColor(colour);
    }

    public static int dp2px(Context context, float dp) {
        // The 0.5 added before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
