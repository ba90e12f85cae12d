/*
 * Ties together the steps for publishing a post. The Presenter and the Model each take a Map of
 * String to Object as request parameters, and the Model answers with a raw ResponseBody. The View
 * gets the result back as a CommunityTopBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public interface AddDynamicContract {
    interface View extends BaseContract.BaseView {
        void vPublishDynamic(CommunityTopBean communityTopBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mPublishDynamic(Observer<ResponseBody> observer, Map<String, Object> params);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pPublishDynamic(Map<String, Object> params);

    }
}
