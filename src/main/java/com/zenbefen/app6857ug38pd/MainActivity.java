/*
 * Hosts the main screen: a ViewPager2 with swiping turned off, holding five top-level pages
 * followed by two second-level course pages, each page tied to one view in a row of tabs. Tab
 * clicks, the back key and MsgEvent messages all end in selectTab, which marks the tab, shows or
 * hides the tab bar and jumps the pager without animation. The shared fields currentPosition,
 * preChildPosition and specialMainPos record where the user is, so the course tab can reopen a
 * second-level page and back can step down one level at a time. The presenter checks the version,
 * the unread flag and access to the important class type, and answers through the v-prefixed
 * callbacks.
 */
package com.zenbefen.app6857ug38pd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.base.fragment.BackHandledFragment;
import com.zenbefen.app6857ug38pd.base.fragment.BackHandledInterface;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MainContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MainPresenterImpl;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.CourseHomeFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.ImpNotPurFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.IntegralFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.MessageFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.MineFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.ActivityManager;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.ToastUtil;

import java.util.ArrayList;

public class MainActivity extends BaseMVPActivity<MainPresenterImpl> implements MainContract.View, BackHandledInterface {

    public static final String SPECIAL_MAIN_NAME = "specialMainName";
    /**
     * Keys used in MsgEvent payloads: JUMP_FRAGMENT_TAG carries the simple class name of the page
     * to show, and INIT_EVENT is set to true on the navigations this activity posts itself.
     */
    public static final String INIT_EVENT = "initEvent", JUMP_FRAGMENT_TAG = "fragment";
    @BindView(R.id.community_tv)
    public TextView communityTv;
    @BindView(R.id.course_tv)
    public TextView courseTv;
    @BindView(R.id.mall_tv)
    public TextView mallTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.mine_tv)
    public TextView mineTv;
    /**
     * Has no click binding; together with testView it fills tab slots 5 and 6, which stand for the
     * two second-level pages, so selectTab can address them by index.
     */
    @BindView(R.id.thirdView)
    public TextView thirdView;
    @BindView(R.id.testView)
    public TextView testView;
    @BindView(R.id.message_hintTv)
    public TextView messageHintTv;
    @BindView(R.id.tab_ll)
    public LinearLayout tabLl;
    /**
     * Static, so it outlives any one instance; onDestroy clears it only when it still belongs to
     * the instance being destroyed.
     */
    public static ViewPager2 viewPager;
    /**
     * Pages in index order: 0 to 4 are top-level and 5 and 6 are second-level. handleEvent looks
     * pages up in this list by simple class name.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private View[] tabViewArray;
    private Pager2AdapterHome pager2AdapterHome;
    private boolean isStraightMessage = false;
    /**
     * Time of the last back press that showed the exit notice; exit measures its two-second window
     * from here.
     */
    private long mExitTime;

    /**
     * 当前所在位置
     **/
    private int currentPosition = 0;
    /**
     * 之前子fragment所在位置
     */
    private int preChildPosition = -1;
    /**
     * 一级目录fragment数量
     */
    private int fatherFragmentSize = 0;
    /**
     * 二级目录fragment数量
     */
    private int childFragmentSize = 0;

    /**
     * 初始化事件发送计数
     */
    private int initRxBusChild = 0;

    /**
     * 特殊二级页面所在的一级位置
     */
    private int specialMainPos = -1;
    /**
     * At most one confirm dialog is held here; toShop dismisses the old one before replacing it.
     */
    private HintDialog hintDialog;
    /**
     * Set through setSelectedFragment; on page 2 the back key is offered to it first.
     */
    private BackHandledFragment mBackHandedFragment;


    /**
     * 初始化子fragment
     */
    private void initChild() {
        // These are added after the five top-level pages in initViews, so they land at indices 5
        // and 6, which are fatherFragmentSize and fatherFragmentSize + 1.
        fragments.add(ImpNotPurFragment.newInstance());
        fragments.add(PurchasedClassFragment.newInstance());
    }

    /**
     * 初始化二级子页面
     */
    private void initChildMain() {
        // Goes on only for a second-level page. With fatherFragmentSize 5, position 3 returns here
        // while 5 or 6 go on; the == 0 test also stops it while fatherFragmentSize is still 0.
        if (currentPosition < fatherFragmentSize || currentPosition == 0) {
            return;
        }

        // The navigation is posted on RxBus instead of being applied directly; the
        // EVENT_JUMP_MAIN_TARGET_FRAG case in handleEvent reads the same JUMP_FRAGMENT_TAG and
        // classType keys.
        MsgEvent mainEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        mainEvent.put(INIT_EVENT, true);
        mainEvent.put("need_locate", false);
        //初始化二级目录，先判断是否重要级别用户，然后根据 classType 选择 fragment
        int classType = AppHelper.getPurchased();
        // TYPE_IMP must first pass the presenter check; vCheckBuyImportant then posts this same
        // navigation with classType TYPE_IMP.
        if (classType == PurchasedClassFragment.TYPE_IMP) {
            // No event is posted here. If the check fails, vCheckBuyImportant calls
            // KeyWordsHelper.goPurchaseImp instead of navigating.
            presenter.pCheckBuyImportant(this, 0);
            return;
        }
        mainEvent.put(JUMP_FRAGMENT_TAG, "PurchasedClassFragment");
        // No SPECIAL_MAIN_NAME is put in this event, so handleEvent leaves specialMainPos alone
        // and does not store this classType; it only switches to page 6.
        mainEvent.put("classType", classType);
        RxBus.getInstance().post(mainEvent);
    }

    private final ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPosition = position;
            // Only marks the new tab; clearing the other tabs is done in selectTab.
            tabViewArray[currentPosition].setSelected(true);

            // With five top-level pages this is page 6, the purchased-class page; opening it posts
            // EVENT_MESSAGE_COME with messageType "2".
            if (currentPosition == fatherFragmentSize + 1) {
                MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_MESSAGE_COME);
                msgEvent.put("messageType", "2");
                RxBus.getInstance().post(msgEvent);
            }

            if (currentPosition == 1) { //课程首页使用白色状态栏
                setTextWhite();
            } else if (currentPosition == fatherFragmentSize || currentPosition == fatherFragmentSize + 1) { //二级目录使用白色状态栏
                setTextWhite();
            } else {
                setTextDark();
            }
        }
    };

    /**
     * Every navigation path ends here. The caller must set currentPosition first, because the
     * tab-bar test reads it before the loop. Nothing happens until initViews has built
     * tabViewArray.
     */
    private void selectTab(View view) {
        if (tabViewArray != null) {
            view.setSelected(true);
            // Page fatherFragmentSize (index 5) is shown with the tab bar hidden; every other page
            // keeps the bar visible.
            if (currentPosition == fatherFragmentSize) {
                tabLl.setVisibility(View.GONE);
            } else {
                tabLl.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < tabViewArray.length; i++) {
                if (tabViewArray[i] != view) {
                    tabViewArray[i].setSelected(false);
                } else {
                    if (i < fatherFragmentSize || i == 0) {
                        viewPager.setCurrentItem(i, false);
                    } else {
                        // Index 5 or 6: tab 1 was cleared earlier in this loop, so it is selected
                        // again to keep the course tab lit. For example, selectTab(testView)
                        // leaves tabs 1 and 6 selected and shows page 6.
                        tabViewArray[1].setSelected(true);
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        }
    }

    /**
     * 设置为特殊页面
     *
     * @param pos 所在一级目录下的位置
     */
    private void setSpecialMain(int pos) {
        // Makes pos both the special page and the last child page. Back on pos then exits instead
        // of stepping down, and for pos 5 or 6 the course tab returns to pos.
        this.specialMainPos = pos;
        this.preChildPosition = pos;
        this.currentPosition = pos;
    }

    public static void starThisMessage(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra("isStraightMessage", true);
        context.startActivity(intent);
    }

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without a valid account the activity opens VerificationLoginActivity and finishes before
        // any view or presenter work, so nothing below runs.
        if (!isValidAccount()) {
            VerificationLoginActivity.startThis(this);
            this.finish();
            return;
        }
        setTextDark();
        viewPager = findViewById(R.id.mViewPager);
        initBaseView();
        // This order gives each tab its page index: 0 community, 1 course, 2 mall, 3 message, 4
        // mine, and 5 and 6 the second-level pages. Every index lookup in this class depends on it
        // matching the order of the fragments list.
        tabViewArray = new View[]{communityTv, courseTv, mallTv, messageTv, mineTv, thirdView, testView};
        // With swiping off, the page changes only through the setCurrentItem calls in selectTab.
        viewPager.setUserInputEnabled(false);
        // ViewPager2 scrolls through an inner RecyclerView, which is its first child; turning off
        // that view's overscroll removes the edge effect.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The adapter is given the list before it is filled; the five top-level pages and then the
        // two from initChild are added afterwards, giving indices 0 to 6.
        pager2AdapterHome = new Pager2AdapterHome(this, fragments);
        viewPager.setAdapter(pager2AdapterHome);
        fragments.add(CommunityFragment.newInstance());
        fragments.add(CourseHomeFragment.newInstance());
        fragments.add(IntegralFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // These hard-coded counts match the five adds above and the two in initChild; every
        // position calculation that uses fatherFragmentSize relies on them.
        fatherFragmentSize = 5;
        childFragmentSize = 2;
        initChild();
        // A limit of 100 is above the seven pages, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(100);
        viewPager.registerOnPageChangeCallback(changeCallback);
        // Stores 1 as the main page and reads the stored value back. Whatever index comes back
        // becomes the special page and the last child page and is shown; the index must lie
        // between 0 and 6 to fit tabViewArray.
        AppHelper.putMain(1);

        int mainSp = AppHelper.getMain();
        this.setSpecialMain(mainSp);
        currentPosition = mainSp;
        selectTab(tabViewArray[mainSp]);
        presenter.pCheckVersion();
    }

    @Override
    public void exit() {
        // The first back press, or any press more than 2000 ms after the last notice, shows the
        // notice and restarts the window. A second press within 2000 ms closes the activities
        // tracked by ActivityManager and this one. While mExitTime is still 0, a press always
        // takes the first branch.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.getInstance().showNormal(this, getString(R.string.string_exit_notice));
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getInstance().exit();
            super.onBackPressed();
        }
    }

    @Override
    public void onRetry() {
    }

    @OnClick({R.id.community_tv, R.id.course_tv, R.id.mall_tv, R.id.message_tv, R.id.mine_tv})
    public void onClick(View view) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.community_tv:
                selectTab(communityTv);
                break;
            case R.id.course_tv: {
                // The course tab reopens the last second-level page when one is recorded, and
                // otherwise shows the course home. For example, preChildPosition 6 sets
                // currentPosition to 6 and shows page 6, while 1 or -1 falls through to courseTv.
                if (this.preChildPosition != -1 && this.preChildPosition > this.fatherFragmentSize - 1) {
                    currentPosition = this.preChildPosition;
                    selectTab(tabViewArray[this.preChildPosition]);
                } else {
                    selectTab(courseTv);
                }
                break;
            }
            case R.id.mall_tv:
                selectTab(mallTv);
                break;
            case R.id.message_tv:
                selectTab(messageTv);
                break;
            case R.id.mine_tv:
                selectTab(mineTv);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled; key repeats and all other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // On the mall page (index 2), back goes first to the registered BackHandledFragment,
            // then pops the fragment back stack, and only with an empty stack starts the exit
            // double-press.
            if (this.currentPosition == 2) {
                if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        exit();
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }
                return false;
            } else {
                //如果是一级页或一级页面的特殊状态
                if (((this.currentPosition < this.fatherFragmentSize) || (this.specialMainPos == this.currentPosition))) {
                    // For example, any of pages 0 to 4, or page 6 when specialMainPos is 6, starts
                    // the exit double-press instead of navigating.
                    exit();
                    return true;
                }

                //子页回退控制(逐级)
                if (this.currentPosition == this.fatherFragmentSize) {
                    // From page 5, back goes to the course home and forgets the child page. From
                    // page 6 it steps to page 5 and records it, so the course tab would reopen
                    // page 5.
                    this.preChildPosition = -1;
                    this.currentPosition = 1;
                } else {
                    this.preChildPosition = this.currentPosition - 1;
                    this.currentPosition = this.preChildPosition;
                }
                selectTab(tabViewArray[this.currentPosition]);
                return false;
            }
        }
        return false;
    }


    @Override
    public void handleEvent(MsgEvent event) {
        super.handleEvent(event);
        switch (event.getEvent()) {
            case MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG: {
                //获取要跳转的模块
                String fragment = (String) event.get(JUMP_FRAGMENT_TAG);
                //获取要跳转的子模块
                String specialMainName = (String) event.get(SPECIAL_MAIN_NAME);
                //记录特殊页面位置
                if (specialMainName != null) {
                    // Matches the name against the simple class names of the pager pages. The
                    // first match becomes the special page and is stored with AppHelper.putMain,
                    // along with classType when the event carries one. A name that matches nothing
                    // leaves both unchanged.
                    for (int i = 0; i < fragments.size(); i++) {
                        if (specialMainName.equals(fragments.get(i).getClass().getSimpleName())) {
                            this.specialMainPos = i;
                            AppHelper.putMain(specialMainPos);
                            Integer classType = (Integer) event.get("classType");
                            if (classType != null) {
                                AppHelper.putPurchased(classType);
                            }
                            break;
                        }
                    }
                }
                //按标签跳转
                switch (fragment) {
                    case "CommunityFragment":
                        currentPosition = 0;
                        selectTab(tabViewArray[0]);
                        break;
                    case "CourseHomeFragment":
                        currentPosition = 1;
                        // Recording 1 makes the course tab open the course home later, because 1
                        // is below fatherFragmentSize.
                        preChildPosition = 1;
                        selectTab(tabViewArray[1]);
                        break;
                    case "ImpNotPurFragment":
                        // Index 5: selectTab hides the tab bar for this page.
                        currentPosition = fatherFragmentSize;
                        preChildPosition = fatherFragmentSize;
                        selectTab(tabViewArray[fatherFragmentSize]);
                        break;
                    case "PurchasedClassFragment":
                        currentPosition = fatherFragmentSize + 1;
                        preChildPosition = fatherFragmentSize + 1;
                        selectTab(tabViewArray[fatherFragmentSize + 1]);
                        break;
                    case "MessageFragment":
                        currentPosition = 3;
                        selectTab(tabViewArray[3]);
                        break;
                }
                break;
            }
            case MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE:
                setTextWhite();
                break;
            case MsgEvent.EVENT_MAIN_BAR_TEXT_DARK:
                setTextDark();
                break;
            case MsgEvent.EVENT_SPECIAL_FRAGMENT_RXBUS:
                // Counts EVENT_SPECIAL_FRAGMENT_RXBUS arrivals. Once childFragmentSize (2) have
                // arrived, initChildMain runs, and it runs again on each later arrival because the
                // counter only grows.
                initRxBusChild++;
                if (initRxBusChild >= this.childFragmentSize) {
                    initChildMain();
                }
                break;
            case MsgEvent.EVENT_FINISH_MAINACTIVITY:
                this.finish();
                break;
            case MsgEvent.EVENT_NOTIFICATION:
                L.e("message", ">>>");
                // Shows the unread marker; vGetReadFlag sets it again from the presenter on every
                // resume.
                messageHintTv.setVisibility(View.VISIBLE);
                break;
            case MsgEvent.EVENT_FROM_RN_TEST:
                String s = (String) event.get("json");
                L.e("EVENT_FROM_RN_TEST", ">>> " + s);
                ToastUtil.getInstance().showNormal(this, "EVENT_FROM_RN_TEST:" + s);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread flag is fetched again on every resume, and the result arrives in
        // vGetReadFlag.
        presenter.pGetReadFlag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The context check leaves the pager alone if a newer instance has already replaced the
        // static reference.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
    }

    @Override
    public MainPresenterImpl createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    public void vCheckBuyImportant(Integer flag) {
        // flag must not be null, because comparing it with 1 unboxes it. A flag of 1 posts the
        // same navigation initChildMain would post, with classType TYPE_IMP.
        if (flag != 1) {
            KeyWordsHelper.goPurchaseImp();
            return;
        }

        MsgEvent navEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        navEvent.put(INIT_EVENT, true);
        navEvent.put(JUMP_FRAGMENT_TAG, "PurchasedClassFragment");
        navEvent.put("classType", PurchasedClassFragment.TYPE_IMP);
        navEvent.put("need_locate", false);
        RxBus.getInstance().post(navEvent);
    }

    @Override
    public void vGetReadFlag(boolean read) {
        // false hides the marker but keeps its space, because it uses INVISIBLE rather than GONE.
        messageHintTv.setVisibility(read ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandedFragment) {
        this.mBackHandedFragment = backHandedFragment;
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the fixed package is absent, so
     * reaching return true means it is installed. GET_UNINSTALLED_PACKAGES also counts a package
     * that was uninstalled with its data kept.
     */
    public boolean checkTaobao() {
        PackageManager manager = this.getPackageManager();
        try {
            manager.getApplicationInfo("com.taobao.taobao", PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void toShop(final String url) {
        // The field is overwritten next, so the old dialog is dismissed first to keep at most one
        // on screen.
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                // Opens url in a fixed activity of the external app; if that start throws, it
                // tries a second activity of the same app. FLAG_ACTIVITY_NEW_TASK starts it in a
                // task of its own.
                try {
                    Intent intent = new Intent();
                    intent.setAction("Android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction("Android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopUrlRouterActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(), getString(R.string.string_jump_taobao_hint), getString(R.string.string_cancel), getString(R.string.string_certain_text), true, true);
    }
}
