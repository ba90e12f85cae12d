/*
 * Passes a music id to the model's mAddCollect request and reports back to the music list view.
 * Loading is shown before the call. Unlike the settings presenter, both callbacks here notify the
 * view first and hide loading afterwards, so vAddCollect or the prompt runs while the indicator is
 * still up.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MusicListContract;
import com.zenbefen.app6857ug38pd.mvp.model.MusicListModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MusicListPresenterImpl extends BasePresenterImpl<MusicListContract.View, MusicListContract.Model> implements MusicListContract.Presenter {
    public MusicListPresenterImpl(MusicListContract.View view) {
        super(view);
    }

    @Override
    public MusicListContract.Model createModel() {
        return new MusicListModelImpl();
    }

    @Override
    public void pAddCollect(String music_id) {
        this.mView.showLoading(true, 0, false, false, "");
        this.mModel.mAddCollect(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                // The response body is not read, and the view is told of success without any data.
                MusicListPresenterImpl.this.mView.vAddCollect();
                MusicListPresenterImpl.this.mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                MusicListPresenterImpl.this.mView.doPrompt(msg);
                MusicListPresenterImpl.this.mView.hideLoading();
            }
        }, music_id);
    }
}
