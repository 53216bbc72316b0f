/*
 * Shows a list of feedback reasons for one user and submits the one picked. onCreate binds the
 * views, reads geekId from the intent and calls loadReasons. When the list arrives, showReasons
 * installs an adapter, and onItemClick records the tapped row in it. The submit view runs submit,
 * which reads that row through getSelectedReason and sends it with submitFeedback. A successful
 * submit opens QuicknessDialFeedBackProcessAct and closes this screen, and both requests are kept
 * in fields so onDestroy can cancel whichever is still running.
 */
package com.mitera.directhires.module.main.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.adapter.QuickDialFeedBackAdapter;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.FeedbackSubmitRequest;
import net.api.FeedbackSubmitResponse;
import net.api.ReasonListRequest;
import net.api.ReasonListResponse;
import net.callback.ApiCallback;

/**
 * 速聊反馈：加载反馈类型列表，选中后提交
 */
public class QuicknessDialFeedBackAct extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_feedback_back)
    ImageView mIcBack;

    @BindView(R.id.tv_feedback_title)
    MTextView mTvTitle;

    @BindView(R.id.tv_feedback_share)
    TextView mIcShare;

    @BindView(R.id.rl_feedback)
    RelativeLayout mFlParent;

    @BindView(R.id.lvReason)
    MListView mLvReason;
    /**
     * Stays null until a non-empty reason list arrives; onItemClick and getSelectedReason both
     * check for that.
     */
    QuickDialFeedBackAdapter reasonAdapter;

    /**
     * Target user id, taken from the "geekId" extra (0 when absent); it is sent as toUid and
     * passed on to the process screen.
     */
    long geekId;
    ReasonListRequest reasonListRequest;
    FeedbackSubmitRequest submitRequest;

    /**
     * A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK
     * there; an Activity caller launches into its own task.
     */
    public static void start(Context act, long geekId) {
        Intent intent = new Intent();
        intent.setClass(act, QuicknessDialFeedBackAct.class);
        if (!(act instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("geekId", geekId);
        act.startActivity(intent);
    }

    private void submitFeedback(String message) {
        showProgressDialog("加载中");
        // The progress dialog is hidden in onComplete, not in onFailed, so it closes on both
        // outcomes.
        submitRequest = new FeedbackSubmitRequest(new ApiCallback<FeedbackSubmitResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<FeedbackSubmitResponse> data) {
                FeedbackSubmitResponse resp = data.resp;
                // Only an empty result string counts as success; a non-null response with any text
                // in result leaves the user on this screen with no message.
                if (resp != null && TextUtils.isEmpty(resp.result)) {
                    // Opens the process screen at status 0 with no result text, then finishes this
                    // one so back does not return to the form.
                    QuicknessDialFeedBackProcessAct.start(QuicknessDialFeedBackAct.this, 0, "", geekId);
                    finish();
                }
            }

            @Override
            public void handleInChildThread(ApiData<FeedbackSubmitResponse> apiData) {
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
        submitRequest.toUid = String.valueOf(geekId);
        submitRequest.content = message;
        HttpExecutor.execute(submitRequest);
    }

    private void showReasons(List<String> reasons) {
        // A null or empty list leaves the ListView without an adapter, so nothing can be selected
        // and submit keeps asking for a type.
        if (reasons == null || reasons.size() <= 0) {
            return;
        }
        reasonAdapter = new QuickDialFeedBackAdapter();
        reasonAdapter.setData(reasons);
        mLvReason.setAdapter(reasonAdapter);
    }

    private void loadReasons() {
        reasonListRequest = new ReasonListRequest(new ApiCallback<ReasonListResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<ReasonListResponse> data) {
                List<String> reasons = data.resp.content;
                showReasons(reasons);
            }

            @Override
            public void handleInChildThread(ApiData<ReasonListResponse> apiData) {
            }

            @Override
            public void onComplete() {
            }
        });
        HttpExecutor.execute(reasonListRequest);
    }

    /**
     * The selection check runs before any request, so no dialog appears when nothing is picked.
     */
    private void submit() {
        String message = getSelectedReason();
        if (TextUtils.isEmpty(message)) {
            T.ss("请选择反馈类型");
            return;
        }
        submitFeedback(message);
    }

    public String getSelectedReason() {
        // A value of -1 means no row has been tapped yet; for example, after tapping the third row
        // the position is 2 and getItem(2) returns that reason string.
        if (reasonAdapter != null && reasonAdapter.selectedPosition != -1) {
            Object reason = reasonAdapter.getItem(reasonAdapter.selectedPosition);
            return (String) reason;
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quickness_dial_feedback);
        ButterKnife.bind(this);
        geekId = getIntent().getLongExtra("geekId", 0);
        mIcShare.setText("提交");
        mTvTitle.setText(R.string.feedback_reason);
        // The listener is set before loadReasons, so taps work as soon as the adapter is
        // installed.
        mLvReason.setOnItemClickListener(this);
        loadReasons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitRequest != null) {
            // Cancelling keeps a late response from showing toasts or starting the next screen
            // after this activity is gone.
            submitRequest.cancelRequest();
        }
        if (reasonListRequest != null) {
            reasonListRequest.cancelRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (reasonAdapter != null) {
            // notifyDataSetChanged redraws the rows with the new selectedPosition.
            reasonAdapter.selectedPosition = position;
            reasonAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_feedback_back, R.id.tv_feedback_share})
    public void onNormalClick(View view) {
        // The back and submit views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_feedback_back:
                onBackPressed();
                break;
            case R.id.tv_feedback_share:
                submit();
                break;
        }
    }

}
