/*
 * Reads an archive's package name and uses it to check device-admin status; the other helpers look
 * up running services and collapse duplicate strings. Each method gets what it needs through the
 * Context passed in and keeps no state between calls.
 */
package app.settings;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PackageUtils {

    /**
     * Returns the package name declared in the archive at path, or an empty string if the archive
     * cannot be parsed, has no application info, or any exception is thrown.
     */
    public static String getPackageNameFromApk(Context context, String path) {
        String name = "";

        try {
            PackageInfo packageInfo;
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageArchiveInfo(path, 0);
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                if (appInfo != null) {
                    name = appInfo.packageName;
                }
            }
        } catch (Exception ignore) {

        }
        return name;
    }


    /**
     * True only when some active admin's package name equals the one read from the archive at
     * path; the active admins are queried twice, once for the null check and once for the loop.
     */
    public static boolean isDeviceAdmin(Context context, String path) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

        if (manager.getActiveAdmins() == null) {
            return false;
        } else {
            for (ComponentName admin : manager.getActiveAdmins()) {
                // The archive is parsed again on every loop pass, once per active admin.
                String packageName = PackageUtils.getPackageNameFromApk(context, path);
                if (admin.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many running services as the system returns; the match is
        // an exact, case-sensitive comparison with the service's class name, and a null className
        // throws NullPointerException.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Result order follows HashSet iteration rather than the input, e.g. [b, a, b] becomes a
     * two-element list of a and b in unspecified order; a null list throws NullPointerException.
     */
    public static List<String> removeDuplicates(List<String> list) {
        HashSet<String> hashSet = new HashSet<>(list);
        List<String> listWithoutDuplicates = new ArrayList<>(hashSet);
        return listWithoutDuplicates;
    }
}
