/*
 * Presenter for the web (post detail) page. Each p-method shows a loading box and starts the
 * matching model request with a CommonObserver, then answers the view through the matching
 * v-method. On failure it sends the server message to doPrompt and then closes the box.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.WebContract;
import com.zenbefen.app6857ug38pd.mvp.model.WebModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：网页（帖子详情）的课程购买检查与专辑详情
 */
public class WebPresenterImpl extends BasePresenterImpl<WebContract.View, WebContract.Model> implements WebContract.Presenter {
    public WebPresenterImpl(WebContract.View view) {
        super(view);
    }

    @Override
    public WebContract.Model createModel() {
        return new WebModelImpl();
    }

    @Override
    public void pCheckBuyImportant(Context context, int courseType) {
        // A strong-back box: Back closes it and reports it, and it cannot be cancelled otherwise.
        // Dim 0 leaves the screen undimmed, and the empty message hides the text line.
        mView.showLoading(true, 0, false, false, "");
        // The anonymous TypeToken subclass keeps the full generic type BaseObjectModel<Integer>,
        // which erasure would lose, so the observer can parse the response into it.
        mModel.mCheckBuyImportant(new CommonObserver<BaseObjectModel<Integer>>(new TypeToken<BaseObjectModel<Integer>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Integer> body) {
                mView.hideLoading();
                mView.vCheckBuyImportant(body.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, courseType);
    }

    @Override
    public void pGetByIdCollect(Context context, String id) {
        mView.showLoading(true, 0, false, false, "");
        // The same flow as the purchase check, parsing into BaseObjectModel<MusicDetailBean> and
        // sending the album id as the request argument.
        mModel.mGetByIdCollect(new CommonObserver<BaseObjectModel<MusicDetailBean>>(new TypeToken<BaseObjectModel<MusicDetailBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<MusicDetailBean> body) {
                mView.hideLoading();
                // The id is handed back so the view can title the album it asked for.
                mView.vGetByIdCollect(body.data, id);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, id);
    }
}
