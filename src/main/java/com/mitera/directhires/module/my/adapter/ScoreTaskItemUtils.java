/*
 * Builds and binds rows for a points task list. Each group row shows a title and fills its
 * container with one detail view per task, showing the name, an optional description and an action
 * button. A tap sends the task's protocol to ShopZpUtil when it contains "shopzp:". For "api/"
 * paths, the tap calls the geek or boss callback, chosen by the current role, with the base API
 * URL prepended. Callers fill a ScoreTaskViewHolder through inflateItemView, then call bindItem.
 * The callbacks must be set first, or api/ taps reach no one.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.entity.TaskItemNew;
import com.mitera.directhires.module.my.entity.TaskNew;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.views.MTextView;
import com.techwolf.lib.tlog.Logger;

public class ScoreTaskItemUtils {
    public static final String TAG = "ScoreTaskItemUtils";
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set through setBossCallback and setGeekCallback. Either may be null, and a tap for that role
     * then tracks the event but notifies nobody.
     */
    BossTaskCallback bossCallback;
    GeekTaskCallback geekCallback;
    public ScoreTaskItemUtils(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View inflateItemView(ScoreTaskViewHolder holder) {
        // Inflated without a parent, so root layout attributes are not applied. A null holder just
        // receives the bare view.
        View view = inflater.inflate(R.layout.item_score_task, null);
        if (holder == null) {
            return view;
        }

        holder.container = (LinearLayout) view.findViewById(R.id.ll_task_container);
        holder.titleView = (MTextView) view.findViewById(R.id.tv_task_title);
        holder.divider=view.findViewById(R.id.line);

        return view;
    }

    public BossTaskCallback getBossCallback() {
        return bossCallback;
    }

    public void setBossCallback(BossTaskCallback callback) {
        bossCallback = callback;
    }

    public void setGeekCallback(GeekTaskCallback callback) {
        geekCallback = callback;
    }

    public void bindItem(ScoreTaskViewHolder holder,final TaskItemNew taskItem, int position) {
        if (holder == null) {
            return;
        }
        if (taskItem == null) {
            return;
        }

        holder.titleView.setText(taskItem.name);

        // Clears detail views left from a previous bind before rebuilding. A null taskList leaves
        // the container empty, with only the title set.
        holder.container.removeAllViews();

        if (taskItem.taskList == null) {
            return;
        }
        int length = taskItem.taskList.size();
        for (int i = 0; i < length; i++) {
            final  TaskNew task = taskItem.taskList.get(i);
            if (task == null) {
                    continue;
            }

            // Each bind inflates new detail views; none from a previous bind are reused.
            View view = LayoutInflater.from(context).inflate(R.layout.item_score_task_detail, null);
            MTextView nameView = (MTextView) view.findViewById(R.id.tv_task_name);
            nameView.setText(task.name);
            MTextView descView = (MTextView) view.findViewById(R.id.tv_task_description);
            if (!TextUtils.isEmpty(task.describle)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(task.describle);
            } else {
                descView.setVisibility(View.GONE);
            }
            MTextView actionView = (MTextView) view.findViewById(R.id.tv_task_operation_btn);
            actionView.setText(task.buttonName);
            // A completeStatus of 1 gets the unavailable style, and the click handler ignores such
            // tasks. Every other value keeps the active orange style.
            if (task.completeStatus == 1) {
                actionView.setBackgroundResource(R.drawable.bg_score_task_btn_unavailable);
                actionView.setTextColor(context.getResources().getColor(R.color.color_rank_rule_tips));
            } else {
                actionView.setBackgroundResource(R.drawable.bg_score_task_btn);
                actionView.setTextColor(context.getResources().getColor(R.color.app_orange));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged before any check, so taps on tasks with status 1 are logged too.
                    Logger.log(TAG, task.protocol, new Object[0]);
                    if (task.completeStatus == 1) {
                        return;
                    }

                    // Task 10032 with status 0 reports an extra action, then continues to normal
                    // routing below.
                    if(task.taskId==10032&&task.completeStatus==0){
                        //没做的题点击
                        ActionReporter.postActionWithParam("evaluate_over", "click");
                    }

                    if (TextUtils.isEmpty(task.protocol)) {
                        return;
                    }

                    // Uses contains rather than startsWith, so a "shopzp:" anywhere in the string
                    // wins over the api/ check.
                    if (task.protocol.contains("shopzp:")) {
                        ShopZpUtil.getInstance().openUrl(context, task.protocol);
                    } else if (task.protocol.startsWith("api/")) {
                        // Role value 1 uses the geek event and callback, 2 the boss ones, and any
                        // other role does nothing. Example: protocol "api/x" with base URL B
                        // passes B + "api/x" to the callback.
                        if (1 == UserSession.getRole().get()) {
                            EventTracker.track( "F3_c_point_task_sign", null, null);
                            if (getGeekCallback() != null) {
                                getGeekCallback().onUrlSelected(ApiConfig.getBaseUrl() + task.protocol);
                            }
                        } else if (2 == UserSession.getRole().get()) {
                            EventTracker.track( "F3_b_point_task_sign", null, null);
                            if (getBossCallback() != null) {
                                getBossCallback().onUrlSelected(ApiConfig.getBaseUrl() + task.protocol);
                            }
                        }
                    }
                }
            });
            holder.container.addView(view);
        }
    }

    public GeekTaskCallback getGeekCallback() {
        return geekCallback;
    }



    /**
     * Both callbacks receive the full URL built from the base URL and the task's api/ protocol.
     */
    public interface BossTaskCallback {
        void onUrlSelected(String url);
    }

    public interface GeekTaskCallback {
        void onUrlSelected(String url);
    }
}
