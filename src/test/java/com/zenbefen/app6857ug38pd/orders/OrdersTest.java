/*
 * Runs order, payment and exchange-code flows for one member from app start, placing or cancelling
 * orders through the API where a test needs them beforehand. Helpers do the setup: placeOrder
 * creates an unpaid course order and returns its id, call fails the test unless the JSON reply's
 * code is 200, and install and installWeChat make the shadow package manager report the payment
 * apps so the confirm screen gets past its install check. Outcomes are read from the confirm
 * screen's hint dialog and toasts, from My Orders' tabs, and from the server's order lists
 * afterwards.
 */
package com.zenbefen.app6857ug38pd.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenbefen.app.ui.activity.MineOrdersActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/** Orders, payment and exchange codes (jobs 40-44), from the start through the real screens. */
public class OrdersTest extends AppTestBase {
    /**
     * One member for every test, so orders placed by placeOrder land in the lists this member's
     * screens show.
     */
    private static final String PHONE = "13800000008";
    /**
     * Package names the payment code looks up before it hands over a payment.
     */
    private static final String ALIPAY = "com.eg.android.AlipayGphone", WECHAT = "com.tencent.mm";

    @Test
    public void buyingTheCourseWithoutPaymentAppsAsksToInstallThemAndAnOpenOrderLeadsToMyOrders() throws Exception {
        Activity main = startApp(PHONE);
        // Row 1's card opens the paid course, which this member has not bought, so the join label
        // shows.
        click(row(list(main, 1), 1).findViewById(R.id.main_ct));
        waitFor("the not-bought course page", () -> main.findViewById(R.id.join_tv).isShown());
        click(main, R.id.join_tv);
        // enter_layout in the payment dialog starts the order confirm screen.
        click(dialog(main, PaymentDialog.class).findViewById(R.id.enter_layout));
        Activity confirm = follow(main);
        assertEquals("Guitar from Zero", text(confirm, R.id.name_tv));

        click(confirm, R.id.confirm_tv); // WeChat is the preselected way
        // WeChat is not installed yet, so confirm only shows the install toast and the screen
        // stays open.
        waitFor("the install hint", () -> str(R.string.string_wx_payment_need_install).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());

        click(confirm, R.id.ali_payment_ll);
        click(confirm, R.id.confirm_tv); // the first try left an unpaid order: answer 10086
        // The confirm screen closes itself and My Orders opens.
        waitFor("My Orders", confirm::isFinishing);
        Activity orders = follow(confirm);
        assertEquals(MineOrdersActivity.class, orders.getClass());
        // Pager index 1 is the waiting tab, where the open order is listed with the waiting state.
        assertEquals(1, ((ViewPager2) orders.findViewById(R.id.mViewPager)).getCurrentItem());
        View order = row(list(orders, 1), 0);
        assertEquals("Guitar from Zero", text(order, R.id.name_tv));
        assertEquals(str(R.string.string_waiting), text(order, R.id.state_tv));
    }

    @Test
    public void payingAnOpenOrderEndsUnpaidWithOrWithoutPaymentApps() throws Exception {
        Activity main = startApp(PHONE);
        // Data id 100 with type 0, which placeOrder sends with plan 11.
        placeOrder(100L, 0);
        Activity orders = fromMine(main, R.id.orders_layout);
        click(row(list(orders, 0), 0));
        Activity detail = follow(orders);
        click(detail, R.id.order_pay_tv);
        Activity confirm = follow(detail);
        // Paying an existing order hides the code-payment choice.
        assertEquals(View.GONE, confirm.findViewById(R.id.code_payment_ll).getVisibility());

        click(confirm, R.id.ali_payment_ll);
        click(confirm, R.id.confirm_tv);
        // Alipay chosen but not installed: the install toast appears and nothing else starts.
        waitFor("the install hint", () -> str(R.string.string_ali_payment_need_install).equals(ShadowToast.getTextOfLatestToast()));

        install(ALIPAY);
        // PayTask answers 5000 unpaid here (its 3 s repeat guard sees the test clock under 3 s)
        click(confirm, R.id.confirm_tv);
        // The jump hint and the Alipay toast both come from the same unpaid answer.
        View hint = dialog(confirm, HintDialog.class);
        assertEquals(str(R.string.string_order_jump_hint), text(hint, R.id.content_tv));
        assertEquals(str(R.string.string_alipay_5000), ShadowToast.getTextOfLatestToast());
        click(hint.findViewById(R.id.sureRtv)); // continue payment: stay here

        installWeChat();
        click(confirm, R.id.wx_payment_ll);
        click(confirm, R.id.confirm_tv);
        // WeChat opens with the request, then answers the app's payment screen: not paid
        next(WXPayEntryActivity.class);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WECHAT, wechat.getComponent().getPackageName());
        // The prepay id sent to WeChat must start with wxSN.
        assertTrue(wechat.getStringExtra("_wxapi_payreq_prepayid").startsWith("wxSN"));
        assertEquals(str(R.string.string_order_jump_hint), text(dialog(confirm, HintDialog.class), R.id.content_tv));
        assertFalse(confirm.isFinishing());
        // After both tries the list queried with status 1 must still be empty, so neither try
        // paid.
        assertEquals(0, call(api().courseOrderList(1, 1, 10)).getAsJsonArray("data").size());
    }

    @Test
    public void myOrdersListsEachTabByStatus() throws Exception {
        Activity main = startApp(PHONE);
        placeOrder(100L, 0);
        // A second order for data id 300, type 2, is cancelled at once, leaving one waiting and
        // one cancelled order.
        call(api().courseOrderCancel(placeOrder(300L, 2)));
        Activity orders = fromMine(main, R.id.orders_layout);

        // Tab 0 lists every status, so both orders show there.
        waitFor("all orders", () -> list(orders, 0).getAdapter().getItemCount() == 2);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        click(tabs.getTabAt(1).view);
        assertEquals(1, ((ViewPager2) orders.findViewById(R.id.mViewPager)).getCurrentItem());
        View waiting = row(list(orders, 1), 0);
        assertEquals(1, list(orders, 1).getAdapter().getItemCount());
        assertEquals("Guitar from Zero", text(waiting, R.id.name_tv));
        TextView state = waiting.findViewById(R.id.state_tv);
        // The waiting label uses color_main and must be fully opaque, alpha 255.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_main), state.getCurrentTextColor());
        assertEquals(255, Color.alpha(state.getCurrentTextColor()));
        click(tabs.getTabAt(2).view);
        MultipleStatusView paid = page(orders, 2).findViewById(R.id.mMultipleStatusView);
        // Tab 2 has no orders here, so its status view must reach the empty state rather than
        // loading or error.
        waitFor("the empty paid tab", () -> paid.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void cancelAWaitingOrderThenDeleteIt() throws Exception {
        Activity main = startApp(PHONE);
        placeOrder(100L, 0);
        Activity orders = fromMine(main, R.id.orders_layout);
        View order = row(list(orders, 0), 0);
        // An open order offers no delete; delete appears only once it is cancelled.
        assertEquals(View.GONE, order.findViewById(R.id.delete_tv).getVisibility());
        click(order);
        Activity detail = follow(orders);
        assertEquals(str(R.string.string_waiting), text(detail, R.id.state_tv));

        click(detail, R.id.order_cancel_tv);
        click(dialog(detail, HintDialog.class).findViewById(R.id.sureRtv));
        waitFor("the cancelled order", detail::isFinishing);
        // Cancelling closes the detail screen, and My Orders reloads so the same row now shows
        // delete.
        waitFor("the refreshed list", () -> row(list(orders, 0), 0).findViewById(R.id.delete_tv).getVisibility() == View.VISIBLE);

        click(row(list(orders, 0), 0).findViewById(R.id.delete_tv));
        click(dialog(orders, HintDialog.class).findViewById(R.id.sureRtv));
        waitFor("the row to go", () -> list(orders, 0).getAdapter().getItemCount() == 0);
        // Status -1 asks for all orders; an empty list shows the delete reached the server.
        assertEquals(0, call(api().courseOrderList(-1, 1, 10)).getAsJsonArray("data").size());
    }

    @Test
    public void redeemingAnExchangeCodeIsRefusedByThePurchaseCheck() throws Exception {
        Activity main = startApp(PHONE);
        // A points order for goods 502 returns the exchange code as its data.
        String code = call(api().integralOrderCreateOrder(Collections.singletonMap("goodsId", "502"))).get("data").getAsString();
        Activity codes = fromMine(main, R.id.exchange_code_layout);
        View item = row(codes.findViewById(R.id.mRecyclerView), 0);
        assertEquals(code, text(item, R.id.code_tv));
        click(item);
        Activity confirm = follow(codes);
        assertEquals(OrderConfirmActivity.class, confirm.getClass());
        assertEquals(code, text(confirm, R.id.code_edt));
        // With a code the Alipay choice is hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.ali_payment_ll).getVisibility());

        click(confirm, R.id.confirm_tv);
        View error = dialog(confirm, HintDialog.class);
        assertEquals(str(R.string.string_exchange_code_error_hint), text(error, R.id.content_tv));
        // The error hint shows, no further screen starts and the code list stays open.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertFalse(codes.isFinishing());
    }

    /** An unpaid order placed the way the order screen places it (Alipay); returns its id. */
    private String placeOrder(long dataId, int typeId) throws Exception {
        // Type 0 orders send plan 11 as the order screen does, other types send none; the new
        // order is then read back as the first entry of the status-0 list.
        call(api().courseorderCreate(dataId, typeId, 0, null, typeId == 0 ? "11" : null));
        return call(api().courseOrderList(0, 1, 10)).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Makes the package manager report the app as installed, as a phone with it would. */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // installPackage adds the package info, so lookups for this name succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat "installed" with a launch screen, so the WeChat SDK stand-in can hand it a request. */
    private static void installWeChat() {
        install(WECHAT);
        ComponentName launcher = new ComponentName(WECHAT, "com.tencent.mm.ui.LauncherUI");
        // The launcher activity and its MAIN/LAUNCHER filter let launch intents aimed at WeChat
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static JsonObject call(Observable<ResponseBody> request) throws Exception {
        // string() reads the whole body once, so it is parsed a single time.
        JsonObject answer = new Gson().fromJson(request.blockingFirst().string(), JsonObject.class);
        // The whole reply is the assertion message, so a failing code shows what the server sent.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }
}
