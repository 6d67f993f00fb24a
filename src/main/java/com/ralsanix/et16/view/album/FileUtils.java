package com.ralsanix.et16.view.album;

import java.io.File;

/**
 * File helpers of the album.
 */
public class FileUtils {

    /**
     * Deletes the file at path. Returns false when nothing was deleted, e.g. when it does not
     * exist.
     */
    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
