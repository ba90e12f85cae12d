/*
 * Video and image file helpers. Two methods grab a frame from a network or local video with
 * MediaMetadataRetriever, releasing the retriever in every case, and return null when the source
 * is rejected. isVideo checks a name's extension, and saveImageToGallery writes a Bitmap as a JPEG
 * under external storage.
 */
package com.zenbefen.app6857ug38pd.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class VideoUtils {
    /**
     * 获取网络视频第一帧
     *
     * @param url 网址 + 名称
     */
    public static Bitmap getNetVideoBitmap(String url) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only IllegalArgumentException is caught here. Other runtime errors from the retriever
        // reach the caller after the finally block releases it.
        try {
            //根据url获取缩略图
            retriever.setDataSource(url, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }



    /**
     * 获取本地视频第一帧
     */
    public static Bitmap getVideoThumb(String videoPath) throws IOException {
        //实现缩略图展示关键步骤
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Unlike the network version, this catches any RuntimeException, so a file the retriever
        // rejects yields null. A failure during release is also only printed.
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            //  Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 根据后缀判断是否视频格式
     */
    public static boolean isVideo(String url) {
        // Case-sensitive suffix test: "clip.mp4" matches but "CLIP.MP4" does not. A null url
        // throws NullPointerException.
        return url.endsWith(".avi") || url.endsWith(".asf") || url.endsWith(".f4v")
                || url.endsWith(".flv") || url.endsWith(".mkv") || url.endsWith(".mpeg")
                || url.endsWith(".mpg") || url.endsWith(".mov") || url.endsWith(".rm")
                || url.endsWith(".vob") || url.endsWith(".wmv") || url.endsWith(".ts")
                || url.endsWith(".tp") || url.endsWith(".m3u") || url.endsWith(".m3u8")
                || url.endsWith(".m4v") || url.endsWith(".mp4");
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a ProjectStructure folder at the external
     * storage root. The file is named by the current time in milliseconds, and its path is
     * returned. mkdir creates only that last folder, not missing parents.
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        // 首先保存图片
        File fileDir = new File(Environment.getExternalStorageDirectory(), "ProjectStructure");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String mFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, mFileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileDir + "/" + mFileName;
    }
}
