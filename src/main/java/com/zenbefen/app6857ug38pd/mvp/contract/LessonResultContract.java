package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.LessonResultBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * Search by page and keyword. It has the same request shape as SpectrumResultContract but
 * yields a LessonResultBean.
 */
public interface LessonResultContract {
    interface View extends BaseContract.BaseView{
        void vCommunitySearch(LessonResultBean resultBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pCommunitySearch(int page,String keyword);
    }

    interface Model extends BaseContract.BaseModel{
        void mCommunitySearch(Observer<ResponseBody> observer,int page, String keyword);
    }
}
