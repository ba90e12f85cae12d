package com.zenbefen.app6857ug38pd;

import com.elnoto.lib_commom.global.GlobalApplication;
import com.umeng.socialize.UMShareAPI;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import org.xutils.x;

/**
 * The application (manifest android:name). Besides the common setup in GlobalApplication it
 * starts xUtils (downloads), holds the payment mode of the order screen, and starts the UMeng
 * services only once the user has accepted the agreement.
 */
public class MainApplication extends GlobalApplication {

    private static MainApplication instance;

    /**
     * Set by each OrderConfirmActivity starter (0, 1 with a position, 2 or -1) just before it
     * starts the screen, and read there to pick the follow-up after payment.
     */
    private static int paymentType = 0;

    /**
     * The position OrderConfirmActivity receives with payment type 1.
     */
    private static int paymentOrdPos = -1;

    private static boolean umengInitialized = false;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // The agreement was accepted on an earlier run (VerificationLoginActivity records it),
        // so the SDK may start right away; otherwise it waits for the agreement dialog.
        if (AppHelper.getIsFirstRun() != 0) {
            initUmeng(this);
        }
    }

    /**
     * Starts the UMeng sign-in and share services. Called after the agreement is accepted; later
     * calls do nothing.
     */
    public static void initUmeng(MainApplication application) {
        if (umengInitialized) {
            return;
        }
        UMShareAPI.get(application);
        umengInitialized = true;
    }

    public static int getPaymentType() {
        return paymentType;
    }

    public static void setPaymentType(int type) {
        paymentType = type;
    }

    public static void setPaymentOrdPos(int position) {
        paymentOrdPos = position;
    }

    public static int getPaymentOrdPos() {
        return paymentOrdPos;
    }
}
