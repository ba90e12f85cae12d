/*
 * Bottom share sheet with seven entries: WeChat, WeChat Moments and QQ report to
 * OnItemClickedListener, while SMS, QQ space, Sina Weibo and cancel only close the sheet. Every
 * entry calls dismiss() at the end of its handler, so any tap closes the dialog whether or not a
 * callback ran.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseBottomDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

public class ShareDialog extends BaseBottomDialog {

    /**
     * Null until setOnItemClickedListener is called; without it the three reporting entries still
     * dismiss but report nothing.
     */
    private OnItemClickedListener onItemClickedListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView(View view) {
        // 短信
        view.findViewById(R.id.sms_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 微信
        view.findViewById(R.id.wx_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback needs both a listener and a false AntiShake.check for this id; when
                // the check returns true the tap is not reported but dismiss() below still runs.
                if (onItemClickedListener != null && !AntiShake.check(v.getId())) {
                    onItemClickedListener.onWx();
                }
                dismiss();
            }
        });
        // 微信朋友圈
        view.findViewById(R.id.friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null && !AntiShake.check(v.getId())) {
                    onItemClickedListener.onFriend();
                }
                dismiss();
            }
        });
        // qq 空间
        view.findViewById(R.id.qq_space_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping QQ space closes the sheet without any callback, the same as SMS, Sina
                // Weibo and cancel.
                dismiss();
            }
        });
        // qq
        view.findViewById(R.id.qq_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null && !AntiShake.check(v.getId())) {
                    onItemClickedListener.onQq();
                }
                dismiss();
            }
        });
        // 新浪微博
        view.findViewById(R.id.sina_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 取消
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Has one method per reporting entry; the other four entries have none.
     */
    public interface OnItemClickedListener {
        void onWx();

        void onFriend();

        void onQq();
    }
}
