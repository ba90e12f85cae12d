// Stand-in for the unserved UMeng Share (socialize) SDK: only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its url.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
