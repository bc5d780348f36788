package home;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * The storage permission that the photo list needs, and the callbacks waiting for its answer in
 * MainActivity.onRequestPermissionsResult (request 0: granted, request 1: after a rationale).
 */
public final class PermissionCallbacks {
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Only one callback waits at a time, so a second request made before the answer replaces the
     * first.
     */
    public static Function0 grantedCallback;
    public static Function0 rationaleCallback;

    /** True when the request was answered and every permission in it granted. */
    public static boolean allGranted(int[] grantResults) {
        // An empty result means the request was interrupted rather than answered, so it counts as
        // not granted.
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Runs the callback now if the permissions are held, else asks for them (request 0). */
    public static void runWithPermissions(Activity activity, Function0 callback) {
        for (String permission : permissions) {
            // One missing permission is enough to request the whole set again.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                grantedCallback = callback;
                // Request code 0 is the one onRequestPermissionsResult answers by running
                // grantedCallback.
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return;
            }
        }
        // When everything is already held, the callback runs now on the calling thread and
        // grantedCallback is left untouched.
        callback.invoke();
    }
}
