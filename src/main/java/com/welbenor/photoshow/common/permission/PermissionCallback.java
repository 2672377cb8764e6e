package com.welbenor.photoshow.common.permission;

/**
 * Told when a permission asked through PermissionManager is granted.
 */
public interface PermissionCallback {
    /**
     * requestPermission calls this at once only when the permission is already held.
     */
    void onPermissionGranted();
}
