package com.zenbefen.app.util.xUtils;

import com.elnoto.lib_commom.util.L;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a file to a given path through xUtils' HTTP client. One instance serves the app.
 * xUtils must have been initialised (x.Ext.init) by the Application.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts downloading url into savePath.
     *
     * @param label      a name for the download, used in the error log
     * @param autoResume continue a partly downloaded file instead of starting over
     * @param autoRename take the file name from the server's response
     * @param callback   told about the result on the main thread; may be null
     * @throws DbException kept from xUtils' download API, whose record keeping can fail
     */
    public void startDownload(String url, final String label, String savePath, boolean autoResume, boolean autoRename,
                              final Callback.CommonCallback<File> callback) throws DbException {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        params.setAutoResume(autoResume);
        params.setAutoRename(autoRename);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                L.e("DownloadManager", ">>> " + label + " failed: " + ex.getMessage());
                if (callback != null) callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (callback != null) callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                if (callback != null) callback.onFinished();
            }
        });
    }
}
