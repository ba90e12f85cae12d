package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnoto.lib_commom.net.NetManager;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.HostTestBase;
import com.zenbefen.app6857ug38pd.ui.activity.testui.ApiSetActivity;
import com.zenbefen.app6857ug38pd.ui.activity.testui.YPictureActivity;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Presenters' calls round-trip through the real NetManager, BaseApiService and CommonObserver to
 * the backend stand-in, which the app finds through its API setting.
 */
public class NetworkLayerTest extends HostTestBase {

    private static View page(Activity main, int position) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    @Test
    public void aListPageComesBackParsedIntoItsBeans() throws Exception {
        Activity main = startSignedIn("13800000031");
        click(main, R.id.mall_tv);
        RecyclerView goods = page(main, 2).findViewById(R.id.mRecyclerView);
        waitFor("the points goods (and the list's end row)", () -> goods.getAdapter().getItemCount() == 3 + 1);
        idle();
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(withText(first, "Capo"));
        assertNotNull(withText(first, "80积分"));
    }

    @Test
    public void aCallWithoutATokenGetsOnNoLogin() throws Exception {
        Activity main = startSignedIn("13800000032");
        AppHelper.removeToken();
        leaveAndReturn();
        assertTrue(next("the login screen") instanceof VerificationLoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aUrlTypedIntoApiSetActivityIsWhereTheNextRequestsGo() throws Exception {
        StubServer other = new StubServer();
        other.start();
        try {
            Activity main = startSignedIn("13800000033");
            click(main, R.id.mine_tv);
            click(page(main, 4).findViewById(R.id.api_set_layout));
            ApiSetActivity apiSet = (ApiSetActivity) next("the API setting");
            assertEquals(NetManager.getDefaultUrl(NetManager.KEY_URL0), apiSet.defaultUrlZeroUrlTv.getText().toString());
            assertEquals(server.getBaseUrl(), apiSet.urlZeroGlobalUrlEdt.getText().toString());
            click(apiSet, R.id.y_picker_tv);
            Activity pictures = next("the picture test screen");
            assertTrue(pictures instanceof YPictureActivity);
            pictures.finish();
            settle();
            type(apiSet.urlZeroGlobalUrlEdt, other.getBaseUrl());
            type(apiSet.resGlobalUrlEdt, other.getBaseUrl());
            click(apiSet, R.id.certain_tv);
            assertTrue(apiSet.isFinishing());
            settle();

            // Back on the main screen, its reload goes to the other server, which knows no session.
            Activity login = next("the login screen");
            assertTrue(main.isFinishing());
            type(login.findViewById(R.id.phone_edt), "13800000034");
            click(login, R.id.assignment_ll);
            click(login, R.id.verification_code_tv);
            next("the code screen");
            assertNotNull(other.lastSmsCode("13800000034"));
            assertNull(server.lastSmsCode("13800000034"));
        } finally {
            other.stop();
        }
    }
}
