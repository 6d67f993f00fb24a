package com.ralsanix.et16.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtil {

    /**
     * The app's photo and video folders on external storage, each ending in '/'.
     */
    public static final String MYSAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ET16/Photo/";
    public static final String MYSAVE_VIDEO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ET16/Video/";

    /**
     * Makes the folder and any missing parents.
     */
    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /**
     * Free space of external storage that the app can use, in MB.
     */
    public static long getAvailableExternalMemoryMBSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024 / 1024;
    }
}
