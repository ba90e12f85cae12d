/*
 * Drives the points mall screens end to end under Robolectric against the StubServer that
 * AppTestBase starts per test, with every test signing in the same phone through startApp(PHONE).
 * The helpers chain the usual path: openMall shows the mall tab and waits for its grid,
 * openProduct taps a goods row and follows to the product page until it has loaded, and exchange
 * taps the exchange button and follows to the order confirm screen. The tests then check balances,
 * stock, orders, the rules page and the sign-in calendar. They wait on the main looper for each
 * network answer rather than asserting at once. Their point arithmetic starts from a balance of
 * 100, as the first test and the history's welcome bonus show.
 */
package com.zenbefen.app6857ug38pd.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenbefen.app.ui.activity.AddAddressActivity;
import com.zenbefen.app.ui.activity.ExchangeSuccessActivity;
import com.zenbefen.app.ui.activity.IntegralActivity;
import com.zenbefen.app.ui.activity.IntegralDetailsActivity;
import com.zenbefen.app.ui.activity.IntegralOrderConfirmActivity;
import com.zenbefen.app.ui.activity.IntegralOrderDetailActivity;
import com.zenbefen.app.ui.activity.IntegralOrderListActivity;
import com.zenbefen.app.ui.activity.IntegralProductActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.SignInDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.IntegralFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.IntegralOrderListFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Jobs 62-69: the points mall (tab 2 and the Mine page), exchanges, points orders, daily sign-in. */
public class PointsMallTest extends AppTestBase {
    /**
     * One phone for every test; the expected balances (100, 20, 40, 105) all assume it starts a
     * test with 100 points.
     */
    private static final String PHONE = "13800000003";
    /** The three goods of the seed and the grid's "no more" footer. */
    private static final int GOODS_ROWS = 4;

    /** Main screen, mall tab, with the goods loaded. */
    private IntegralFragment openMall(MainActivity main) {
        // The fragment is looked up only after the tab tap has shown it.
        click(main, R.id.mall_tv);
        IntegralFragment mall = fragment(main, IntegralFragment.class);
        // Waiting for exactly GOODS_ROWS rather than any rows means all three goods are bound, so
        // positions 0 and 1 used later are real goods and not the footer.
        waitFor("goods", () -> count(mall.mRecyclerView) == GOODS_ROWS);
        return mall;
    }

    /** Taps the goods row of the list shown by the activity and opens the product page, loaded. */
    private static IntegralProductActivity openProduct(Activity from, RecyclerView goods, int position) {
        // The product's title stays empty until its detail request returns, so a non-empty title
        // tells that the page has loaded; from is the activity whose start call is followed.
        click(row(goods, position));
        IntegralProductActivity product = (IntegralProductActivity) follow(from);
        waitFor("product", () -> product.titleTv.getText().length() > 0);
        return product;
    }

    private static IntegralOrderConfirmActivity exchange(IntegralProductActivity product) {
        // The confirm screen is returned as soon as it is launched, with no wait for any data.
        click(product, R.id.exchange_tv);
        return (IntegralOrderConfirmActivity) follow(product);
    }

    private static void waitForLoading(String what) {
        // The loading dialog counts as gone when none was ever shown or the latest one is no
        // longer showing; the address test uses this so the area data is in before the picker
        // opens.
        waitFor(what, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Creates a points order through the API without touching the UI. A null receiver sends only
     * goodsId, as the online voucher in the orders test needs. Any other receiver also sends a
     * fixed phone and an address that the order detail later shows.
     */
    private void order(String goodsId, String receiver) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        if (receiver != null) {
            params.put("receiptName", receiver);
            params.put("receiptPhone", "13912345678");
            params.put("receiptAddress", "North Province Lake City Old Town 5 Bell Street");
        }
        // blockingFirst makes the order exist before the test opens any list; close releases the
        // response body.
        api().integralOrderCreateOrder(params).blockingFirst().close();
    }

    @Test
    public void mallTabShowsTheBalanceAndTheGoods() throws Exception {
        IntegralFragment mall = openMall(startApp(PHONE));
        assertEquals("100", mall.integralTv.getText().toString());
        View capo = row(mall.mRecyclerView, 0);
        assertEquals("Capo", text(capo, R.id.name_tv));
        // The expected text is built through the string_stock format resource with "20", so the
        // assert does not depend on the resource's wording.
        assertEquals(mall.getString(R.string.string_stock, "20"), text(capo, R.id.stock_tv));
    }

    @Test
    public void rulesOpenAsARichTextPage() throws Exception {
        MainActivity main = startApp(PHONE);
        IntegralFragment mall = openMall(main);
        assertEquals("积分规则", text(mall.getView(), R.id.title_right_tv));   // "points rules"
        click(mall.getView().findViewById(R.id.title_right_tv));
        WebActivity rules = (WebActivity) follow(main);
        // The rules come as rich text in the intent extra, so the extra itself is checked rather
        // than the rendered page.
        assertTrue(rules.getIntent().getStringExtra("richText").startsWith("<p>Sign in every day to earn points"));
    }

    @Test
    public void historyListsThePointsMoves() throws Exception {
        MainActivity main = startApp(PHONE);
        // The desc_tv view on the mall header is the entry that opens the points history.
        click(openMall(main).getView().findViewById(R.id.desc_tv));
        IntegralDetailsActivity history = (IntegralDetailsActivity) follow(main);
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        // Exactly one move is expected: the 100-point welcome bonus, since nothing else has
        // changed the balance in this test.
        waitFor("history", () -> count(list) == 1);
        assertEquals("welcome bonus", text(row(list, 0), R.id.name_tv));
        assertEquals(history.getString(R.string.string_plus_integral, "100"), text(row(list, 0), R.id.integral_tv));
    }

    @Test
    public void productPageShowsItsCoversStockAndSales() throws Exception {
        MainActivity main = startApp(PHONE);
        IntegralProductActivity product = openProduct(main, openMall(main).mRecyclerView, 0);
        assertEquals("Capo", product.titleTv.getText().toString());
        assertEquals("80", product.integralTv.getText().toString());
        assertEquals(product.getString(R.string.string_stock, "20"), product.inventoryTv.getText().toString());
        // The banner's first child is the ViewPager2 that holds the covers; Capo has two.
        ViewPager2 covers = (ViewPager2) product.mBannerViewPager.getChildAt(0);
        assertEquals(2, covers.getAdapter().getItemCount());
    }

    @Test
    public void exchangesAPhysicalProductForAnAddressPickedInTheAreaPicker() throws Exception {
        MainActivity main = startApp(PHONE);
        IntegralFragment mall = openMall(main);
        // The mall tab is opened first so that its fragment stays alive, which lets the test check
        // later that its balance follows the exchange too.
        clickOnTab(main, R.id.mine_tv, MineFragment.class, R.id.integral_layout);
        IntegralActivity mineMall = (IntegralActivity) follow(main);
        RecyclerView goods = mineMall.findViewById(R.id.mRecyclerView);
        waitFor("goods", () -> count(goods) == GOODS_ROWS);
        IntegralProductActivity product = openProduct(mineMall, goods, 0);
        IntegralOrderConfirmActivity confirm = exchange(product);
        // For a physical product the exchange button stays disabled until an address is chosen.
        assertFalse(confirm.exchangeTv.isEnabled());

        click(confirm, R.id.without_address_layout);
        AddAddressActivity address = (AddAddressActivity) follow(confirm);
        waitForLoading("areas");
        address.nameEdt.setText("Ada Lin");
        address.phoneNumEdt.setText("13912345678");
        address.addressEdt.setText(" 5 Bell Street ");
        // Name, phone and street are filled, but confirm stays disabled while the area is still
        // empty.
        assertFalse(address.confirmTv.isEnabled());
        click(address, R.id.area_layout);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button accepts the picker's initial choice, which gives the area asserted
        // next.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("North Province Lake City Old Town", address.areaTv.getText().toString());
        click(address, R.id.confirm_tv);
        // The receiver line is the name, two spaces, then the phone with its middle four digits
        // masked: 13912345678 shows as 139****5678.
        assertEquals("Ada Lin  139****5678", confirm.addressUserTv.getText().toString());

        click(confirm, R.id.exchange_tv);
        waitFor("exchanged", confirm::isFinishing);
        assertEquals(confirm.getString(R.string.string_exchange_success), toast());
        // Capo costs 80, so 100 − 80 = 20; both mall screens show it, so the new balance reaches
        // screens left below the confirm page.
        assertEquals("20", mineMall.integralTv.getText().toString());
        assertEquals("20", mall.integralTv.getText().toString());
        // The product page's stock drops from 20 to 19 on its own refresh, which comes later,
        // hence the waitFor.
        waitFor("stock", () -> product.inventoryTv.getText().toString().equals(product.getString(R.string.string_stock, "19")));
    }

    @Test
    public void exchangesAnOnlineProductForACodeUntilPointsRunShort() throws Exception {
        MainActivity main = startApp(PHONE);
        IntegralFragment mall = openMall(main);
        // Row 1 is an online product, so the confirm screen hides the address block entirely.
        IntegralOrderConfirmActivity confirm = exchange(openProduct(main, mall.mRecyclerView, 1));
        assertEquals(View.GONE, confirm.withoutAddressLayout.getVisibility());
        click(confirm, R.id.exchange_tv);
        waitFor("exchanged", confirm::isFinishing);
        ExchangeSuccessActivity success = (ExchangeSuccessActivity) follow(confirm);
        // The code is shown in groups split by double spaces, for example "EX12  3456  78".
        assertTrue(success.exchangeCodeTv.getText().toString().matches("EX\\d\\d  \\d{4}  \\d\\d"));
        // The online goods cost 60: 100 − 60 = 40, which is too little for a second exchange.
        assertEquals("40", mall.integralTv.getText().toString());

        IntegralOrderConfirmActivity again = exchange(openProduct(main, mall.mRecyclerView, 1));
        click(again, R.id.exchange_tv);
        TextView refusal = dialog(again, HintDialog.class).findViewById(R.id.content_tv);
        // The refusal hint names the current balance, 40, and the confirm page stays open instead
        // of finishing.
        assertEquals(again.getString(R.string.string_exchange_product_failed_hint, "40"), refusal.getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void ordersByTabAndTheDetailCopiesTheCode() throws Exception {
        MainActivity main = startApp(PHONE);
        // One physical order with an address and one online order with none; the tab counts below
        // follow from these two.
        order("503", "Ada Lin");
        order("502", null);
        clickOnTab(main, R.id.mine_tv, MineFragment.class, R.id.orders_layout);
        Activity mineOrders = follow(main);
        click(mineOrders, R.id.integral_tv);
        IntegralOrderListActivity orders = (IntegralOrderListActivity) follow(mineOrders);
        RecyclerView[] tabs = new RecyclerView[3];
        // Each page's list is stored under the type argument it was created with: tabs[0] lists
        // both orders, tabs[1] the physical one and tabs[2] the online one.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof IntegralOrderListFragment) {
                tabs[f.getArguments().getInt("type")] = ((IntegralOrderListFragment) f).mRecyclerView;
            }
        }
        waitFor("three tabs", () -> count(tabs[0]) == 2 && count(tabs[1]) == 1 && count(tabs[2]) == 1);
        assertEquals("Set of picks", text(row(tabs[1], 0), R.id.name_tv));
        assertEquals("共1件", text(row(tabs[1], 0), R.id.teacher_tv));   // the count, with no "讲师：" (teacher) before it
        ArrayList<View> teacher = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, so a teacher label
        // anywhere in the row would be caught.
        row(tabs[1], 0).findViewsWithText(teacher, "讲师", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("a teacher label shows", teacher.isEmpty());
        assertEquals("Ukulele Self-Study voucher", text(row(tabs[2], 0), R.id.name_tv));

        // The online tab is selected and the looper run so that its list is on screen before its
        // row is tapped.
        orders.tabLayout.getTabAt(2).select();
        idle();
        click(row(tabs[2], 0));
        IntegralOrderDetailActivity online = (IntegralOrderDetailActivity) follow(orders);
        waitFor("detail", () -> online.nameTv.getText().length() > 0);
        assertEquals(View.GONE, online.addressLayout.getVisibility());
        // The code is shown with spaces; they are stripped because the clipboard receives the code
        // without them.
        String code = online.logisticsIntegralContentTv.getText().toString().replace(" ", "");
        click(online, R.id.copy_tv);
        ClipboardManager clip = (ClipboardManager) online.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(row(tabs[1], 0));
        IntegralOrderDetailActivity physical = (IntegralOrderDetailActivity) follow(orders);
        waitFor("detail", () -> physical.nameTv.getText().length() > 0);
        assertEquals(View.VISIBLE, physical.addressLayout.getVisibility());
        // The detail shows the same address that order() sent.
        assertEquals("North Province Lake City Old Town 5 Bell Street", physical.receivingAddressTv.getText().toString());
        // The code block shows only for the online order; here it is hidden.
        assertEquals(View.GONE, physical.logisticsIntegralLayout.getVisibility());
    }

    @Test
    public void signsInOnceADay() throws Exception {
        MainActivity main = startApp(PHONE);
        IntegralFragment mall = openMall(main);
        // The sign_in_tv entry on the Mine tab opens the SignInDialog over the main screen.
        clickOnTab(main, R.id.mine_tv, MineFragment.class, R.id.sign_in_tv);
        MineFragment mine = fragment(main, MineFragment.class);
        View calendar = dialog(main, SignInDialog.class);
        assertEquals(calendar.findViewById(R.id.sign_in_iv).getParent(), withText(calendar, "签到").getParent());   // the button's word
        // a look at last month first: the points shown after signing in are still today's
        click(calendar.findViewById(R.id.last_month_iv));
        // Changing the month reloads the calendar; waiting for the loading layout to hide keeps
        // the sign-in tap from landing mid-load.
        waitFor("last month", () -> calendar.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        click(calendar.findViewById(R.id.sign_in_iv));
        // The dialog counts as closed once its tag is gone from the Mine fragment's child manager.
        waitFor("signed in", () -> mine.getChildFragmentManager().findFragmentByTag("SignInDialog") == null);
        assertEquals(main.getString(R.string.string_sign_up_score, "5"), toast());
        // 100 + 5 = 105, first on the Mine tab and then on the mall tab opened at the start.
        waitFor("balance", () -> mine.integralTv.getText().toString().equals("105"));
        waitFor("mall balance", () -> mall.integralTv.getText().toString().equals("105"));

        click(mine.getView().findViewById(R.id.sign_in_tv));
        View again = dialog(main, SignInDialog.class);
        // On reopening, a selected button marks today as already signed; tapping it then shows no
        // toast and leaves the balance at 105.
        assertTrue(again.findViewById(R.id.sign_in_iv).isSelected());
        int toasts = ShadowToast.shownToastCount();
        click(again.findViewById(R.id.sign_in_iv));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("105", mine.integralTv.getText().toString());
    }
}
