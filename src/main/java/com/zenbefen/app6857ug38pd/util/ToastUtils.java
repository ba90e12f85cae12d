/*
 * Builds one custom Toast from an inflated layout with a message, an optional image and a position
 * picked by a type code. show() and showApp() display it once. show(int) keeps it on screen for a
 * set time: a CountDownTimer bounds the time, while showUntilCancel re-shows the toast every 3000
 * ms through mHandler. The canceled flag links the two. show(int) clears it, the re-show loop
 * stops once it is set, and hide sets it when the timer finishes or the caller hides the toast.
 */
package com.zenbefen.app6857ug38pd.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StatusBarUtil;

import me.jessyan.autosize.AutoSize;

/**
 * 自定义Toast工具类
 */
public class ToastUtils {

    /**
     * Created on the constructing thread, so that thread needs a Looper; it runs the repeated
     * re-shows.
     */
    private Handler mHandler = new Handler();
    private Context context;
    private Toast mToast;
    private String message;
    private TextView mTextView;
    /**
     * True while no timed display is running; show(int) starts one only when this is true.
     */
    private boolean canceled = true;
    private TimeCount timeCount;
    private ImageView mImageView;

    /**
     * imageUrl takes precedence over imageId and is loaded circle-cropped with Glide. With
     * neither, the image view is left as inflated. A type from 0 to 5 chooses the position; any
     * other value keeps the Toast's default gravity.
     */
    public ToastUtils(Context context, int layoutView, int textViewId, int imageViewId, int type, String text, String imageUrl, int imageId) {
        this.context = context;
        this.message = text;
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(layoutView, null);
        L.d("layouttttt", layoutView);
        mTextView = view.findViewById(textViewId);
        mTextView.setText(message);
        if (imageUrl != null) {
            RequestOptions options = new RequestOptions().circleCrop();
            mImageView = view.findViewById(imageViewId);
            Glide.with(context).load(imageUrl).apply(options).into(mImageView);
        } else if (imageId != 0) {
            mImageView = view.findViewById(imageViewId);
            mImageView.setImageResource(imageId);
        }
        Log.i("ToastUtil", "Toast start...");
        if (mToast == null){
            mToast = new Toast(context);
            Log.i("ToastUtil", "Toast create...");

        }
        if (   type == 0){

            // Centred, then moved up by the status bar height.
            mToast.setGravity(Gravity.CENTER, 0, - StatusBarUtil.getStatusBarHeight(context));
        }else if (type == 1){
            mToast.setGravity(Gravity.TOP, 0, 0);
        } else if (type == 2){
            mToast.setGravity(Gravity.END | Gravity.RIGHT, 0, 0);
        } else if (type == 3){
            mToast.setGravity(Gravity.START | Gravity.LEFT, 0, 0);
        }else if (type == 4){
            // Top edge with a 150 px downward offset.
            mToast.setGravity(Gravity.TOP, 0, 150);
        }else if (type == 5){
            mToast.setGravity(Gravity.BOTTOM, 0, 0);
        }
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
    }

    /**
     * Shows the toast and schedules itself to run again in 3000 ms, keeping the toast visible
     * until canceled becomes true. hide also removes the pending call.
     */
    private void showUntilCancel() {
        if (canceled) return;
        mToast.show();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("ToastUtil", "Toast showUntilCancel...");
                showUntilCancel();
            }
        }, 3000);
    }

    /**
     * Can be called at any time. Resetting canceled lets a later show(int) start a new timed
     * display.
     */
    public void hide() {
        if (mToast != null){
            mToast.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (timeCount != null) {
            timeCount.cancel();
        }
        canceled = true;
        Log.i("ToastUtil", "Toast that customed duration hide...");
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. AutoSize adjusts the
     * density for that Activity before the toast shows.
     */
    public void show() {
        AutoSize.autoConvertDensityOfGlobal((Activity) context);
        mToast.show();
        Log.i("ToastUtil", "Toast show...");
    }

    /**
     * Shows without the density change or the Activity cast, so any Context works.
     */
    public void showApp() {
        mToast.show();
        Log.i("ToastUtil", "Toast show...");
    }
    /**
     * duration is in milliseconds, and context must be an Activity here too. Example: show(7000)
     * shows the toast at 0, 3000 and 6000 ms, and the timer's onFinish hides it at 7000 ms.
     */
    public void show(int duration) {
        AutoSize.autoConvertDensityOfGlobal((Activity) context);
        timeCount = new TimeCount(duration, 1000);
        Log.i("ToastUtil", "Toast show...");
        if (canceled) {
            timeCount.start();
            canceled = false;
            showUntilCancel();
        }
    }

    /**
     * Ends a timed display by calling hide on the outer instance when the countdown runs out;
     * ticks do nothing.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            ToastUtils.this.hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
