package com.welbenor.photoshow.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.welbenor.photoshow.common.MainApplication;

/**
 * Runtime permission checks and requests, one permission at a time.
 */
public class PermissionManager {

    /**
     * Checks against the application instance, so it needs no Activity. It returns a result only
     * after MainApplication.onCreate has run.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(MainApplication.getInstance(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Follows the system's answer for this permission, based on the user's earlier denials.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * A permission already held is reported to the callback at once; otherwise the system asks the
     * user and the answer reaches the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        if (hasPermission(permission)) {
            callback.onPermissionGranted();
        } else {
            // The request code is always 1, so the result must be matched by its permissions
            // array. This path never calls the callback.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }
}
