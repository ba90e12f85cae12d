package com.zenbefen.app6857ug38pd.widget.ypicker;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * RedBook-style picker pages: the picture fills its frame everywhere, the big preview included.
 * Thumbnails are loaded at the requested size.
 */
public class RedBookPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fullScreen) {
        if (!(view instanceof ImageView)) return;
        Object source = item.getUri() != null ? item.getUri() : item.path;
        RequestOptions options = fullScreen ? fullScreenOptions() : new RequestOptions().centerCrop();
        if (!fullScreen && size > 0) {
            options = options.override(size);
        }
        Glide.with(view).load(source).apply(options).into((ImageView) view);
    }

    /**
     * How the big preview is fitted.
     */
    RequestOptions fullScreenOptions() {
        return new RequestOptions().centerCrop();
    }
}
