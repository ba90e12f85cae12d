package com.elnoto.lib_commom.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * File and folder helpers.
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean checkFileExist(String path) {
        return fileIsExists(path);
    }

    /**
     * Creates the folder with every missing parent.
     */
    public static void createFolderTotal(String path) {
        new File(path).mkdirs();
    }

    /**
     * Deletes the file, or the folder with everything inside it.
     */
    public static void deleteDirWithFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirWithFile(child);
            }
        }
        file.delete();
    }

    /**
     * Asks the media scanner to add the saved file to the gallery.
     */
    public static void ablumUpdate(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
