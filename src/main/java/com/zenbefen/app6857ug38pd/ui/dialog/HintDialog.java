/*
 * Builds a configurable centered prompt with an optional icon, a message and up to two buttons. A
 * caller sets a listener and then calls one of the showThis overloads, which store the message,
 * button texts and cancel flags in fields. initView later reads those fields to decide which views
 * are visible and what they show. Any field an overload doesn't take keeps its default, so the
 * icon and centered gravity stay unless the matching overload is used. Button taps go only to the
 * listener, and the class never dismisses itself on them.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseCenterDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.ruffian.library.widget.RTextView;

/**
 * 功能：提示的弹窗
 */
public class HintDialog extends BaseCenterDialog {

    /**
     * 顶部的资源图
     */
    private int resource = R.mipmap.ic_hint;

    /**
     * 内容的对齐方式
     */
    private int gravity = Gravity.CENTER;

    /**
     * 内容文字
     */
    private String content = "";

    /**
     * 左边控件的文字
     */
    private String leftText = "";

    /**
     * 右边控件的文字
     */
    private String rightText = "";

    /**
     * 左侧控件的字体颜色
     */
    private int leftColor = R.color.color_FF222030;

    /**
     * 右侧控件的字体颜色
     */
    private int rightColor = R.color.color_main;

    /**
     * 是否可点击外部消失
     */
    private boolean clickOutSide = true;

    /**
     * 是否可点击返回消失
     */
    private boolean clickBack = true;

    /**
     * 宽度的比例
     */
    private float halfValue = 0.8F;

    /**
     * 点击回调
     */
    private OnClickListener onClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 获取宽度的比例
     */
    @Override
    public float getWidthRatio() {
        // Returns halfValue, 0.8 by default, as the share of the width the dialog takes.
        return halfValue;
    }

    /**
     * 重写，可外部设置点击外部可消失
     */
    @Override
    public boolean isOutsideCancelable() {
        // clickOutSide and clickBack start as true and are replaced by the flags each showThis
        // overload receives.
        return clickOutSide;
    }

    /**
     * 重写，可外部设置返回键是否可关闭
     */
    @Override
    public boolean isBackCancelable() {
        return clickBack;
    }

    /**
     * 背景灰度值
     */
    @Override
    public Float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    public void initView(View view) {
        ImageView hint_iv = view.findViewById(R.id.hint_iv);
        View lineTwo = view.findViewById(R.id.lineTwo);
        RTextView cancelRtv = view.findViewById(R.id.cancelRtv);
        RTextView sureRtv = view.findViewById(R.id.sureRtv);
        TextView content_tv = view.findViewById(R.id.content_tv);
        // A resource of 0 means no icon: the image view is hidden and setImageResource is skipped.
        hint_iv.setVisibility(resource == 0 ? View.GONE : View.VISIBLE);
        if (resource != 0) {
            hint_iv.setImageResource(resource);
        }
        // Each part is hidden when its text is empty; the overloads turn null into an empty
        // string, so these isEmpty calls always get a string.
        content_tv.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
        content_tv.setText(content);
        content_tv.setGravity(gravity);
        cancelRtv.setVisibility(leftText.isEmpty() ? View.GONE : View.VISIBLE);
        cancelRtv.setText(leftText);
        // leftColor and rightColor hold color resource ids, so they are resolved through
        // getResources before being applied.
        cancelRtv.setTextColor(getResources().getColor(leftColor));
        sureRtv.setVisibility(rightText.isEmpty() ? View.GONE : View.VISIBLE);
        sureRtv.setText(rightText);
        sureRtv.setTextColor(getResources().getColor(rightColor));
        // The divider shows only when both buttons have text; for example, an empty leftText with
        // rightText set shows only the sure button and hides the line.
        lineTwo.setVisibility(leftText.isEmpty() || rightText.isEmpty() ? View.GONE : View.VISIBLE);
        cancelRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, not even dismissal, and the AntiShake
                // check runs only once a listener exists.
                if (onClickListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onClickListener.onCancelClick();
                }
            }
        });
        sureRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onClickListener.onSureClick();
                }
            }
        });
    }

    /**
     * 设置点击监听
     *
     * @param onClickListener 回调
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showThis(FragmentManager manager, String tag, String content, String leftText, String rightText,
                         boolean clickOutSide, boolean clickBack) {
        super.showThis(manager, tag);
        // null becomes an empty string so initView's isEmpty checks don't throw; initView reads
        // these values when it builds the view.
        this.content = content == null ? "" : content;
        this.leftText = leftText == null ? "" : leftText;
        this.rightText = rightText == null ? "" : rightText;
        this.clickOutSide = clickOutSide;
        this.clickBack = clickBack;
    }

    public void showThis(FragmentManager manager, String tag, int gravity, String content, String leftText, String rightText,
                         boolean clickOutSide, boolean clickBack) {
        super.showThis(manager, tag);
        // Only this overload changes the content's gravity; the others leave it at Gravity.CENTER
        // unless it was set earlier.
        this.gravity = gravity;
        this.content = content == null ? "" : content;
        this.leftText = leftText == null ? "" : leftText;
        this.rightText = rightText == null ? "" : rightText;
        this.clickOutSide = clickOutSide;
        this.clickBack = clickBack;
    }

    public void showThis(FragmentManager manager, String tag, String content,
                         int resource, String leftText, String rightText,
                         boolean clickOutSide, boolean clickBack){
        super.showThis(manager,tag);
        this.content = content == null ? "" : content;
        // Passing 0 hides the icon in initView; any other value is loaded as the image.
        this.resource = resource;
        this.leftText = leftText == null ? "" : leftText;
        this.rightText = rightText == null ? "" : rightText;
        this.clickOutSide = clickOutSide;
        this.clickBack = clickBack;
    }

    /**
     * Callbacks for the two buttons; neither one dismisses the dialog, so the implementer decides
     * when to close it.
     */
    public interface OnClickListener {

        /**
         * 取消
         */
        void onCancelClick();

        /**
         * 确认
         */
        void onSureClick();
    }
}
