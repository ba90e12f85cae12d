// Stand-in for the unserved XUpdate library: only the members the app calls.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public final class _XUpdate {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private _XUpdate() {
    }

    /**
     * Starts the system installer (ACTION_VIEW of the APK). From API 24 the file is shared as a
     * content uri of the app's FileProvider with authority "&lt;package name&gt;.fileprovider",
     * whose paths must cover the file. Returns false when the file is missing, cannot be shared,
     * or no installer activity exists.
     */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
