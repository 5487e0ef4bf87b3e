package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for com.quexin.pickmedialib's PermissionUtils (not served by the registry): runs the
 * callback at once when every permission is held, else asks the system for them.
 */
public final class PermissionUtils {
    private static final int REQUEST_CODE = 1;

    /**
     * The reason is the text the library shows beside its request; this stand-in shows none.
     */
    public static void request(Activity activity, String reason, Callback callback, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public interface Callback {

        void onGranted();

        void onDenied();

        final class DefaultImpls {
            // Nothing to do when a permission is refused.
            public static void onDenied(Callback callback) {
            }
        }
    }
}
