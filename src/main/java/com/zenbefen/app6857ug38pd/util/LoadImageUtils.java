/*
 * Static helpers that put images into views. Most methods build Glide RequestOptions, such as
 * placeholder and error drawables, disk caching or a blur transform. They return early when the
 * view is null and otherwise start an asynchronous Glide load into an ImageView, so each call
 * returns before the image arrives. loadFitImage instead loads into a custom
 * DrawableImageViewTarget that resizes the view's height to the image once it is ready.
 * displayLongPic sets up a SubsamplingScaleImageView for zoom and pan and shows a Bitmap that is
 * already decoded.
 */
package com.zenbefen.app6857ug38pd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenbefen.app6857ug38pd.R;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elnoto.lib_commom.glide.GlideBlurformation;
import com.elnoto.lib_commom.util.ViewUtils;

/**
 * 图片加载工具
 */
public class LoadImageUtils {
    /**
     * Turns on quick-scale, pinch zoom and panning, then hands the bitmap over through
     * ImageSource.cachedBitmap. The ImageViewState given as the start state has scale 0, centre
     * (0,0) and no rotation.
     */
    public static void displayLongPic(Bitmap bitmap, SubsamplingScaleImageView imageView) {
        imageView.setQuickScaleEnabled(true);
        imageView.setZoomEnabled(true);
        imageView.setPanEnabled(true);
        // 设置双击放大
        imageView.setDoubleTapZoomDuration(100);
        imageView.setMinimumScaleType(2);
        // 设置双击放大比例
        imageView.setDoubleTapZoomDpi(2);
        imageView.setImage(ImageSource.cachedBitmap(bitmap),
                new ImageViewState(0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));

    }


    /**
     * Blurs the image named by the string, a URL or path, by applying GlideBlurformation as the
     * bitmap transformation. Glide applies transformations only to the loaded resource, so the
     * placeholder and error drawable appear unblurred.
     */
    public static void loadBlurImage(String string, ImageView imageView) {
        if (imageView == null) return;
        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurformation(imageView.getContext()))
                .placeholder(R.drawable.img_load)
                .error(R.drawable.img_load);
        Glide.with(imageView).load(string).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Loads url and then sizes the view's height to the image. The view is set to CENTER_CROP
     * while loading, and scaleType is applied only on the bitmap path. The request is bound to the
     * given context, not to the view.
     */
    public static void loadFitImage(final Context context, final String url, final ImageView imageView, final ImageView.ScaleType scaleType) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_load)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .error(R.drawable.img_load);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // Lets the base target put the drawable into the view before the view is
                        // resized.
                        super.onResourceReady(drawable, transition);
                        // A lowercase or uppercase ".gif" suffix, or any result that is not a
                        // BitmapDrawable, takes this path.
                        if (url.endsWith(".GIF") || url.endsWith(".gif") || !(drawable instanceof BitmapDrawable)) {
                            if (ImageView.ScaleType.FIT_XY != imageView.getScaleType()) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            // Example: a content width of 300 px and a 600×400 drawable give scale
                            // 0.5, so the height is 200 plus the top and bottom padding.
                            float scale = (float) vw / (float) drawable.getIntrinsicWidth();
                            int vh = Math.round(drawable.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            layoutParams.height = vh;
                            imageView.setLayoutParams(layoutParams);
                        } else {
                            // Only a BitmapDrawable reaches this branch.
                            BitmapDrawable bd = (BitmapDrawable) drawable;
                            Bitmap bitmap = bd.getBitmap();
                            final int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            // Posted to the view's message queue, so it runs after this callback
                            // returns. It sets the view height to the bitmap's pixel height and
                            // then applies the caller's scaleType.
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {

                                    ViewUtils.setVHeight(height, imageView);
                                    imageView.setScaleType(scaleType);
                                }
                            });
                        }
                    }

                });
    }

    /**
     * Avatar load: the default head icon serves as both placeholder and error image, with full
     * disk caching and a cross-fade.
     */
    public static void loadHeadImage(String url, ImageView imageView) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head);
        Glide.with(imageView).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Binds the request to the application context, so Glide does not pause or clear it with an
     * Activity or Fragment lifecycle. placeHolder is a drawable resource id used for both the
     * placeholder and the error image.
     */
    public static void loadImage(String string, ImageView imageView, int placeHolder) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolder)
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext().getApplicationContext()).load(string).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * General load that uses the shared loading drawable as both placeholder and error image.
     */
    public static void loadImage(String string, ImageView imageView) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_load)
                .error(R.drawable.img_load);
        Glide.with(imageView).load(string).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Applies the same blur as the String overload, but for a resource id and with no placeholder
     * or error drawable.
     */
    public static void loadBlurImage(int string, ImageView imageView) {
        if (imageView == null) return;
        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurformation(imageView.getContext()));
        Glide.with(imageView).load(string).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Sets no placeholder, only an error drawable.
     */
    public static void loadImage(Uri string, ImageView imageView) {
        if (imageView == null) return;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_load);
        Glide.with(imageView).load(string).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Uses the caller's options unchanged and adds no cross-fade.
     */
    public static void loadImage(String string, ImageView imageView, RequestOptions options) {
        if (imageView == null) return;
        Glide.with(imageView).load(string).apply(options).into(imageView);
    }
}
