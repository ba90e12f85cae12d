/*
 * Sends either general feedback or a report about a community post to the presenter. The two start
 * methods differ only in their extras: startCommunity adds type 1 with the reported text and post
 * id, and initViews reads these to choose the title and show the reported text. On submit, the
 * trimmed input goes out with the type, and a report also carries workId and title.
 * vFeedbackCreate shows the returned message and closes the screen.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.FeedbackContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.FeedbackPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈，也用于举报社区内容（startCommunity）。
 */
public class FeedbackActivity extends BaseMVPActivity<FeedbackPresenterImpl> implements FeedbackContract.View {

    /**
     * Feedback type sent with the request: 0 general feedback, 1 report of a community post.
     */
    private static final int TYPE_FEEDBACK = 0;
    /**
     * This is also the value startCommunity puts in the "type" extra; any other value read in
     * initViews gets the feedback title.
     */
    private static final int TYPE_REPORT = 1;

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.report_content_tv)
    public TextView reportContentTv;
    @BindView(R.id.mEditText)
    public EditText mEditText;

    /**
     * Sent as "type" in the request exactly as read from the intent.
     */
    private int type = TYPE_FEEDBACK;
    private String reportText = "";
    private String reportId = "";

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Report of a community post: text is the reported content shown above the input, id the
     * post it belongs to.
     */
    public static void startCommunity(Context context, String text, String id) {
        Intent intent = new Intent(context.getApplicationContext(), FeedbackActivity.class);
        intent.putExtra("type", TYPE_REPORT);
        // Nulls become "", so initViews can call isEmpty on the text without a null check.
        intent.putExtra("text", text == null ? "" : text);
        intent.putExtra("id", id == null ? "" : id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        type = getIntent().getIntExtra("type", TYPE_FEEDBACK);
        if (type == TYPE_REPORT) {
            // Read only for reports; startCommunity always puts both strings, never null.
            reportText = getIntent().getStringExtra("text");
            reportId = getIntent().getStringExtra("id");
            titleTv.setText(R.string.string_report);
            reportContentTv.setText(reportText);
            // An empty reported text hides the block instead of showing an empty box.
            reportContentTv.setVisibility(reportText.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            titleTv.setText(R.string.string_feedback);
            reportContentTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.return_iv, R.id.submit_tv})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_iv:
                finish();
                break;
            case R.id.submit_tv:
                String content = mEditText.getText().toString().trim();
                // Input of only spaces is refused with a hint, and nothing is sent.
                if (content.isEmpty()) {
                    showCenterToast(getString(R.string.string_feedback_empty_hint));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("content", content);
                map.put("type", type);
                // workId and title are added only for reports, so plain feedback sends just
                // content and type.
                if (type == TYPE_REPORT) {
                    map.put("workId", reportId);
                    map.put("title", reportText);
                }
                // The presenter answers in vFeedbackCreate.
                presenter.pFeedbackCreate(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void vFeedbackCreate(String successMsg) {
        // The message shown is the one passed back by the presenter.
        showCenterToast(successMsg);
        finish();
    }

    @Override
    public FeedbackPresenterImpl createPresenter() {
        return new FeedbackPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }
}
