package com.zenbefen.app6857ug38pd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment (WXPayUtils) here: the SDK wants this class at
 * <package>.wxapi.WXPayEntryActivity. The result goes out as the app's event, then this screen
 * closes: unpaid (EVENT_WX_PAYMENT_FAILED) makes OrderConfirmActivity ask to continue payment; paid
 * is EVENT_PAYMENT_SUCCESS, as after the other ways of paying.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 is paid; any other code leaves the order unpaid.
            RxBus.getInstance().post(new MsgEvent(resp.errCode == 0
                    ? MsgEvent.EVENT_PAYMENT_SUCCESS : MsgEvent.EVENT_WX_PAYMENT_FAILED));
        }
        finish();
    }
}
