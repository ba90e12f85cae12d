/*
 * Static helpers that save and read the device token and app version name as strings in the
 * SharedPrefUtil store opened under one fixed name, so every writer and reader shares the same
 * keys.
 */
package com.elnoto.lib_commom.helper;

import android.content.Context;

import com.elnoto.lib_commom.util.SharedPrefUtil;
import com.elnoto.lib_commom.util.VersionHelper;

public class AppHelper {
    /*存入 deviceToken*/
    public static void putDeviceToken(String deviceToken) {
        SharedPrefUtil.open("ProjectStructure").putString("deviceToken", deviceToken);
    }

    /*获取 deviceToken*/
    public static String getDeviceToken() {
        return SharedPrefUtil.open("ProjectStructure").getString("deviceToken");
    }

    /*存入versionName*/
    public static void putVersionName(Context context) {
        SharedPrefUtil.open("ProjectStructure").putString("versionName", String.valueOf(VersionHelper.getVersionName(context)));
    }

    /*获取versionName*/
    public static String getVersionName() {
        String versionName = SharedPrefUtil.open("ProjectStructure").getString("versionName");
        // Unlike getDeviceToken, a missing stored version name is mapped to an empty string, so
        // callers never get null here.
        if (versionName == null) {
            return "";
        } else {
            return versionName;
        }
    }

}
