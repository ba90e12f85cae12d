package com.zenbefen.app6857ug38pd.widget.ypicker;

import com.bumptech.glide.request.RequestOptions;

/**
 * WeChat-style picker pages: grid thumbnails are cropped squares at the requested size, the big
 * preview shows the whole picture.
 */
public class WeChatPresenter extends RedBookPresenter {

    @Override
    RequestOptions fullScreenOptions() {
        return new RequestOptions().fitCenter();
    }
}
