/*
 * Shows a paged, pull-to-refresh list of people who signed up, with a total count and a call
 * button for each row. Only onRefresh, which resets page to 1, and onLoadMore, which advances it,
 * issue list requests. Each response is parsed on a child thread, appended to the shared
 * jobApplyList and pushed into the adapter by setupAdapter, and failures undo the page advance.
 * Tapping a phone number opens a confirm dialog that reports the call to the server, then dials or
 * asks for CALL_PHONE permission. onCreate binds the views before anything uses them and onDestroy
 * unbinds them, which is why callbacks check listView for null.
 */
package com.mitera.directhires.module.hrmoment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.config.UrlConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.hrmoment.entity.MomentMarker;
import com.mitera.directhires.module.hrmoment.adapter.SignUpAdapter;
import com.mitera.directhires.module.main.entity.JobApplyListResponse;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpJobWanted extends BaseActivity implements SwipeRefreshListView.OnPullRefreshListener,
    SwipeRefreshListView.OnPullRefreshListener2 {

    @BindView(R.id.title_tv_text)
    MTextView titleTvText;
    @BindView(R.id.list_view)
    SwipeRefreshListView listView;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.loadingView)
    LoadingLayout loadingView;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.tv_obtain_job_apply)
    LinearLayout mLinObtainJobApply;

    /**
     * Holds the bindings made in onCreate; onDestroy uses it to null the view fields.
     */
    Unbinder unbinder;
    SignUpAdapter adapter;
    /**
     * One-based number of the last requested page; the rollback in the response handlers never
     * lowers it below 1.
     */
    private int page = 1;
    /**
     * Copied from each successful response; setupAdapter uses it to decide whether reaching the
     * end of the list triggers onLoadMore.
     */
    private boolean hasNextPage;
    /**
     * Gathers rows across pages; the adapter is given this same list, and a first-page response
     * clears it before adding.
     */
    private List<JobApplyListResponse.SignUpItem> jobApplyList = new ArrayList<>();


    //标记求职者已经拨打过电话
    private void markJobApplyCalled(String jobApplyId) {
        // The callback ignores both the result and any failure, so a mark that fails is never
        // retried or shown to the user.
        String url = UrlConfig.URL_JOB_APPLY_CALLED;
        Params p = new Params();
        p.put("jobApplyId", jobApplyId);
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String responseString) throws JSONException, AutoLoginException, MException {
                return null;
            }

            @Override
            protected void onComplete(Object... objs) {

            }

            @Override
            protected void onFaild(Failed error) {

            }
        });
    }

    public static void startWithObtainTip(boolean showSubObtainTip) {
        App application = App.get();
        Intent intent = new Intent();
        intent.putExtra("isShowSubObtainTip", showSubObtainTip);
        intent.setClass(application, SignUpJobWanted.class);
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivity(application, intent);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("isShowSubObtainTip", false);
        intent.setClass(activity, SignUpJobWanted.class);
        ActivityLauncher.startActivity(activity, intent);
    }

    private void updateObtainTipVisibility() {
        Bundle bundle = getIntent().getExtras();
        // With no extras or an empty bundle the tip stays hidden; only a true extra, as set by
        // startWithObtainTip(true), shows it.
        if (bundle != null && bundle.size() != 0) {
            boolean isShowSubObtainTip = bundle.getBoolean("isShowSubObtainTip", false);
            mLinObtainJobApply.setVisibility(isShowSubObtainTip ? View.VISIBLE : View.GONE);
        } else {
            mLinObtainJobApply.setVisibility(View.GONE);
        }
    }

    private void setupAdapter() {
        // The adapter and its phone listener are created on the first call only; later calls just
        // hand the list over again through setItems.
        if (adapter == null) {
            adapter = new SignUpAdapter(jobApplyList);
            listView.setAdapter(adapter);
            // An empty result switches to the empty layout, which also hides the loading view.
            if (jobApplyList.size() == 0) {
                loadingView.showEmptyState();
                showEmpty();
            }

            adapter.setListener(new SignUpAdapter.OnTelClickListener() {
                @Override
                public void onTelClick(final String number, final String jobApplyId) {
                    final ConfirmDialog dialog = new ConfirmDialog(
                        SignUpJobWanted.this,
                        new ConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public void onConfirm() {
                                //此处处理点击确定，即拨打电话的事件
                                EventTracker.track("F3_b_circle_of_recruit_jobhunter_call", null, null);
                                // The call is reported to the server before the permission check,
                                // so it is marked even when this tap does not dial.
                                markJobApplyCalled(jobApplyId);
                                if (!PermissionUtils.hasPermission(SignUpJobWanted.this, Manifest.permission.CALL_PHONE)) {
                                    // Without CALL_PHONE permission this only requests it under
                                    // code 504, and the dialer is not opened on this tap.
                                    PermissionUtils.requestPermissions(SignUpJobWanted.this,
                                        504,
                                        Manifest.permission.CALL_PHONE);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(ImageUrlHelper
                                        .toUri("tel:" + number));
                                    startActivity(intent);
                                    EventTracker.track("F1_c_jobdetail_call_confirm_yes", null,
                                        null);
                                    Params p = new Params();
                                    p.put("action", "make-call-reply");
                                    p.put("p", number);
                                    ActionReporter.postParams(p);
                                }
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track("F1_c_jobdetail_call_confirm_no", null, null);
                            }
                        });
                    dialog.setNegativeText("取消");
                    dialog.setPositiveText("拨打");
                    dialog.setContent("打电话的时候可以告知对方是在示例App发布招聘信息收到的报名哟~");
                    dialog.show();
                }
            });

        } else {
            adapter.setItems(jobApplyList);
            if (jobApplyList.size() == 0) {
                loadingView.showEmptyState();
                showEmpty();
            }
        }
        // Auto-loading is attached only while the server reports more pages; removing the listener
        // on the last page stops further onLoadMore calls.
        if (hasNextPage) {
            listView.setOnAutoLoadingListener(this);
        } else {
            listView.setOnAutoLoadingListener(null);
        }
    }

    private void requestJobApplyList() {
        String url = UrlConfig.URL_JOB_APPLY_LIST;
        Params p = new Params();
        p.put("page", page + "");
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String responseString) throws JSONException, AutoLoginException, MException {
                // Results take two shapes: a three-element array when the server reports an error
                // message, otherwise a two-element array of message and parsed response.
                if (json == null) return null;
                Request.RequestMessage msg = Request.parseErrorMessage(json);
                if (msg != null) return new Object[]{msg, null, null};
                JobApplyListResponse resp = new Gson().fromJson(responseString, JobApplyListResponse.class);
                return new Object[]{msg, resp};
            }

            @Override
            protected void onComplete(Object... objs) {
                // After onDestroy unbinds, listView is null, so a late response is dropped instead
                // of touching cleared views.
                if (listView == null) return;
                listView.finishRefresh();
                // Only the two-element shape enters here, and it returns even when the message is
                // not a success, so no rollback happens then. A null result or the three-element
                // error shape falls through to the rollback and toast below.
                if (objs != null && objs.length == 2) {
                    if (Request.isSuccess((Request.RequestMessage) objs[0])) {
                        if (objs[1] != null && objs[1] instanceof JobApplyListResponse) {
                            JobApplyListResponse responseData = (JobApplyListResponse) objs[1];
                            // This local shadows the field, which is why the field is reached
                            // through SignUpJobWanted.this.
                            List<JobApplyListResponse.SignUpItem> jobApplyList = responseData.jobApplyList;
                            // The count shown is the server's total, not the number of rows loaded
                            // so far.
                            tvPeopleCount.setText(String.valueOf(responseData.jobApplyTotalCount));
                            // A first-page response replaces the data. The list is cleared, and
                            // the loading view is shown again with the empty layout hidden.
                            // setupAdapter may switch back to the empty layout if no rows came.
                            if (page == 1) {
                                SignUpJobWanted.this.jobApplyList.clear();
                                loadingView.stopLoading();
                                showLoading();
                            }
                            SignUpJobWanted.this.jobApplyList.addAll(jobApplyList);
                            hasNextPage = responseData.hasNextPage;

                            setupAdapter();
                        }
                    }
                    return;
                }
                // Undoes the advance from onLoadMore. For example, if loading page 3 fails, page
                // goes back to 2, so the next onLoadMore asks for page 3 again. Page 1 is never
                // lowered.
                if (page > 1) page--;
                T.ss("网络连接异常，数据提交失败");
            }

            @Override
            protected void onFaild(Failed error) {
                // The toast and the rollback run before the null check, so they still happen after
                // the views were unbound.
                T.ss(error.error());
                if (page > 1) page--;
                if (listView == null) return;
                listView.finishRefresh();
                loadingView.stopLoading();
            }
        });
    }

    private void showLoading() {
        relEmpty.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        relEmpty.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, and the callbacks lower it again when the load
        // fails.
        page ++;
        requestJobApplyList();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response clear the gathered rows instead of appending to
        // them.
        page = 1;
        requestJobApplyList();
    }

    @OnClick({R.id.back, R.id.tv_blank, R.id.how})
    public void onClick(View view) {
        // The binder wires all three ids to this method; any other id is ignored.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.how:
                EventTracker.track("F3_b_circle_of_recruit_jobhunter_how", null, null);
                HRMomentAct.start(this, "fromxms");
                break;
            case R.id.tv_blank:
                EventTracker.track("F3_b_circle_of_recruit_jobhunter_blank", null, null);
                WebViewActivity.start(this, ApiConfig.getBaseUrl() + "boss/group/preview");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign_up_job_wanted);
        unbinder = ButterKnife.bind(this);
        // Sets the stored flag under key action102 to false each time this screen is created.
        SP.get().putBoolean("action102", false);
        titleTvText.setText("报名求职者");
        // No request is sent directly here; the first page depends on the list view calling
        // onRefresh through the listener registered next.
        listView.beginRefresh();
        listView.setOnPullRefreshListener(this);
        loadingView.startLoading();
        // Each creation posts a new MomentMarker to any subscribers of the default EventBus.
        EventBus.getDefault().post(new MomentMarker());
        updateObtainTipVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, which the network callbacks check
        // before they use listView.
        unbinder.unbind();
    }
}
