/*
 * Test screen that lets the user pick an image from the gallery or shoot one with the camera,
 * previews it and uploads it through the presenter, and shows presenter request results in text
 * views. A tap on add_photo_tv passes the AntiShake check, opens a PhotoChooseDialog, requests
 * PermissionContract.PHOTO, and then starts PictureSelector for a result. onActivityResult
 * previews the pick and hands compressed file paths to presenter.pUpLoadField, whose outcome comes
 * back through upLoadFields or upLoadFieldsFail. The permission helper is created once and reused,
 * while the dialog is replaced on every tap.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.TestContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.TestPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.PhotoChooseDialog;
import com.zenbefen.app6857ug38pd.util.GlideEngine;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.DYLoadingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoto.lib_commom.entity.LoacalFielBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter used in onActivityResult is the inherited field that the base class fills from
 * createPresenter, and this class is also the view that presenter reports to.
 */
public class TestActivity extends BaseMVPActivity<TestPresenterImpl> implements TestContract.View {

    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.img_iv)
    public ImageView imgIv;
    @BindView(R.id.base_url0_tv)
    public TextView baseUrl0Tv;
    @BindView(R.id.result_1_0_tv)
    public TextView result10Tv;
    @BindView(R.id.base_url1_tv)
    public TextView baseUrl1Tv;
    @BindView(R.id.result_1_tv)
    public TextView result1Tv;
    @BindView(R.id.base_url2_tv)
    public TextView baseUrl2Tv;
    @BindView(R.id.result_2_tv)
    public TextView result2Tv;
    @BindView(R.id.dy1)
    public DYLoadingView dy1;
    /**
     * Holds the most recent chooser so that a repeated tap can dismiss it before a new one is
     * shown.
     */
    private PhotoChooseDialog photoChooseDialog;
    /**
     * Created lazily on the first tap and shared by the album and camera permission requests.
     */
    private RxPermissions rxPermissions;

    /**
     * The intent is built from the application context, but it is launched through the caller's
     * own context.
     */
    public static void startThis(Context context){
        Intent intent = new Intent(context.getApplicationContext(),TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        msgEvent.getEvent();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * Left empty, so a retry raised by the base class does nothing on this screen.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes ALBUM_REQUEST_CODE and PHOTO_REQUEST_CODE must stay equal to the forResult
        // codes passed to PictureSelector in onClick; any other code or a result other than
        // RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // ALBUM_REQUEST_CODE: gallery pick, PHOTO_REQUEST_CODE: camera capture
        if (resultCode == RESULT_OK &&
                (requestCode == KeyWordsHelper.ALBUM_REQUEST_CODE || requestCode == KeyWordsHelper.PHOTO_REQUEST_CODE)) {
            // Both request codes return the selection in the same list form, so one path handles
            // gallery and camera alike.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The preview uses the first item's original path, while the upload below uses each
            // item's compressed path.
            LoadImageUtils.loadImage(list.get(0).getPath(), imgIv);
            List<MultipleFileIm> fielBeens = new ArrayList<>();
            for (LocalMedia localMedia : list) {
                // Compressed paths exist because both selector setups call compress(true), and
                // each path is wrapped as a local file entry for upload.
                fielBeens.add(new LoacalFielBean(localMedia.getCompressPath(), true));
            }
            L.e(fielBeens.get(0).getMultipleFileBean().getPath());
            // The outcome arrives asynchronously in upLoadFields on success or in upLoadFieldsFail
            // on failure.
            presenter.pUpLoadField(fielBeens);
        }
    }

    @OnClick({R.id.add_photo_tv})
    public void onClick(View view) {
        // When AntiShake.check flags the click on this view id as a repeat, it is dropped, on top
        // of the debouncing listener installed by the binding class.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo_tv:
                if (rxPermissions == null)
                    rxPermissions = new RxPermissions(this);
                // Dismissing the earlier dialog keeps two choosers from stacking when the button
                // is tapped again.
                if (photoChooseDialog != null) {
                    photoChooseDialog.dismiss();
                }
                photoChooseDialog = new PhotoChooseDialog();
                photoChooseDialog.setOnChoosePhotoListener(new PhotoChooseDialog.OnChoosePhotoListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onAlbum() {
                        // The gallery opens only once the permission is granted, and a denial just
                        // ends the subscription without any message.
                        rxPermissions.request(PermissionContract.PHOTO).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Single-image gallery with a camera tile, no cropping and
                                    // compression on; request code ALBUM_REQUEST_CODE is handled in
                                    // onActivityResult.
                                    PictureSelector.create(TestActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1)
                                            .isGif(false)
                                            .selectionMode(2)
                                            .imageSpanCount(3)
                                            .previewImage(false)
                                            .isCamera(true)
                                            .enableCrop(false)
                                            .compress(true)
                                            .withAspectRatio(1, 1)
                                            .freeStyleCropEnabled(false)
                                            .circleDimmedLayer(false)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .rotateEnabled(false)
                                            .scaleEnabled(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(KeyWordsHelper.ALBUM_REQUEST_CODE);
                                }
                            }
                        });
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onPhoto() {
                        // Same permission gate as onAlbum, but it opens the camera directly
                        // instead of the gallery.
                        rxPermissions.request(PermissionContract.PHOTO).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The captured photo is cropped to a 1:1 square and compressed;
                                    // request code PHOTO_REQUEST_CODE is handled in
                                    // onActivityResult.
                                    PictureSelector.create(TestActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .enableCrop(true)
                                            .compress(true)
                                            .minimumCompressSize(500)
                                            .withAspectRatio(1, 1)
                                            .freeStyleCropEnabled(false)
                                            .circleDimmedLayer(false)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .rotateEnabled(false)
                                            .scaleEnabled(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(KeyWordsHelper.PHOTO_REQUEST_CODE);
                                }
                            }
                        });
                    }
                });
                // The class's simple name serves as the fragment tag.
                photoChooseDialog.show(getSupportFragmentManager(), PhotoChooseDialog.class.getSimpleName());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public TestPresenterImpl createPresenter() {
        // Passing this activity makes it the view that receives vRequestDefault, vGetUsers,
        // vGetData and the upload callbacks.
        return new TestPresenterImpl(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void vRequestDefault() {
        // Presenter callback for the default request, which only marks success and shows no
        // response data.
        result10Tv.setText("request Success");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void vGetUsers(String response) {
        // Shows the raw response string after a fixed prefix.
        result1Tv.setText("Json Result:" + response);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void vGetData(String response) {
        result2Tv.setText("Json Result:" + response);
    }

    @Override
    public void upLoadFields(List<NetFielBean> urls) {
        super.upLoadFields(urls);
        // Logs the source path of each returned entry before confirming the upload with a toast.
        for (int i = 0; i < urls.size(); i++) {
            L.e("fielBeens========>", urls.get(i).getSourcePath());
        }
        ToastUtil.getInstance().showNormal(this, "uploadSuccess!");
    }

    @Override
    public void upLoadFieldsFail(String msg) {
        super.upLoadFieldsFail(msg);
        // The base class handles msg first, and the user sees only a generic failure toast.
        ToastUtil.getInstance().showNormal(this, "uploadFailed!");
    }
}
