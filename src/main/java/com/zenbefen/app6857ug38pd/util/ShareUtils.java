package com.zenbefen.app6857ug38pd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elnoto.lib_commom.global.GlobalApplication;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for the share thumbnail used when a shared page has no image of its own: the launcher
 * icon is drawn to a bitmap and saved as a file whose path UMImage can take.
 */
public class ShareUtils {

    private static final String THUMB_FILE_NAME = "share_thumb.png";

    /**
     * Draws a drawable resource (bitmap or XML, such as an adaptive launcher icon) into a bitmap.
     */
    public static Bitmap convertToBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the app's picture folder, replacing the previous thumbnail.
     *
     * @return the file's absolute path, or "" when it could not be written
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        File file = new File(KeyWordsHelper.getImagesSavePath(GlobalApplication.getContext()), THUMB_FILE_NAME);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
