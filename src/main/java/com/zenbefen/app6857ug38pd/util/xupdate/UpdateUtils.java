package com.zenbefen.app6857ug38pd.util.xupdate;

import android.content.Context;

import com.xuexiang.xupdate._XUpdate;
import com.zenbefen.app6857ug38pd.base.activity.BaseActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a new APK and hands it to the installer.
 */
public class UpdateUtils {

    /**
     * Saves the APK at url into KeyWordsHelper.getApkSavedFolder, records its path with
     * AppHelper.putApk (BaseMVPActivity reuses it for the same version next time) and starts the
     * install. The activity shows the loading box meanwhile and any error as a toast.
     */
    public static void updateDownload(final Context context, final BaseActivity activity, String url) {
        String folder = KeyWordsHelper.getApkSavedFolder(context);
        new File(folder).mkdirs();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.isEmpty()) {
            fileName = "update.apk";
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(folder + "/" + fileName);
        activity.showLoading(false, 0.5f, true, false, "");
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                AppHelper.putApk(file.getAbsolutePath());
                _XUpdate.startInstallApk(context, file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                activity.showCenterToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                activity.hideLoading();
            }
        });
    }
}
