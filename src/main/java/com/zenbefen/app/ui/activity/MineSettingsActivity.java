/*
 * Lets the user change their avatar, nickname and sex, one field per request. A nickname comes
 * from an InputDialog and a sex from a SexDialog. An avatar is picked from the album and uploaded
 * through the presenter, and its returned source path becomes the value. Every change goes through
 * update, which stores it in pending and sends a one-key map to pMemberUpdateById. Only when
 * vMemberUpdateById answers is the pending value drawn on screen and a refresh event posted.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MineSettingsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MineSettingsPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.InputDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.SexDialog;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoto.lib_commom.entity.LoacalFielBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：编辑个人资料（头像、昵称、性别），每项修改单独提交。
 */
public class MineSettingsActivity extends BaseMVPActivity<MineSettingsPresenterImpl> implements MineSettingsContract.View {

    /**
     * Keys of the member update request; the same names as the fields of the stored user.
     */
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_SEX = "sex";

    @BindView(R.id.head_iv)
    public ShapedImageView headIv;
    @BindView(R.id.nickname_tv)
    public TextView nicknameTv;
    @BindView(R.id.sex_tv)
    public TextView sexTv;

    private InputDialog inputDialog;
    private SexDialog sexDialog;
    /**
     * The change sent last; it is shown once the server accepts it.
     */
    private final Map<String, Object> pending = new HashMap<>();

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MineSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_settings;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTextDark();
        // Initial values come from the user kept by AppHelper, not from a server request, so the
        // rows show what was last stored until an update succeeds.
        UserBean user = AppHelper.getUser();
        LoadImageUtils.loadHeadImage(user.getAvatar(), headIv);
        nicknameTv.setText(user.getNickname());
        // A null sex shows as an empty row rather than being passed to getSexStr.
        sexTv.setText(user.getSex() == null ? "" : KeyWordsHelper.getSexStr(this, user.getSex()));
    }

    @OnClick({R.id.return_iv, R.id.head_layout, R.id.nickname_layout, R.id.sex_layout})
    public void onClick(View view) {
        // A click that AntiShake.check flags for this view id is dropped, so one quick double tap
        // cannot open two dialogs or two pickers.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_iv:
                finish();
                break;
            case R.id.head_layout:
                // The picked image is handled in onActivityResult under ALBUM_REQUEST_CODE;
                // nothing is sent until it has been uploaded.
                openAlbum(1, 1);
                break;
            case R.id.nickname_layout:
                showNicknameDialog();
                break;
            case R.id.sex_layout:
                showSexDialog();
                break;
            default:
                break;
        }
    }

    private void showNicknameDialog() {
        // A dialog still open from an earlier tap is closed first, so only the newest one can send
        // a nickname.
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        inputDialog = new InputDialog();
        inputDialog.setOnInputClickedListener(new InputDialog.OnInputClickedListener() {
            @Override
            public void onOutside(String content) {
            }

            @Override
            public void onSend(int position) {
                // The dialog reports only the position; the text is read from its still-shown
                // input box.
                EditText editText = inputDialog.getDialog().findViewById(R.id.mEditText);
                // Leading and trailing spaces are dropped and a blank entry sends nothing; for
                // example "  abc " is sent as "abc", and "   " sends no request.
                String nickname = editText.getText().toString().trim();
                if (!nickname.isEmpty()) {
                    update(KEY_NICKNAME, nickname);
                }
            }
        });
        // The input box opens prefilled with the nickname currently shown on screen.
        inputDialog.showThis(getSupportFragmentManager(), InputDialog.class.getSimpleName(), nicknameTv.getText().toString(), 0);
    }

    private void showSexDialog() {
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
        sexDialog = new SexDialog();
        sexDialog.setOnClickListener(new SexDialog.OnClickListener() {
            @Override
            public void onFemale() {
                // The sex constant itself is sent, not display text; getSexStr turns it into text
                // only after the server accepts it.
                update(KEY_SEX, KeyWordsHelper.FEMALE);
            }

            @Override
            public void onMale() {
                update(KEY_SEX, KeyWordsHelper.MALE);
            }
        });
        sexDialog.showThis(getSupportFragmentManager(), SexDialog.class.getSimpleName());
    }

    private void update(String key, Object value) {
        // pending holds exactly one entry: each call drops whatever change was waiting and puts
        // this one in its place.
        pending.clear();
        pending.put(key, value);
        // A copy is sent, so clearing pending when the reply arrives cannot empty the map the
        // presenter was given.
        presenter.pMemberUpdateById(new HashMap<>(pending));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == KeyWordsHelper.ALBUM_REQUEST_CODE) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is uploaded; an empty pick sends nothing.
            if (list.isEmpty()) return;
            // The answer comes back in upLoadFields or upLoadFieldsFail.
            presenter.pUpLoadField(Collections.<MultipleFileIm>singletonList(new LoacalFielBean(mediaPath(list.get(0)), true)));
        }
    }

    @Override
    public void upLoadFields(List<NetFielBean> fieldItems) {
        super.upLoadFields(fieldItems);
        // A null or empty upload result sends no update and leaves the old avatar on screen.
        if (fieldItems != null && !fieldItems.isEmpty()) {
            // The uploaded file's source path, not the local path, is what the server stores and
            // what gets drawn after success.
            update(KEY_AVATAR, fieldItems.get(0).getSourcePath());
        }
    }

    @Override
    public void vMemberUpdateById(String message) {
        // The server's message is shown first. Then the one pending field is applied to its row,
        // since each request carries a single key.
        showCenterToast(message);
        if (pending.containsKey(KEY_AVATAR)) {
            LoadImageUtils.loadHeadImage((String) pending.get(KEY_AVATAR), headIv);
        }
        if (pending.containsKey(KEY_NICKNAME)) {
            nicknameTv.setText((String) pending.get(KEY_NICKNAME));
        }
        if (pending.containsKey(KEY_SEX)) {
            // The stored sex constant is read back as an Integer for getSexStr.
            sexTv.setText(KeyWordsHelper.getSexStr(this, (Integer) pending.get(KEY_SEX)));
        }
        // Cleared so that a later reply cannot draw this value again.
        pending.clear();
        // The mine page reloads the stored user; the community pages redraw the avatar.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_MINE));
    }

    @Override
    public MineSettingsPresenterImpl createPresenter() {
        return new MineSettingsPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }
}
