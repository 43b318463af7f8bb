/*
 * Replacement for the support library's ActivityCompat: the request goes to the platform, which
 * answers through the activity's onRequestPermissionsResult.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * This always calls the platform method, which needs API 23. The support library answers by
     * itself below that.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
