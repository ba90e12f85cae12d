package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface CourseHomeContract {
    interface View extends BaseContract.BaseView {
        void vClassAllType(List<CourseHomeBean> courseHomeBeans);

        /**
         * bean goes through unchanged so the View can tie isBuy (1 when bought) to the item it
         * asked about.
         */
        void vCheckBuyImportant(CourseHomeBean bean, Integer isBuy);
    }

    interface Model extends BaseContract.BaseModel {
        void mClassAllType(Observer<ResponseBody> observer);

        /**
         * The Model gets only the int courseType; the bean stays with the Presenter.
         */
        void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pClassAllType();

        void pCheckBuyImportant(Context context, CourseHomeBean bean, int courseType);
    }
}
