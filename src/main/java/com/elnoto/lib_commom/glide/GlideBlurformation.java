/*
 * Glide bitmap transformation that hands each loaded bitmap to BlurBitmapUtil and returns its
 * result. Equality, hash and disk-cache key all come from one constant id, so Glide treats every
 * instance as the same transformation when it caches.
 */
package com.elnoto.lib_commom.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image (BlurBitmapUtil, radius 25 on a quarter-size copy;
 * the view scales it back up).
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.elnoto.lib_commom.glide.GlideBlurformation";
    /**
     * Encoded once and fed to every disk-cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final Context context;

    public GlideBlurformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the size comes from the source. Integer division
        // floors, so a width of 1003 gives 250 and a width under 4 would give 0, which max raises
        // to 1.
        int width = Math.max(1, toTransform.getWidth() / 4);
        int height = Math.max(1, toTransform.getHeight() / 4);
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, 25f, width, height);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal whatever their context, which matches their shared cache
        // key.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the id goes into the key, so changing the blur settings needs a new ID, or cached
        // output blurred the old way is reused.
        messageDigest.update(ID_BYTES);
    }
}
