/*
 * Presenter for the purchased-class screens. Each p-method hands PurchasedClassModelImpl, created
 * through createModel, one request together with a CommonObserver. The observer is built with a
 * Gson TypeToken, so the reply is parsed into the matching BaseObjectModel or BaseListModel. On
 * success the parsed data or message goes to a v-method on the view, and on error the message goes
 * to doPrompt. Most methods show a loading state first, and every callback hides it again.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.entity.PurClassTabBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.PurchasedClassContract;
import com.zenbefen.app6857ug38pd.mvp.model.PurchasedClassModelImpl;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class PurchasedClassPresenterImpl extends BasePresenterImpl<PurchasedClassContract.View, PurchasedClassContract.Model>
        implements PurchasedClassContract.Presenter {

    public PurchasedClassPresenterImpl(PurchasedClassContract.View baseView) {
        super(baseView);
    }

    @Override
    public PurchasedClassContract.Model createModel() {
        return new PurchasedClassModelImpl();
    }

    @Override
    public void pGetClassGrade(int classTypeId, int type) {
        mView.showLoading(true, 0f, false, false, "");
        // The anonymous TypeToken subclass keeps the generic argument at runtime, giving the
        // observer the full BaseObjectModel<PurClassTabBean> type to parse; classTypeId follows
        // the observer as the request argument.
        mModel.mGetClassGrade(new CommonObserver<BaseObjectModel<PurClassTabBean>>(
                new TypeToken<BaseObjectModel<PurClassTabBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<PurClassTabBean> model) {
                mView.hideLoading();
                // type is never sent to the model; it is captured from the call and handed back to
                // the view with the data.
                mView.vGetClassGrade(model.data, type);
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
                // This is the only request here with a failure callback on the view, and it runs
                // after loading is hidden.
                mView.fGetClassGrade();
            }
        }, classTypeId);
    }

    @Override
    public void pGetCoursePrice(long id, int type) {
        // This method does not show a loading state itself, though both callbacks hide one; id and
        // type both go to the model.
        mModel.mGetCoursePrice(new CommonObserver<BaseObjectModel<NotPurBean>>(
                new TypeToken<BaseObjectModel<NotPurBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<NotPurBean> model) {
                mView.hideLoading();
                mView.vGetCoursePrice(model.data);
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        }, id, type);
    }

    @Override
    public void pFreeLearning(long gradeId) {
        mView.showLoading(true, 0f, false, false, "");
        mModel.mFreeLearning(new CommonObserver<BaseObjectModel<String>>(
                new TypeToken<BaseObjectModel<String>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<String> model) {
                // The result here is the response message, not its data field, and the view is
                // updated before loading is hidden.
                mView.vFreeLearning(model.msg);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        }, gradeId);
    }

    @Override
    public void pGetApplyList() {
        mView.showLoading(true, 0f, false, false, "");
        // No request arguments follow the observer; the data list is passed to the view unchanged.
        mModel.mGetApplyList(new CommonObserver<BaseListModel<PaymentListBean>>(
                new TypeToken<BaseListModel<PaymentListBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseListModel<PaymentListBean> model) {
                mView.hideLoading();
                mView.vGetApplyList(model.data);
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void pClassAllType(MsgEvent event) {
        mView.showLoading(true, 0f, false, false, "");
        mModel.mClassAllType(new CommonObserver<BaseListModel<CourseHomeBean>>(
                new TypeToken<BaseListModel<CourseHomeBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseListModel<CourseHomeBean> model) {
                // event is never sent to the model; it is captured and returned with the list, and
                // the view is updated before loading is hidden.
                mView.vClassAllType(model.data, event);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void pMemberUserInfo(Context context) {
        // The loading text is read from string resources, which is why this method needs a
        // Context.
        mView.showLoading(true, 0f, false, false, context.getString(R.string.string_getting_price_info));
        mModel.mMemberUserInfo(new CommonObserver<BaseObjectModel<UserBean>>(
                new TypeToken<BaseObjectModel<UserBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<UserBean> model) {
                UserBean userBean = model.data;

                // Carry the stored access token over to the refreshed user before saving it
                userBean.setAccess_token(AppHelper.getUser().getAccess_token());
                // The refreshed user, now holding the carried-over token, replaces the stored user
                // before the view receives the same object.
                AppHelper.putUser(userBean);

                mView.vMemberUserInfo(userBean);

                mView.hideLoading();
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        });
    }
}
