/*
 * Drives the app from its start as a signed-in user and checks one behaviour per test on screens
 * reached by tapping. The checks cover the SMS type of a password-change code and its resend,
 * spaces kept out of the new-password fields, the masked phone after rebinding, the resubmit label
 * on a failed homework, and the goods list after a load at its end. safety() and
 * passwordCodeScreen() chain the taps the first three tests share, and each step takes the screen
 * the previous tap opened, so their order matters. Where a test needs server state, it sets it
 * before startApp.
 */
package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnoto.lib_commom.net.NetManager;
import com.zenbefen.app.ui.activity.LessonDetailActivity;
import com.zenbefen.app.ui.activity.NewCodeActivity;
import com.zenbefen.app.ui.activity.PhoneConfirmActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.SafetyActivity;
import com.zenbefen.app.ui.activity.SettingsActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.CourseHomeFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.IntegralFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Small faults, each seen on the screens a user reaches from the start. */
public class SlipsTest extends AppTestBase {
    /**
     * The signed-in number; the server's SMS log is read back by it for codes and types.
     */
    private static final String PHONE = "13800000031";

    /**
     * Signs in, then taps Mine, the settings icon and the safety row, each tap acting on the
     * screen the previous one opened.
     */
    private SafetyActivity safety() throws Exception {
        signIn(PHONE);
        MainActivity main = startApp();
        click(main, R.id.mine_tv);
        click(main, R.id.settings_iv);
        click(next(SettingsActivity.class), R.id.safety_ll);
        return next(SafetyActivity.class);
    }

    /** Safety, change password: the phone check screen (titled "verify phone"), then the code screen. */
    private VerificationCodeActivity passwordCodeScreen(SafetyActivity safety) {
        click(safety, R.id.change_code_ll);
        PhoneConfirmActivity confirm = next(PhoneConfirmActivity.class);
        // The same confirm screen class serves several flows; reached from the password row it
        // must carry the string_verify_phone title.
        assertEquals(confirm.getString(R.string.string_verify_phone), confirm.titleTv.getText().toString());
        // change_tv sends the code and opens the code screen.
        click(confirm, R.id.change_tv);
        return next(VerificationCodeActivity.class);
    }

    @Test
    public void changePasswordVerifiesThePhoneAndResendsTheSameTemplate() throws Exception {
        VerificationCodeActivity code = passwordCodeScreen(safety());
        assertEquals("3", server.lastSmsType(PHONE));
        // The minute of the countdown is not waited out here: it ends as its last tick does.
        code.presenter.release();
        // showCodeTime(0) is fed directly once the presenter is released, and idle() lets the
        // screen apply it before send_sms_tv is tapped.
        code.showCodeTime(0);
        idle();
        click(code, R.id.send_sms_tv);
        // The label starts with digits again only once a new send restarts the countdown, so
        // matching "\\d+.*" marks the resend.
        waitFor("the second code", () -> VerificationCodeActivity.sendSmsTv.getText().toString().matches("\\d+.*"));
        // The resend must reuse the first send's type.
        assertEquals("3", server.lastSmsType(PHONE));
    }

    @Test
    public void newPasswordFieldsKeepSpacesOut() throws Exception {
        // Uses the code the server logged for PHONE, so the check passes and the new-password
        // screen opens.
        enterCode(passwordCodeScreen(safety()), server.lastSmsCode(PHONE));
        NewCodeActivity newCode = next(NewCodeActivity.class);
        // Both fields get text with a space in it; each must keep only "abc123", and the confirm
        // button counts that pair as valid.
        type(newCode, R.id.code_edt, "abc 123");
        type(newCode, R.id.repeat_code_edt, "abc 123");
        assertEquals("abc123", newCode.codeEdt.getText().toString());
        assertEquals("abc123", newCode.repeatCodeEdt.getText().toString());
        assertTrue(newCode.certainTv.isEnabled());
    }

    @Test
    public void safetyShowsTheNewlyBoundPhone() throws Exception {
        // The safety screen stays under the rebind screens, and its phone label is read at the
        // end.
        SafetyActivity safety = safety();
        click(safety, R.id.phone_ll);
        click(next(PhoneConfirmActivity.class), R.id.change_tv);
        // This first code goes to the currently bound PHONE; the second goes to the new number.
        click(next(PhoneVerifyBindActivity.class), R.id.ver_code_get_tv);
        enterCode(next(VerificationCodeActivity.class), server.lastSmsCode(PHONE));
        PhoneVerifyBindActivity bind = next(PhoneVerifyBindActivity.class);
        type(bind, R.id.phone_edt, "13800000032");
        click(bind, R.id.ver_code_get_tv);
        enterCode(next(VerificationCodeActivity.class), server.lastSmsCode("13800000032"));
        // Reaching the password screen ends the rebind; no password is set here.
        next(NewCodeActivity.class);
        // Masked as the first three digits, four stars and the last four: 13800000032 gives
        // 138****0032.
        assertEquals("138****0032", safety.phoneNumTv.getText().toString());
    }

    @Test
    public void aFailedHomeworkOffersResubmitting() throws Exception {
        signIn(PHONE);
        // Server state is prepared before startApp, so the first course load already sees the
        // bought course and the failed review.
        server.markCourseBought(PHONE);
        // Submits homework for lesson 1011 through the API; blockingFirst waits for the answer and
        // close releases its body.
        NetManager.getInstance().getBaseApiService().submitAJob("1011", 0, "hw.mp4", null, "", null).blockingFirst().close();
        server.reviewHomework(PHONE, "1011", false);
        MainActivity main = startApp();
        RecyclerView courses = find(main, CourseHomeFragment.class).get(0).getView().findViewById(R.id.mRecyclerView);
        // Row 1 is tapped next, so at least two cards must be loaded.
        waitFor("course cards", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);
        click(row(courses, 1).findViewById(R.id.main_ct));
        // A one-element array carries the recycler out of the lambda, which may only capture
        // effectively final locals.
        RecyclerView[] lessons = new RecyclerView[1];
        waitFor("the lessons of grade 1", () -> {
            for (LessonListFragment list : find(main, LessonListFragment.class)) {
                // Only the page whose argument position is 0 and whose view exists counts.
                if (list.getArguments().getInt("position") == 0 && list.getView() != null) {
                    lessons[0] = list.mRecyclerView;
                }
            }
            // Four rows mark that page as loaded.
            return lessons[0] != null && lessons[0].getAdapter().getItemCount() == 4;
        });
        click(row(lessons[0], 1));
        LessonDetailActivity detail = next(LessonDetailActivity.class);
        waitFor("the lesson", () -> detail.mRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals(detail.getString(R.string.string_re_submit), detail.submitTv.getText().toString());
    }

    @Test
    public void pullingUpAtTheEndOfTheGoodsKeepsThemShown() throws Exception {
        signIn(PHONE);
        MainActivity main = startApp();
        click(main, R.id.mall_tv);
        IntegralFragment mall = find(main, IntegralFragment.class).get(0);
        waitFor("the goods", () -> mall.mRecyclerView.getAdapter() != null && mall.mRecyclerView.getAdapter().getItemCount() > 0);
        // The library's finishRefresh clears no-more-data after its short delay, i.e. after the
        // page's finishLoadMoreWithNoMoreData (scwang90/SmartRefreshLayout#868); our stand-in
        // clears it at once. So with the library a pull at the end of a full list still loads more.
        mall.refreshLayout.setNoMoreData(false);
        // autoLoadMore starts a load at the list's end as a pull up does; idle() lets the answer
        // be handled before the visibility check.
        mall.refreshLayout.autoLoadMore();
        idle();
        assertEquals(View.VISIBLE, mall.mRecyclerView.getVisibility());
    }

    /** The fragments of the class in the activity, its pages' fragments included. */
    private static <F extends Fragment> List<F> find(FragmentActivity activity, Class<F> type) {
        // A growable copy, because child fragments are appended while it is walked, giving a
        // breadth-first search; the index loop tolerates those appends where an iterator would
        // throw ConcurrentModificationException.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        List<F> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                found.add(type.cast(all.get(i)));
            } else if (all.get(i).isAdded()) {
                // A fragment that matches is collected without searching its children; only added
                // fragments are descended into, since getChildFragmentManager throws
                // IllegalStateException on one not attached.
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
        }
        // Empty when nothing matches, and callers taking get(0) then fail.
        return found;
    }
}
