/*
 * Turns content Uris and media file paths into file paths inside the app's external files
 * directory. getFilePathFromURI reads the document's display name and reduces it to a bare file
 * name with toLocalFileName. It then copies the content to that file through copyFile and
 * copyStream. getFilePathFromOutside first finds or creates a MediaStore entry for a path, then
 * builds the same kind of destination path from that entry's name without copying anything. Both
 * return null when no usable name is found.
 */
package com.zenbefen.app6857ug38pd.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.elnoto.lib_commom.util.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PathUtil {


    /**
     * Returns the display name that DocumentFile reports for a single-document Uri. Returns null
     * when either argument is null or no DocumentFile can be made.
     */
    public static String getFileName(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
        if (documentFile == null) {
            return null;
        }
        return documentFile.getName();
    }

    /**
     * Copies the Uri's content to a file in getExternalFilesDir(null) named after its display
     * name, and returns that absolute path. context must not be null, since it is used before any
     * check. A file with the same name is overwritten, because FileOutputStream truncates it.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        File filesDir = context.getExternalFilesDir(null);
        String fileName = toLocalFileName(PathUtil.getFileName(context, uri));
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(filesDir + File.separator + fileName);
            copyFile(context, uri, file);
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Keeps only the last path segment, so "a/b/photo.jpg" becomes "photo.jpg". It also rejects
     * "." and "..", so the result has no directory part. An empty result is later rejected by
     * TextUtils.isEmpty.
     */
    private static String toLocalFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }

    /**
     * Opens the Uri through the ContentResolver and writes it to outputFile. Any exception is
     * printed and not rethrown. A null input stream returns without creating the file.
     */
    public static void copyFile(Context context, Uri uri, File outputFile) {
        try {
            ContentResolver resolver = context.getContentResolver();
            InputStream inputStream = resolver.openInputStream(uri);
            if (inputStream == null) return;
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(outputFile);
            } catch (IOException e) {
                // Closes the input stream when the output file cannot be opened, then rethrows so
                // the outer catch prints the error.
                inputStream.close();
                throw e;
            }
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2048-byte chunks through buffered wrappers and returns the number of bytes copied.
     * Closing the wrappers in the finally block also closes the given streams, and close errors
     * are logged, not thrown. Example: 5000 bytes are read as 2048, 2048 and 904, returning 5000.
     */
    public static int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        final int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                L.e("copyStreamError", e.getMessage());
            }
            try {
                in.close();
            } catch (IOException e) {
                L.e("copyStreamError2", e.getMessage());
            }
        }
        return count;
    }


    /**
     * Looks up the MediaStore row whose DATA column equals path, in the image table or the video
     * table depending on isImage. If no row exists but the file does, a new row is inserted for
     * it. The resulting content Uri's display name gives a destination path in the app's external
     * files directory. That path is returned without copying anything, or null when no Uri or name
     * results.
     */
    public static String getFilePathFromOutside(Context context, String path, boolean isImage) {
        Uri uri = null;
        if (isImage) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (new File(path).exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, path);
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
            // Closes the cursor only after the id has been read from it.
            if (cursor != null) cursor.close();
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/video/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (new File(path).exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, path);
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
            if (cursor != null) cursor.close();
        }
        if (uri != null) {
            File filesDir = context.getExternalFilesDir(null);
            String fileName = toLocalFileName(PathUtil.getFileName(context, uri));
            if (TextUtils.isEmpty(fileName)) return null;
            return new File(filesDir + File.separator + fileName).getAbsolutePath();
        }
        return null;
    }
}
