/*
 * Shows one job's detail page and runs the requests behind it. The start and launch overloads put
 * the intent extras that onCreate reads; onCreate then binds the views, registers the pay-finish
 * receiver and the EventBus, and calls loadJob, whose answer goes to BossJobDetailAct$32.
 * bindJobRes fills the page from a detail answer and, depending on isOwnJob, starts the boss-side
 * validity and payment checks or the job-seeker-side related jobs and intent prompt. The page's
 * state lives in private fields, so the BossJobDetailAct$N classes reach it through the static
 * methods that take the activity as their first argument. onDestroy must undo everything that
 * onCreate registered, and must drop the handlers' pending messages.
 */
package com.mitera.directhires.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatReportAct;
import com.mitera.directhires.module.interviewman.interviewee.dialog.TopSpeedInterviewDialog;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.jobselect.ApplyResultEvent;
import com.mitera.directhires.module.main.activity.jobselect.InterviewInfo;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.main.adapter.InterviewAssistAdapter;
import com.mitera.directhires.module.main.adapter.JobOthersAdapter;
import com.mitera.directhires.module.main.adapter.PictureAdapter;
import com.mitera.directhires.module.main.entity.InterviewAssist;
import com.mitera.directhires.module.main.entity.GeekNewListRes;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.JobRes;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.resumesend.dialog.CSendSuccessDialog;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import net.api.FriendRelationResponse;
import net.api.JobValidResp;
import net.api.ResumeTipResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A job's detail page. A job seeker sees the job, its shop and boss, salary, welfare and the shop's place on a map,
 * and can send a resume, chat, call, share, report or collect it; the boss who published it (opened with from
 * "PUBJOB") sees delete and online/offline instead. The job comes from the job detail call; its $N pieces are the
 * callbacks, listeners and receivers of this screen.
 */
public class BossJobDetailAct extends BaseActivity {

    public static final String TAG = "BossJobDetailAct";

    /** The action that the pay stand-in broadcasts when a payment ends. */
    public static final String ACTION_PAY_FINISH = "action.wx.pay.result.ok.finish";

    // Views bound by BossJobDetailAct$$ViewBinder.
    ImageView mIvUnfoldArrow;
    /**
     * Hidden in onCreate; onGuideClide hides it again when the guide is tapped.
     */
    View relGuide;
    ImageView ivVip;
    /**
     * Hidden in onCreate; showPayExpireTip shows it and queues message 0 on tipHandler, which
     * BossJobDetailAct$31 handles.
     */
    RelativeLayout rlPayExpireTip;
    TextView tvPayExpireTip;
    TextView tvUpdateTime;
    /**
     * Hidden on the boss's own job; onApplyResult changes its text to the sent state.
     */
    TextView mTvSend;
    View mRlHasSend;
    /**
     * Hidden when tv_suit_status is tapped.
     */
    View mLinSuitStatus;
    TextView mTvSuitStatus;
    TextView mTvSuitStatusContent;
    TextView mTvSuitStatusTip;
    TextView mTvSendHour;
    TextView mTvRoadDesc;
    View lineBelowResumeStatus;
    RelativeLayout rlGoAddress;
    TextView tvScore;
    XLHRatingBarV1 viewRatingbar;
    TextView tvCommentNum;
    TextView mTvCommentScoreNumber;
    MListView lvComments;
    TextView tvCommentTitle;
    TextView tvScoreTitle;
    TextView tvMoreComment;
    RelativeLayout rlNotHotJobInfo;
    LinearLayout llPartJobWorkDate;
    TextView tvPartJobDate;
    LinearLayout llPartJobWorkTime;
    TextView tvPartJobTime;
    ImageView ivNotHotJobStatus;
    TextView tvPhotosTitle;
    TextView tvOtherJobsTitle;
    ImageView ivBossArrow;
    /**
     * Hidden on the boss's own job or when job.showContact is 0; mViewPhoneLine copies its
     * visibility.
     */
    TextView mTvPhone;
    MTextView tvTitle;
    ImageView icShare;
    ImageView ivFireStormShare;
    TextView mTvCompanyName;
    /**
     * Has a twin in mIvFireStormJobCollect for the boom title bar; updateCollectIcon always sets
     * both icons together.
     */
    ImageView mTvCollect;
    ImageView mIvFireStormJobCollect;
    TextView mTvReport;
    SimpleDraweeView mMapView;
    ConstraintLayout mClEvaluation;
    TextView mTvInterviewAssist;
    HorizontalListView mHorizontalLv;
    View mViewPhoneLine;
    /**
     * Only one of this bar and mLlFireStormJobTitle is visible, chosen by job.boom == 1 in
     * bindJobRes.
     */
    LinearLayout mLlTitle;
    LinearLayout mLlFireStormJobTitle;
    ImageView mIvFireStormJob;
    /**
     * Gets the same text as mTvFireStormJobCollectCount; updateCollectCount changes only this
     * one's visibility.
     */
    TextView mTvCollectCount;
    TextView mTvFireStormJobCollectCount;
    KeywordView mKvJobInfo;
    View mViewLineV;
    TextView mTvShopManagerName;
    /**
     * Shown, together with mLineDelete and mTvCanModifyOnline, only when isOwnJob holds.
     */
    TextView mTvDelete;
    View mLineDelete;
    TextView mTvCanModifyOnline;

    // Views looked up by id.
    private TextView salaryText;
    /**
     * Its maximum line count toggles between 4 and 100 through rl_job_desc_unfold; long clicks go
     * to BossJobDetailAct$27.
     */
    private TextView descText;
    /**
     * Pulling it down reloads the job through refreshPage.
     */
    private SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingView;
    private GridView pictureGrid;
    private MListView otherJobsList;

    /** The job shown; null until the detail call answers. */
    Job job;
    /** Whether the evaluate tip is still wanted after a call; cleared when the page leaves. */
    boolean needEvaluate;

    /**
     * Read from the "jobid" extra, with 0 when the extra is absent; this id is sent by the detail,
     * status, delete, payment and validity calls.
     */
    private long jobId;
    /**
     * 0 when no boss was passed; bindJobRes then fills it from job.userId, and getBossId falls
     * back to the same value.
     */
    private long bossId;
    /**
     * Sent with the detail and collect calls, as an empty string when null; getLid exposes it.
     */
    private String lid;
    /**
     * Passed on to the boss detail page and returned by getSource.
     */
    private String lid2;
    /**
     * The value "PUBJOB" makes isOwnJob true even before the job has loaded.
     */
    private String from;
    /**
     * Read once: bindJobRes clears it before calling queryPayResult, so later reloads do not ask
     * again.
     */
    private boolean showPayDialog;

    /**
     * Set in bindJobRes to the same Job object as job, so status changes made through
     * job.setStatus are also seen through getJobCopy.
     */
    private Job jobCopy;
    private UserBoss bossInfo;
    /**
     * Decides the remove flag of collectJob: true sends "1", which takes the job out of the
     * collection; changed only by setCollected.
     */
    private boolean collected;
    private boolean validJob;
    /**
     * Set true by checkJobValid before its checks start, and cleared by setValidJob whatever the
     * result.
     */
    private boolean authPending;
    private boolean loadMoreMode;
    private boolean loading;
    private boolean descUnfolded;
    /**
     * -1 until a payment result arrives; onPayResult and setPayStatus store the status, where 0
     * means paid.
     */
    private int payStatus = -1;
    private InterviewAssist selectedAssist;
    private InterviewAssistAdapter assistAdapter;
    /**
     * Replaced by a new dialog on each onAssistClick; getTopSpeedDialog hands out the latest one.
     */
    private TopSpeedInterviewDialog topSpeedDialog;

    /**
     * Runs the 10-second runnable of checkJobValid; onDestroy empties it so the runnable cannot
     * reach a finished page.
     */
    private final Handler handler = new BossJobDetailAct$10(this);
    /**
     * Receives the delayed message of showPayExpireTip.
     */
    private final Handler tipHandler = new Handler(new BossJobDetailAct$31(this));
    /**
     * Registered in onCreate for ACTION_PAY_FINISH and unregistered in onDestroy; each
     * registration must be paired with an unregistration, or the activity leaks.
     */
    private final BossJobDetailAct$1 payFinishReceiver = new BossJobDetailAct$1(this);

    /** Opens a job's detail with where it was opened from. */
    public static void start(Activity activity, long jobId, long bossId, String lid, int kind) {
        // Fills in an empty lid2 and from and no payment prompt; since from is then "", the page
        // treats the job as the boss's own only if job.userId matches the session.
        start(activity, jobId, bossId, lid, "", "", false, kind);
    }

    /** Opens a job's detail with both source tags. */
    public static void start(Activity activity, long jobId, long bossId, String lid, String lid2, int kind) {
        start(activity, jobId, bossId, lid, lid2, "", false, kind);
    }

    /** Opens a job's detail saying which screen it came from, and whether to offer payment at once. */
    public static void start(Activity activity, long jobId, long bossId, String lid, String from,
                             boolean isShowPayDialog, int kind) {
        start(activity, jobId, bossId, lid, "", from, isShowPayDialog, kind);
    }

    /** Opens a job's detail with every extra. */
    public static void start(Activity activity, long jobId, long bossId, String lid, String lid2, String from,
                             boolean isShowPayDialog, int kind) {
        // The extra keys must match the names that onCreate reads; a misspelt key silently gives
        // 0, null or false there.
        Intent intent = new Intent(activity, BossJobDetailAct.class);
        intent.putExtra("jobid", jobId);
        intent.putExtra("bossId", bossId);
        intent.putExtra("lid", lid);
        intent.putExtra("lid2", lid2);
        intent.putExtra("from", from);
        intent.putExtra("isShowPayDialog", isShowPayDialog);
        intent.putExtra("kind", kind);
        ActivityLauncher.startActivity(activity, intent);
    }

    /** Same as {@link #start(Activity, long, long, String, int)}. */
    public static void launch(Activity activity, long jobId, long bossId, String lid, int kind) {
        start(activity, jobId, bossId, lid, kind);
    }

    /** Same as {@link #start(Activity, long, long, String, String, String, boolean, int)}. */
    public static void launch(Activity activity, long jobId, long bossId, String lid, String lid2, String from,
                              boolean isShowPayDialog, int kind) {
        start(activity, jobId, bossId, lid, lid2, from, isShowPayDialog, kind);
    }

    /**
     * The order matters: the extras are read first, then setContentView, then ButterKnife.bind,
     * because the bound fields such as mHorizontalLv and rlPayExpireTip are used right after;
     * loadJob comes last so that every listener exists when the answer arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        jobId = intent.getLongExtra("jobid", 0);
        bossId = intent.getLongExtra("bossId", 0);
        lid = intent.getStringExtra("lid");
        lid2 = intent.getStringExtra("lid2");
        from = intent.getStringExtra("from");
        showPayDialog = intent.getBooleanExtra("isShowPayDialog", false);
        setContentView(R.layout.act_boss_job_detail);
        ButterKnife.bind(this);
        salaryText = findViewById(R.id.tv_job_salary);
        descText = findViewById(R.id.tv_job_desc);
        refreshLayout = findViewById(R.id.refresh_layout);
        loadingView = findViewById(R.id.loading_view);
        pictureGrid = findViewById(R.id.gv_job_pictures);
        otherJobsList = findViewById(R.id.lv_other_jobs);
        // Taps on the shop pictures go to BossJobDetailAct$28, and scrolls of the page go to
        // BossJobDetailAct$23.
        pictureGrid.setOnItemClickListener(new BossJobDetailAct$28(this));
        ((MScrollView) findViewById(R.id.sv_job_detail)).setScrollListener(new BossJobDetailAct$23(this));
        assistAdapter = new InterviewAssistAdapter();
        mHorizontalLv.setAdapter(assistAdapter);
        mHorizontalLv.setOnItemClickListener(new BossJobDetailAct$29(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage(BossJobDetailAct.this);
            }
        });
        loadingView.setOnClickListener(new BossJobDetailAct$12(this));
        descText.setOnLongClickListener(new BossJobDetailAct$27(this));
        // Both stay hidden until something asks for them: the tip through showPayExpireTip.
        rlPayExpireTip.setVisibility(View.GONE);
        relGuide.setVisibility(View.GONE);
        registerReceiver(payFinishReceiver, new IntentFilter(ACTION_PAY_FINISH));
        // Needed for onApplyResult to receive ApplyResultEvent; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        loadJob();
    }

    @Override
    protected void onDestroy() {
        needEvaluate = false;
        unregisterReceiver(payFinishReceiver);
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending message and runnable, including the 10-second
        // validity timeout.
        handler.removeCallbacksAndMessages(null);
        tipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Whether the job shown is the signed-in boss's own: opened from the boss's job list or published by them. */
    boolean isOwnJob() {
        // getUid returns a Long, so the null check must come before the == that unboxes it.
        // Example: a session uid of 42 and a job.userId of 42 give true; from "PUBJOB" gives true
        // at once.
        return "PUBJOB".equals(from) || (job != null && UserSession.getUid() != null && job.userId == UserSession.getUid());
    }

    private void loadJob() {
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        // lid is null when the caller passed no lid, and it is sent as an empty string.
        params.put("lid", lid == null ? "" : lid);
        String url = ApiConfig.URL_JOB_DETAIL;
        // The answer is handled by BossJobDetailAct$32.
        getHttpClient().get(url, Request.buildParams(url, params), new BossJobDetailAct$32(this));
    }

    /** Shows the job of a detail answer. */
    static void bindJobRes(BossJobDetailAct a, JobRes res) {
        // A null answer, or one without a job, leaves the page as it was.
        if (res == null || res.job == null) {
            return;
        }
        Job job = res.job;
        a.job = job;
        a.jobCopy = job;
        a.bossInfo = job.user == null ? null : job.user.userBoss;
        // Only an unknown boss is replaced; an id passed by the caller wins over job.userId.
        if (a.bossId == 0) {
            a.bossId = job.userId;
        }
        boolean boom = job.boom == 1;
        a.mLlTitle.setVisibility(boom ? View.GONE : View.VISIBLE);
        a.mLlFireStormJobTitle.setVisibility(boom ? View.VISIBLE : View.GONE);
        a.mIvFireStormJob.setVisibility(boom ? View.VISIBLE : View.GONE);
        a.tvTitle.setText(job.title);
        a.salaryText.setText(job.salaryDesc);
        a.descText.setText(job.jobDescription);
        a.mKvJobInfo.removeAllViews();
        // Only the non-empty texts become tags, in this order: experience, degree, kind, special
        // tag.
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(job.experienceDesc)) {
            tags.add(job.experienceDesc);
        }
        if (!TextUtils.isEmpty(job.degreeDesc)) {
            tags.add(job.degreeDesc);
        }
        if (!TextUtils.isEmpty(job.kindDesc)) {
            tags.add(job.kindDesc);
        }
        if (!TextUtils.isEmpty(job.specialTag)) {
            tags.add(job.specialTag);
        }
        a.mKvJobInfo.setWhiteTags(tags);
        // A part-time job's work dates and times, in the job editor's form; other jobs have none.
        boolean partTime = job.startDate8 > 0;
        a.llPartJobWorkDate.setVisibility(partTime ? View.VISIBLE : View.GONE);
        a.llPartJobWorkTime.setVisibility(partTime ? View.VISIBLE : View.GONE);
        if (partTime) {
            // formatTimeRange gives two strings, the start and the end, which are joined with "-".
            String[] times = DateUtils.formatTimeRange(job.startTime4, job.endTime4);
            a.tvPartJobDate.setText(DateUtils.formatDateInt(job.startDate8) + "-" + DateUtils.formatDateInt(job.endDate8));
            a.tvPartJobTime.setText(times[0] + "-" + times[1]);
        }
        // Example: a geekFollowJobCount of 12 gives "12人收藏", which both title bars show.
        String count = String.format("%s人收藏", job.geekFollowJobCount);
        a.mTvCollectCount.setText(count);
        a.mTvFireStormJobCollectCount.setText(count);
        User boss = job.user;
        if (boss != null) {
            UserBoss userBoss = boss.userBoss;
            // With no boss part or no job title only the name shows; otherwise it shows "name ·
            // jobTitle".
            a.mTvShopManagerName.setText(userBoss == null || TextUtils.isEmpty(userBoss.jobTitle)
                    ? boss.name : String.format("%s · %s", boss.name, userBoss.jobTitle));
            if (userBoss != null) {
                // The adapter is set only when pictures exist, so a reload with no pictures keeps
                // the earlier grid.
                if (userBoss.userPictureList != null && !userBoss.userPictureList.isEmpty()) {
                    a.pictureGrid.setAdapter(new PictureAdapter(a, userBoss.userPictureList));
                }
                a.mTvCompanyName.setText(userBoss.companyName);
                // The job's own address is preferred; the shop's address fills in when the job has
                // none.
                a.mTvRoadDesc.setText(TextUtils.isEmpty(job.address) ? userBoss.address : job.address);
                a.mMapView.setImageURI(ImageUrlHelper.toUri(staticMapUrl(userBoss.lat, userBoss.lng)));
            }
        }
        boolean own = a.isOwnJob();
        a.mTvDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        a.mLineDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        a.mTvCanModifyOnline.setVisibility(own ? View.VISIBLE : View.GONE);
        // Status 0 is online; setJobOnline also writes the status back into job.
        a.setJobOnline(job.status == 0);
        a.mTvSend.setVisibility(own ? View.GONE : View.VISIBLE);
        a.mTvPhone.setVisibility(own || job.showContact == 0 ? View.GONE : View.VISIBLE);
        a.mViewPhoneLine.setVisibility(a.mTvPhone.getVisibility());
        a.mTvReport.setVisibility(own ? View.GONE : View.VISIBLE);
        a.mTvCollect.setVisibility(own ? View.GONE : View.VISIBLE);
        // The detail answer does not set collected here, so the icon shows the field's current
        // value, false until setCollected changes it.
        updateCollectIcon(a, a.collected);
        // Only the boss's own job, and only while it is under review, gets the validity check.
        if (own && job.isAudit) {
            a.checkJobValid();
        }
        // Both steps read job, so they must run after a.job was set above.
        if (!own) {
            a.loadOtherJobs();
            a.askForJobIntent();
        }
        // Clearing the flag first stops a loop: a paid result calls refreshPage, loadJob answers
        // again and bindJobRes comes back here, now with the flag false.
        if (a.showPayDialog && own) {
            a.showPayDialog = false;
            a.queryPayResult();
        }
    }

    /** The address of a static map picture of a place. */
    static String staticMapUrl(double lat, double lng) {
        // Longitude comes before latitude. Example: lat 31.2 and lng 121.5 give
        // "…map/static?location=121.5,31.2".
        return ApiConfig.api("map/static") + "?location=" + lng + "," + lat;
    }

    /** Puts the job online or offline in the view: the toggle offers the other state. */
    void setJobOnline(boolean online) {
        // The job may still be null before the first answer; the views are updated anyway.
        if (job != null) {
            job.setStatus(online ? 0 : 1);
        }
        // The text offers the opposite action: an online job shows "下线职位" (take offline).
        mTvCanModifyOnline.setText(online ? "下线职位" : "上线职位");
        ivNotHotJobStatus.setVisibility(online ? View.GONE : View.VISIBLE);
    }

    /** Handles the end of a payment: 0 paid, anything else unpaid. */
    void onPayResult(int status) {
        payStatus = status;
        // Only 0 counts as paid and reloads the page; -1 or any other value just asks the user to
        // retry.
        if (status == 0) {
            T.ss("支付成功");
            refreshPage(this);
        } else {
            T.ss("未支付成功，请点击重试");
        }
    }

    /** Asks the server whether the job's payment went through; the answer goes to {@link #onPayResult}. */
    private void queryPayResult() {
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        String url = ApiConfig.api("order/query");
        // The answer goes to BossJobDetailAct$26.
        getHttpClient().get(url, Request.buildParams(url, params), new BossJobDetailAct$26(this));
    }

    /** The clicks of the page's views. */
    public void onClick(View v) {
        // Several actions have two ids, one in the normal title bar and one in the boom title bar.
        int id = v.getId();
        if (id == R.id.ic_back || id == R.id.iv_fire_storm_back) {
            finish();
        } else if (id == R.id.ic_share || id == R.id.iv_fire_storm_share) {
            shareJob(this);
        } else if (id == R.id.tv_job_collect || id == R.id.iv_fire_storm_job_collect) {
            collectJob();
        } else if (id == R.id.tv_job_report) {
            report();
        } else if (id == R.id.tv_chat || id == R.id.tv_contact_boss) {
            chat();
        } else if (id == R.id.tv_job_phone) {
            confirmCall();
        } else if (id == R.id.tv_job_send) {
            sendResume();
        } else if (id == R.id.tv_interview_apply) {
            if (job != null) {
                GeekInterviewApplyAct.start(this, getBossId(this), job.jobId, false, "detail");
            }
        } else if (id == R.id.tv_suit_status) {
            mLinSuitStatus.setVisibility(View.GONE);
        } else if (id == R.id.tv_more_comment) {
            T.ss("暂无更多评价");
        } else if (id == R.id.tv_job_delete) {
            ConfirmDialog dialog = new ConfirmDialog(this, new BossJobDetailAct$19(this));
            dialog.setTitle("删除职位");
            dialog.setContent("删除后不可恢复，确定删除该职位？");
            dialog.show();
        } else if (id == R.id.tv_can_modify_online) {
            // An online job (status 0) sends 1 to take it offline; an offline job, or a job not
            // yet loaded, sends 0.
            changeJobStatus(job != null && job.status == 0 ? 1 : 0);
        } else if (id == R.id.rl_boss_info) {
            if (bossInfo != null) {
                BossDetailNewAct.start(this, getBossId(this), jobId, lid, lid2);
            }
        } else if (id == R.id.rl_job_photos) {
            // Opens the boss's large header picture as a one-picture gallery starting at index 0.
            if (job != null && job.user != null && job.user.headerLarge != null) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(job.user.headerLarge);
                ImageShowAct.launch(this, urls, 0);
            }
        } else if (id == R.id.rl_job_desc_unfold) {
            // Each tap flips the state: folded shows 4 lines with the arrow at 0°, unfolded allows
            // 100 lines with the arrow at 180°.
            descUnfolded = !descUnfolded;
            descText.setMaxLines(descUnfolded ? 100 : 4);
            mIvUnfoldArrow.setRotation(descUnfolded ? 180 : 0);
        } else if (id == R.id.rl_job_address) {
            T.ss(mTvRoadDesc.getText().toString());
        }
    }

    /** Hides the first-visit guide. */
    public void onGuideClide(View v) {
        relGuide.setVisibility(View.GONE);
    }

    /**
     * Example: when collected is true the call sends remove "1", and type is always "1";
     * BossJobDetailAct$21 handles the answer.
     */
    private void collectJob() {
        if (job == null) {
            return;
        }
        showProgressDialog("请稍后");
        Params params = new Params();
        params.put("fId", String.valueOf(job.jobId));
        params.put("type", "1");
        params.put("lid", lid == null ? "" : lid);
        params.put("remove", collected ? "1" : "0");
        String url = ApiConfig.api("collect/job");
        getHttpClient().post(url, Request.buildParams(url, params), new BossJobDetailAct$21(this));
    }

    private void report() {
        // Reports the boss of this job, with ROLE.BOSS as the role and "job_detail" as the place.
        ChatReportAct.start(this, jobId, getBossId(this), ROLE.BOSS.get(), "job_detail");
    }

    private void chat() {
        if (job == null) {
            return;
        }
        // The friend relation check starts right after the chat screen is opened.
        ChatBaseActivity.startChat(this, getBossId(this), job.jobId, ROLE.BOSS.get(), lid, "geek-job-detail");
        checkFriendRelation();
    }

    private void confirmCall() {
        // The confirm goes to BossJobDetailAct$13.
        ConfirmDialog dialog = new ConfirmDialog(this, new BossJobDetailAct$13(this));
        dialog.setTitle("拨打电话");
        dialog.setContent("确定拨打店长的电话？");
        dialog.show();
    }

    /** Sends a resume: the server first says which resume prompt, if any, to show. */
    private void sendResume() {
        // The tip answer goes to BossJobDetailAct$17, and the request is sent by HttpExecutor
        // rather than the page's HTTP client.
        ResumeTipRequest request = new ResumeTipRequest(new BossJobDetailAct$17(this));
        request.jobId = jobId;
        request.bossId = getBossId(this);
        HttpExecutor.execute(request);
    }

    /**
     * operation is 0 for online and 1 for offline; it goes both to the server and to
     * BossJobDetailAct$22.
     */
    private void changeJobStatus(int operation) {
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        params.put("status", String.valueOf(operation));
        String url = ApiConfig.JOB_STATUS_UPDATE_URL;
        getHttpClient().post(url, Request.buildParams(url, params), new BossJobDetailAct$22(this, operation, 0));
    }

    /** Lists the jobs like this one; tapping one opens its detail in place of this page. */
    private void loadOtherJobs() {
        // Asks only for the first page, for jobs with the current job's code; job is not null here
        // because only bindJobRes calls this method.
        Params params = new Params();
        params.put("page", "1");
        params.put("code", String.valueOf(job.code));
        String url = ApiConfig.RELATED_JOB_LIST_URL;
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                // This runs off the main thread; a missing JSON body gives null results, which
                // onComplete ignores.
                if (json == null) {
                    return null;
                }
                // A refusal is passed on as the first element with no list, so onComplete stops at
                // isSuccess.
                Request.RequestMessage message = Request.parseMessage(json);
                if (message != null) {
                    return new Object[]{message, null};
                }
                GeekNewListRes res = GsonHolder.getGson().fromJson(raw, GeekNewListRes.class);
                ArrayList<Job> jobs = new ArrayList<>();
                if (res.getResult() != null) {
                    for (Job other : res.getResult()) {
                        // Drops null entries and the job shown. Example: results for jobs 5 and 7
                        // while jobId is 7 leave only job 5.
                        if (other != null && other.jobId != jobId) {
                            jobs.add(other);
                        }
                    }
                }
                return new Object[]{null, jobs};
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onComplete(Object... results) {
                // Nothing is touched once the page is finishing, when the answer is unusable, or
                // when the server refused.
                if (isFinishing() || results == null || !Request.isSuccess((Request.RequestMessage) results[0])) {
                    return;
                }
                ArrayList<Job> jobs = (ArrayList<Job>) results[1];
                // The section title hides when no other job remains.
                tvOtherJobsTitle.setVisibility(jobs.isEmpty() ? View.GONE : View.VISIBLE);
                JobOthersAdapter adapter = new JobOthersAdapter(BossJobDetailAct.this, jobs);
                otherJobsList.setAdapter(adapter);
                // BossJobDetailAct$6 gets the adapter so that it can find the tapped job.
                otherJobsList.setOnItemClickListener(new BossJobDetailAct$6(BossJobDetailAct.this, adapter));
            }

            @Override
            protected void onFaild(Failed failed) {
            }
        });
    }

    /**
     * A job seeker who has not said they want this kind of job (full-time, or part-time for kind 2) is asked to
     * choose the jobs they want.
     */
    private void askForJobIntent() {
        // Only a job seeker with a stored profile that has a job-seeker part is asked.
        UserBean user = getUserInfo(this);
        if (UserSession.getRole() != ROLE.GEEK || user == null || user.userGeek == null) {
            return;
        }
        // Kind 2 checks the part-time intent; any other kind checks the wanted positions, where an
        // empty list counts as none. When the relevant intent is set, no dialog shows.
        if (job.kind == 2 && user.userGeek.partimeIntent == null) {
            new GCommonDialog.Builder(this)
                    .setTitle("想找兼职吗？")
                    .setContent("选择想做的兼职，为你推荐更合适的职位")
                    .setPositiveName("去选择")
                    .setNegativeName("暂不")
                    .setPositiveListener(new BossJobDetailAct$4(this))
                    .setNegativeListener(new BossJobDetailAct$5(this))
                    .build().show();
        } else if (job.kind != 2 && (user.userGeek.wantUserPosition == null || user.userGeek.wantUserPosition.isEmpty())) {
            new GCommonDialog.Builder(this)
                    .setTitle("想找全职吗？")
                    .setContent("选择想做的职位，为你推荐更合适的工作")
                    .setPositiveName("去选择")
                    .setNegativeName("暂不")
                    .setPositiveListener(new BossJobDetailAct$2(this))
                    .setNegativeListener(new BossJobDetailAct$3(this))
                    .build().show();
        }
    }

    /**
     * For a job under review: asks the server whether it may be used, and checks the boss's verification; a check
     * that does not answer within 10 seconds marks the job invalid.
     */
    private void checkJobValid() {
        // The flag is raised before both checks start, so an early answer and the timeout both see
        // it set.
        authPending = true;
        JobValidRequest request = new JobValidRequest(new BossJobDetailAct$15(this));
        request.jobId = jobId;
        HttpExecutor.execute(request);
        // The verification answer goes to BossJobDetailAct$11, and the validity answer to
        // BossJobDetailAct$15.
        new BossAuthNavigator().checkJobAuth(this, jobId, new BossJobDetailAct$11(this));
        // Runs BossJobDetailAct$7 after 10000 ms; onDestroy drops it if the page closes first.
        handler.postDelayed(new BossJobDetailAct$7(this), 10000L);
    }

    /** Once a chat or call started, asks whether the job seeker may evaluate the boss. */
    private void checkFriendRelation() {
        // The time at which the call starts is handed to BossJobDetailAct$14 together with the
        // activity.
        FriendRelationRequest request = new FriendRelationRequest(new BossJobDetailAct$14(this, System.currentTimeMillis()));
        request.friendId = getBossId(this);
        request.jobId = jobId;
        HttpExecutor.execute(request);
    }

    /** A resume was sent for this job: says so, and offers the interview that follows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyResult(ApplyResultEvent event) {
        // Every registered page receives the event, so events for other jobs, or arriving while
        // the page closes, are ignored.
        if (event.jobId != jobId || isFinishing()) {
            return;
        }
        mRlHasSend.setVisibility(View.VISIBLE);
        mTvSend.setText("已投递");
        // The guide to the sent resume shows once per user: closing it clears the flag.
        if (SP.get().getBoolean("send_resume_" + UserSession.getUid(), true)) {
            // Tells the guide whether the job shows a contact number, that is whether showContact
            // is 1.
            ResumeSendGuideAct.start(this, job != null && job.showContact == 1);
        }
        // The success dialog shows the event's apply count, and BossJobDetailAct$9 gets the
        // interview of the event.
        new CSendSuccessDialog(this, event.applyCount,
                new BossJobDetailAct$9(this, new InterviewInfo(event.interviewId))).show();
    }

    // Accessors and steps that the $N pieces call.

    static String getLid(BossJobDetailAct a) {
        return a.lid;
    }

    static Handler getHandler(BossJobDetailAct a) {
        return a.handler;
    }

    static long getBossId(BossJobDetailAct a) {
        // Example: bossId 0 with a loaded job whose userId is 88 gives 88; with no job loaded it
        // gives 0.
        return a.bossId != 0 ? a.bossId : (a.job != null ? a.job.userId : 0);
    }

    static long getJobId(BossJobDetailAct a) {
        return a.jobId;
    }

    static boolean isAuthPending(BossJobDetailAct a) {
        return a.authPending;
    }

    static void setValidJob(BossJobDetailAct a, boolean valid) {
        a.validJob = valid;
        // Clears the pending flag together with storing the result.
        a.authPending = false;
    }

    static void openAuthPage(BossJobDetailAct a) {
        BossAuthNavigator.startAuth(a);
    }

    static void refreshPage(BossJobDetailAct a) {
        // Only repeats the detail call; the page keeps showing the old data until the answer
        // arrives.
        a.loadJob();
    }

    static UserBoss getBossInfo(BossJobDetailAct a) {
        return a.bossInfo;
    }

    static String getSource(BossJobDetailAct a) {
        return a.lid2;
    }

    /** Tells the server that the job seeker called the boss about a job. */
    static void reportCall(BossJobDetailAct a, long jobId, long bossId, String source) {
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        params.put("bossId", String.valueOf(bossId));
        // A null source is sent as an empty string; BossJobDetailAct$18 handles the answer.
        params.put("source", source == null ? "" : source);
        String url = ApiConfig.api("call/record");
        a.getHttpClient().post(url, Request.buildParams(url, params), new BossJobDetailAct$18(a));
    }

    static void onCallDialogShown(BossJobDetailAct a) {
        a.checkFriendRelation();
    }

    static void showAuthDialog(BossJobDetailAct a, String text) {
        // The confirm goes to BossJobDetailAct$16.
        ConfirmDialog dialog = new ConfirmDialog(a, new BossJobDetailAct$16(a));
        dialog.setContent(text);
        dialog.show();
    }

    /** The delete confirmation: deletes the job. */
    static void onDialogConfirm(BossJobDetailAct a) {
        // The delete uses the page's jobId, not job.jobId; BossJobDetailAct$24 handles the answer.
        Params params = new Params();
        params.put("jobId", String.valueOf(a.jobId));
        String url = ApiConfig.api("job/delete");
        a.getHttpClient().post(url, Request.buildParams(url, params), new BossJobDetailAct$24(a));
    }

    static void setPayStatus(BossJobDetailAct a, int status) {
        a.payStatus = status;
    }

    static void setCollected(BossJobDetailAct a, boolean collected) {
        a.collected = collected;
    }

    static boolean isCollected(BossJobDetailAct a) {
        return a.collected;
    }

    static void updateCollectIcon(BossJobDetailAct a, boolean collected) {
        // Both title bars get the selected or unselected icon in the same call.
        a.mTvCollect.setImageResource(collected ? R.mipmap.ic_job_collect_select : R.mipmap.ic_job_collect_unselect);
        a.mIvFireStormJobCollect.setImageResource(collected
                ? R.mipmap.ic_fire_storm_collect_select : R.mipmap.ic_fire_storm_collect_unselect);
    }

    static void updateCollectCount(BossJobDetailAct a, boolean visible) {
        a.mTvCollectCount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The signed-in user, null when nobody is signed in. */
    static UserBean getUserInfo(BossJobDetailAct a) {
        // A null uid means nobody is signed in and gives null without reading the preferences.
        Long uid = UserSession.getUid();
        return uid == null ? null : UserBean.getLoginUser(uid);
    }

    static Job getJobCopy(BossJobDetailAct a) {
        return a.jobCopy;
    }

    static void reportJobStatus(BossJobDetailAct a, int status, Job job, UserBoss boss) {
        // Sends the job's id and the status as the two parameters of a "job_status" action.
        ActionReporter.postActionWithTwoParams("job_status", String.valueOf(job.jobId), String.valueOf(status));
    }

    static void updateJobStatus(BossJobDetailAct a, int status, boolean boom) {
        // The boom badge shows only for a boom job that is online (status 0).
        a.mIvFireStormJob.setVisibility(boom && status == 0 ? View.VISIBLE : View.GONE);
    }

    static void showPublishTip(BossJobDetailAct a) {
        T.ss("职位已上线，快去看看求职者吧");
    }

    /** Shows the pay-expiry tip for some seconds. */
    static void showPayExpireTip(BossJobDetailAct a, int percent, String text, int seconds) {
        a.rlPayExpireTip.setVisibility(View.VISIBLE);
        a.tvPayExpireTip.setText(text);
        // The multiplication is done in long. Example: 5 seconds gives a 5000 ms delay for message
        // 0.
        a.tipHandler.sendEmptyMessageDelayed(0, seconds * 1000L);
    }

    static TextView getDescView(BossJobDetailAct a) {
        return a.descText;
    }

    /** Opens the share panel for the job. */
    static void shareJob(BossJobDetailAct a) {
        if (a.job == null) {
            return;
        }
        ShareHelper helper = new ShareHelper(a);
        Job.ShareInfo info = a.job.shareInfo;
        // Each field of the share info falls back when absent: the title to job.title, the summary
        // to salaryDesc, the link to WEB_BASE plus "job.html?jobId=" and the id, for example jobId
        // 123 gives "…job.html?jobId=123". The image is set only when there is share info.
        String title = info != null && info.title != null ? info.title : a.job.title;
        helper.setTitle(title);
        helper.setSummary(info != null && info.content != null ? info.content : a.job.salaryDesc);
        helper.setShareUrl(info != null && info.url != null ? info.url : ApiConfig.WEB_BASE + "job.html?jobId=" + a.jobId);
        if (info != null) {
            helper.setImageUrl(info.image);
        }
        helper.showDialog("job_detail");
    }

    static void selectAssist(BossJobDetailAct a, InterviewAssist assist) {
        a.selectedAssist = assist;
    }

    static InterviewAssistAdapter getAssistAdapter(BossJobDetailAct a) {
        return a.assistAdapter;
    }

    static InterviewAssist getAssistCollection(BossJobDetailAct a) {
        return a.selectedAssist;
    }

    /** A quick interview time was picked: offers the top-speed interview. */
    static void onAssistClick(BossJobDetailAct a, int position) {
        // The tapped position goes to BossJobDetailAct$30.
        a.topSpeedDialog = new TopSpeedInterviewDialog(a);
        a.topSpeedDialog.setClickCallback(new BossJobDetailAct$30(a, position));
        a.topSpeedDialog.show();
    }

    static TopSpeedInterviewDialog getTopSpeedDialog(BossJobDetailAct a) {
        return a.topSpeedDialog;
    }

    static SwipeRefreshLayout getRefreshLayout(BossJobDetailAct a) {
        return a.refreshLayout;
    }

    static boolean isLoadMoreMode(BossJobDetailAct a) {
        return a.loadMoreMode;
    }

    static LoadingLayout getLoadingView(BossJobDetailAct a) {
        return a.loadingView;
    }

    static void setLoading(BossJobDetailAct a, boolean loading) {
        a.loading = loading;
    }

    /** Asks which resume prompt to show before a resume is sent for a job. */
    public static class ResumeTipRequest extends ApiRequest<ResumeTipResponse> {
        public long jobId;
        public long bossId;

        ResumeTipRequest(ApiCallback<ResumeTipResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // The tip request's address; the jobId and bossId fields above are set by sendResume
            // before it runs.
            return ApiConfig.api("resume/tip");
        }
    }

    /** Asks about the relation between the job seeker and a boss. */
    public static class FriendRelationRequest extends ApiRequest<FriendRelationResponse> {
        public long friendId;
        public long jobId;

        FriendRelationRequest(ApiCallback<FriendRelationResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // Filled in by checkFriendRelation with the boss as friendId and the page's jobId.
            return ApiConfig.api("friend/relation");
        }
    }

    /** Asks whether the job may be used while the boss's verification is pending. */
    public static class JobValidRequest extends ApiRequest<JobValidResp> {
        public long jobId;

        public JobValidRequest(ApiCallback<JobValidResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // Filled in by checkJobValid with the page's jobId.
            return ApiConfig.api("job/valid");
        }
    }
}
