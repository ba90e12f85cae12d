package com.elnoto.lib_commom.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the running app and of an APK file.
 */
public class VersionHelper {

    /**
     * Returns "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Package info of the APK at apkPath, or an empty PackageInfo (versionCode 0) when it cannot
     * be read.
     */
    public static PackageInfo getPathInfo(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return info == null ? new PackageInfo() : info;
    }

    /**
     * True when the server's version code is higher than the installed one.
     */
    public static boolean needVersionDialog(Context context, double serverVersionCode) {
        return serverVersionCode > getVersionCode(context);
    }
}
