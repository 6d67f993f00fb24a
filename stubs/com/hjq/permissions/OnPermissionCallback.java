/*
 * Stand-in for XXPermissions' callback (com.hjq.permissions), which is not served here.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the requested permissions that are granted
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the requested permissions that are denied
     * @param never       whether the platform will not ask the user again for one of them
     */
    void onDenied(List<String> permissions, boolean never);
}
