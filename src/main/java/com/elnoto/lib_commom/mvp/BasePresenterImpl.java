package com.elnoto.lib_commom.mvp;

import com.elnoto.lib_commom.entity.BaseListModel;
import com.elnoto.lib_commom.entity.BaseObjectModel;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.entity.VersionBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Presenter base. The view passed to the constructor is kept in mView, view and baseView, and
 * the model made by createModel() in mModel and model: the names differ only by the subclass that
 * uses them. A subclass overrides createModel(), which runs inside this constructor, before the
 * subclass's own fields are set.
 * Requests report through CommonObserver (or TestCommonObserver); detachView() stops any still
 * running from reporting back.
 */
public abstract class BasePresenterImpl<V extends BaseContract.BaseView, M extends BaseContract.BaseModel>
        implements BaseContract.BasePresenter {
    /** The server's success code in the response envelope. */
    private static final int CODE_SUCCESS = 200;
    /** Not logged in, or the token is missing or no longer valid. */
    private static final int CODE_NO_LOGIN = 401;

    public V mView;
    public V view;
    public V baseView;
    public M mModel;
    public M model;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Gson gson = new Gson();

    public BasePresenterImpl(V view) {
        this.mView = view;
        this.view = view;
        this.baseView = view;
        M m = createModel();
        this.mModel = m;
        this.model = m;
    }

    /**
     * Returns null unless overridden.
     */
    public M createModel() {
        return null;
    }

    /**
     * Cancels the requests still running, so their observers report nothing more. The presenter
     * stays usable: later requests run normally.
     */
    @Override
    public void detachView() {
        disposables.clear();
    }

    @Override
    public void release() {
    }

    /**
     * Logs out on the server; vLogout() follows on success and also on 401 (the server no longer
     * knows the token, so the user is logged out already).
     */
    @Override
    public void pLogout() {
        model.mLogout(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> data) {
                mView.vLogout();
            }

            @Override
            protected void onNoLogin(String msg) {
                mView.vLogout();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
            }
        });
    }

    /**
     * Third-party or one-tap login; the caller shows the loading view first. The returned user
     * goes to vThirdSms.
     */
    @Override
    public void pThirdSms(String loginType, String telesales_phone, String device_token) {
        model.mThirdSms(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserBean> data) {
                mView.hideLoading();
                mView.vThirdSms(data.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.hideLoading();
                mView.doPrompt(msg);
            }
        }, loginType, telesales_phone, device_token);
    }

    /**
     * Uploads the local files of the list; the server's file entries go to upLoadFields, a
     * failure message to upLoadFieldsFail.
     */
    @Override
    public void pUpLoadField(List<MultipleFileIm> multipleFileImList) {
        mView.showLoading(true, 0, false, false, "");
        model.mUpLoadField(new CommonObserver<BaseListModel<NetFielBean>>(new TypeToken<BaseListModel<NetFielBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<NetFielBean> data) {
                mView.hideLoading();
                mView.upLoadFields(data.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.hideLoading();
                mView.upLoadFieldsFail(msg);
            }
        }, multipleFileImList);
    }

    /**
     * The latest version record goes to onVersionChecked; an error is not shown (the check runs
     * unasked, at start).
     */
    @Override
    public void pCheckVersion() {
        model.mCheckVersion(new CommonObserver<BaseObjectModel<VersionBean>>(new TypeToken<BaseObjectModel<VersionBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<VersionBean> data) {
                mView.onVersionChecked(data.data);
            }

            @Override
            protected void onNetError(String message) {
            }

            @Override
            public void onResultError(int code, String msg) {
            }
        });
    }

    private static String messageOf(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /**
     * The subscription of a request, kept until it ends so that detachView() can cancel it.
     */
    abstract class TrackedObserver implements Observer<ResponseBody> {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            disposables.add(d);
        }

        @Override
        public void onComplete() {
            finished();
        }

        void finished() {
            if (disposable != null) {
                disposables.delete(disposable);
            }
        }
    }

    /**
     * Observer for one request whose body is the server envelope {"code","msg","data"}, parsed
     * with Gson into T (the Type given to the constructor, e.g. BaseObjectModel of a bean).
     * Code 200 calls onSuccess(T) and onResultSuccess(T), in that order (override the one you
     * use); 401 calls the view's onNoLogin(msg); any other code onResultError(code, msg).
     * A failed request or an unreadable body calls onNetError(message) (the view's by default)
     * and then onResultError(-1, message). Results arrive on the thread the model observes on (the
     * main thread with RxHelper).
     */
    public abstract class CommonObserver<T> extends TrackedObserver {
        private final Type type;

        public CommonObserver(Type type) {
            this.type = type;
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            int code;
            String msg;
            T data = null;
            try {
                JsonObject envelope = gson.fromJson(responseBody.string(), JsonObject.class);
                code = envelope.get("code").getAsInt();
                JsonElement msgElement = envelope.get("msg");
                msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
                if (code == CODE_SUCCESS) {
                    data = gson.fromJson(envelope, type);
                }
            } catch (Exception e) {
                fail(e);
                return;
            }
            if (code == CODE_SUCCESS) {
                onSuccess(data);
                onResultSuccess(data);
            } else if (code == CODE_NO_LOGIN) {
                onNoLogin(msg);
            } else {
                onResultError(code, msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            finished();
            fail(e);
        }

        private void fail(Throwable e) {
            String message = messageOf(e);
            onNetError(message);
            onResultError(-1, message);
        }

        /**
         * A failed request or an unreadable body; tells the view by default.
         */
        protected void onNetError(String message) {
            mView.onNetError(message);
        }

        /**
         * Code 401; tells the view by default.
         */
        protected void onNoLogin(String msg) {
            mView.onNoLogin(msg);
        }

        public void onSuccess(T data) {
        }

        public void onResultSuccess(T data) {
        }

        public abstract void onResultError(int code, String msg);
    }

    /**
     * Observer that hands the raw response body text to onResultSuccess, without reading any
     * envelope; a failed request gives onResultError(message). The Type is accepted for the same
     * call form as CommonObserver and not used.
     */
    public abstract class TestCommonObserver extends TrackedObserver {

        public TestCommonObserver(Type type) {
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            String body;
            try {
                body = responseBody.string();
            } catch (Exception e) {
                onResultError(messageOf(e));
                return;
            }
            onResultSuccess(body);
        }

        @Override
        public void onError(Throwable e) {
            finished();
            onResultError(messageOf(e));
        }

        public abstract void onResultSuccess(String data);

        public abstract void onResultError(String message);
    }
}
