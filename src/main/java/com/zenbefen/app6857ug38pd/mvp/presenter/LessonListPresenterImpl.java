/*
 * Loads the lesson list for a class group by gradeId and delivers it to the view as a list model.
 * Unlike the sibling presenters, it never calls showLoading, yet it still calls hideLoading in
 * both branches. The success branch hides loading before handing o.data to vGetCourseDetail.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.PurClassLessonBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonListContract;
import com.zenbefen.app6857ug38pd.mvp.model.LessonListModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class LessonListPresenterImpl extends BasePresenterImpl<LessonListContract.View, LessonListContract.Model> implements LessonListContract.Presenter {
    public LessonListPresenterImpl(LessonListContract.View view) {
        super(view);
    }

    @Override
    public LessonListContract.Model createModel() {
        return new LessonListModelImpl();
    }

    /**
     * 群内课程列表
     *
     * @param context     context
     * @param gradeId     gradeId
     */
    @Override
    public void pGetCourseDetail(Context context, String gradeId) {
        mModel.mGetCourseDetail(new CommonObserver<BaseListModel<PurClassLessonBean>>(
                new TypeToken<BaseListModel<PurClassLessonBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<PurClassLessonBean> o) {
                mView.hideLoading();
                mView.vGetCourseDetail(o.data);
            }

            @Override
            public void onResultError(int code, String error) {
                // A failure with code 3 is dropped quietly: no prompt is shown, but loading is
                // still hidden. Every other code shows its error text.
                if (code != 3) {
                    mView.doPrompt(error);
                }
                mView.hideLoading();
            }
        }, gradeId);
    }
}
