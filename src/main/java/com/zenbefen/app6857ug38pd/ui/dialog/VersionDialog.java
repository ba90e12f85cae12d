package com.zenbefen.app6857ug38pd.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elnoto.lib_commom.entity.VersionBean;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：版本更新的弹窗
 * Shows the new version's name and notes with an update button. A forced update has no "later"
 * button and cannot be closed by Back or an outside touch.
 */
public class VersionDialog extends TwoButtonDialog {

    private VersionBean versionBean = new VersionBean();

    private boolean forceUpdate = false;

    private OnClickListener onClickListener;

    public VersionDialog() {
        super("以后再说", "立即更新");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("发现新版本 " + versionBean.getName());
        contentTv.setText(versionBean.getDescription());
        contentTv.setVisibility(versionBean.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        leftTv.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                dismissThis(isResumed());
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onUpdate();
                }
                // A forced update stays on screen while the download runs.
                if (!forceUpdate) {
                    dismissThis(isResumed());
                }
            }
        });
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public boolean isBackCancelable() {
        return !forceUpdate;
    }

    @Override
    public boolean isOutsideCancelable() {
        return !forceUpdate;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The bean and flag are read when the dialog is created, which happens after this returns.
     */
    public void showThis(FragmentManager manager, String tag, VersionBean versionBean, boolean forceUpdate) {
        super.showThis(manager, tag);
        this.versionBean = versionBean;
        this.forceUpdate = forceUpdate;
    }

    public interface OnClickListener {

        /**
         * The update button was pressed.
         */
        void onUpdate();
    }
}
