/*
 * Stand-in for the permission names of XXPermissions (com.hjq.permissions), which is not served
 * here: just the names that the app requests.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }

    public static final class Group {

        /** External storage, up to API 32. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /** Photos and videos, from API 33. */
        public static final String[] STORAGE1 = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO};

        private Group() {
        }
    }
}
