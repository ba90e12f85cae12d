package com.zenbefen.app6857ug38pd.widget.ypicker;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * WeChat-style picker pages: grid thumbnails are cropped squares at the requested size, the big
 * preview shows the whole picture.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fullScreen) {
        if (!(view instanceof ImageView)) return;
        Object source = item.getUri() != null ? item.getUri() : item.path;
        RequestOptions options = fullScreen ? new RequestOptions().fitCenter() : new RequestOptions().centerCrop();
        if (!fullScreen && size > 0) {
            options = options.override(size);
        }
        Glide.with(view).load(source).apply(options).into((ImageView) view);
    }
}
