package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.util.PlatformVersion;

public class AppUtils {

    public static Boolean instantAppCache = null;
    public static Context appContext = null;


    /**
     * Searches only the descendants of view: the view itself is never matched, and a non-ViewGroup
     * yields null. Children are tried in order and the first hit wins.
     */
    public static <T extends View> T findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById on a child also matches the child itself, so direct children are found
            // as well as deeper views.
            View v = group.getChildAt(i).findViewById(id);
            if (v != null) return (T) v;
        }
        return null;
    }




    /**
     * Appends the object's simple class name, an opening brace and its identity hash code in hex,
     * e.g. String{acaf89, or "null" for a null object. When the simple name is empty, the part of
     * the full class name after the last dot is used instead.
     */
    public static void appendObjectDescription(Object object, StringBuilder sb) {
        if (object == null) {
            sb.append("null");
            return;
        }
        String className = object.getClass().getSimpleName();

        // Anonymous classes have an empty simple name, so the last segment of the binary name is
        // used instead, e.g. Outer$1.
        if (className.length() <= 0) {
            className = object.getClass().getName();
            int dotIndex = className.lastIndexOf('.');
            // A dot at index 0 or no dot at all keeps the full name unchanged.
            if (dotIndex > 0) {
                className = className.substring(dotIndex + 1);
            }
        }
        sb.append(className);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(object)));
    }

    /**
     * Returns PERMISSION_DENIED, MODE_ALLOWED (0, equal to PERMISSION_GRANTED), or -2 when the
     * permission is granted but the app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        // Fast fail if the base permission is not even granted.
        final int pid = Process.myPid();
        final int uid = Process.myUid();
        String packageName = context.getPackageName();

        int permResult = context.checkPermission(permission, pid, uid);
        if (permResult == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        // Permissions without an app op need no further check.
        String appOpPerm = AppOpsManager.permissionToOp(permission);
        if (appOpPerm == null) {
            return AppOpsManager.MODE_ALLOWED;
        }

        // Without a package name the first package sharing this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            PackageManager packageManager = context.getPackageManager();
            String[] uidPackages = packageManager.getPackagesForUid(uid);
            if (uidPackages == null || uidPackages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = uidPackages[0];
        }

        AppOpsManager appOpsService = (AppOpsManager) context.getSystemService(AppOpsManager.class);
        // The NoThrow variant reports a failure as a mode instead of throwing SecurityException,
        // so any mode other than allowed maps to -2.
        final int opMode = appOpsService.noteProxyOpNoThrow(appOpPerm, packageName);

        // -2: the permission is granted but its app op is not allowed
        return opMode != AppOpsManager.MODE_ALLOWED
                ? -2 : AppOpsManager.MODE_ALLOWED;
    }

    /**
     * @param context Context
     * @return Whether the current app process is an instant app; cached per application context.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();

        // The cache is reused only while the same application context object is passed; a
        // different one forces a fresh lookup.
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache.booleanValue();
        }

        instantAppCache = null;
        // On O and later the package manager answers directly. Earlier releases are detected by
        // whether the instant apps runtime class can be loaded.
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;

        return instantAppCache.booleanValue();
    }

    /**
     * Returns the MD5 of the file as a hex string, without leading zeros.
     */
    public static final String fileMd5(String filePath) throws IOException,
            NoSuchAlgorithmException {
        File file = new File(filePath);
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file), 1024);) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[1024];
            int realLen = 0;
            do {
                realLen = inputStream.read(bytes);
                // read may return 0 without reaching the end, so only positive counts are hashed
                // and the loop continues until -1.
                if (realLen > 0) {
                    md5.update(bytes, 0, realLen);
                }
            } while (realLen != -1);
            // The signum 1 keeps the digest positive. toString(16) drops leading zeros, so the
            // result can be shorter than 32 hex digits.
            return new BigInteger(1, md5.digest()).toString(16);

        }
    }


    public static InputConnection applyHintText(InputConnection conn, EditorInfo info, View target) {
        // An existing hint is never overwritten. The connection is returned unchanged in every
        // case, and only info is modified.
        if (conn == null || info.hintText != null) {
            return conn;
        }

        // take the hint from the nearest ancestor that supplies one
        ViewParent parent = target.getParent();
        // The walk stops at the first non-View parent, such as the view root, and leaves the hint
        // unset if no WithHint ancestor is found.
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                info.hintText = ((WithHint) parent).getHint();
                return conn;
            }
            parent = parent.getParent();
        }
        return conn;
    }


}
