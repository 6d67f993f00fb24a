/*
 * Application subclass that, when the process starts, stores itself in a static field, records the
 * app's first install time (epoch milliseconds), and clears the VM StrictMode policy on Android N
 * and later. It then sets up permissions, MMKV storage and crash reporting; the static getters
 * return null or 0 until onCreate has run.
 */
package com.ralsanix.et16;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

public class MyApp extends Application {

    private static MyApp mContext;

    public static MyApp getInstance() {
        return mContext;
    }

    private static long installTime;

    public static long getInstallTime() {
        return installTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        try {
            // If the package lookup fails, installTime stays 0.
            installTime = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A built policy with no detections replaces the current VM policy, so no VM
                // violations are detected or penalized.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        XXPermissions.setScopedStorage(true);
        MMKV.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",  true);
    }
}
