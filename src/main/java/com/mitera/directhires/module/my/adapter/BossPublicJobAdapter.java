/*
 * Fills a list of a boss's posted jobs with one row per Job. Each row's text, icons, colours and
 * action buttons follow from the job's status, boom, isAudit, trial, isTrailJob, payCardStatus,
 * jobHint, jobStatistics and partJobExpirationReminder fields. getView inflates a row once, stores
 * its ViewHolder as the row tag and attaches listeners that read the current Job from each
 * button's tag. Each later bind re-tags those buttons and rewrites the row in several passes:
 * refresh strip, title and icons, counters, status and buttons, colours, then the expiry reminder.
 * Button actions go to the BossJobActionListener from setListener, which must be set before any
 * click. Detail, resume and second-employ actions are handled here, and analytics go straight to
 * ActionReporter.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.job.activity.BossJobAuthFailDescAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.jobselect.JobSelectState;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossJobActionListener;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.resumesend.BOneJobRecvResumeAct;
import com.mitera.directhires.module.secondemploy.model.SecondEmployModel;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class BossPublicJobAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty default with the caller's list, which is stored without
     * copying. Changes the caller makes to that list are therefore seen by getCount and getView.
     */
    private ArrayList<Job> jobs = new ArrayList<>();
    private Activity activity;
    /**
     * Receives the refresh, edit, offline, share, online, delete, extend and part-job extend
     * actions. It is only assigned through setListener, so a click that arrives before that call
     * has no handler to reach.
     */
    private BossJobActionListener listener;

    /**
     * Passed in from the constructor and used only as the last parameter of the repub,
     * modify-repub and extend ActionReporter events. It never changes what a row shows.
     */
    private int source;

    /**
     * Only the list, the activity and source are taken here; the action listener comes later
     * through setListener.
     */
    public BossPublicJobAdapter(Activity activity, ArrayList<Job> jobs, int source) {
        this.jobs = jobs;
        this.activity = activity;
        this.source = source;
    }

    /**
     * Indexes the stored list directly, so a position outside 0 to getCount()-1 throws
     * IndexOutOfBoundsException, as ArrayList.get does.
     */
    public Job getJob(int position) {
        return jobs.get(position);
    }

    public void setListener(BossJobActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The row count follows the live size of the shared list.
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return getJob(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever jobs are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the listeners created later in this bind can capture it. Those
        // listeners are replaced on every bind, unlike the ones created at inflation, which read
        // the job from the view tag instead.
        final Job job = getJob(position);
        ViewHolder holder;
        View view;
        if (convertView == null) {
            // The row is built only when no recycled view is offered. With a null parent, the
            // layout parameters declared on the XML root are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_boss_public_job, null);
            holder = new ViewHolder(view);
            // Listeners attached in this block live as long as the row and serve every job it
            // later shows. That is why they cast v.getTag() to a Job instead of capturing one; the
            // tags are reset on every bind below.
            holder.iv_refresh_able.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.refreshJob((Job) v.getTag());
                }
            });
            // The extension block at the end of getView may later replace this listener; its else
            // branch restores a refresh listener equal to this one.
            holder.tv_refresh_able.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.refreshJob((Job) v.getTag());
                }
            });
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.editJob((Job) v.getTag());
                }
            });
            holder.tv_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.offlineJob((Job) v.getTag());
                }
            });
            // The share event is reported with the job id as a string before the listener handles
            // the share.
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionReporter.postActionWithParam("share_job_clk", ((Job) v.getTag()).jobId + "");
                    listener.shareJob((Job) v.getTag());
                }
            });
            holder.tv_online.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view is tv_online itself, whose text each bind sets to one of
                    // two labels. Only the re-publish label reports repub_job_clk, with jobId,
                    // kind and source. The listener's onlineJob runs in both cases.
                    TextView textView = (TextView) v;
                    if (!TextUtils.isEmpty(textView.getText()) && "重新上线".equals(textView.getText().toString())) {
                        ActionReporter.postActionWithThreeParamsNoLog("repub_job_clk", ((Job) v.getTag()).jobId + "", ((Job) v.getTag()).kind + "", source + "");
                    }
                    listener.onlineJob((Job) v.getTag());
                }
            });
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This condition matches the bind below, which labels tv_delete as the modify
                    // action for status 4 jobs with canModify. For those jobs the click reports
                    // modify-repub-click and opens BossJobAuthFailDescAct instead of deleting;
                    // every other job goes to deleteJob.
                    if (((Job) v.getTag()).status == 4 && ((Job) v.getTag()).canModify) { //专门针对审核失败
                        ActionReporter.postActionWithThreeParamsNoLog("modify-repub-click", ((Job) v.getTag()).jobId + "", ((Job) v.getTag()).kind + "", source + "");
                        BossJobAuthFailDescAct.start(activity, BossPubPostsAct.AUTH_FAIL_SOURCE, "", ((Job) v.getTag()));
                    } else {
                        listener.deleteJob((Job) v.getTag());
                    }
                }
            });
            holder.tv_extend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.extendJob((Job) v.getTag());
                }
            });
            // Storing the holder on the row lets a recycled convertView skip the ButterKnife
            // lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row already carries its holder and its tag-reading listeners, so only the
            // per-job state below has to be rewritten.
            holder = (ViewHolder) view.getTag();
        }
        // This re-tagging must run on every bind, recycled or not. The listeners set at inflation
        // read the job from these tags, so a stale tag would make a button act on the job the row
        // showed before.
        holder.iv_refresh_able.setTag(job);
        holder.tv_refresh_able.setTag(job);
        holder.tv_edit.setTag(job);
        holder.tv_offline.setTag(job);
        holder.tv_share.setTag(job);
        holder.tv_online.setTag(job);
        holder.tv_delete.setTag(job);
        holder.tv_extend.setTag(job);
        // This tag is set on every bind, but this button's listener below captures job directly
        // instead of reading the tag.
        holder.tv_go_second_employ.setTag(job);
        // A new listener is set on every bind, so it always acts on the job shown now. The request
        // passes the job with fixed extra arguments, and success and failure both post the same
        // JobSelectState event.
        holder.tv_go_second_employ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionReporter.postActionWithParam("direcard_reccmond_cd", "job_manage");
                SecondEmployModel secondEmployModel = new SecondEmployModel(activity);
                secondEmployModel.requestSecondEmploy(new SecondEmployModel.JobSelectListener() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new JobSelectState());
                    }

                    @Override
                    public void onFail() {
                        EventBus.getDefault().post(new JobSelectState());
                    }
                }, job, -1L, "", 0, "4");
            }
        });
        // Opens this job's detail screen. Kind 1 uses an explicit Intent started through
        // ActivityLauncher, and kind 2 uses BossJobDetailAct.launch. Any other kind opens nothing
        // in either branch.
        holder.rl_job_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: boom 1, status 1 and inBoom false take this branch, so kind 1 adds
                // isShowPayDialog true and kind 2 passes true. The same job with inBoom true falls
                // to the else branch, where kind 1 sends no pay-dialog extra and kind 2 passes
                // false.
                if (job.boom == 1 && ((job.status == 1 && !job.inBoom) || job.status == 6)) {
                    if (job.getKind() == 1) {
                        Intent jobIntent = new Intent(activity, BossJobDetailAct.class);
                        jobIntent.putExtra("jobid", job.getJobId());
                        jobIntent.putExtra("from", "PUBJOB");
                        jobIntent.putExtra("lid", "F3-boss-job-manage");
                        jobIntent.putExtra("lid2", "F3-boss-job-manage");
                        jobIntent.putExtra("isShowPayDialog", true);
                        ActivityLauncher.startActivity(activity,jobIntent);
                    } else if (job.getKind() == 2) {
                        BossJobDetailAct.launch(activity, job.getJobId(), job.getUserId(), "F3-boss-job-manage"
                                , "F3-boss-job-manage", "PUBJOB", true, 2);
                    }
                } else {
                    if (job.getKind() == 1) {
                        Intent jobIntent = new Intent(activity, BossJobDetailAct.class);
                        jobIntent.putExtra("jobid", job.getJobId());
                        jobIntent.putExtra("from", "PUBJOB");
                        jobIntent.putExtra("lid", "F3-boss-job-manage");
                        jobIntent.putExtra("lid2", "F3-boss-job-manage");
                        ActivityLauncher.startActivity(activity,jobIntent);
                    } else if (job.getKind() == 2) {
                        BossJobDetailAct.launch(activity, job.getJobId(), job.getUserId(), "F3-boss-job-manage"
                                , "F3-boss-job-manage", "PUBJOB", false, 2);
                    }
                }
            }
        });
        // Reports the tap, then may show a dialog built from jobHint. The title and confirm text
        // start from fixed defaults and take jobHint's title and button only when those are
        // non-empty.
        holder.iv_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (job != null) {
                    // The report carries an extra parameter "1" only when the job has a
                    // refreshName.
                    if (!TextUtils.isEmpty(job.refreshName)) {
                        ActionReporter.postActionWithTwoParams("position_msg_question", job.getJobId() + "", "1");
                    } else {
                        ActionReporter.postActionWithParam("position_msg_question", job.getJobId() + "");
                    }
                }
                String title = "刷新";
                String button = "立即刷新";
                // A dialog is shown only when jobHint and its copywriting are present and the
                // copywriting is non-empty.
                if (job != null && job.jobHint != null && job.jobHint.copywriting != null) {
                    if (!TextUtils.isEmpty(job.jobHint.title))
                        title = job.jobHint.title;
                    if (!TextUtils.isEmpty(job.jobHint.button))
                        button = job.jobHint.button;
                    if (!TextUtils.isEmpty(job.jobHint.copywriting)) {
                        // A two-button dialog is shown when jobHint has button text or isRefresh
                        // is 0. Example: empty button with isRefresh 0 gives two buttons with the
                        // default confirm text. Empty button with isRefresh 1 gives the
                        // single-button dialog below. Empty button with any other isRefresh shows
                        // nothing.
                        if (!TextUtils.isEmpty(job.jobHint.button) || job.jobHint.isRefresh == 0) { //两个按钮的弹窗
                            DialogBtnMax2 dialog = new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    if (job != null)
                                        ActionReporter.postActionWithTwoParams("position_msg_reflesh", "popup", job.jobId + "");
                                    // On confirm, a non-empty buttonUrl is handed to ShopZpUtil;
                                    // otherwise the listener is asked to refresh this job.
                                    if (!TextUtils.isEmpty(job.jobHint.buttonUrl)) {
                                        ShopZpUtil.getInstance().handleShopZpUrl(activity, job.jobHint.buttonUrl);
                                    } else {
                                        listener.refreshJob(job);
                                    }
                                }
                            });
                            // The cancel text is set only for this dialog, and its cancel callback
                            // does nothing.
                            dialog.setTitle(title).setContent(job.jobHint.copywriting).setConfirmText(button).setCancelText("知道了").show();
                        } else if (job.jobHint.isRefresh == 1) {
                            if (TextUtils.isEmpty(job.jobHint.button)) { //只有“知道了”按钮的弹窗
                                DialogBtnMax2 dialog = new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                // No cancel text is set here, and both callbacks are empty, so
                                // confirming only dismisses.
                                dialog.setTitle(title).setContent(job.jobHint.copywriting).setConfirmText("知道了").show();
                            }
                        }
                    }
                }
            }
        });
        // The first pass sets up the refresh strip (rl_refresh and its children) and the question
        // icon. For boom 0 the icon stays visible, and the strip is hidden for audited jobs and
        // for status 1 and 4.
        if (job.boom == 0) { //非加热卡,显示问号
            holder.iv_wenhao.setVisibility(View.VISIBLE);
            if (job.status == 0) { //线上
                if (job.isAudit) {
                    holder.rl_refresh.setVisibility(View.GONE);
                } else {
                    // For isTrailJob jobs the strip shows the hint text with the arrow and the
                    // extend button, and all three refresh controls stay hidden.
                    if (job.isTrailJob) { //试招职位
                        bindRefreshTip(holder, job);
                        holder.rl_refresh.setVisibility(View.VISIBLE);
                        holder.iv_arrow_right.setVisibility(View.VISIBLE);
                        holder.tv_extend.setVisibility(View.VISIBLE);
                        holder.tv_refresh_able.setVisibility(View.GONE);
                        holder.iv_refresh_able.setVisibility(View.GONE);
                        holder.tv_refresh_unable.setVisibility(View.GONE);
                    } else {//非审核非试招
                        if (job.jobHint != null) {
                            // With isRefresh 0 the refresh button is always offered. Its label is
                            // refreshName, or the default text when refreshName is empty.
                            if (job.jobHint.isRefresh == 0) {
                                bindRefreshTip(holder, job);
                                holder.rl_refresh.setVisibility(View.VISIBLE);
                                holder.iv_arrow_right.setVisibility(View.GONE);
                                holder.tv_extend.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(job.refreshName)) {
                                    holder.tv_refresh_able.setText(job.refreshName);
                                } else {
                                    holder.tv_refresh_able.setText("刷新");
                                }
                                holder.tv_refresh_able.setVisibility(View.VISIBLE);
                                holder.iv_refresh_able.setVisibility(View.VISIBLE);
                                holder.tv_refresh_unable.setVisibility(View.GONE);
                            } else if (job.jobHint.isRefresh == 1) {
                                bindRefreshTip(holder, job);
                                // With isRefresh 1, a refreshLeft of 0 swaps the refresh button
                                // for the disabled label. Any other count shows the button exactly
                                // as in the isRefresh 0 case.
                                if (job.jobHint.refreshLeft == 0) {
                                    holder.rl_refresh.setVisibility(View.VISIBLE);
                                    holder.iv_arrow_right.setVisibility(View.GONE);
                                    holder.tv_extend.setVisibility(View.GONE);
                                    holder.tv_refresh_able.setVisibility(View.GONE);
                                    holder.iv_refresh_able.setVisibility(View.GONE);
                                    holder.tv_refresh_unable.setVisibility(View.VISIBLE);
                                } else {
                                    holder.rl_refresh.setVisibility(View.VISIBLE);
                                    holder.iv_arrow_right.setVisibility(View.GONE);
                                    holder.tv_extend.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(job.refreshName)) {
                                        holder.tv_refresh_able.setText(job.refreshName);
                                    } else {
                                        holder.tv_refresh_able.setText("刷新");
                                    }
                                    holder.tv_refresh_able.setVisibility(View.VISIBLE);
                                    holder.iv_refresh_able.setVisibility(View.VISIBLE);
                                    holder.tv_refresh_unable.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (job.status == 1) {  //已下线
                holder.rl_refresh.setVisibility(View.GONE);
            } else if (job.status == 4) { //审核失败
                holder.rl_refresh.setVisibility(View.GONE);
            }
        } else if (job.boom == 1) { //加热卡,隐藏问号
            holder.iv_wenhao.setVisibility(View.GONE);
            if (job.status == 0) { //线上
                if (job.isAudit) {//审核不显示后面tip
                    holder.rl_refresh.setVisibility(View.GONE);
                } else {
                    if (job.trial == 0) {//非试用
                        // Example: boomDay 5 renders a tip with the 5 wrapped in a red font tag
                        // and passed through Html.fromHtml. boomDay 0 uses the fixed text for
                        // expiry within one day.
                        if (job.boomDay > 0) {
                            String info = "剩余<font color=#ff5151>" + job.boomDay + "</font>天招聘时长，每日自动刷新";
                            Spanned spanned = Html.fromHtml(info);
                            holder.tv_refresh_tip.setText(spanned);
                        } else if (job.boomDay == 0) {
                            String info = "招聘1天内到期，每日自动刷新";
                            Spanned spanned = Html.fromHtml(info);
                            holder.tv_refresh_tip.setText(spanned);
                        }
                        holder.rl_refresh.setVisibility(View.VISIBLE);
                        holder.iv_arrow_right.setVisibility(View.VISIBLE);
                        holder.tv_extend.setVisibility(View.VISIBLE);
                        holder.tv_refresh_able.setVisibility(View.GONE);
                        holder.iv_refresh_able.setVisibility(View.GONE);
                        holder.tv_refresh_unable.setVisibility(View.GONE);
                    } else if (job.trial == 1) {  //试用
                        if (job.boomDay > 0) {
                            String info = "试用职位，剩余<font color=#ff5151>" + job.boomDay + "</font>天到期";
                            Spanned spanned = Html.fromHtml(info);
                            holder.tv_refresh_tip.setText(spanned);
                        } else if (job.boomDay == 0) {
                            String info = "试用职位，1天内到期";
                            Spanned spanned = Html.fromHtml(info);
                            holder.tv_refresh_tip.setText(spanned);
                        }
                        holder.rl_refresh.setVisibility(View.VISIBLE);
                        holder.iv_arrow_right.setVisibility(View.VISIBLE);
                        holder.tv_extend.setVisibility(View.VISIBLE);
                        holder.tv_refresh_able.setVisibility(View.GONE);
                        holder.iv_refresh_able.setVisibility(View.GONE);
                        holder.tv_refresh_unable.setVisibility(View.GONE);
                    }
                }
            } else if (job.status == 6) {  //未上线
                holder.rl_refresh.setVisibility(View.GONE);
            } else if (job.status == 1) {  //已下线
                holder.rl_refresh.setVisibility(View.GONE);
            } else if (job.status == 4) { //审核失败
                holder.rl_refresh.setVisibility(View.GONE);
            }
        }
        holder.tv_job_title.setText(job.getTitle());
        // The hot tag picks from three icons using boom and whether status is 0. Every non-zero
        // status counts as offline here, including 4 and 6.
        if (job.status == 0) { //线上职位
            if (job.boom == 1) {
                holder.iv_hot_job_tag.setImageResource(R.mipmap.ic_hot_job_online);
            } else {
                holder.iv_hot_job_tag.setImageResource(R.mipmap.ic_hot_job_none);
            }
        } else { //线下职位
            if (job.boom == 1) {
                holder.iv_hot_job_tag.setImageResource(R.mipmap.ic_hot_job_offline);
            } else {
                holder.iv_hot_job_tag.setImageResource(R.mipmap.ic_hot_job_none);
            }
        }
        // The kind icon is the coloured version for online jobs and the grey one for any other
        // status.
        if (job.status == 0) { //线上职位
            if (job.getKind() == 1) {
                holder.iv_job_kind.setImageResource(R.mipmap.ic_job_kind_full);
            } else if (job.getKind() == 2) {
                holder.iv_job_kind.setImageResource(R.mipmap.ic_job_kind_part);
            }
        } else { //线下职位
            if (job.getKind() == 1) {
                holder.iv_job_kind.setImageResource(R.mipmap.ic_job_kind_full_gray);
            } else if (job.getKind() == 2) {
                holder.iv_job_kind.setImageResource(R.mipmap.ic_job_kind_part_gray);
            }
        }
        // Each counter and its caption are shown only when that count is above zero, and hidden as
        // a pair otherwise.
        if (job.jobStatistics != null) {
            if (job.jobStatistics.exposureCount > 0) {
                holder.tv_exposure.setVisibility(View.VISIBLE);
                holder.tv_exposure.setText(job.jobStatistics.exposureCount + "");
                holder.tv_exposure_tip.setVisibility(View.VISIBLE);
            } else {
                holder.tv_exposure.setVisibility(View.GONE);
                holder.tv_exposure_tip.setVisibility(View.GONE);
            }
            if (job.jobStatistics.viewCount > 0) {
                holder.tv_view.setVisibility(View.VISIBLE);
                holder.tv_view.setText(job.jobStatistics.viewCount + "");
                holder.tv_view_tip.setVisibility(View.VISIBLE);
            } else {
                holder.tv_view.setVisibility(View.GONE);
                holder.tv_view_tip.setVisibility(View.GONE);
            }
            // With at least one delivery, the count uses the delivered caption, and all three
            // views open BOneJobRecvResumeAct for this job. Otherwise the chat count is shown with
            // the other caption.
            if (job.jobStatistics.deliverCount > 0) {
                holder.iv_deliver_arrow.setVisibility(View.VISIBLE);
                holder.tv_deliver_tip.setText("人已投递");
                holder.tv_deliver.setText(job.jobStatistics.deliverCount + "");
                holder.tv_deliver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent recvResumeIntent = new Intent(activity, BOneJobRecvResumeAct.class);
                        recvResumeIntent.putExtra("jobId", job.getJobId());
                        activity.startActivity(recvResumeIntent);
                    }
                });
                holder.tv_deliver_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent recvResumeIntent = new Intent(activity, BOneJobRecvResumeAct.class);
                        recvResumeIntent.putExtra("jobId", job.getJobId());
                        activity.startActivity(recvResumeIntent);
                    }
                });
                holder.iv_deliver_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent recvResumeIntent = new Intent(activity, BOneJobRecvResumeAct.class);
                        recvResumeIntent.putExtra("jobId", job.getJobId());
                        activity.startActivity(recvResumeIntent);
                    }
                });
            } else {
                holder.iv_deliver_arrow.setVisibility(View.GONE);
                holder.tv_deliver_tip.setText("人沟通过");
                holder.tv_deliver.setText(job.jobStatistics.chatCount + "");
                // The click listeners are cleared so a recycled row that earlier showed deliveries
                // cannot open another job's resumes.
                holder.tv_deliver.setOnClickListener(null);
                holder.tv_deliver_tip.setOnClickListener(null);
                holder.iv_deliver_arrow.setOnClickListener(null);
            }
        }
        // The second pass sets the status label and the action buttons. Inside each online branch
        // payCardStatus picks the buttons. 3 shows the finish tag and share. 2 shows the
        // second-employ tag and share. 1 shows share, offline and the go-second-employ button. 0
        // shows share and offline.
        if (job.boom == 1) {//是否为热招
            if (job.status == 0) {  //线上
                // Audited online jobs keep the review label whatever their trial value, and only
                // the buttons vary with payCardStatus.
                if (job.isAudit) { //审核中
                    holder.tv_job_status.setText("审核中");
                    if (job.payCardStatus == 3) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.GONE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        // Each branch that shows share reports share_job_show during binding, so
                        // every time getView runs for this row the event is sent again.
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 2) {
                        holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.GONE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 1) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.VISIBLE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                        // payCardStatus 1 is the only case that shows go-second-employ and the
                        // only one that reports direcard_reccmond_show.
                        ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 0) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.VISIBLE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    }
                } else {
                    // trial 1 and trial 0 share the button layout and differ only in the status
                    // label.
                    if (job.trial == 1) { //试用
                        holder.tv_job_status.setText("试用中");
                        if (job.payCardStatus == 3) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 2) {
                            holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 1) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                            ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 0) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        }
                    } else if (job.trial == 0) { //热招
                        holder.tv_job_status.setText("热招中");
                        if (job.payCardStatus == 3) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 2) {
                            holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            // This overrides the label set at the start of this branch, so only
                            // payCardStatus 2 shows the pinned text.
                            holder.tv_job_status.setText("正在置顶");
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 1) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                            ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 0) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        }
                    }
                }
            } else if (job.status == 1) { //已下线
                holder.iv_second_employ_tag.setVisibility(View.GONE);
                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                // Offline jobs offer only tv_online, labelled with the re-publish text that its
                // click handler checks before reporting repub_job_clk.
                holder.tv_job_status.setText("已下线");
                holder.tv_share.setVisibility(View.GONE);
                holder.tv_offline.setVisibility(View.GONE);
                holder.tv_online.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_go_second_employ.setVisibility(View.GONE);
                holder.tv_online.setText("重新上线");
                ActionReporter.postActionWithThreeParamsNoLog("repub_job_show", job.jobId + "", job.kind + "", source + "");
            } else if (job.status == 4) { //审核失败
                holder.iv_second_employ_tag.setVisibility(View.GONE);
                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                holder.tv_job_status.setText("审核失败");
                holder.tv_share.setVisibility(View.GONE);
                holder.tv_offline.setVisibility(View.GONE);
                holder.tv_online.setVisibility(View.GONE);
                // Here tv_delete acts as the modify button when canModify is true, matching the
                // check in its click handler. Otherwise it keeps the delete label and deletes.
                if (job.canModify) {
                    holder.tv_delete.setVisibility(View.VISIBLE);
                    holder.tv_delete.setText("重新修改上线");
                    ActionReporter.postActionWithThreeParamsNoLog("modify-repub-show", job.jobId + "", job.kind + "", source + "");
                } else {
                    holder.tv_delete.setVisibility(View.VISIBLE);
                    holder.tv_delete.setText("删除");
                }
                holder.tv_go_second_employ.setVisibility(View.GONE);
            } else if (job.status == 6) { //未上线
                holder.iv_second_employ_tag.setVisibility(View.GONE);
                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                holder.tv_job_status.setText("未上线");
                holder.tv_share.setVisibility(View.GONE);
                holder.tv_offline.setVisibility(View.GONE);
                holder.tv_online.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_go_second_employ.setVisibility(View.GONE);
                // Status 6 uses the plain publish label, so a click does not report repub_job_clk,
                // although repub_job_show is still reported on bind.
                holder.tv_online.setText("上线");
                ActionReporter.postActionWithThreeParamsNoLog("repub_job_show", job.jobId + "", job.kind + "", source + "");
            }
        } else if (job.boom == 0) { //非热招
            if (job.status == 0) {  //线上
                if (job.isAudit) { //审核中
                    holder.tv_job_status.setText("审核中");
                    if (job.payCardStatus == 3) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.GONE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 2) {
                        holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.GONE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 1) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.VISIBLE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                        ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    } else if (job.payCardStatus == 0) {
                        holder.iv_second_employ_tag.setVisibility(View.GONE);
                        holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                        holder.tv_share.setVisibility(View.VISIBLE);
                        holder.tv_offline.setVisibility(View.VISIBLE);
                        holder.tv_online.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.GONE);
                        holder.tv_go_second_employ.setVisibility(View.GONE);
                        ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                    }
                } else {
                    // Non-boom, non-audited online jobs split on jobHint.day. Example: day 60
                    // takes this branch, with a label from isTrailJob. Day 61 takes the next one,
                    // where the label is empty unless payCardStatus is 2.
                    if (job.jobHint != null && job.jobHint.day <= 60) { //60天以内
                        if (job.isTrailJob) {   //试招
                            holder.tv_job_status.setText("试招中");
                            if (job.payCardStatus == 3) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.GONE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 2) {
                                holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.GONE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 1) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.VISIBLE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                                ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 0) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.VISIBLE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            }
                        } else { //非试招
                            holder.tv_job_status.setText("招聘中");
                            if (job.payCardStatus == 3) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.GONE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 2) {
                                holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_job_status.setText("正在置顶");
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.GONE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 1) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.VISIBLE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                                ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            } else if (job.payCardStatus == 0) {
                                holder.iv_second_employ_tag.setVisibility(View.GONE);
                                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                                holder.tv_share.setVisibility(View.VISIBLE);
                                holder.tv_offline.setVisibility(View.VISIBLE);
                                holder.tv_online.setVisibility(View.GONE);
                                holder.tv_delete.setVisibility(View.GONE);
                                holder.tv_go_second_employ.setVisibility(View.GONE);
                                ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                            }
                        }
                    } else if (job.jobHint != null && job.jobHint.day > 60) {  //60天以外
                        // Beyond 60 days the status label is blank, and the buttons follow the
                        // same payCardStatus table.
                        holder.tv_job_status.setText("");
                        if (job.payCardStatus == 3) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.VISIBLE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 2) {
                            holder.iv_second_employ_tag.setVisibility(View.VISIBLE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_job_status.setText("正在置顶");
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.GONE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 1) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.VISIBLE);
                            ActionReporter.postActionWithParam("direcard_reccmond_show", "job_manage");
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        } else if (job.payCardStatus == 0) {
                            holder.iv_second_employ_tag.setVisibility(View.GONE);
                            holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                            holder.tv_share.setVisibility(View.VISIBLE);
                            holder.tv_offline.setVisibility(View.VISIBLE);
                            holder.tv_online.setVisibility(View.GONE);
                            holder.tv_delete.setVisibility(View.GONE);
                            holder.tv_go_second_employ.setVisibility(View.GONE);
                            ActionReporter.postActionWithParam("share_job_show", job.jobId + "");
                        }
                    }
                }
            } else if (job.status == 1) { //已下线
                holder.iv_second_employ_tag.setVisibility(View.GONE);
                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                holder.tv_job_status.setText("已下线");
                holder.tv_share.setVisibility(View.GONE);
                holder.tv_offline.setVisibility(View.GONE);
                holder.tv_online.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_go_second_employ.setVisibility(View.GONE);
                holder.tv_online.setText("重新上线");
                // As in the boom branch, the re-publish label set above is what tv_online's click
                // handler checks.
                ActionReporter.postActionWithThreeParamsNoLog("repub_job_show", job.jobId + "", job.kind + "", source + "");
            } else if (job.status == 4) { //审核失败
                holder.iv_second_employ_tag.setVisibility(View.GONE);
                holder.iv_second_employ_finish_tag.setVisibility(View.GONE);
                holder.tv_job_status.setText("审核失败");
                holder.tv_share.setVisibility(View.GONE);
                holder.tv_offline.setVisibility(View.GONE);
                holder.tv_online.setVisibility(View.GONE);
                if (job.canModify) {
                    holder.tv_delete.setVisibility(View.VISIBLE);
                    holder.tv_delete.setText("重新修改上线");
                    ActionReporter.postActionWithThreeParamsNoLog("modify-repub-show", job.jobId + "", job.kind + "", source + "");
                } else {
                    holder.tv_delete.setVisibility(View.VISIBLE);
                    holder.tv_delete.setText("删除");
                }
                holder.tv_go_second_employ.setVisibility(View.GONE);
            }
        }
        // Text colours depend only on status: 0 gets the normal set, and every other status the
        // greyed set.
        if (job.status == 0) { //线上改变颜色
            applyNormalColors(holder);
        } else { //非线上
            applyDisabledColors(holder);
        }
        // The last pass turns the strip into an extend prompt when a part-job expiry reminder with
        // a date is present. The date becomes the tip, the copywriting becomes tv_refresh_able's
        // label, and the question and refresh icons are hidden. It runs after the strip setup
        // above, so these settings win.
        if (job.partJobExpirationReminder != null && !TextUtils.isEmpty(job.partJobExpirationReminder.expirationDate)) {
            holder.view_red.setVisibility(View.VISIBLE);
            ActionReporter.postActionWithThreeParamsNoLog("extend-job-show", job.jobId + "", job.kind + "", source + "");
            holder.rl_refresh.setVisibility(View.VISIBLE);
            holder.tv_refresh_tip.setText(job.partJobExpirationReminder.expirationDate);
            holder.tv_refresh_able.setVisibility(View.VISIBLE);
            holder.tv_refresh_able.setText(job.partJobExpirationReminder.expirationCopywriting);
            // This replaces the refresh listener from inflation and reports extend-job-click. It
            // still reads the job from the tag set earlier in this bind.
            holder.tv_refresh_able.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionReporter.postActionWithThreeParamsNoLog("extend-job-click", job.jobId + "", job.kind + "", source + "");
                    listener.extendPartJob((Job) v.getTag());
                }
            });
            holder.iv_wenhao.setVisibility(View.GONE);
            holder.iv_refresh_able.setVisibility(View.GONE);
        } else {
            holder.view_red.setVisibility(View.GONE);
            // 复用的item可能残留延期的点击事件，恢复为刷新
            holder.tv_refresh_able.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.refreshJob((Job) v.getTag());
                }
            });
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.rl_refresh)
        RelativeLayout rl_refresh;
        @BindView(R.id.tv_refresh_tip)
        TextView tv_refresh_tip;
        @BindView(R.id.iv_wenhao)
        ImageView iv_wenhao;
        @BindView(R.id.iv_arrow_right)
        ImageView iv_arrow_right;
        @BindView(R.id.tv_extend)
        TextView tv_extend;
        @BindView(R.id.tv_refresh_able)
        TextView tv_refresh_able;
        @BindView(R.id.iv_refresh_able)
        ImageView iv_refresh_able;
        @BindView(R.id.tv_refresh_unable)
        TextView tv_refresh_unable;
        @BindView(R.id.view_red)
        View view_red;
        @BindView(R.id.tv_job_title)
        TextView tv_job_title;
        @BindView(R.id.iv_hot_job_tag)
        ImageView iv_hot_job_tag;
        @BindView(R.id.iv_job_kind)
        ImageView iv_job_kind;
        @BindView(R.id.tv_exposure)
        TextView tv_exposure;
        @BindView(R.id.tv_view)
        TextView tv_view;
        @BindView(R.id.tv_deliver)
        TextView tv_deliver;
        @BindView(R.id.iv_deliver_arrow)
        ImageView iv_deliver_arrow;
        @BindView(R.id.tv_job_status)
        TextView tv_job_status;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_offline)
        TextView tv_offline;
        @BindView(R.id.tv_online)
        TextView tv_online;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_go_second_employ)
        TextView tv_go_second_employ;
        @BindView(R.id.tv_deliver_tip)
        TextView tv_deliver_tip;
        @BindView(R.id.tv_exposure_tip)
        TextView tv_exposure_tip;
        @BindView(R.id.tv_view_tip)
        TextView tv_view_tip;
        @BindView(R.id.rl_job_info)
        RelativeLayout rl_job_info;
        @BindView(R.id.iv_second_employ_tag)
        ImageView iv_second_employ_tag;
        @BindView(R.id.iv_second_employ_finish_tag)
        ImageView iv_second_employ_finish_tag;

        ViewHolder(View view) {
            // Every bound id must exist in item_boss_public_job, because the binding uses required
            // lookups.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets tv_refresh_tip from jobHint.hint.name and colours each offsets range. A range with an
     * empty colour gets rgb(255, 81, 81); otherwise StringUtils.parseHexColorRgb supplies the
     * three channels. Example: an offset with startIdx 2, endIdx 5 and no colour colours
     * characters 2 to 4. Each range must lie within the name, since setSpan rejects ranges outside
     * the text. A null jobHint or an empty name leaves the tip text unchanged.
     */
    private void bindRefreshTip(ViewHolder holder, Job job) {
        if (job.jobHint == null) {
            return;
        }
        if (job.jobHint.hint != null && !TextUtils.isEmpty(job.jobHint.hint.name)
                && job.jobHint.hint.offsets != null && job.jobHint.hint.offsets.size() > 0) {  //字符串中包含特定颜色的字体
            SpannableString spannableString = new SpannableString(job.jobHint.hint.name);
            for (int i = 0; i < job.jobHint.hint.offsets.size(); i++) {
                if (TextUtils.isEmpty(job.jobHint.hint.offsets.get(i).color)) {
                    // With SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow when text is inserted
                    // at its edges; endIdx itself is excluded.
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 81, 81)), job.jobHint.hint.offsets.get(i).startIdx,
                            job.jobHint.hint.offsets.get(i).endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    int[] colors = StringUtils.parseHexColorRgb(job.jobHint.hint.offsets.get(i).color);
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(colors[0], colors[1], colors[2])), job.jobHint.hint.offsets.get(i).startIdx,
                            job.jobHint.hint.offsets.get(i).endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Offsets present but none usable still reach this point, so the name is shown with
            // whatever spans were applied.
            holder.tv_refresh_tip.setText(spannableString);
        } else if (job.jobHint.hint != null && !TextUtils.isEmpty(job.jobHint.hint.name)
                && job.jobHint.hint.offsets != null && job.jobHint.hint.offsets.size() == 0) { //字符串中不包含特定颜色的字体
            // This branch and the next both show the name with no colouring, for an empty offsets
            // list and for a null one.
            holder.tv_refresh_tip.setText(job.jobHint.hint.name);
        } else if (job.jobHint.hint != null && !TextUtils.isEmpty(job.jobHint.hint.name)
                && job.jobHint.hint.offsets == null) { //字符串中不包含特定颜色的字体
            holder.tv_refresh_tip.setText(job.jobHint.hint.name);
        }
    }

    /**
     * Dark text for the title, counts and status, and a lighter grey for the captions. This set
     * and applyDisabledColors must touch the same eight views, so a recycled row never keeps the
     * other state's colours.
     */
    private void applyNormalColors(ViewHolder holder) {
        holder.tv_job_title.setTextColor(Color.rgb(51, 51, 51));
        holder.tv_exposure.setTextColor(Color.rgb(51, 51, 51));
        holder.tv_exposure_tip.setTextColor(Color.rgb(163, 163, 163));
        holder.tv_view.setTextColor(Color.rgb(51, 51, 51));
        holder.tv_view_tip.setTextColor(Color.rgb(163, 163, 163));
        holder.tv_deliver.setTextColor(Color.rgb(51, 51, 51));
        holder.tv_deliver_tip.setTextColor(Color.rgb(163, 163, 163));
        holder.tv_job_status.setTextColor(Color.rgb(100, 100, 100));
    }

    /**
     * 非线上职位的置灰颜色
     */
    private void applyDisabledColors(ViewHolder holder) {
        // Each of the eight views applyNormalColors sets gets this single grey, so switching a row
        // either way resets all of them.
        holder.tv_job_title.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_exposure.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_exposure_tip.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_view.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_view_tip.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_deliver.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_deliver_tip.setTextColor(Color.rgb(197, 197, 197));
        holder.tv_job_status.setTextColor(Color.rgb(197, 197, 197));
    }
}
