package com.elnoto.lib_commom.glide;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil() {
    }

    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // The application context is used so the RenderScript does not hold on to the passed
        // context.
        Context applicationContext = context.getApplicationContext();

        // Blurring the smaller copy touches fewer pixels; filter false samples without smoothing.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

        //Instantiate a new Renderscript
        RenderScript renderScript = RenderScript.create(applicationContext);
        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation allOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        //Set the radius of the blur
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setRadius accepts values above 0 and up to 25 and throws otherwise.
            scriptIntrinsicBlur.setRadius(radius);
        }
        //Perform the Renderscript
        scriptIntrinsicBlur.setInput(allIn);
        scriptIntrinsicBlur.forEach(allOut);
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outputBitmap);
        allIn.destroy();
        allOut.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();

        return outputBitmap;
    }
}
