/*
 * Drives the verification-code screens. Each p-method shows a loading overlay, calls the matching
 * model method with a CommonObserver, and then hides the overlay. The observer parses the reply
 * into a BaseObjectModel of the type given by its TypeToken, and the result or error message goes
 * to the view. A successful SMS send starts a background countdown that reports the seconds left
 * to the view. mWorking and mThread are shared between startCount and release, and release stops
 * any running countdown. pTokenSms stores the returned user and token through AppHelper before
 * notifying the view.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.VerificationCodeContract;
import com.zenbefen.app6857ug38pd.mvp.model.VerificationCodeModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 验证码发送 P层 具体操作实现类
 *
 */
public class VerificationCodePresenterImpl extends BasePresenterImpl<VerificationCodeContract.View, VerificationCodeContract.Model> implements VerificationCodeContract.Presenter {
    /**
     * Set true only while a countdown thread runs, and read by that thread on each tick; clearing
     * it makes the remaining ticks skip their sleep and their view update.
     */
    private boolean mWorking = false;
    /**
     * Thread from the most recent startCount; release touches it only when mWorking is true, so it
     * is not used before the first start.
     */
    private Thread mThread;


    public VerificationCodePresenterImpl(VerificationCodeContract.View mView) {
        super(mView);
    }

    @Override
    public VerificationCodeContract.Model createModel() {
        return new VerificationCodeModelImpl();
    }

    @Override
    public void pBindUsername(String mobile) {
        // On success only the completion signal reaches the view; the returned string is ignored.
        mView.showLoading(true, 0, false,false,"");
        // The anonymous TypeToken subclass captures the full generic type, so the observer parses
        // BaseObjectModel<String> rather than a raw type.
        mModel.mBindUsername(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                mView.vBindUsername();
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.hideLoading();
                mView.doPrompt(mMessage);
            }
        },mobile);
    }

    /**
     * 验证码是否正确
     *
     * @param account account
     * @param code    code
     */
    @Override
    public void pCheckVerifyCode(final String account, final String code) {
        mView.showLoading(true, 0, false,false,"");
        mModel.mCheckVerifyCode(new CommonObserver<BaseObjectModel<Boolean>>(new TypeToken<BaseObjectModel<Boolean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Boolean> model) {
                mView.hideLoading();
                // model.data is the server's Boolean verdict, so a successful reply carrying false
                // still arrives here; the view must handle a rejected code in vCheckVerifyCode,
                // not only on error.
                mView.vCheckVerifyCode(account, code, model.data);
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.hideLoading();
                // Failure notifies the view twice: fCheckVerifyCode lets it reset its state, and
                // doPrompt shows the message.
                mView.fCheckVerifyCode(mMessage);
                mView.doPrompt(mMessage);

            }
        }, account, code);
    }


    /**
     * 验证码是否正确,注册
     *
     * @param account account
     * @param code    code
     * @param flag    flag
     */
    @Override
    public void pRegisterCheckVerifyCode(final String account, final String code, final boolean flag) {
        mView.showLoading(true, 0, false,false,"");
        mModel.mRegisterCheckVerifyCode(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                // flag is never sent to the model; it is passed back unchanged so the view can
                // tell which case started the check.
                mView.vRegisterCheckVerifyCode(account, code, model.data, flag);
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.hideLoading();
                mView.fRegisterCheckVerifyCode(mMessage);
                mView.doPrompt(mMessage);
            }
        }, account, code);
    }


    /**
     * 短信验证码
     *
     * @param activity activity
     * @param number   number
     * @param type     type
     */
    @Override
    public void pSmsCaptcha(final Context activity, final String number, int type) {
        // Unlike the other calls, this overlay uses the 0.5f value and a sending text taken from
        // the given context.
        mView.showLoading(false, 0.5f, true, true, activity.getString(R.string.string_sending));
        mModel.mSmsCaptcha(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                // The countdown starts before vSmsCaptcha, so the first tick reaches the view
                // about one second after the success callback.
                startCount();
                mView.vSmsCaptcha(number, model.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.doPrompt(mMessage);
                mView.hideLoading();
                // Also stops a countdown still running from an earlier send.
                release();
            }
        }, number, type);
    }

    @Override
    public void pTokenSms(final String account, String code) {
        mView.showLoading(true, 0, false,false,"");
        mModel.mTokenSms(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserBean> model) {
                mView.hideLoading();
                // User and token are saved before vTokenSms, so the view is notified only after
                // both are stored; model.data must be non-null here.
                AppHelper.putUser(model.data);
                AppHelper.putToken(model.data.getAccess_token());
                mView.vTokenSms(model.data);
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.doPrompt(mMessage);
                mView.hideLoading();
                mView.fTokenSms();
            }
        }, account, code);
    }

    /**
     * 用户登出
     */
    @Override
    public void pUserLogout() {
        mView.showLoading(true, 0, false,false,"");
        mModel.mUserLogout(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                // Only the server's msg is passed on; data is ignored.
                mView.vUserLogout(model.msg);
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.hideLoading();
                mView.doPrompt(mMessage);
            }
        });
    }

    @Override
    public void release() {
        // Base release runs first, and the countdown is stopped after it.
        super.release();
        if (mWorking) {
            mWorking = false;
            // The interrupt wakes the thread from its sleep; join then waits for run to return, so
            // a following startCount never overlaps the old thread.
            mThread.interrupt();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始验证码倒计时
     */
    public void startCount() {
        // Stopping any earlier countdown first keeps one thread at most, for example when the user
        // resends within the minute.
        release();
        mWorking = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // i runs from 59 down to 0, and each tick waits one second before reporting i, so
                // the view sees 59, 58, …, 0 over about 60 seconds.
                for (int i = 59; i >= 0; i--) {
                    try {
                        // If release interrupts mid-sleep, the exception is caught and the loop
                        // continues. mWorking is now false, so every later iteration skips both
                        // the sleep and the report, and run returns quickly.
                        if (mWorking) {
                            Thread.sleep(1000);
                            mView.showCodeTime(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

}
