/*
 * Shows a bottom sheet with two media-source choices and a cancel entry. showThis records whether
 * the sheet is in picture-or-video mode and, through the longer overload, which kinds are allowed.
 * initView turns those flags into the two labels and forwards taps to onPhoto and onAlbum. Outside
 * picture-or-video mode, the labels keep their layout text.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseBottomDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：选择拍照类型的弹窗
 */
public class PhotoChooseDialog extends BaseBottomDialog {

    /**
     * 是否拍照或视频
     */
    private boolean isPicOrVideo = false;

    /**
     * 是否显示图片
     */
    private boolean showPic = false;

    /**
     * 是否显示视频
     */
    private boolean showVideo = false;

    /**
     * 选图方式回调
     */
    private OnChoosePhotoListener onChoosePhotoListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_choose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        TextView take_photo_tv = view.findViewById(R.id.take_photo_tv);
        TextView album_tv = view.findViewById(R.id.album_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        // The label rules run in order, and the last match wins. With both kinds allowed, the
        // labels are picture and video. With showVideo false, they are take photo and picture.
        // With showPic false, they are take photo and video. With both false, the showPic branch
        // runs last, giving take photo and video. That is also what the three-argument showThis
        // yields, since it leaves both flags at their false defaults.
        if (isPicOrVideo) {
            take_photo_tv.setText(R.string.string_picture);
            album_tv.setText(R.string.string_video);
            if (!showVideo) {
                take_photo_tv.setText(getString(R.string.string_take_photo));
                album_tv.setText(R.string.string_picture);
            }
            if (!showPic) {
                take_photo_tv.setText(getString(R.string.string_take_photo));
                album_tv.setText(R.string.string_video);
            }
        }
        take_photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label text changes; the top entry always calls onPhoto and the bottom
                // one onAlbum, so the listener has to use the same flags to know what was offered.
                if (onChoosePhotoListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onChoosePhotoListener.onPhoto();
                }
            }
        });
        album_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoosePhotoListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onChoosePhotoListener.onAlbum();
                }
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses only when a listener has been set; otherwise the tap is
                // ignored.
                if (onChoosePhotoListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    dismissThis(isResumed());
                }
            }
        });
    }

    @Override
    public Float getDimAmount() {
        return 0.9f;
    }

    public void setOnChoosePhotoListener(OnChoosePhotoListener onChoosePhotoListener) {
        this.onChoosePhotoListener = onChoosePhotoListener;
    }

    public void showThis(FragmentManager manager, String tag, boolean isPicOrVideo) {
        super.showThis(manager, tag);
        this.isPicOrVideo = isPicOrVideo;
    }

    /**
     * initView reads these flags when it builds the views.
     */
    public void showThis(FragmentManager manager, String tag, boolean isPicOrVideo, boolean showPic, boolean showVideo) {
        super.showThis(manager, tag);
        this.isPicOrVideo = isPicOrVideo;
        this.showPic = showPic;
        this.showVideo = showVideo;
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public boolean isOutsideCancelable() {
        return true;
    }

    public interface OnChoosePhotoListener {

        /**
         * 拍照
         */
        void onPhoto();

        /**
         * 相册
         */
        void onAlbum();
    }
}
