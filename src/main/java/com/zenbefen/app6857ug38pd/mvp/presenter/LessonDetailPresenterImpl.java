/*
 * Handles the lesson detail screen: liking a lesson, and loading the lesson's detail together with
 * its work count. Both methods raise loading and call the model with a CommonObserver. Each ends
 * with hideLoading, after either the view callback or doPrompt. They pass different second
 * arguments to showLoading: 0.2f for the like and 0.5f for the detail, where the other presenters
 * pass 0.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.LessonDetailBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonDetailContract;
import com.zenbefen.app6857ug38pd.mvp.model.LessonDetailModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class LessonDetailPresenterImpl extends BasePresenterImpl<LessonDetailContract.View, LessonDetailContract.Model>
        implements LessonDetailContract.Presenter {
    public LessonDetailPresenterImpl(LessonDetailContract.View view) {
        super(view);
    }

    @Override
    public LessonDetailContract.Model createModel() {
        return new LessonDetailModelImpl();
    }

    /**
     * 课程列表点赞
     *
     * @param id   id
     * @param type type
     */
    @Override
    public void pDetailGiveALike(Long id, int type) {
        mView.showLoading(true, 0.2f, false, false, "");
        // The reply is read as BaseObjectModel<String>, but its data is never used;
        // vDetailGiveALike only signals success. The lesson id is a Long here but a String in
        // pGetDetailAndWorkNum, and both are passed on unchanged.
        mModel.mDetailGiveALike(new CommonObserver<BaseObjectModel<String>>(
                new TypeToken<BaseObjectModel<String>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> o) {
                mView.vDetailGiveALike();
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                // Any failure reply, whatever its code, is shown through doPrompt here, unlike the
                // code-filtered handling in LessonListPresenterImpl.
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, id, type);
    }

    /**
     * 课程详情及作业数目
     *
     * @param lessonId lessonId
     */
    @Override
    public void pGetDetailAndWorkNum(String lessonId) {
        mView.showLoading(true, 0.5f, false, false, "");
        // On success, the LessonDetailBean from o.data reaches vGetDetailAndWorkNum before loading
        // is hidden; o.data is passed as is, with no null check.
        mModel.mGetDetailAndWorkNum(new CommonObserver<BaseObjectModel<LessonDetailBean>>(
                new TypeToken<BaseObjectModel<LessonDetailBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<LessonDetailBean> o) {
                mView.vGetDetailAndWorkNum(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, lessonId);
    }
}
