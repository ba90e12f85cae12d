/*
 * Supplies Glide-backed image loading to the picture selector's album and preview pages through
 * one shared instance. Plain loads go straight into the ImageView. Album folders and grid cells
 * get square, centre-cropped thumbnails with a placeholder. The preview load decodes a bitmap
 * first so that its size can decide whether the tall-image view or the plain ImageView shows it.
 */
package com.zenbefen.app6857ug38pd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zenbefen.app6857ug38pd.R;

/**
 * The image loader PictureSelector uses for its album and preview pages, backed by Glide. One
 * instance serves the whole app.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Lazily creates the instance. The outer check skips the lock once the instance exists, and
     * the inner check stops two first callers from each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview page: a very tall image goes to the tiling longImageView, any other to imageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap gives setResource a Bitmap, whose width and height the long-image test needs.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // callback may be null; when present, it shows a spinner while the load runs and
                // hides it on failure or on a result.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Overriding setResource stops the target from setting the bitmap itself, so the
                // code below chooses the view.
                if (callback != null) callback.onHideLoading();
                // A null bitmap leaves both views as they were, with the spinner already hidden.
                if (resource == null) return;
                // Without a longImageView, every image counts as short and goes to imageView.
                boolean isLongImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                }
                // Only one view is left visible: imageView for short images, longImageView for
                // tall ones.
                imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                if (isLongImage) {
                    LoadImageUtils.displayLongPic(resource, longImageView);
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes the cover at 180 by 180 so the folder list holds small bitmaps; centerCrop fills
        // the square, and img_load shows until the image arrives.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(180, 180).centerCrop().placeholder(R.drawable.img_load))
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use the same square crop at 200 by 200.
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(200, 200).centerCrop().placeholder(R.drawable.img_load))
                .into(imageView);
    }
}
