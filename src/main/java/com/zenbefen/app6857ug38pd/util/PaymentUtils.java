package com.zenbefen.app6857ug38pd.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the payment apps are installed, so the order screen can ask the user to install
 * one instead of starting a payment that cannot open.
 */
public class PaymentUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isWxPaymentAvailable(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
