/*
 * Lets the user search guitar chord spectrum records by keyword and page through the results.
 * Refresh and load-more stay disabled until the keyboard's search action is fired with a non-blank
 * keyword; that action enables them and starts a refresh. Both onRefresh and onLoadMore read the
 * current text from the search field, so editing the field after a search changes what later pages
 * query. Results arrive in vGuitarSpectrumGetList, which merges them into mData, the list shared
 * with the adapter, and switches between the result list and the empty view. Collect changes made
 * on other screens are mirrored into loaded records through onMsgEvent.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.SpectrumResultAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsSearchContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.GuitarChordsSearchPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.StrUtil;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GuitarChordsSearchActivity extends BaseMVPActivity<GuitarChordsSearchPresenterImpl> implements GuitarChordsSearchContract.View, SpectrumResultAdapter.OnItemClickedListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_hide_edt)
    public REditText searchHideEdt;
    @BindView(R.id.close_search_tv)
    public ImageView closeSearchTv;
    @BindView(R.id.empty_view_layout)
    public RelativeLayout emptyViewLayout;
    @BindView(R.id.empty_view_rep_tv)
    public TextView emptyViewRepTv;

    /**
     * Shared with the adapter and only changed in place, so each change must be followed by a
     * notify call.
     */
    private List<SpectrumResultBean.RecordsDTO> mData = new ArrayList<>();
    private SpectrumResultAdapter mAdapter;

    private int page = 1;
    private int total = 0;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context.getApplicationContext(), GuitarChordsSearchActivity.class));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            // collect state of an item changed elsewhere
            case MsgEvent.EVENT_GUITAR_COLLECT_CHANGED:
                // A null id is swapped for an empty string so equals cannot throw; at most one
                // record, the first with that id, is updated.
                String id = (String) msgEvent.get("DATA_ID");
                if (id == null) id = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (id.equals(mData.get(i).getId())) {
                        SpectrumResultBean.RecordsDTO bean = mData.get(i);
                        // The count follows the new flag: going from collected to not collected
                        // takes one off, and the reverse adds one, so flag 1 with count 7 becomes
                        // flag 0 with count 6.
                        bean.setIsCollect(bean.getIsCollect() == 0 ? 1 : 0);
                        bean.setCollectNum(bean.getIsCollect() == 0 ? bean.getCollectNum() - 1 : bean.getCollectNum() + 1);
                        mData.set(i, bean);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initRefreshLayout();

        // Underlines the feedback link text shown inside the empty view.
        emptyViewRepTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Both are off so no request is made before a keyword is submitted; the search action in
        // initSearchListener turns them back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        initSearchListener();
        searchHideEdt.setHint(R.string.string_chords);

        // Focus and the soft keyboard are requested 100 ms after setup, so the keyboard opens on
        // arrival without a tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchHideEdt.requestFocus();
                showSoftInput(searchHideEdt);
            }
        }, 100);

        mAdapter = new SpectrumResultAdapter(this, mData, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
    }

    @Override
    public void onItemClicked(SpectrumResultBean.RecordsDTO bean, int collectState) {
        MusicListActivity.startThis(this, (ArrayList) bean.getSpectrumDetail(), bean.getIsCollect(), bean.getId());
    }

    @OnClick({R.id.return_iv, R.id.close_search_tv, R.id.empty_view_rep_tv})
    public void onViewClicked(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.return_iv:
                finish();
                break;
            case R.id.close_search_tv:
                // Clearing the field hides the clear button through the text watcher but leaves
                // the current results on screen.
                searchHideEdt.setText("");
                break;
            case R.id.empty_view_rep_tv:
                FeedbackActivity.startThis(GuitarChordsSearchActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (mData.size() < total) {
            // The page number is bumped before the call, and the keyword is reread from the field
            // each time.
            mPresenter.pGuitarSpectrumGetList(++page, searchHideEdt.getText().toString());
        } else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        mPresenter.pGuitarSpectrumGetList(page, searchHideEdt.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guitar_chords_search;
    }

    @Override
    public GuitarChordsSearchPresenterImpl createPresenter() {
        return new GuitarChordsSearchPresenterImpl(this);
    }

    @Override
    public void vGuitarSpectrumGetList(SpectrumResultBean bean) {
        // The clear happens before the null and empty checks, so a new search with no hits also
        // removes the old results.
        if (page == 1) mData.clear();

        List<SpectrumResultBean.RecordsDTO> records = bean.getRecords();
        // A null record list always shows the empty view, even when earlier pages are loaded; an
        // empty list shows it only for the first page, so an empty later page keeps loaded results
        // visible.
        if (records == null) {
            total = 0;
            mAdapter.notifyData(0);
            showEmpty();
            finishRefreshLoad(true, false);
            return;
        } else if (bean.getRecords().size() == 0) {
            total = bean.getTotal();
            mAdapter.notifyData(total);
            if (page == 1) showEmpty();
            finishRefreshLoad(true, false);
            return;
        }
        showContent();

        total = bean.getTotal();
        mData.addAll(bean.getRecords());

        mAdapter.notifyData(total);

        // Load-more stays available while fewer records are held than total: with total 30 and 20
        // held it is true, with 30 held it is false.
        finishRefreshLoad(true, mData.size() < total);
        hideLoading();
    }

    @Override
    public void onRetry() {

    }

    private void initSearchListener() {
        searchHideEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // INVISIBLE rather than GONE keeps the button's space, so the field does not shift
                // as text appears or disappears.
                closeSearchTv.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchHideEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString().trim();
                    // The keyboard closes before the blank check, so it closes even when the
                    // search is rejected.
                    closeKeyBord(searchHideEdt);
                    if (StrUtil.isEmpty(key)) {
                        showCenterToast(getString(R.string.string_search_input_hint));
                        // Returning false for a blank keyword leaves the action unconsumed, so the
                        // editor's default handling still runs after the toast.
                        return false;
                    } else {
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                        // autoRefresh ends up in onRefresh, which resets page to 1 and queries
                        // with the field's text.
                        refreshLayout.autoRefresh();
                    }
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
    }
}
