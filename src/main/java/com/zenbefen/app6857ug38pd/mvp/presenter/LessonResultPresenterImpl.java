/*
 * Runs a paged search for lessons and hands each page to the view. pCommunitySearch shows loading
 * and sends pageNo and searchValue to the model. The observer then delivers the decoded
 * LessonResultBean to vCommunitySearch, or the error text to doPrompt, hiding loading after
 * either.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.LessonResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonResultContract;
import com.zenbefen.app6857ug38pd.mvp.model.LessonResultModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class LessonResultPresenterImpl extends BasePresenterImpl<LessonResultContract.View, LessonResultContract.Model>
        implements LessonResultContract.Presenter {
    public LessonResultPresenterImpl(LessonResultContract.View view) {
        super(view);
    }

    @Override
    public LessonResultContract.Model createModel() {
        return new LessonResultModelImpl();
    }

    /**
     * 课程搜索结果分页
     *
     * @param pageNo      pageNo
     * @param searchValue searchValue
     */
    @Override
    public void pCommunitySearch(int pageNo, String searchValue) {
        mView.showLoading(true, 0, false, false, "");
        // searchValue goes to the model untouched, so empty or null text is left to the model to
        // handle. Each page is a separate request, and which page comes next is up to the caller.
        mModel.mCommunitySearch(new CommonObserver<BaseObjectModel<LessonResultBean>>(
                new TypeToken<BaseObjectModel<LessonResultBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<LessonResultBean> o) {
                mView.vCommunitySearch(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, pageNo, searchValue);
    }
}
