/*
 * Runs the community search screen. It shows stored search-history tags and hot tags fetched
 * through the presenter. On the keyboard's search action it saves the keyword to history, builds
 * the three result fragments on first use and asks each to refresh with that keyword. Each
 * fragment reports its result count back as a MsgEvent, which updates the matching tab label. Tab
 * clicks and pager swipes keep the highlighted tab in step with the page. initViews must build the
 * adapters before pTopSearch is sent and fill tabViewArray before any count event arrives, because
 * vTopSearch and onMsgEvent use those fields.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.HistoryTagLayoutAdapter;
import com.zenbefen.app6857ug38pd.adapter.HotTagLayoutAdapter;
import com.zenbefen.app6857ug38pd.adapter.PagerAdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.CommunitySearchHistoryBean;
import com.zenbefen.app6857ug38pd.entity.CommunitySearchHotBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunitySearchContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CommunitySearchPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonResultFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.SpectrumResultFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.UserResultFragment;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.ruffian.library.widget.REditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts in three roles: it receives presenter callbacks, handles tag clicks for both flow layouts,
 * and, once initViewPager registers it, listens for page changes.
 */
public class CommunitySearchActivity extends BaseMVPActivity<CommunitySearchPresenterImpl> implements CommunitySearchContract.View, TagFlowLayout.OnTagClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.search_hide_edt)
    public REditText searchHideEdt;
    @BindView(R.id.close_search_tv)
    public ImageView closeSearchTv;
    @BindView(R.id.history_tag_layout)
    public TagFlowLayout historyTagLayout;
    @BindView(R.id.hot_tag_layout)
    public TagFlowLayout hotTagLayout;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.history_layout)
    public NestedScrollView historyLayout;
    @BindView(R.id.result_layout)
    public LinearLayout resultLayout;
    /**
     * Both adapters are built in initViews over the lists below, and notifyDataChanged is called
     * after each change to a list.
     */
    private HistoryTagLayoutAdapter mHistoryAdapter;
    private HotTagLayoutAdapter mHotAdapter;

    /**
     * In-memory copy of the history that AppHelper stores; after a search it is reloaded from
     * storage rather than kept as edited.
     */
    private List<CommunitySearchHistoryBean> mHistoryData = new ArrayList<>();
    /**
     * Filled only by vTopSearch; empty until the presenter answers.
     */
    private List<CommunitySearchHotBean> mHotData = new ArrayList<>();

    /**
     * The three result fragments stay null until the first search, when initViewPager creates them
     * all together.
     */
    private SpectrumResultFragment mSpectrumResultFragment;
    private UserResultFragment mUserResultFragment;
    private LessonResultFragment mLessonResultFragment;
    /**
     * Order in this list sets the pager positions: 0 spectrum, 1 user, 2 lesson, matching the
     * indexes in tabViewArray.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels for pager positions 0, 1 and 2, taken in initTabs from tabLayout children 0, 2
     * and 4.
     */
    private SingleLineZoomTextView[] tabViewArray;

    @Override
    public void vTopSearch(List<CommunitySearchHotBean> dataList) {
        mHotData.clear();
        if (!StrUtil.isEmpty(dataList)) {
            mHotData.addAll(dataList);
        }
        mHotAdapter.notifyDataChanged();
    }

    @Override
    public void onMsgEvent(MsgEvent event) {
        super.onMsgEvent(event);
        switch (event.getEvent()) {
            // result count of the spectrum search
            case MsgEvent.EVENT_COMMUNITY_SEARCH_SPECTRUM_COMPLETED:
                // The cast is unchecked, so a non-Integer value under this key would throw
                // ClassCastException.
                Integer countSpectrum = (Integer) event.get("EVENT_DATA_RESULT_COUNT");
                if (countSpectrum == null) countSpectrum = 0;
                tabViewArray[0].setSingleLineText(getString(R.string.string_spectrum, countSpectrum));
                break;
            // result count of the lesson search
            case MsgEvent.EVENT_COMMUNITY_SEARCH_LESSON_COMPLETED:
                Integer countLesson = (Integer) event.get("EVENT_DATA_RESULT_COUNT");
                if (countLesson == null) countLesson = 0;
                tabViewArray[2].setSingleLineText(getString(R.string.string_lesson_tab, countLesson));
                break;
            // result count of the user search
            case MsgEvent.EVENT_COMMUNITY_SEARCH_USER_COMPLETED:
                Integer countUser = (Integer) event.get("EVENT_DATA_RESULT_COUNT");
                if (countUser == null) countUser = 0;
                tabViewArray[1].setSingleLineText(getString(R.string.string_user, countUser));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initPageStyle();
        // The no-argument Handler posts to the current thread's looper, so focus and the soft
        // keyboard are requested 100 ms after setup instead of during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchHideEdt.requestFocus();
                showSoftInput(searchHideEdt);
            }
        }, 100);

        // History is read from storage once here. Afterwards the list is only changed in place,
        // followed by notifyDataChanged.
        mHistoryData.addAll(AppHelper.getCommunitySearchHistory());
        mHistoryAdapter = new HistoryTagLayoutAdapter(this, mHistoryData, historyTagLayout);
        historyTagLayout.setAdapter(mHistoryAdapter);
        // One listener serves both layouts; onTagClick tells them apart by the parent it receives.
        historyTagLayout.setOnTagClickListener(this);
        mHotAdapter = new HotTagLayoutAdapter(this, mHotData, hotTagLayout);
        hotTagLayout.setAdapter(mHotAdapter);
        hotTagLayout.setOnTagClickListener(this);

        initSearchListener();
        initTabs();
        // Requests the hot tags. The answer arrives asynchronously through vTopSearch.
        presenter.pTopSearch();
    }

    private void initSearchListener() {
        searchHideEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the close icon (INVISIBLE keeps its space) and returns to the
                // history panel. Non-empty text does not show results on its own; only the search
                // action does.
                String temp = s.toString();
                closeSearchTv.setVisibility(temp.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                if (temp.isEmpty()) {
                    resultLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchHideEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Any other action returns false and keeps the
                // default editor behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyBord(searchHideEdt);
                    // The keyword is trimmed, so input of spaces only counts as empty: it shows a
                    // hint toast and returns false.
                    String keyword = v.getText().toString().trim();
                    if (StrUtil.isEmpty(keyword)) {
                        showCenterToast(getString(R.string.string_search_input_hint));
                        return false;
                    }

                    // Uses an exact match on stored content. A keyword already in history is
                    // neither added again nor moved to the front.
                    boolean isExist = false;
                    for (int i = 0; i < mHistoryData.size(); i++) {
                        if (mHistoryData.get(i).getContent().equals(keyword)) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        // A new keyword goes to the head of the list, and the whole list is
                        // written back to storage.
                        mHistoryData.add(0, new CommunitySearchHistoryBean(keyword));
                        AppHelper.putCommunitySearchHistory(mHistoryData);
                    }
                    // Reloads from storage so the tags show exactly what AppHelper returns after
                    // the write.
                    mHistoryData.clear();
                    mHistoryData.addAll(AppHelper.getCommunitySearchHistory());
                    mHistoryAdapter.notifyDataChanged();

                    // The fragments are created on the first search and reused by later searches.
                    if (null == mSpectrumResultFragment || null == mUserResultFragment || null == mLessonResultFragment) {
                        initViewPager();
                    }
                    // Resets all three labels to their zero text, so counts from the previous
                    // keyword are not shown until new completion events arrive.
                    clearTabs();//清除tab
                    resultLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                    mSpectrumResultFragment.refresh(keyword);
                    mUserResultFragment.refresh(keyword);
                    mLessonResultFragment.refresh(keyword);
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
    }

    private void initTabs() {
        // Only children 0, 2 and 4 are tabs. A layout change that puts another view type at those
        // indexes makes these casts throw.
        SingleLineZoomTextView tv0 = (SingleLineZoomTextView) tabLayout.getChildAt(0);
        SingleLineZoomTextView tv1 = (SingleLineZoomTextView) tabLayout.getChildAt(2);
        SingleLineZoomTextView tv2 = (SingleLineZoomTextView) tabLayout.getChildAt(4);

        tabViewArray = new SingleLineZoomTextView[]{tv0, tv1, tv2};
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0);
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(2);
            }
        });
        // Starts with the first tab bold and selected.
        selectTabs(0);
    }

    /**
     * Marks the tab at position as selected and bold, and every other tab normal. A position
     * outside 0 to 2 leaves none selected.
     */
    private void selectTabs(int position) {
        for (int i = 0; i < tabViewArray.length; i++) {
            tabViewArray[i].setSelected(position == i);
            tabViewArray[i].setTypeface(Typeface.defaultFromStyle(position == i ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    private void clearTabs() {
        tabViewArray[0].setSingleLineText(getString(R.string.string_spectrum_zero));
        tabViewArray[1].setSingleLineText(getString(R.string.string_user_zero));
        tabViewArray[2].setSingleLineText(getString(R.string.string_lesson_zero));
    }

    /**
     * Called only while a fragment is missing, so the page-change listener is normally added once.
     */
    private void initViewPager() {
        mSpectrumResultFragment = SpectrumResultFragment.newInstance();
        mUserResultFragment = UserResultFragment.newInstance();
        mLessonResultFragment = LessonResultFragment.newInstance();
        fragmentList.clear();
        fragmentList.add(mSpectrumResultFragment);
        fragmentList.add(mUserResultFragment);
        fragmentList.add(mLessonResultFragment);
        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        // A limit of 1000 keeps all three pages alive, so each fragment keeps its results while
        // another tab is shown.
        mViewPager.setOffscreenPageLimit(1000);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public CommunitySearchPresenterImpl createPresenter() {
        return new CommunitySearchPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.return_iv, R.id.close_search_tv, R.id.clear_history_iv})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_iv:
                finish();
                return;
            case R.id.close_search_tv:
                // Clearing the text also fires onTextChanged, which already swaps the panels; the
                // two visibility calls repeat that state.
                searchHideEdt.setText("");
                resultLayout.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.clear_history_iv:
                // Stores an empty list first, then clears the in-memory copy, so storage and tags
                // agree.
                AppHelper.putCommunitySearchHistory(new ArrayList<>());
                mHistoryData.clear();
                mHistoryAdapter.notifyDataChanged();
                return;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String keyword;
        if (parent.equals(historyTagLayout)) {
            keyword = mHistoryData.get(position).getContent();
        } else {
            keyword = mHotData.get(position).getTitle();
        }
        searchHideEdt.setText(keyword);
        searchHideEdt.setSelection(keyword.length());
        searchHideEdt.requestFocus();
        showSoftInput(searchHideEdt);
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Starts the screen with no extras.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), CommunitySearchActivity.class);
        context.startActivity(intent);
    }


}
