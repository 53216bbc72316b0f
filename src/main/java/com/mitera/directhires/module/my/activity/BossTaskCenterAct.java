/*
 * Shows the boss task center: a task list, a line with today's remaining points, and a progress
 * bar sized from a percentage. onCreate binds views, waits for the first layout to derive
 * progressUnit from the track width, and then loads URL_TASK_CENTER. The response is parsed into
 * TaskRes on a worker thread; onComplete then refreshes the list, the tip and the bar, and saves
 * the user's summary data. A check-in from the adapter calls onUrlSelected, which, after the
 * request, reloads through message 101 on refreshHandler. onResume also reloads after one second,
 * so a first start loads twice.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.adapter.ScoreTaskAdapter;
import com.mitera.directhires.module.my.adapter.ScoreTaskItemUtils;
import com.mitera.directhires.module.my.entity.TaskItemNew;
import com.mitera.directhires.module.my.entity.TaskRes;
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
 * onUrlSelected comes from ScoreTaskItemUtils.BossTaskCallback and onRefresh from
 * SwipeLayout.OnRefreshListener.
 */
public class BossTaskCenterAct extends BaseActivity implements ScoreTaskItemUtils.BossTaskCallback, SwipeLayout.OnRefreshListener {
    public static final String TAG = "BossTaskCenterAct";
    /**
     * These fields are package-private because the generated binder assigns them directly.
     */
    @BindView(R.id.tv_title_text)
    MTextView mTitleTvText;
    @BindView(R.id.iv_progress_bg)
    ImageView mImageView;
    @BindView(R.id.iv_progress)
    ImageView mPG;
    @BindView(R.id.lv_task)
    ListView lv_task;
    @BindView(R.id.swipe_refresh_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.tv_score_tip)
    TextView mTvScoreTip;


    /**
     * Replaced by the server's list on each successful load, so the adapter is given the new
     * reference each time.
     */
    private List<TaskItemNew> taskItems = new ArrayList<TaskItemNew>();
    private ScoreTaskAdapter taskAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BossTaskCenterAct.class);
        context.startActivity(intent);
    }

    /**
     * Only message 101 is handled; it runs onRefresh, which shows the spinner and reloads.
     */
    private Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 101) {
                onRefresh();
            }
        }

    };

    /**
     * Stays 0 until the first layout pass; after that it is width / 100 + 1, for example 8 for a
     * 720-pixel track.
     */
    int progressUnit;//每一份对应的宽度

    private void showScoreTip(TaskRes taskRes) {
        if (mTvScoreTip != null) {
            String directions = String.format("今日还可获得%d积分", taskRes.canGetScore);
            // Finds the number in the text to colour it. The prefix has no digits, so the first
            // match is the number. Example: 30 gives "今日还可获得30积分", start 6, length 2, end passed
            // as 8.
            int indexStart = directions.indexOf(String.valueOf(taskRes.canGetScore));
            int len = String.valueOf(taskRes.canGetScore).length();
            mTvScoreTip.setText(directions);
            TextStyleUtils.highlightRange(mTvScoreTip, indexStart, indexStart + len, "#FF5C0C");

            //设置进度
            updateProgressIcon(taskRes.pecent);
        }
    }

    /**
     * A zero unit means the track has not been measured yet, so the bar is left unchanged.
     * Percentages below 10 use a separate image from 10 and above.
     */
    private void updateProgressIcon(int pecent) {
        if (progressUnit == 0) {
            return;
        }

        boolean isLess = pecent < 10;
        if (isLess) {
            mPG.setImageResource(R.mipmap.ic_task_progress_other);
        } else {
            mPG.setImageResource(R.drawable.ic_progerss);
        }

        setProgressWidth(pecent);
    }

    private void setProgressWidth(final int pecent) {
        if (mPG == null) {
            return;
        }

        // Posted to the view so the width is read and set on its message queue rather than
        // immediately.
        mPG.post(new Runnable() {
            @Override
            public void run() {
                // Example: unit 8 at 13% gives 104. That is 108 or less, so the width is 108. The
                // width never exceeds the track width.
                int width = Math.min(progressUnit * pecent, mImageView.getWidth());
                if (width <= 108) {
                    width = 108;
                }

                ViewGroup.LayoutParams lp = mPG.getLayoutParams();
                // The cast requires mPG's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
                params.width = width;
                mPG.setLayoutParams(params);
            }
        });
    }


    /**
     * 初始化
     */
    private void initTitleBar() {
        //标题栏
        mTitleTvText.setText("任务中心");
        // Runs after layout, when mImageView has a width. The listener removes itself, so the unit
        // is computed once. With integer division, 720 gives 720 / 100 + 1 = 8, and the +1 keeps
        // the unit at least 1.
        mTitleTvText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int width = mImageView.getWidth();
                progressUnit = width / 100 + 1;
                mTitleTvText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Logger.d(TAG, "total width[%d]", width);
            }
        });

        mSwipeLayout.setOnRefreshListener(this);
    }

    //加载任务列表
    private void loadTaskCenter() {
        // A GET with no extra parameters beyond what Request.buildParams adds.
        String url = ApiConfig.URL_TASK_CENTER;
        Params params = new Params();
        Params request = Request.buildParams(url, params);
        getHttpClient().get(url, request, new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject object, String json) throws JSONException, AutoLoginException, MException {

                if (object == null)
                    return null;

                // A non-null message skips body parsing. Otherwise the body becomes a TaskRes, so
                // the array has two slots whenever the JSON was not null.
                RequestMessage message = Request.parseMessage(object);
                if (message != null) {
                    return new Object[]{message, null};
                }

                TaskRes bean = GsonHolder.getGson().fromJson(json, TaskRes.class);
                return new Object[]{message, bean};
            }

            @Override
            protected void onComplete(Object... response) {
                // The spinner stops before anything is checked, so it stops on every completed
                // request.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }

                // A null array, which comes from a null JSON object, is reported with the
                // connection toast.
                if (response == null || response.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }

                RequestMessage msg = (RequestMessage) response[0];
                if (Request.isSuccess(msg)) {
                    TaskRes taskRes = (TaskRes) response[1];
                    if (taskRes == null)
                        return;

                    // When the server sent a list, the list field then refers to the server's list;
                    // the adapter is refreshed either way.
                    taskItems.clear();
                    if (taskRes.taskWrapList != null) {
                        taskItems = taskRes.taskWrapList;
                    }
                    refreshTaskList();

                    //显示积分提示
                    showScoreTip(taskRes);

                    //更新排名，缓存
                    if (taskRes.userSummaryData != null) {
                        long rank = taskRes.userSummaryData.integralRank;
                        // The summary is cached on the stored user and saved only when that user
                        // and its boss part exist.
                        UserBean user = UserBean.getLoginUser(UserSession.getUid());
                        if (user != null && user.userBoss != null) {
                            user.userBoss.setUserSummaryData(taskRes.userSummaryData);
                            user.save();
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

        });
    }

    /**
     * Creates the adapter on the first call; later calls hand it the current list reference and
     * redraw.
     */
    private void refreshTaskList() {
        if (taskAdapter == null) {
            taskAdapter = new ScoreTaskAdapter(this, taskItems, this,null);
            lv_task.setAdapter(taskAdapter);
        } else {
            taskAdapter.setTaskItems(taskItems);
            taskAdapter.notifyDataSetChanged();
        }
    }


    //任务签到
    @Override
    public void onUrlSelected(String url) {
        // The url comes from the task item. The parser returns {message, null} or a one-slot
        // array, but onComplete reads neither.
        showProgressDialog("正在签到");
        Params params = new Params();
        final Params request = Request.buildParams(url, params);
        getHttpClient().get(url, request, new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject object, String json) throws JSONException, AutoLoginException, MException {

                if (object == null)
                    return null;

                RequestMessage message = Request.parseMessage(object);
                if (message != null) {
                    return new Object[]{message, null};
                }

                return new Object[]{message};
            }

            @Override
            protected void onComplete(Object... response) {
                dismissProgressDialog();
                // Whatever the response, the list reloads 1500 ms later by posting a message 101
                // to the handler.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshHandler.sendEmptyMessage(101); //下拉刷新
                    }
                }, 1500);
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }

        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Called from a swipe, from message 101 and from onCreate, so the spinner shows on each of
        // these reloads.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(true);
        }
        loadTaskCenter();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Reached through the binder's back-view listener.
        int i = view.getId();
        if (i == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate.
        StatusBarHelper.setup(this, false, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boss_task_center_act);
        // Must come before initTitleBar, which uses the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads one second after each resume without showing the spinner.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTaskCenter();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops pending reload runnables and any queued message 101 so none run after the activity
        // is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
