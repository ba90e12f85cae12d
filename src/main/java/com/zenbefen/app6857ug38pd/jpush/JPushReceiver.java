/*
 * Turns every broadcast this receiver gets into one app-wide signal. onReceive ignores the
 * intent's action and extras, and posts a single MsgEvent of type EVENT_NOTIFICATION on the RxBus
 * singleton, so each subscriber to that bus reacts the same way whatever message arrived. No other
 * member of the class takes part in that path.
 */
package com.zenbefen.app6857ug38pd.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";
    private NotificationManager mNotificationManager;

    private static final int NOTIFICATION_FLAG = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A notice or a custom message arrived (the manifest's filter): the message dot and the
        // open notice pages refresh.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_NOTIFICATION));
    }

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private void ActionNotificationOpened(Context context, Bundle bundle) {
    }
}
