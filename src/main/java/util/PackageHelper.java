package util;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Enables or disables one of the app's components without restarting the app.
 */
public final class PackageHelper {
    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        // DONT_KILL_APP keeps the app's process running while the change takes effect.
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
