/*
 * Connects the main screen's view to a MainModelImpl and turns two model requests into view
 * callbacks. Each request hands the model a CommonObserver built with a Gson TypeToken, so the
 * response can be parsed into its generic wrapper type. The observer then sends the unwrapped data
 * to a v-prefixed view method, or sends the error message to doPrompt. The purchase check wraps
 * its request in showLoading and hideLoading, while the read-flag lookup runs with no loading
 * indicator.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MainContract;
import com.zenbefen.app6857ug38pd.mvp.model.MainModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * Each presenter's createModel() returns the model it drives; this one builds a MainModelImpl.
 */
public class MainPresenterImpl extends BasePresenterImpl<MainContract.View, MainContract.Model> implements
        MainContract.Presenter {

    public MainPresenterImpl(MainContract.View view) {
        super(view);
    }

    @Override
    public MainContract.Model createModel() {
        return new MainModelImpl();
    }

    @Override
    public void pCheckBuyImportant(Context context, int courseType) {
        mView.showLoading(true, 0.0f, false, false, "");
        // The anonymous TypeToken subclass is needed because Java erases generic type arguments at
        // runtime; it keeps BaseObjectModel<Integer> available so the response can be parsed into
        // that type.
        mModel.mCheckBuyImportant(new CommonObserver<BaseObjectModel<Integer>>(new TypeToken<BaseObjectModel<Integer>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Integer> model) {
                mView.hideLoading();
                mView.vCheckBuyImportant(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, courseType);
    }

    @Override
    public void pGetReadFlag() {
        mModel.mGetReadFlag(new CommonObserver<BaseObjectModel<Boolean>>(new TypeToken<BaseObjectModel<Boolean>>() {}.getType
                ()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Boolean> model) {
                mView.vGetReadFlag(model.data);

            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
            }
        });
    }
}
