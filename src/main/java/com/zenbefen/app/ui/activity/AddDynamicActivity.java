/*
 * Lets the user write a post, attach up to six pictures from the album and publish it through the
 * presenter. The release click trims the text into content. With no pictures it publishes at once;
 * otherwise it hands a copy of mData to pUpLoadField, and upLoadFields turns the returned paths
 * into the comma-joined image field that publish sends. A successful publish posts a community
 * refresh event and hands the toast views to showSuccessAndFinish. mData is the adapter's own
 * list, so album results and deletions change it in place and then notify the adapter.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.DynamicAddAdapter;
import com.zenbefen.app6857ug38pd.adapter.ReleaseMuPicAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.AddDynamicContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.AddDynamicPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.ScrollViewEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.entity.LoacalFielBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.net.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：发布动态（文字 + 最多 6 张图片）。图片先上传，再带着返回的地址发布。
 */
public class AddDynamicActivity extends BaseMVPActivity<AddDynamicPresenterImpl> implements AddDynamicContract.View,
        ReleaseMuPicAdapter.OnReleaseMuPicListener {

    /**
     * DynamicAddAdapter shows an add tile only below this many pictures.
     */
    private static final int MAX_PICTURES = 6;
    /**
     * Work type of a post: 1 a dynamic (0 is homework, see CommunityRecommendAdapter).
     */
    private static final int WORK_TYPE_DYNAMIC = 1;

    @BindView(R.id.mEditText)
    public ScrollViewEditText mEditText;
    @BindView(R.id.self_check_tv)
    public TextView selfCheckTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.video_layout)
    public ConstraintLayout videoLayout;
    @BindView(R.id.video_iv)
    public ShapedImageView videoIv;
    @BindView(R.id.center_toast_ll)
    public LinearLayout centerToastLl;
    @BindView(R.id.toast_img)
    public ImageView toastImg;
    @BindView(R.id.toast_message)
    public TextView toastMessage;

    /**
     * The adapter is given this same list, so it is only changed in place.
     */
    private final List<MultipleFileIm> mData = new ArrayList<>();
    /**
     * Created in initViews; the listener callbacks below use it, so they rely on initViews having
     * run first.
     */
    private DynamicAddAdapter mAdapter;
    /**
     * The text being published, kept while the pictures upload.
     */
    private String content = "";

    /**
     * Opens the screen without extras, so every field starts from its default value.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AddDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTextDark();
        // Posts carry pictures only; the video block stays hidden.
        videoLayout.setVisibility(View.GONE);
        centerToastLl.setVisibility(View.GONE);
        mAdapter = new DynamicAddAdapter(this, mData);
        mAdapter.setOnReleaseMuPicListener(this);
        // Three picture tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.self_check_tv, R.id.return_iv, R.id.delete_video_iv, R.id.release_tv})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id ends the click here, before any case
        // below runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_iv:
                finish();
                break;
            case R.id.self_check_tv:
                // Selected means the post is visible only to its author.
                selfCheckTv.setSelected(!selfCheckTv.isSelected());
                break;
            case R.id.delete_video_iv:
                videoLayout.setVisibility(View.GONE);
                break;
            case R.id.release_tv:
                // Trimming means a text of only spaces counts as empty and is refused; the trimmed
                // text is also what gets published.
                content = mEditText.getText().toString().trim();
                if (content.isEmpty()) {
                    showCenterToast(getString(R.string.string_dynamic_content_hint));
                    return;
                }
                // The keyboard closes only after the text has passed the check, so a refused post
                // keeps it open for typing.
                closeKeyBord();
                // With no pictures there is nothing to upload, so publish runs at once with an
                // empty list and the image field is sent as an empty string.
                if (mData.isEmpty()) {
                    publish(new ArrayList<String>());
                } else {
                    // The answer comes back in upLoadFields or upLoadFieldsFail.
                    presenter.pUpLoadField(new ArrayList<>(mData));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the post with the uploaded picture addresses joined by commas, the form
     * CommunityRecommendBean.getImage splits.
     */
    private void publish(List<String> imageUrls) {
        // Joins in list order: ["a", "b", "c"] gives "a,b,c", a single address gives just that
        // address, and an empty list gives "".
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++) {
            if (i > 0) images.append(",");
            images.append(imageUrls.get(i));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", content);
        map.put("image", images.toString());
        map.put("video", "");
        map.put("workType", WORK_TYPE_DYNAMIC);
        // 1 when the self-check toggle is selected, 0 otherwise.
        map.put("onlyYourselfVisible", selfCheckTv.isSelected() ? 1 : 0);
        // The presenter's answer comes back in vPublishDynamic.
        presenter.pPublishDynamic(map);
    }

    @Override
    public void upLoadFields(List<NetFielBean> fieldItems) {
        // The base class handles the result before the addresses are read.
        super.upLoadFields(fieldItems);
        // Only local files are uploaded and every picture here is local, so the answer keeps the
        // order of mData.
        List<String> urls = new ArrayList<>();
        // A null answer is treated like an empty one, so the post still goes out, with an empty
        // image field.
        if (fieldItems != null) {
            for (NetFielBean bean : fieldItems) {
                // getSourcePath is used as the address of each uploaded file.
                urls.add(bean.getSourcePath());
            }
        }
        publish(urls);
    }

    @Override
    public void vPublishDynamic(CommunityTopBean communityTopBean) {
        // The community lists reload on this event.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_COMMUNITY));
        showSuccessAndFinish(centerToastLl, toastImg, toastMessage, getText(R.string.string_release_success));
    }

    /**
     * Called from the adapter's add tile. With 4 pictures already chosen, the album is opened for
     * 6 − 4 = 2 more.
     */
    @Override
    public void onPicAdd() {
        // Only as many as still fit next to the pictures already chosen.
        openAlbum(MAX_PICTURES - mData.size(), 2);
    }

    @Override
    public void ensureDelete(ViewHolder holder) {
        // Removal from the shared list is left to the adapter's deleteItem.
        mAdapter.deleteItem(holder);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDeletedUpdate(List<MultipleFileIm> mDataList) {
        // deleteItem rebinds from the removed row on; the add tile may have to come back.
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed album result is handled; a cancelled pick leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == KeyWordsHelper.ALBUM_REQUEST_CODE) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : list) {
                // The cap is checked again per item, so picks beyond six are dropped: with 5
                // chosen and 3 returned, only the first is added.
                if (mData.size() >= MAX_PICTURES) break;
                // Every pick enters as a local file, which the ordering note in upLoadFields
                // depends on.
                mData.add(new LoacalFielBean(mediaPath(media), true));
            }
            // A full refresh, because reaching six pictures changes whether the add tile is shown.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public AddDynamicPresenterImpl createPresenter() {
        return new AddDynamicPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }
}
