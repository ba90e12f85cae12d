// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Entry points: withMulti (a pick, see MultiPickerBuilder), preview and crop.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Shows the item at index (through the presenter) in a plain dialog with a ticked "选中"
     * box. OK hands a new list to the listener: the same items, without this one if it was
     * unticked. Cancel hands back nothing.
     */
    public static void preview(Activity activity, IPickerPresenter presenter, final ArrayList<ImageItem> items,
                               final int index, final OnImagePickCompleteListener listener) {
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int height = (int) (300 * activity.getResources().getDisplayMetrics().density);
        layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final CheckBox selected = new CheckBox(activity);
        selected.setText("选中");
        selected.setChecked(true);
        layout.addView(selected);
        presenter.displayImage(imageView, items.get(index), 0, true);
        new AlertDialog.Builder(activity)
                .setTitle((index + 1) + "/" + items.size())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<ImageItem> result = new ArrayList<>(items);
                        if (!selected.isChecked()) {
                            result.remove(index);
                        }
                        listener.onImagePickComplete(result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Crops without a crop screen: keeps the centre of the image at the config's ratio (a
     * centred circle when circle is set), writes it to the cache folder "imagepicker_crop" and
     * hands a one-item list to the listener: a copy of the item whose cropUrl is the new file's
     * path. An image that cannot be read or written gives PickerError.CROP_EXCEPTION.
     */
    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig config, ImageItem item,
                            OnImagePickCompleteListener2 listener) {
        Bitmap source = decode(activity, item);
        if (source == null) {
            listener.onPickFailed(PickerError.CROP_EXCEPTION);
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int rx = config.getCropRatioX();
        int ry = config.getCropRatioY();
        if (config.isCircle()) {
            rx = 1;
            ry = 1;
        }
        int cropW = w;
        int cropH = h;
        if (rx > 0 && ry > 0) {
            if ((long) w * ry > (long) h * rx) {
                cropW = (int) ((long) h * rx / ry);
            } else {
                cropH = (int) ((long) w * ry / rx);
            }
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        if (config.isCircle()) {
            Bitmap circle = Bitmap.createBitmap(cropW, cropH, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawCircle(cropW / 2f, cropH / 2f, cropW / 2f, paint);
            cropped = circle;
        }
        File dir = new File(activity.getCacheDir(), "imagepicker_crop");
        File file = new File(dir, "crop_" + System.currentTimeMillis() + (config.isCircle() ? ".png" : ".jpg"));
        OutputStream out = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            out = new FileOutputStream(file);
            cropped.compress(config.isCircle() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.onPickFailed(PickerError.CROP_EXCEPTION);
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already written or already failed
                }
            }
        }
        ImageItem result = new ImageItem();
        result.path = item.path;
        result.displayName = item.displayName;
        result.mimeType = item.mimeType;
        result.setUriPath(item.getUri() == null ? null : item.getUri().toString());
        result.setCropUrl(file.getAbsolutePath());
        ArrayList<ImageItem> list = new ArrayList<>();
        list.add(result);
        listener.onImagePickComplete(list);
    }

    private static Bitmap decode(Activity activity, ImageItem item) {
        if (item.getUri() != null) {
            InputStream in = null;
            try {
                in = activity.getContentResolver().openInputStream(item.getUri());
                if (in != null) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException | RuntimeException e) {
                // fall back to the path
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                        // nothing more to read
                    }
                }
            }
        }
        return item.path == null ? null : BitmapFactory.decodeFile(item.path);
    }
}
