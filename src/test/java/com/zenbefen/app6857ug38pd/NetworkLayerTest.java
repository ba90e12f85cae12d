/*
 * Each test drives a real screen so that its presenter's request goes through NetManager,
 * BaseApiService and CommonObserver to a StubServer and comes back as beans on the screen. The app
 * finds the server through the URLs that NetManager keeps, which ApiSetActivity can change; the
 * last two tests check that a valid change redirects later requests and that an invalid one leaves
 * both URLs as they were.
 */
package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnoto.lib_commom.net.NetManager;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.activity.testui.ApiSetActivity;
import com.zenbefen.app6857ug38pd.ui.activity.testui.YPictureActivity;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Presenters' calls round-trip through the real NetManager, BaseApiService and CommonObserver to
 * the backend stand-in, which the app finds through its API setting.
 */
public class NetworkLayerTest extends AppTestBase {

    @Test
    public void aListPageComesBackParsedIntoItsBeans() throws Exception {
        Activity main = startApp("13800000031");
        click(main, R.id.mall_tv);
        RecyclerView goods = list(main, 2);
        // Three goods from the server plus one row the list adds at its end.
        waitFor("the points goods (and the list's end row)", () -> goods.getAdapter().getItemCount() == 3 + 1);
        View first = row(goods, 0);
        assertNotNull(withText(first, "Capo"));
        assertNotNull(withText(first, "80积分"));
    }

    @Test
    public void aCallWithoutATokenGetsOnNoLogin() throws Exception {
        Activity main = startApp("13800000032");
        // The token is removed while the screen is open; the reload on return then has no token
        // and must lead to login.
        AppHelper.removeToken();
        leaveAndReturn();
        assertTrue(follow(main) instanceof VerificationLoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aUrlTypedIntoApiSetActivityIsWhereTheNextRequestsGo() throws Exception {
        // A second server, unknown to the app until its address is typed in, is stopped in the
        // finally block whatever the outcome.
        StubServer other = new StubServer();
        other.start();
        try {
            Activity main = startApp("13800000033");
            ApiSetActivity apiSet = (ApiSetActivity) fromMine(main, R.id.api_set_layout);
            // The screen shows NetManager's default address as a label and the address now in use
            // in the edit field.
            assertEquals(NetManager.getDefaultUrl(NetManager.KEY_URL0), apiSet.defaultUrlZeroUrlTv.getText().toString());
            assertEquals(server.getBaseUrl(), apiSet.urlZeroGlobalUrlEdt.getText().toString());
            // Also checks that the picture picker entry on this screen opens YPictureActivity,
            // before the addresses are changed.
            click(apiSet, R.id.y_picker_tv);
            Activity pictures = follow(apiSet);
            assertTrue(pictures instanceof YPictureActivity);
            pictures.finish();
            idle();
            // Both addresses, the API one and the resource one, are pointed at the second server
            // before saving.
            type(apiSet.urlZeroGlobalUrlEdt, other.getBaseUrl());
            type(apiSet.resGlobalUrlEdt, other.getBaseUrl());
            click(apiSet, R.id.certain_tv);
            assertTrue(apiSet.isFinishing());

            // Back on the main screen, its reload goes to the other server, which knows no session.
            Activity login = follow(apiSet);
            assertTrue(main.isFinishing());
            // The login screen then asks for an SMS code, which only the second server may have
            // received.
            type(login.findViewById(R.id.phone_edt), "13800000034");
            click(login, R.id.assignment_ll);
            click(login, R.id.verification_code_tv);
            follow(login);
            assertNotNull(other.lastSmsCode("13800000034"));
            assertNull(server.lastSmsCode("13800000034"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void apiSetActivityRefusesAnAddressRetrofitCannotTake() throws Exception {
        Activity main = startApp("13800000035");
        ApiSetActivity apiSet = (ApiSetActivity) fromMine(main, R.id.api_set_layout);
        // Neither may be saved: the first has no scheme, and the second does not end in a slash,
        // which Retrofit requires of a base URL.
        for (String typed : new String[]{"127.0.0.1:8080", server.getBaseUrl() + "api"}) {
            type(apiSet.urlZeroGlobalUrlEdt, typed);
            type(apiSet.resGlobalUrlEdt, typed);
            click(apiSet, R.id.certain_tv);
            assertEquals(str(R.string.string_api_url_invalid), toast());
            assertFalse(apiSet.isFinishing());
        }
        // After both refusals, both addresses are still the first server's.
        assertEquals(server.getBaseUrl(), NetManager.getUrl(NetManager.KEY_URL0));
        assertEquals(server.getBaseUrl(), NetManager.getUrl(NetManager.KEY_RES));
    }
}
