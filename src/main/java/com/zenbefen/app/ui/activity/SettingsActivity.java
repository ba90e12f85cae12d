/*
 * Shows a settings screen with a push-notification switch, a cache-size label with a clear action,
 * and a logout confirmation. Setup happens in initViews: the switch starts from the stored user's
 * push flag and the label shows the measured cache size. Pressing the switch only asks the
 * presenter for a change, and vMessageNotice later flips the switch and saves the flag. Logout
 * goes through a HintDialog, and onCreate's CacheActivity registration lets that path close this
 * screen along with the others.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.SettingsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SettingsPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.wechatSwitchBtn.switchview.WeChatSwitchBtn;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DataCleanManager;
import com.elnoto.lib_commom.util.FileUtils;

import java.io.File;

public class SettingsActivity extends BaseMVPActivity<SettingsPresenterImpl> implements SettingsContract.View {

    @BindView(R.id.safety_btn)
    public WeChatSwitchBtn safetyBtn;
    @BindView(R.id.clear_tv)
    public TextView clearTv;

    private HintDialog hintDialog;

    /**
     * The intent is built from the application context, so any caller's context can start this
     * screen.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), SettingsActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        prepareViews();
        safetyBtn.setChecked(AppHelper.getUser().isPush());

        // The switch state is toggled only after the server confirms the change
        safetyBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        presenter.pMessageNotice();
                        break;
                }
                return true;
            }
        });
        // Falls back to the zero-size string when measuring the cache throws, so the label is
        // always set.
        String totalCacheSize = getString(R.string.string_k, 0);
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearTv.setText(totalCacheSize);
    }

    @OnClick({R.id.safety_ll, R.id.clear_ll, R.id.logout_tv})
    public void onClick(View view) {
        // Clicks that AntiShake.check flags for this view id are dropped before any action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.safety_ll:
                SafetyActivity.startThis(this);
                break;
            case R.id.clear_ll:
                // Clears the app caches and also deletes the box save directory. The label is then
                // reset to the zero value instead of being measured again.
                DataCleanManager.clearAllCache(this);
                FileUtils.deleteDirWithFile(new File(KeyWordsHelper.getBoxSavePath(this)));
                showCenterToast(getString(R.string.string_clear_success));
                clearTv.setText(getString(R.string.string_k, 0));
                break;
            case R.id.logout_tv:
                // Dismisses any dialog still held from an earlier tap, so only one confirmation is
                // shown at a time.
                if (hintDialog != null) {
                    hintDialog.dismiss();
                }
                hintDialog = new HintDialog();
                hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                        hintDialog.dismiss();
                    }

                    @Override
                    public void onSureClick() {
                        // Opens the login screen first, then finishes the activities cached in
                        // CacheActivity. The event asks the main activity to close itself as well.
                        hintDialog.dismiss();
                        VerificationLoginActivity.startThis(SettingsActivity.this);
                        CacheActivity.finishActivity();
                        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_FINISH_MAINACTIVITY));
                    }
                });
                hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(), getString(R.string.string_confirm_logout), getString(R.string.string_cancel), getString(R.string.string_logout), true, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets CacheActivity.finishActivity close this screen during logout.
        CacheActivity.addActivity(this);
    }

    @Override
    public SettingsPresenterImpl createPresenter() {
        return new SettingsPresenterImpl(this);
    }

    @Override
    public void vMessageNotice(String msg) {
        showCenterToast(msg);
        // Runs after the server reply and flips the switch from its current state; the stored
        // user keeps the new state, which the switch starts from next time.
        safetyBtn.isMoveing = false;
        // Clears the widget's moving flag before the state is set. The new state is the inverse of
        // what the switch shows, so each reply toggles it exactly once.
        safetyBtn.setChecked(!safetyBtn.getSwitchState());
        UserBean user = AppHelper.getUser();
        user.setPush(safetyBtn.getSwitchState());
        AppHelper.putUser(user);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onRetry() {

    }
}
