/*
 * Loads the lesson list for a grade id, with a success callback carrying PurClassLessonBean items
 * and a failure callback carrying a message String. Only the Presenter takes a Context; the Model
 * gets gradeId alone.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.PurClassLessonBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface LessonListContract {
    interface View extends BaseContract.BaseView{
        void vGetCourseDetail(List<PurClassLessonBean> courseDetails);
        void fGetCourseDetail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pGetCourseDetail(Context context,String gradeId);
    }

    interface Model extends BaseContract.BaseModel{
        void mGetCourseDetail(Observer<ResponseBody> observer, String gradeId);
    }
}
