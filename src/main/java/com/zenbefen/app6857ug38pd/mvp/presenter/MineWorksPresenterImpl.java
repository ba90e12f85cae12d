/*
 * Requests one page of works for a given type and passes the resulting list to the works view. The
 * model call gets a CommonObserver built with a TypeToken for BaseListModel<MineWorksBean>. On
 * success the view receives model.data rather than the whole wrapper. On error the view shows msg
 * as a prompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MineWorksBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MineWorksContract;
import com.zenbefen.app6857ug38pd.mvp.model.MineWorksModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MineWorksPresenterImpl extends BasePresenterImpl<MineWorksContract.View, MineWorksContract.Model> implements MineWorksContract.Presenter {
    public MineWorksPresenterImpl(MineWorksContract.View view) {
        super(view);
    }

    @Override
    public MineWorksContract.Model createModel() {
        return new MineWorksModelImpl();
    }

    @Override
    public void pGetMyWorkInfo(int type, int page) {
        // No loading indicator is shown for this request, and neither callback hides one. type and
        // page go to the model unchanged.
        this.mModel.mGetMyWorkInfo(new CommonObserver<BaseListModel<MineWorksBean>>(new TypeToken<BaseListModel<MineWorksBean>>() {
        }.getType()) {

            @Override
            public void onResultSuccess(BaseListModel<MineWorksBean> model) {
                MineWorksPresenterImpl.this.mView.vGetMyWorkInfo(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // The code argument is not checked, so every failure produces the same prompt.
                MineWorksPresenterImpl.this.mView.doPrompt(msg);
            }
        }, type, page);
    }
}
