package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.MineWorksBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Paged works list. The Model takes the same type and page as the Presenter.
 */
public interface MineWorksContract {
    interface View extends BaseContract.BaseView{
        void vGetMyWorkInfo(List<MineWorksBean> mineWorksBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pGetMyWorkInfo(int type,int page);
    }

    interface Model extends BaseContract.BaseModel{
        void mGetMyWorkInfo(Observer<ResponseBody> observer,int type,int page);
    }
}
