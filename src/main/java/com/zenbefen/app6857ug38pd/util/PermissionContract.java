package com.zenbefen.app6857ug38pd.util;

import android.Manifest;

/**
 * Permission groups handed to RxPermissions.request(String...).
 */
public class PermissionContract {

    /**
     * Camera and storage: taking or picking pictures and videos, and saving downloads.
     */
    public static final String[] PHOTO = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Dialing the customer service number.
     */
    public static final String[] CALL_PHONE = new String[]{
            Manifest.permission.CALL_PHONE
    };
}
