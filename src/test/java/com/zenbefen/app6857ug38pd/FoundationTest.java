/*
 * Checks shared groundwork under Robolectric: the manifest's application class, the token and user
 * kept by AppHelper, RxBus delivery by event class, and how CommonObserver sorts a response
 * envelope by its code. The last test passes ResponseBody objects straight to onNext, so no
 * request is made, and a dynamic proxy records every call made on the view.
 */
package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.global.GlobalApplication;
import com.elnoto.lib_commom.mvp.BaseContract;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;
import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.elnoto.lib_commom.net.RxBus;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Robolectric creates the application named in the manifest, so the instance that
        // MainApplication keeps must be that same object.
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        assertNotNull(GlobalApplication.getContext());
    }

    @Test
    public void appHelperKeepsUserAndToken() {
        UserBean user = new UserBean();
        user.setWxId("wx-1");
        AppHelper.putUser(user);
        AppHelper.putToken("tok-9");
        assertEquals("tok-9", AppHelper.getToken());
        assertEquals("wx-1", AppHelper.getUser().getWxId());
        // The token is expected to land in the stored user too, although the user put before it
        // had no access token set.
        assertEquals("tok-9", AppHelper.getUser().getAccess_token());
        AppHelper.removeToken();
        // After removeToken the token reads as an empty string, not null.
        assertEquals("", AppHelper.getToken());
    }

    @Test
    public void rxBusDeliversOnlyToSubscribersOfTheEventType() {
        List<Object> events = new ArrayList<>();
        List<Object> strings = new ArrayList<>();
        Disposable a = RxBus.getInstance().toObservable(MsgEvent.class).subscribe(events::add);
        Disposable b = RxBus.getInstance().toObservable(String.class).subscribe(strings::add);
        MsgEvent event = new MsgEvent(MsgEvent.EVENT_LOGIN);
        RxBus.getInstance().post(event);
        // Disposing the MsgEvent subscriber before the second post is what keeps events at one
        // entry; the String subscriber, still live then, must see neither post.
        a.dispose();
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_LOGIN));
        b.dispose();
        assertEquals(1, events.size());
        assertSame(event, events.get(0));
        assertTrue(strings.isEmpty());
    }

    @Test
    public void commonObserverRoutesByTheEnvelopeCode() {
        List<String> viewCalls = new ArrayList<>();
        BaseContract.BaseView view = (BaseContract.BaseView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BaseContract.BaseView.class}, (proxy, method, args) -> {
                    // Records each view call as its method name, plus the first argument after a
                    // colon when there is one; null is a fine return for void methods.
                    viewCalls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                });
        BasePresenterImpl<BaseContract.BaseView, BaseContract.BaseModel> presenter =
                new BasePresenterImpl<BaseContract.BaseView, BaseContract.BaseModel>(view) {
                };
        List<String> results = new ArrayList<>();
        for (String body : new String[]{"{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}",
                "{\"code\":10086,\"msg\":\"exists\"}", "{\"code\":401,\"msg\":\"login\"}"}) {
            presenter.new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
            }.getType()) {
                @Override
                public void onResultSuccess(BaseObjectModel<String> data) {
                    results.add("success:" + data.data);
                }

                @Override
                public void onResultError(int code, String msg) {
                    results.add("error:" + code + ":" + msg);
                }
            }.onNext(ResponseBody.create(MediaType.parse("application/json"), body));
        }
        // Code 200 reaches onResultSuccess with the parsed data and 10086 reaches onResultError
        // with its code and message, while 401 reaches neither and calls the view's onNoLogin with
        // the message instead.
        assertEquals("[success:x, error:10086:exists]", results.toString());
        assertEquals("[onNoLogin:login]", viewCalls.toString());
    }
}
