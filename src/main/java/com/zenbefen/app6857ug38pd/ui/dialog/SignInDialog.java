/*
 * Centered MVP dialog that shows one month of sign-in days in a horizontal list, lets the user
 * page between months and sign in for today. showThis stores the SignInBean that initView reads
 * for the title, streak, hint and first list. The month arrows shift currentMonth and currentDate
 * and ask SignInPresenterImpl for that month; vGetSignDate or fGetSignDate then refill mData in
 * place. The sign-in button calls pCreateSignIn, and vCreateSignIn shows the points toast,
 * notifies OnItemClickedListener and dismisses. While a request runs, showLoading disables the
 * controls and the key listener swallows key presses.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.SignInAdapter;
import com.zenbefen.app6857ug38pd.base.dialog.BaseMVPCenterDialog;
import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.zenbefen.app6857ug38pd.mvp.contract.SignInContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SignInPresenterImpl;
import com.zenbefen.app6857ug38pd.util.ToastUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.DYLoadingView;
import com.elnoto.lib_commom.util.TimeUtils;
import com.elnoto.lib_commom.widget.CenterLayoutManager;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

import java.util.List;

public class SignInDialog extends BaseMVPCenterDialog<SignInPresenterImpl> implements SignInContract.View {
    private SingleLineZoomTextView titleTv;
    private ImageView signInIv;
    private ConstraintLayout loadingLayout;
    private DYLoadingView loadingView;
    private ImageView lastMonthIv;
    private ImageView nextMonthIv;
    private SignInAdapter mAdapter;
    private CenterLayoutManager tabManager;
    private RecyclerView mRecyclerView;
    /**
     * Starts as the bean's day list and is given to SignInAdapter; each month load clears and
     * refills this same list instead of replacing it.
     */
    private List<SignInBean.SignDateVoListDTO> mData;
    private SignInBean mDataBean;
    /**
     * Month number 1 to 12 used in the title; paging wraps from 12 to 1 and from 1 to 12.
     */
    private int currentMonth;
    private OnItemClickedListener onItemClickedListener;
    /**
     * Index of today's entry in the first list, or 0 when no entry matches; vGetSignDate reuses it
     * whenever the current month is shown again.
     */
    private int todayPos;
    private ImageView closeIv;
    /**
     * Anchor date in yyyy/MM/dd for the month being shown; it starts as today's date, and each
     * arrow tap replaces it with the first day of the previous or next month.
     */
    private String currentDate;
    /**
     * Last success toast, kept so that it can be hidden before a new one is shown.
     */
    private ToastUtils toastUtils;

    @Override
    public SignInPresenterImpl createPresenter() {
        return new SignInPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sigin_in;
    }

    @Override
    public void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        lastMonthIv = view.findViewById(R.id.last_month_iv);
        nextMonthIv = view.findViewById(R.id.next_month_iv);
        signInIv = view.findViewById(R.id.sign_in_iv);
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingView = view.findViewById(R.id.loading_view);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        SingleLineZoomTextView daysTv = view.findViewById(R.id.days_tv);
        TextView hintTv = view.findViewById(R.id.hint_tv);
        closeIv = view.findViewById(R.id.close_iv);

        currentMonth = TimeUtils.getMonthSpec(System.currentTimeMillis());

        // Selected state marks today as already signed, which is a getTodayIsSign() value of 1.
        signInIv.setSelected(mDataBean.getTodayIsSign() ==1);
        titleTv.setSingleLineText(mContext.getString(R.string.string_sign_up_title,currentMonth));
        daysTv.setSingleLineText(String.valueOf(mDataBean.getContinuousSignInDay()));

        todayPos = 0;
        // Compares today's yyyy-MM-dd string with each entry's calendar date and keeps the first
        // match; if nothing matches, todayPos stays 0 and the list scrolls to its start.
        for (int i = 0; i < mData.size(); i++) {
            if (TimeUtils.long2String(System.currentTimeMillis(),"yyyy-MM-dd").equals(mData.get(i).getCalendarDate())){
                todayPos = i;
                break;
            }
        }

        // When today is already signed the hint shows tomorrow's points, otherwise today's points;
        // both numbers go into the format resource as strings.
        hintTv.setText(mDataBean.getTodayIsSign() == 1 ?
                mContext.getString(R.string.string_sign_in_hint,String.valueOf(mDataBean.getTomorrowIntegral()))
                :
                mContext.getString(R.string.string_sign_in_today_hint,String.valueOf(mDataBean.getIntegral()))
        );

        tabManager = new CenterLayoutManager(mContext);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(tabManager);
        mAdapter = new SignInAdapter(mContext, mData);
        mRecyclerView.setAdapter(mAdapter);

        tabManager.smoothScrollToPosition(mRecyclerView,new RecyclerView.State(),todayPos);
        currentDate = TimeUtils.long2String(System.currentTimeMillis(),"yyyy/MM/dd");

        lastMonthIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                // Loading stays on until the presenter answers through vGetSignDate, fGetSignDate
                // or onNetError, each of which calls showLoading(false).
                showLoading(true);
                // Visibility is decided from the month before the change: leaving month 2 goes to
                // 1 and hides the back arrow, so January is the lower bound here; the forward
                // arrow mirrors this at 11 going to 12.
                lastMonthIv.setVisibility(currentMonth == 2 ? View.INVISIBLE : View.VISIBLE);
                nextMonthIv.setVisibility(View.VISIBLE);
                // The title is not updated here; vGetSignDate or fGetSignDate rewrites it from
                // currentMonth when the request ends.
                if (currentMonth == 1){
                    currentMonth = 12;
                }else {
                    currentMonth--;
                }
                currentDate = TimeUtils.getLeftMonthFirstDay(TimeUtils.str2Long(currentDate,"yyyy/MM/dd"),"yyyy/MM/dd");
                mPresenter.pGetSignDate(currentDate);
            }
        });

        nextMonthIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                showLoading(true);
                nextMonthIv.setVisibility(currentMonth == 11 ? View.INVISIBLE : View.VISIBLE);
                lastMonthIv.setVisibility(View.VISIBLE);
                if (currentMonth == 12){
                    currentMonth = 1;
                }else {
                    currentMonth++;
                }
                currentDate = TimeUtils.getRightMonthFirstDay(TimeUtils.str2Long(currentDate,"yyyy/MM/dd"),"yyyy/MM/dd");
                mPresenter.pGetSignDate(currentDate);
            }
        });

        signInIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                // Today is already signed, so no request is sent.
                if (mDataBean.getTodayIsSign() == 1) return;
                showLoading(true);
                mPresenter.pCreateSignIn();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                dismissThis(isResumed());
            }
        });

        // Swallow key presses (e.g. back) while loading is shown
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is consumed, and only while loadingLayout is visible; otherwise
                // the dialog handles the key as usual.
                return event.getAction() == KeyEvent.ACTION_DOWN && loadingLayout.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * The dialog starts non-cancelable, but showLoading re-enables outside-touch cancel every time
     * the overlay is hidden.
     */
    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onNetError(String msg) {
        super.onNetError(msg);
        // Without this the overlay would stay up, the controls disabled and key presses swallowed
        // after a network error.
        showLoading(false);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * The bean is stored after super.showThis; initView dereferences mDataBean and mData, so the
     * dialog must be opened through this overload.
     */
    public void showThis(FragmentManager manager, String tag, SignInBean bean) {
        super.showThis(manager, tag);
        mDataBean = bean;
        mData = mDataBean.getSignDateVoList();
    }

    @Override
    public void fCreateSignIn() {
        // A failed sign-in only clears loading; the dialog stays open and the button remains
        // usable.
        showLoading(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGetSignDate(SignInBean bean) {
        showLoading(false);
        // The list is cleared and the title updated first, so a null bean or an empty day list
        // leaves the new month shown with no entries.
        mData.clear();
        titleTv.setSingleLineText(mContext.getString(R.string.string_sign_up_title,currentMonth));
        if (bean == null){
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (bean.getSignDateVoList().isEmpty()){
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Scrolls to today's index only when the shown month is the current one, and otherwise to
        // the first entry.
        if (currentMonth == TimeUtils.getMonthSpec(System.currentTimeMillis())){
            tabManager.smoothScrollToPosition(mRecyclerView,new RecyclerView.State(),todayPos);
        }else {
            tabManager.smoothScrollToPosition(mRecyclerView,new RecyclerView.State(),0);
        }

        mData.addAll(bean.getSignDateVoList());
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void fGetSignDate() {
        showLoading(false);
        // A failed load shows the requested month's title over an empty list.
        mData.clear();
        titleTv.setSingleLineText(mContext.getString(R.string.string_sign_up_title,currentMonth));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void vCreateSignIn() {
        // The points shown are today's points of the bean passed to showThis; its day list is the
        // one month browsing refills.
        showSignUpSuccess(
                getString(
                        R.string.string_sign_up_score,
                        String.valueOf(mDataBean.getIntegral())
                ),
                R.mipmap.ic_success_white);

        showLoading(false);
        // The listener hears of the sign-in before the dialog is dismissed.
        if (onItemClickedListener != null) onItemClickedListener.onSignIn();
        dismissThis(isResumed());
    }

    /**
     * Shows or hides the overlay, enables or disables the four controls, and starts or stops the
     * spinner. Outside-touch cancel is allowed only while the overlay is GONE, so every
     * showLoading(false) turns it on.
     */
    private void showLoading(boolean open) {
        loadingLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        getDialog().setCanceledOnTouchOutside(loadingLayout.getVisibility() == View.GONE);
        signInIv.setEnabled(!open);
        lastMonthIv.setEnabled(!open);
        nextMonthIv.setEnabled(!open);
        closeIv.setEnabled(!open);
        if (open) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
    }

    /**
     * 提示签到成功
     */
    private void showSignUpSuccess(String msg, int drawable) {
        // Hides the previous success toast so that repeated toasts do not stack.
        if (toastUtils != null) {
            toastUtils.hide();
        }
        toastUtils = new ToastUtils(mContext, R.layout.toast_center_img_sign_up, R.id.toast_message, R.id.toast_img, 0, msg, null, drawable);
        toastUtils.showApp();
    }

    /**
     * Called after a successful sign-in, just before the dialog dismisses itself.
     */
    public interface OnItemClickedListener {
        void onSignIn();
    }
}
