/*
 * Stand-in for MMKV (com.tencent.mmkv): the served one loads an Android native library that
 * can't load on the host JVM. The app only initializes it and opens no instance.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /**
     * Makes the root folder, files/mmkv, and returns its path.
     */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
