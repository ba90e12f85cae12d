/*
 * Shows a bottom sheet with share, delete and cancel entries for one item. showThis records
 * whether delete should be hidden, and initView applies that flag and wires the entries. Share and
 * delete only notify the listener and leave the sheet open, while cancel dismisses it. Each tap is
 * dropped when AntiShake.check returns true for its view id.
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
 * 功能：更多操作的弹窗
 */
public class MoreOperationDialog extends BaseBottomDialog {

    /**
     * 是否隐藏删除按钮
     */
    private boolean hideDelete = false;

    /**
     * 点击接口
     */
    private OnItemClickedListener onItemClickedListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_operation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        TextView share_tv = view.findViewById(R.id.share_tv);
        TextView delete_tv = view.findViewById(R.id.delete_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        // hideDelete is false unless showThis set it, so delete is shown by default.
        delete_tv.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // The sheet stays open after onShare and onDelete; the listener closes it if it
                // should go.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onShare();
                }
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onItemClickedListener != null) {
                    onItemClickedListener.onDelete();
                }
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Cancel dismisses even when no listener is set.
                dismissThis(isResumed());
            }
        });
    }

    @Override
    public Float getDimAmount() {
        return 0.9F;
    }

    /**
     * 设置接口
     */
    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * The flag is read later, when initView builds the views.
     */
    public void showThis(FragmentManager manager, String tag, boolean hideDelete) {
        super.showThis(manager, tag);
        this.hideDelete = hideDelete;
    }

    public interface OnItemClickedListener {

        /**
         * 分享
         */
        void onShare();

        /**
         * 删除
         */
        void onDelete();
    }
}
