/*
 * Answers package-manager questions through a stored Context: two thin lookups of application and
 * package info by package name, and a check of whether the app behind the current Binder call is
 * an instant app. That check uses the cached AppUtils.isInstantApp when the caller is this
 * process, and otherwise asks the package manager by uid.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Package manager queries made through the given context.
 */
public class PackageQuery {

    public final Context context;

    public ApplicationInfo queryApplicationInfo(String packageName,
            int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo queryPackageInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public PackageQuery(Context context) {
        this.context = context;
    }

    /**
     * Binder.getCallingUid returns this process's own uid outside an incoming call, so that case
     * takes the cached self check. Before Android O, or when the uid maps to no package name, any
     * other caller is reported as not instant.
     */
    public boolean isCallingAppInstant() {
        int uid = Binder.getCallingUid();
        if (uid == Process.myUid()) {
            return AppUtils.isInstantApp(context);
        }

        if (PlatformVersion.isAtLeastO()) {
            String instantAppPackage = context.getPackageManager().getNameForUid(uid);
            if (instantAppPackage != null) {
                return context.getPackageManager().isInstantApp(instantAppPackage);
            }
        }

        return false;
    }


}
