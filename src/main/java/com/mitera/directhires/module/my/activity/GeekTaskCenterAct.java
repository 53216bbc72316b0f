/*
 * Task center screen: it loads task groups with a score summary, lists the tasks, shows today's
 * remaining score with the number highlighted, and sizes a progress bar from a percentage. Every
 * full reload goes through onRefresh, which pull-to-refresh, onCreate and a handler message call.
 * That message is sent 1.5 s after a task URL request completes. onResume reloads after 1 s when
 * returning from a pause. The bar width relies on pixelsPerPercent, set by a one-time layout
 * listener, so progress updates that arrive before the first layout pass are skipped. Each
 * successful load also stores the returned summary in the saved login user.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.adapter.ScoreTaskAdapter;
import com.mitera.directhires.module.my.adapter.ScoreTaskItemUtils;
import com.mitera.directhires.module.my.entity.TaskItemNew;
import com.mitera.directhires.module.my.entity.TaskNew;
import com.mitera.directhires.module.my.entity.TaskRes;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.swipelayout.SwipeLayout;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务中心
 */
public class GeekTaskCenterAct extends BaseActivity implements ScoreTaskItemUtils.GeekTaskCallback, SwipeLayout.OnRefreshListener {
    public static final String TAG = "GeekTaskCenterAct";

    @BindView(R.id.title_bar_text)
    MTextView mTitleTvText;
    @BindView(R.id.iv_progress_layout)
    ImageView mImageView;
    @BindView(R.id.iv_progress_image)
    ImageView mPG;
    @BindView(R.id.lv_task)
    ListView lv_task;

    @BindView(R.id.swipe_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.tv_score_tip)
    TextView mTvScoreTip;
    // 使用mImageView的宽度去计算每一个百分点的宽度
    int pixelsPerPercent;

    /**
     * Created on the first refreshTaskList and reused afterwards.
     */
    private ScoreTaskAdapter taskAdapter;
    private List<TaskItemNew> taskItems = new ArrayList<TaskItemNew>();

    /**
     * Set in onPause and cleared by the delayed reload in onResume, so only a resume that follows
     * a pause triggers that reload.
     */
    boolean paused = false;

    private Handler handler;

    public GeekTaskCenterAct() {
        // Uses the looper of the thread that constructs the activity; message 101 is the delayed
        // reload request that onUrlSelected sends.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    if (msg.what == 101) {
                        onRefresh();
                    }
                }
            }
        };
    }

    /**
     * Starts this screen with an explicit class and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GeekTaskCenterAct.class);
        context.startActivity(intent);
    }

    /**
     * Does nothing while the score tip view is unbound; result.pecent drives the progress bar.
     */
    private void bindScore(TaskRes result) {
        if (mTvScoreTip != null) {
            // Example: canGetScore 25 gives "今日还可获得25积分". indexOf finds "25" at 6 and strLen is 2,
            // so the range passed is 6 to 8. The format text has no digits of its own, so the
            // first match is the number.
            String toBeShow = String.format("今日还可获得%d积分", result.canGetScore);
            int start = toBeShow.indexOf(String.valueOf(result.canGetScore));
            int strLen = String.valueOf(result.canGetScore).length();
            mTvScoreTip.setText(toBeShow);
            TextStyleUtils.highlightRange(mTvScoreTip, start, start + strLen, "#FF5C0C");
            updateProgress(result.pecent); // 设置进度条
        }
    }

    /**
     * Returns early while pixelsPerPercent is still 0, that is, before the first layout pass has
     * measured mImageView.
     */
    private void updateProgress(int percentVal) {
        if (pixelsPerPercent == 0)
            return;
        // Below 10 percent the left-edge drawable is used; at 10 and above the standard bar image
        // is shown.
        if (percentVal < 10) {
            mPG.setImageResource(R.drawable.progress_bar_left);
        } else {
            mPG.setImageResource(R.drawable.progress_bar_bg);
        }
        setProgressWidth(percentVal);
    }

    /**
     * 设置进度条宽度
     *
     * @param percent
     *         百分比
     */
    private void setProgressWidth(final int percent) {
        if (mPG == null) {
            return;
        }
        // Posted so that the track width is read and the new width is applied on the UI thread
        // after pending layout work.
        mPG.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 540 px track gives 6 px per percent, so 50 percent is 300 px. Targets
                // of 108 px or less use 108 px, which is 18 percent or below at 6 px. The width
                // never exceeds the track width.
                int targetPix = Math.min(pixelsPerPercent * percent, mImageView.getWidth());
                if (targetPix <= 108)
                    targetPix = 108;
                // The cast assumes mPG sits in a RelativeLayout.
                android.widget.RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPG.getLayoutParams();
                params.width = targetPix;
                mPG.setLayoutParams(params);
            }
        });
    }

    private void initViews() {
        mTitleTvText.setText("任务中心");
        mTitleTvText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Example: a 540 px track gives 540 / 100 = 5, plus 1 = 6 px per percent. The
                // added 1 makes 100 percent at least as wide as the track (600 px), and
                // setProgressWidth then clamps it to 540.
                int width = mImageView.getWidth();
                pixelsPerPercent = width / 100 + 1; // 每一个百分点的像素
                // Removed on the first call so the width is computed once; the deprecated method
                // is the reason for the SuppressWarnings above.
                mTitleTvText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Logger.d(TAG, "total width[%d]", width);
            }
        });

        mSwipeLayout.setOnRefreshListener(this);
    }

    /**
     * Sends an empty Params set; the response carries both the task list and the score summary.
     */
    private void loadTasks() {
        String url = ApiConfig.URL_TASK_CENTER;

        Params params = new Params();

        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... os) {
                // The refresh indicator is stopped on completion here and in onFaild.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (os == null || os.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    Request.RequestMessage msg = (Request.RequestMessage) os[0];
                    if (Request.isSuccess(msg)) {
                        TaskRes taskResult = (TaskRes) os[1];
                        if (taskResult != null) {
                            // The old items are dropped before the new response is checked.
                            // When taskWrapList is present, taskItems then refers to that
                            // response list; refreshTaskList runs either way.
                            taskItems.clear();
                            if (taskResult.taskWrapList != null) {
                                taskItems = taskResult.taskWrapList;
                            }
                            refreshTaskList();
                            // Called after the list refresh and needs taskResult to be non-null,
                            // which the check above ensures.
                            bindScore(taskResult);

                            // 更新登录用户的信息
                            if (taskResult.userSummaryData != null) {
                                long oldRank = taskResult.userSummaryData.integralRank;
                                // The stored login user gets the new summary and is saved; this is
                                // skipped when there is no stored user or it has no geek profile.
                                UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                                if (userBean != null && userBean.userGeek != null) {
                                    userBean.userGeek.setUserSummaryData(taskResult.userSummaryData);
                                    userBean.save();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String traceID) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }
                TaskRes taskResult = GsonHolder.getGson().fromJson(traceID, TaskRes.class);
                return new Object[]{msg, taskResult};
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void refreshTaskList() {
        if (taskAdapter == null) {
            taskAdapter = new ScoreTaskAdapter(this, taskItems, null, this);
            if (lv_task == null) {
                lv_task = (ListView) findViewById(R.id.lv_task);
            }
            lv_task.setAdapter(taskAdapter);
        } else {
            taskAdapter.setTaskItems(taskItems);
            taskAdapter.notifyDataSetChanged();
        }
        // This null check guards only the reporting loop; the adapter has already been given the
        // list.
        if (taskItems == null) {
            return;
        }
        for (TaskItemNew taskItem : taskItems) {
            List<TaskNew> tasks = taskItem.taskList;
            if (tasks == null) {
                continue;
            }
            for (TaskNew task : tasks) {
                // Posts one report for each matching task on every refresh, so repeated refreshes
                // report again.
                if (task.taskId == 10032 && task.completeStatus == 0) {
                    ActionReporter.postActionWithParam("evaluate_over", "show");
                }
            }
        }
    }

    @Override
    public void onUrlSelected(String url) {

        Params param = new Params();

        showProgressDialog("正在签到");
        getHttpClient().get(url, Request.buildParams(url, param), new RequestCallback() {
            @Override
            protected void onComplete(Object... os) {
                dismissProgressDialog();
                // After completion, whatever the response says, this waits 1500 ms and then sends
                // message 101 so the handler calls onRefresh; a failed request does not refresh.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        handler.sendEmptyMessage(101);
                    }
                }, 1500);
            }

            @Override
            protected void onFaild(Failed failed) {
                dismissProgressDialog();
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String traceID) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }
                // With no message, a one-element array is returned; onComplete ignores its
                // contents.
                return new Object[]{msg};
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(true);
        }
        loadTasks();
    }

    /**
     * No ids are given here; the view binder connects title_bar_back to this method.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate.
        StatusBarHelper.setStatusBar(this, false, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();

        // The first load also shows the refresh indicator.
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed reloads and messages so that none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate has paused still false, so it does not repeat the load
        // onCreate started.
        if (paused) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls loadTasks directly, so no refresh indicator is shown for this reload.
                    loadTasks();
                    paused = false;
                }
            }, 1000);
        }
    }
}
