// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Settings of a pick; pick(...) runs it.
 * <p>
 * The stand-in's pick lists the device's media of the chosen mime types, newest first, as the
 * media provider returns them (content://media/external/file, columns _id, _display_name,
 * mime_type, _data), in a plain multi-choice dialog by display name. Items of the last image
 * list are ticked at first; at most maxCount items (1 in select mode 0) can be ticked. OK hands
 * the ticked items (new list) to the listener; Cancel or Back gives PickerError.CANCEL, and no
 * media at all gives PickerError.MEDIA_NOT_FOUND (failures only reach an
 * OnImagePickCompleteListener2). Camera, columns, original, preview and video duration settings
 * are kept but have no effect here.
 */
public class MultiPickerBuilder {

    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private int selectMode = 1;
    private Set<MimeType> mimeTypes = new HashSet<>();
    private ArrayList<ImageItem> lastImageList = new ArrayList<>();
    private boolean showCamera;
    private int columnCount = 4;
    private boolean videoSinglePick;
    private boolean singlePickWithAutoComplete;
    private long maxVideoDuration;
    private long minVideoDuration;
    private boolean original;
    private boolean defaultOriginal;
    private boolean previewVideo;
    private boolean preview;
    private boolean singlePickImageOrVideoType;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes == null ? new HashSet<MimeType>() : mimeTypes;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        this.singlePickWithAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        this.maxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        this.minVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        this.lastImageList = list == null ? new ArrayList<ImageItem>() : list;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    /**
     * 0 = single pick, 1 = multiple pick.
     */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        this.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        this.singlePickImageOrVideoType = singleType;
        return this;
    }

    public void pick(Activity activity, final OnImagePickCompleteListener listener) {
        // Media is read from the provider on the calling thread and shown in a plain dialog. The
        // library instead opens its own picker screen, which also asks for storage permission
        // itself; this stub asks for none.
        final List<ImageItem> media = queryMedia(activity);
        if (media.isEmpty()) {
            fail(listener, PickerError.MEDIA_NOT_FOUND);
            return;
        }
        // In select mode 0 the dialog still waits for OK. The singlePickWithAutoComplete and
        // videoSinglePick settings are ignored here, whereas the library can finish a single pick
        // on the first tap.
        final int limit = selectMode == 0 ? 1 : Math.max(1, maxCount);
        String[] names = new String[media.size()];
        final boolean[] checked = new boolean[media.size()];
        int ticked = 0;
        for (int i = 0; i < media.size(); i++) {
            ImageItem item = media.get(i);
            names[i] = TextUtils.isEmpty(item.displayName) ? String.valueOf(item.getUri()) : item.displayName;
            if (ticked < limit && wasPicked(item)) {
                checked[i] = true;
                ticked++;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("最多选择 " + limit + " 项")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                        // Going over the limit just unticks the item again, with no message to the
                        // user.
                        if (isChecked && countChecked(checked) > limit) {
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<ImageItem> result = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                result.add(media.get(i));
                            }
                        }
                        listener.onImagePickComplete(result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fail(listener, PickerError.CANCEL);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        fail(listener, PickerError.CANCEL);
                    }
                })
                .show();
    }

    private boolean wasPicked(ImageItem item) {
        for (ImageItem last : lastImageList) {
            if (last.getUri() != null && last.getUri().equals(item.getUri())) {
                return true;
            }
        }
        return false;
    }

    private static int countChecked(boolean[] checked) {
        int n = 0;
        for (boolean b : checked) {
            if (b) {
                n++;
            }
        }
        return n;
    }

    private static void fail(OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }

    private List<ImageItem> queryMedia(Activity activity) {
        List<ImageItem> items = new ArrayList<>();
        List<MimeType> types = mimeTypes.isEmpty() ? Arrays.asList(MimeType.values()) : new ArrayList<>(mimeTypes);
        String[] args = new String[types.size()];
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
        for (int i = 0; i < args.length; i++) {
            args[i] = types.get(i).getMimeTypeName();
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                    selection.toString(), args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String mime = cursor.getString(2);
                Uri base = mime != null && mime.startsWith("video/")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ImageItem item = new ImageItem();
                item.setUriPath(ContentUris.withAppendedId(base, id).toString());
                item.displayName = cursor.getString(1);
                item.mimeType = mime;
                item.path = cursor.getString(3);
                items.add(item);
            }
        } catch (RuntimeException e) {
            // No media provider or no permission to read it: nothing to offer.
            items.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }
}
