package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.job.activity.BossPartJobExtendWorkTimePartAct;
import com.mitera.directhires.module.job.dialog.SuperRefreshCountdownDialog;
import com.mitera.directhires.module.job.dialog.SuperRefreshDialog1;
import com.mitera.directhires.module.job.dialog.SuperRefreshDialog2;
import com.mitera.directhires.module.job.dialog.SuperRefreshDialog3;
import com.mitera.directhires.module.job.dialog.SuperRefreshDialog4;
import com.mitera.directhires.module.job.salary.JobSalaryApi;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.adapter.BossPublicJobAdapter;
import com.mitera.directhires.module.my.adapter.BossShopAdapter;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.views.header.BossPubPostsHeader;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;

import net.api.BossAllShopRequest;
import net.api.JobDetailResponse;
import net.api.RefreshResp;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The jobs a boss has published, by kind (all, full time, part time) and shop, a page at a time
 * from the server. Each row can be taken offline, put online again, edited or deleted; every
 * change is sent to the server and the list reloads.
 */
public class BossPubPostsAct extends BaseActivity implements BossJobActionListener {

    /** The source the failed-review screen is opened with from this list. */
    public static final String AUTH_FAIL_SOURCE = "BossPubPostsAct";
    public static final String TAG = "BossPubPostsAct";

    @BindView(R.id.iv_pub_posts_loading)
    SimpleDraweeView mLoadingView;

    /** The remaining seconds of the alert countdown that BossPubPostsAct$7 ticks. */
    long countdownSeconds;
    SuperRefreshCountdownDialog countdownView;

    private BossPubPostsHeader header;
    private SwipeRefreshListView listView;
    private View emptyView;
    private View shopSelectLayout;
    private TextView shopNameView;
    private ListView shopListView;
    private View oneKeyRefreshView;
    private BossPublicJobAdapter adapter;
    private final ArrayList<Job> jobList = new ArrayList<>();
    private ArrayList<Job> programs = new ArrayList<>();
    private final List<Object> shopList = new ArrayList<>();
    private long selectedShopId = -1;
    private int jobKind;
    private boolean jobKindLoaded;
    private int page = 1;
    private boolean hasNextPage;
    private boolean loading;
    private boolean needRefresh;
    private BossAdv adsense;
    private int oneKeyRefresh = -1;
    private int allJobRed;
    private int fullJobRed;
    private int partJobRed;
    private final Handler countdownHandler = new BossPubPostsAct$7(this);
    private final BossPubPostsAct$1 payReceiver = new BossPubPostsAct$1(this);
    private LocationService locationService;

    /** Opens the list of all kinds. */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BossPubPostsAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_pub_posts);
        ButterKnife.bind(this);
        jobKind = getIntent().getIntExtra("jobKind", 0);
        findViewById(R.id.iv_pub_posts_back).setOnClickListener(new BossPubPostsAct$20(this));
        shopNameView = (TextView) findViewById(R.id.tv_pub_posts_shop);
        shopNameView.setOnClickListener(new BossPubPostsAct$21(this));
        shopSelectLayout = findViewById(R.id.ll_pub_posts_shop_select);
        shopListView = (ListView) findViewById(R.id.lv_pub_posts_shops);
        shopListView.setAdapter(new BossShopAdapter(this, shopList, 1));
        emptyView = findViewById(R.id.tv_pub_posts_empty);
        oneKeyRefreshView = findViewById(R.id.tv_pub_posts_refresh_all);
        // "一键刷新": all the boss's jobs are refreshed at once (BossPubPostsAct$18).
        oneKeyRefreshView.setOnClickListener(v -> HttpExecutor.execute(new AllJobsRefreshRequest(new BossPubPostsAct$18(this))));
        listView = (SwipeRefreshListView) findViewById(R.id.lv_pub_posts);
        header = new BossPubPostsHeader(this);
        header.setOnJobKindSelectListener(new BossPubPostsAct$12(this));
        header.bannerImage.setOnClickListener(new BossPubPostsAct$23(this));
        header.bannerClose.setOnClickListener(new BossPubPostsAct$24(this));
        listView.addHeaderView(header);
        adapter = new BossPublicJobAdapter(this, jobList, 0);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this::refreshJobs);
        listView.setOnAutoLoadingListener(new NextPageLoader());
        registerReceiver(payReceiver, new IntentFilter("action.wx.pay.result.ok.finish"));
        updateHeader();
        refreshJobs();
        // The boss's shops: with more than one, the jobs can be picked by shop (BossPubPostsAct$19).
        HttpExecutor.execute(new BossAllShopRequest(new BossPubPostsAct$19(this)));
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(payReceiver);
        if (locationService != null) {
            locationService.stop();
        }
        super.onDestroy();
    }

    /** Reloads the first page of the selected kind and shop. */
    public void refreshJobs() {
        page = 1;
        loadJobs(jobKind);
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /** Two digits, e.g. 5 as "05". */
    String formatTime(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Loads the current page of the boss's jobs of the kind. */
    private void loadJobs(int kind) {
        loading = true;
        String url = ApiConfig.api("boss/job/list");
        Params p = new Params();
        p.put("page", String.valueOf(page));
        p.put("jobKind", String.valueOf(kind));
        p.put("userBossShopId", String.valueOf(selectedShopId));
        getHttpClient().get(url, Request.buildParams(url, p), new BossPubPostsAct$22(this));
    }

    /** Sends the job's new status (0 online, 1 offline, 2 deleted). */
    private void requestChangeJobStatus(Job job, int status, int scene) {
        String url = ApiConfig.JOB_STATUS_UPDATE_URL;
        Params p = new Params();
        p.put("jobId", String.valueOf(job.getJobId()));
        p.put("status", String.valueOf(status));
        getHttpClient().post(url, Request.buildParams(url, p), new BossPubPostsAct$4(this, job, status, scene));
    }

    /** Shows the tabs' red dots and the selected kind. */
    private void updateHeader() {
        header.selectTab(jobKind);
        header.firstBadge.setVisibility(allJobRed == 1 ? View.VISIBLE : View.GONE);
        header.secondBadge.setVisibility(fullJobRed == 1 ? View.VISIBLE : View.GONE);
        header.thirdBadge.setVisibility(partJobRed == 1 ? View.VISIBLE : View.GONE);
    }

    /** Refreshes the job on the server; an alert in the answer is shown (BossPubPostsAct$5). */
    @Override
    public void refreshJob(Job job) {
        JobRefreshRequest request = new JobRefreshRequest(new BossPubPostsAct$5(this, job));
        request.jobId = job.getJobId();
        HttpExecutor.execute(request);
    }

    @Override
    public void editJob(Job job) {
        BossEditOrAddJobAct.start(this, job.getKind(), "BossPubPostsAct", job, false, "", -1, "", false);
    }

    @Override
    public void offlineJob(Job job) {
        ConfirmDialog dialog = new ConfirmDialog(this, new BossPubPostsAct$15(this, job));
        dialog.setTitle("下线职位");
        dialog.setContent("下线后求职者将看不到该职位，确定下线吗？");
        dialog.show();
    }

    /**
     * An offline job goes online again; one not yet online (status 6, waiting to be paid) is first checked: a
     * certified boss ({@link BossPubPostsAct$2}) with a valid job ({@link BossPubPostsAct$26}) goes on to pay.
     */
    @Override
    public void onlineJob(Job job) {
        if (job.status == 6) {
            new BossAuthNavigator().checkJobAuth(this, job.getJobId(), new BossPubPostsAct$2(this, job));
        } else {
            requestChangeJobStatus(job, 0, 0);
        }
    }

    @Override
    public void shareJob(Job job) {
        new BossPubPostsAct$3(this, job, "list-share").onClick(null);
    }

    @Override
    public void deleteJob(Job job) {
        ConfirmDialog dialog = new ConfirmDialog(this, new BossPubPostsAct$16(this, job));
        dialog.setTitle("删除职位");
        dialog.setContent("删除后不可恢复，确定删除吗？");
        dialog.show();
    }

    @Override
    public void extendJob(Job job) {
        requestChangeJobStatus(job, 0, 1);
    }

    /** A part-time job about to end: its new work dates are picked in BossPartJobExtendWorkTimePartAct. */
    @Override
    public void extendPartJob(Job job) {
        Calendar today = Calendar.getInstance();
        BossPartJobExtendWorkTimePartAct.launch(this, String.valueOf(today.get(Calendar.YEAR)),
                String.valueOf(today.get(Calendar.MONTH) + 1), String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                dotted(job.startDate8), dotted(job.endDate8), 2, job);
    }

    /** The picked dates are sent with the job's salary; then the job goes online (BossPubPostsAct$17). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == RESULT_OK && data != null) {
            Job job = (Job) data.getSerializableExtra("job");
            JobSalaryApi.updateJobSalary(this, job, LText.getInt(data.getStringExtra("date_start").replace(".", "")),
                    LText.getInt(data.getStringExtra("date_end").replace(".", "")), data.getIntExtra("postJobTimeType", 2),
                    new BossPubPostsAct$17(this, job));
        }
    }

    /** 20261215 as "2026.12.15", 0 as "". */
    private static String dotted(int date8) {
        String s = String.valueOf(date8);
        return s.length() == 8 ? s.substring(0, 4) + "." + s.substring(4, 6) + "." + s.substring(6) : "";
    }

    /** Reaching the end of the list loads the next page while there is one. */
    class NextPageLoader implements SwipeRefreshListView.OnAutoLoadingListener {
        @Override
        public void onLoadMore() {
            if (hasNextPage && !loading) {
                page++;
                loadJobs(jobKind);
            } else {
                listView.onLoadComplete();
            }
        }
    }

    /** "分享" on the online dialog shares the job as the row's share button does. */
    static class ShareOnConfirm implements ConfirmDialog.ConfirmDialogListener {
        private final BossPubPostsAct act;
        private final Job job;
        private final String from;

        ShareOnConfirm(BossPubPostsAct act, Job job, String from) {
            this.act = act;
            this.job = job;
            this.from = from;
        }

        @Override
        public void onConfirm() {
            new BossPubPostsAct$3(act, job, from).onClick(null);
        }
    }

    /** "去认证" on the certification prompt: the boss is located first ({@link BossPubPostsAct$25}). */
    static class LocateThenAuth implements ConfirmDialog.ConfirmDialogListener {
        private final BossPubPostsAct act;

        LocateThenAuth(BossPubPostsAct act) {
            this.act = act;
        }

        @Override
        public void onConfirm() {
            act.locationService = new LocationService(act, true);
            act.locationService.setOnLocationCallback(new BossPubPostsAct$25(act));
            act.locationService.start();
        }
    }

    /** The boss may go on: asks the server whether the job is valid ({@link BossPubPostsAct$26}). */
    static void checkJobValid(BossPubPostsAct act, Job job) {
        BossJobDetailAct.JobValidRequest request = new BossJobDetailAct.JobValidRequest(new BossPubPostsAct$26(act, job));
        request.jobId = job.getJobId();
        HttpExecutor.execute(request);
    }

    /** Offers certification to a boss whose job may not be used yet. */
    static void showAuthDialog(BossPubPostsAct act, String text) {
        ConfirmDialog dialog = new ConfirmDialog(act, new LocateThenAuth(act));
        dialog.setContent(text);
        dialog.show();
    }

    /** Located: opens the certification. */
    static void onLocationReady(BossPubPostsAct act) {
        BossAuthNavigator.startAuth(act);
    }

    static BossPubPostsHeader getHeader(BossPubPostsAct act) {
        return act.header;
    }

    /** A request to refresh one job; its public fields are the parameters. */
    public static class JobRefreshRequest extends ApiRequest<JobDetailResponse> {
        public long jobId;

        JobRefreshRequest(ApiCallback<JobDetailResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/refresh");
        }
    }

    /** The one-key refresh of all the boss's jobs, answered by {@link RefreshResp}. */
    public static class AllJobsRefreshRequest extends ApiRequest<RefreshResp> {

        AllJobsRefreshRequest(ApiCallback<RefreshResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/refresh/all");
        }
    }

    static void loadJobs(BossPubPostsAct act, int kind) {
        act.page = 1;
        act.loadJobs(kind);
    }

    static int getJobKind(BossPubPostsAct act) {
        return act.jobKind;
    }

    static void setJobKind(BossPubPostsAct act, int kind) {
        act.jobKind = kind;
    }

    static void setJobKindLoaded(BossPubPostsAct act, boolean loaded) {
        act.jobKindLoaded = loaded;
    }

    /** Raw, as BossPubPostsAct$22 adds the parsed rows of an untyped list. */
    @SuppressWarnings("rawtypes")
    static ArrayList getJobList(BossPubPostsAct act) {
        return act.jobList;
    }

    static SwipeRefreshListView getListView(BossPubPostsAct act) {
        return act.listView;
    }

    static View getEmptyView(BossPubPostsAct act) {
        return act.emptyView;
    }

    static Handler getCountdownHandler(BossPubPostsAct act) {
        return act.countdownHandler;
    }

    static void changeJobStatus(BossPubPostsAct act, Job job, int status) {
        act.requestChangeJobStatus(job, status, 0);
    }

    static void requestChangeJobStatus(BossPubPostsAct act, Job job, int status, int scene) {
        act.requestChangeJobStatus(job, status, scene);
    }

    /** Keeps the cached row in step with a status the server took. */
    static void updateJobStatus(BossPubPostsAct act, long jobId, int status) {
        for (Job job : act.jobList) {
            if (job.getJobId() == jobId) {
                job.setStatus(status);
            }
        }
        act.adapter.notifyDataSetChanged();
    }

    /** A job went online: tell the other screens. */
    static void onJobOnline(BossPubPostsAct act, Job job) {
        ActionTracker.getInstance().onJobChanged(act, 1, job.getJobId(), job.userBossShopId);
    }

    /** Offers to share a job that just went online. */
    static void showShareDialog(BossPubPostsAct act, Job job, String from) {
        ConfirmDialog dialog = new ConfirmDialog(act, new ShareOnConfirm(act, job, from));
        dialog.setTitle("职位已上线");
        dialog.setContent("分享职位，让更多人看到");
        dialog.setPositiveText("分享");
        dialog.show();
    }

    /**
     * Shows the server's alert about a job in the dialog of its type: 1, 3 and 4 the super refresh
     * dialogs of those numbers, 5 the countdown of its seconds, any other the two-button dialog.
     */
    static void showAlertDialog(BossPubPostsAct act, JobDetailResponse.AlertVO alertVO, Job job) {
        if (alertVO == null) {
            return;
        }
        if (alertVO.type == 1) {
            SuperRefreshDialog1 dialog = new SuperRefreshDialog1(act, new BossPubPostsAct$9(act, job, alertVO));
            dialog.show();
            dialog.mTvTitle.setText(alertVO.title);
            dialog.mTvRefresh.setText(alertVO.subButtonTitle);
        } else if (alertVO.type == 3) {
            SuperRefreshDialog3 dialog = new SuperRefreshDialog3(act, new BossPubPostsAct$11(act, job, alertVO));
            dialog.show();
            dialog.mTvJobTitle.setText(job.title);
            dialog.mTvSubTitle.setText(alertVO.title);
            dialog.mTvRightBtn.setText(alertVO.buttonTitle);
            dialog.mTvLeftBtn.setText(alertVO.subButtonTitle);
        } else if (alertVO.type == 4) {
            SuperRefreshDialog4 dialog = new SuperRefreshDialog4(act, new BossPubPostsAct$13(act, job, alertVO));
            dialog.show();
            dialog.mTvTitle.setText(alertVO.title);
        } else if (alertVO.type == 5) {
            act.countdownView = new SuperRefreshCountdownDialog(act, new BossPubPostsAct$8(act, job, alertVO));
            act.countdownView.show();
            act.countdownView.mTvTitle.setText(alertVO.title);
            act.countdownSeconds = alertVO.countdown;
            act.countdownHandler.sendEmptyMessage(0);
        } else {
            SuperRefreshDialog2 dialog = new SuperRefreshDialog2(act, new BossPubPostsAct$10(act, job, alertVO));
            dialog.show();
            dialog.mTvJobTitle.setText(job.title);
            dialog.mTvSubTitle.setText(alertVO.title);
            dialog.mTvRightBtn.setText(alertVO.buttonTitle);
            dialog.mTvLeftBtn.setText(alertVO.subButtonTitle);
        }
    }

    /** An alert button: its link goes to the app's link handler, no link reloads the list. */
    static void handleAlertButton(BossPubPostsAct act, Job job, String url, int orderNum) {
        if (TextUtils.isEmpty(url)) {
            act.refreshJobs();
        } else {
            ShopZpUtil.getInstance().handleShopZpUrl(act, url);
        }
    }

    static void updateHeader(BossPubPostsAct act) {
        act.updateHeader();
    }

    static void refreshTabs(BossPubPostsAct act) {
        act.adapter.notifyDataSetChanged();
    }

    static View getShopSelectLayout(BossPubPostsAct act) {
        return act.shopSelectLayout;
    }

    static TextView getShopNameView(BossPubPostsAct act) {
        return act.shopNameView;
    }

    static ListView getShopListView(BossPubPostsAct act) {
        return act.shopListView;
    }

    static List<Object> getShopList(BossPubPostsAct act) {
        return act.shopList;
    }

    static long getSelectedShopId(BossPubPostsAct act) {
        return act.selectedShopId;
    }

    static void setSelectedShopId(BossPubPostsAct act, long id) {
        act.selectedShopId = id;
    }

    /** Opens or closes the shop list under the shop name. */
    static void toggleShopList(BossPubPostsAct act) {
        act.shopListView.setVisibility(act.shopListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    static void setHasNextPage(BossPubPostsAct act, boolean hasNext) {
        act.hasNextPage = hasNext;
    }

    static void setAdsense(BossPubPostsAct act, BossAdv adv) {
        act.adsense = adv;
    }

    static boolean hasAdsense(BossPubPostsAct act) {
        return act.adsense != null;
    }

    static BossAdv getAdsense(BossPubPostsAct act) {
        return act.adsense;
    }

    /** The server's advert is shown as the header's banner, unless the boss closed it. */
    static void showAdsense(BossPubPostsAct act) {
        if (MainActivity.directCardBannerClosed) {
            return;
        }
        act.header.bannerImage.setImageURI(act.adsense.img);
        act.header.bannerLayout.setVisibility(View.VISIBLE);
    }

    static void setOneKeyRefresh(BossPubPostsAct act, int value) {
        act.oneKeyRefresh = value;
    }

    static int getOneKeyRefresh(BossPubPostsAct act) {
        return act.oneKeyRefresh;
    }

    static void showOneKeyRefresh(BossPubPostsAct act, boolean show) {
        act.oneKeyRefreshView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    static void setAllJobRed(BossPubPostsAct act, int red) {
        act.allJobRed = red;
    }

    static void setFullJobRed(BossPubPostsAct act, int red) {
        act.fullJobRed = red;
    }

    static void setPartJobRed(BossPubPostsAct act, int red) {
        act.partJobRed = red;
    }

    static void setLoading(BossPubPostsAct act, boolean loading) {
        act.loading = loading;
        if (act.mLoadingView != null) {
            act.mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    static void setPrograms(BossPubPostsAct act, ArrayList<Job> programs) {
        act.programs = programs;
    }

    static int getPage(BossPubPostsAct act) {
        return act.page;
    }

    static void onJobListEmpty(BossPubPostsAct act) {
        act.jobList.clear();
        act.adapter.notifyDataSetChanged();
    }

    /** The first page replaces the rows; the alert's countdown ends only with its dialog (BossPubPostsAct$8). */
    static void onListCleared(BossPubPostsAct act) {
        act.adapter.notifyDataSetChanged();
    }

    static void notifyListChanged(BossPubPostsAct act) {
        ((BaseAdapter) act.adapter).notifyDataSetChanged();
    }
}
