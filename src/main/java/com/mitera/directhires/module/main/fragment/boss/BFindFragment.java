/*
 * Pages through job seekers for the boss's current job, sending the age, gender, experience and
 * sort values with every request. requestFirstPage resets page to 1 and goes through
 * requestWithAds with a batch query string whose answer BFindFragment$7 handles. Later pages come
 * from requestPage via boss/search/geek, and BFindFragment$3 handles those. The job and shop tab
 * rows exist twice, in the outer title bar and in the list header, and each update is applied to
 * both. The static helpers that take the fragment expose its private state, such as shops, jobs,
 * seen ids and interview data, to code outside the class.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.FindBossAdapter;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderData;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.main.fragment.AbsFindFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterBossNewFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterChangedEvent;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.F1HeaderLayout.F1HeaderLayout;
import com.mitera.directhires.views.f1BranchShopTabLayout.F1BranchShopTabLayout;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.api.BossAllShopRequest;
import net.api.BossAllShopResponse;

/**
 * The boss's find tab: the job seekers near the shop for the picked shop and job, page by page,
 * with adverts among them (BFindFragment$7 the first page, $3 the next ones); the shop and job
 * tabs; the age, gender, experience and sort filter (FilterBossNewFragment); the interview banner.
 * Tapping a job seeker opens their detail.
 */
public class BFindFragment extends AbsFindFragment {

    public static final String TAG = "BFindFragment";

    ImageView ivGuide;
    RadioButton tvAge;
    RadioButton tvGender;
    RadioButton tvWorkExp;
    LinearLayout linFilter1;
    LinearLayout linFilter2;
    LinearLayout linFilter3;
    LinearLayout linEmpty;
    RelativeLayout rlTopTip;
    View viewTitleHolder1;
    View viewTitleHolder2;
    RelativeLayout rlTitleOuter;
    F1JobTabLayout f1JobTabLayoutOuter;
    F1BranchShopTabLayout f1BranchShopLayoutOuter;
    RelativeLayout rlTitleNoticeOuter;
    ImageView ivTitlePubJobAddOuter;
    RelativeLayout rlTitleInterviewOuter;
    FrameLayout flTitleNoticeMainOuter;
    ImageView ivHeaderAddSmall;
    SimpleDraweeView ivAvatarInterview3BOuter;
    SimpleDraweeView ivAvatarInterview2BOuter;
    SimpleDraweeView ivAvatarInterview1BOuter;
    TextView tvTitleInterviewNumOuter;
    TextView tvTitleInterviewGoDealOuter;
    TextView mToastText;
    SimpleDraweeView mImgOneBtnInvite;
    LinearLayout llOneBtnInvite2;
    SimpleDraweeView mImgOneBtnInvite2;

    /** The job whose job seekers are shown. */
    Job currentJob;
    /** Whether the title bar above the list (with the tabs) is shown. */
    boolean outerTitleShown;
    /**
     * Hidden through the activity's fragment manager when a filter event closes the panel; it may
     * be null, which the hide step checks.
     */
    FilterBossNewFragment filterFragment;

    private FindBossAdapter adapter;
    private HeaderHolder headerHolder;
    /**
     * Typed Object so rows of other kinds can sit among the job seekers; notifyListChanged hands
     * it to the adapter.
     */
    private final List<Object> geekList = new ArrayList<>();
    /**
     * User ids of job seekers already loaded; filterLoaded checks rows against it, and
     * resetBeforeSwitch clears it so a new shop or job can show the same people again.
     */
    private final Set<Long> loadedRecords = new HashSet<>();
    private List adList;
    private final List<UserBossShop> shopList = new ArrayList<>();
    /**
     * Replaced rather than mutated by setJobList and onShopSelected, so it may be the
     * shop-filtered list from UserSession.filterJobsByShop.
     */
    private List<Job> jobList = new ArrayList<>();
    private UserBean loginUser;
    private boolean autoCollapse = true;
    private boolean needScroll = true;
    private int filterStatus;
    private int fastFriendSwitch;
    private int interviewCount;
    private String interviewHeadUrl;
    private boolean interviewBannerShown;
    private int ageValue;
    private int genderValue;
    private int workExpValue;
    /**
     * Starts at 1 while age, gender and experience start at 0; all four go into every page
     * request.
     */
    private int sortValue = 1;

    public static BFindFragment newInstance(Bundle bundle) {
        BFindFragment fragment = new BFindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The tabs inside the list's header. */
    static class HeaderHolder {
        F1HeaderLayout layout;
        F1JobTabLayout f1JobTabLayout;
        F1BranchShopTabLayout f1BranchShopLayout;

        /**
         * Takes both tab rows straight from the header layout's fields when the holder is built.
         */
        HeaderHolder(F1HeaderLayout layout) {
            this.layout = layout;
            this.f1JobTabLayout = layout.jobTabLayout;
            this.f1BranchShopLayout = layout.branchShopTabLayout;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.layout.f_boss_find, R.id.lv_find_geeks);
        F1HeaderLayout header = new F1HeaderLayout(getActivity());
        headerHolder = new HeaderHolder(header);
        listView.addHeaderView(header);
        adapter = new FindBossAdapter(getActivity(), TAG);
        listView.setAdapter(adapter);
        // The lambda reads currentJob when the tap happens, so the detail opens with the job
        // selected at that moment, not the one current at creation.
        openOnTap(FindBossGeekV2.class, geek -> ViewHolderData.openGeekDetail(getActivity(), geek, currentJob));
        // One listener of each kind is shared by the outer and header tab rows, so a pick in
        // either row is handled the same way.
        F1JobTabLayout.OnJobTabSelectedListener jobListener = new BFindFragment$12(this);
        F1BranchShopTabLayout.OnBranchShopSelectedListener shopListener = new BFindFragment$11(this);
        // Either row may be absent, hence the null checks; each present row gets its own
        // BFindFragment$13 and BFindFragment$2 instances.
        for (F1JobTabLayout tabs : new F1JobTabLayout[]{f1JobTabLayoutOuter, headerHolder.f1JobTabLayout}) {
            if (tabs != null) {
                tabs.setOnTabItemClickListener(jobListener);
                tabs.setOnRightTopClickListener(new BFindFragment$13(this));
                tabs.setOnFilterClickListener(new BFindFragment$2(this));
            }
        }
        for (F1BranchShopTabLayout tabs : new F1BranchShopTabLayout[]{f1BranchShopLayoutOuter, headerHolder.f1BranchShopLayout}) {
            if (tabs != null) {
                tabs.setOnBranchShopSelectedListener(shopListener);
            }
        }
        rlTitleInterviewOuter.setOnClickListener(new BFindFragment$8(this));
        tvTitleInterviewGoDealOuter.setOnClickListener(new BFindFragment$9(this));
        // Guide, outer title and empty view start hidden; showOuterTitle makes the title bar
        // visible later.
        ivGuide.setVisibility(View.GONE);
        rlTitleOuter.setVisibility(View.GONE);
        linEmpty.setVisibility(View.GONE);
        // Paired with the unregister in onDestroyView, so FilterChangedEvent is only received
        // while the view exists.
        EventBus.getDefault().register(this);
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        // The first published job becomes current and jobList is a new list of the published jobs.
        // Without any published job currentJob stays null and requests send jobId 0.
        if (loginUser != null && loginUser.userBoss != null && loginUser.userBoss.pubJobList != null
                && !loginUser.userBoss.pubJobList.isEmpty()) {
            currentJob = loginUser.userBoss.pubJobList.get(0);
            jobList = new ArrayList<>(loginUser.userBoss.pubJobList);
            refreshJobTabs(this);
        }
        // Shops and banner load in parallel with the first page; BFindFragment$5 and
        // BFindFragment$4 handle their answers.
        HttpExecutor.execute(new BossAllShopRequest(new BFindFragment$5(this)));
        HttpExecutor.execute(new HomeBannerRequest(new BFindFragment$4(this)));
        requestFirstPage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** Shows the job seekers of the job. */
    public void selectJob(Job job) {
        currentJob = job;
        requestFirstPage();
    }

    private Params buildParams(int page) {
        Params params = new Params();
        params.put("page", String.valueOf(page));
        // A null currentJob is sent as jobId 0.
        params.put("jobId", currentJob == null ? "0" : String.valueOf(currentJob.jobId));
        params.put("age", String.valueOf(ageValue));
        params.put("gender", String.valueOf(genderValue));
        params.put("workExp", String.valueOf(workExpValue));
        params.put("sortType", String.valueOf(sortValue));
        return params;
    }

    /** The first page together with the adverts, in one batch call. */
    private void requestFirstPage() {
        // Resetting page here makes the refresh, job change, shop change, applied filter and first
        // show all restart from the top.
        page = 1;
        String jobId = currentJob == null ? "0" : String.valueOf(currentJob.jobId);
        // The first page is built as a query string instead of through buildParams, with the same
        // six values and page fixed at 1. For example, job 42 with default filters gives
        // method=boss.search.geek.v3&page=1&jobId=42&age=0&gender=0&workExp=0&sortType=1.
        requestWithAds("method=boss.search.geek.v3&page=1&jobId=" + jobId + "&age=" + ageValue + "&gender=" + genderValue
                + "&workExp=" + workExpValue + "&sortType=" + sortValue, 1, new BFindFragment$7(this));
    }

    @Override
    public void onRefresh() {
        requestFirstPage();
    }

    /** The pages after the first. */
    @Override
    protected void requestPage() {
        // Uses the page field as it stands and the same filter values as the first page, through
        // buildParams.
        String url = ApiConfig.api("boss/search/geek");
        getHttpClient().get(url, Request.buildParams(url, buildParams(page)), new BFindFragment$3(this));
    }

    /** A choice of the filter: the list reloads with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterChangedEvent event) {
        // All four values are stored even when their texts are empty; a text only replaces a tab
        // label when it is non-empty.
        ageValue = event.ageValue;
        genderValue = event.genderValue;
        workExpValue = event.workExpValue;
        sortValue = event.sortValue;
        if (!TextUtils.isEmpty(event.ageText)) tvAge.setText(event.ageText);
        if (!TextUtils.isEmpty(event.genderText)) tvGender.setText(event.genderText);
        if (!TextUtils.isEmpty(event.workExpText)) tvWorkExp.setText(event.workExpText);
        // Actions 1 and 3 both uncheck the tabs and hide the panel, but only action 3 reloads from
        // page 1. With action 1 the stored values take effect on the next request. Any other
        // action only stores values and labels.
        if (event.action == 3 || event.action == 1) {
            restoreFilterTabs(this);
            if (filterFragment != null && getActivity() != null) {
                // commitAllowingStateLoss lets the hide go through even after the activity saved
                // its state, where a plain commit would throw.
                getActivity().getSupportFragmentManager().beginTransaction().hide(filterFragment).commitAllowingStateLoss();
            }
        }
        if (event.action == 3) {
            requestFirstPage();
        }
    }

    /** The guide picture and the mask over the list: a tap hides them. */
    public void onGuideClide(View v) {
        ivGuide.setVisibility(View.GONE);
    }

    /** The title bar's buttons and tabs. */
    public void onClick(View v) {
        int id = v.getId();
        // Three ids open the job publishing screen.
        if (id == R.id.rl_title_pub_add || id == R.id.img_one_btn_invite || id == R.id.img_one_btn_invite_2) {
            startActivity(new Intent(getActivity(), BossPubPostsAct.class));
        } else if (id == R.id.view_title_interview) {
            // A fresh BFindFragment$10 handles the interview title tap with the same view.
            new BFindFragment$10(this).onClick(v);
        } else if (id == R.id.view_tab_holder1 || id == R.id.view_tab_holder2 || id == R.id.view_tab_holder3) {
            // Any of the three tab placeholders opens the filter through a fresh BFindFragment$2
            // at index 0.
            new BFindFragment$2(this).onFilterClick(0);
        }
    }

    static void handleViewClick(BFindFragment fragment) {
        fragment.onGuideClide(fragment.ivGuide);
    }

    static HeaderHolder getHeaderHolder(BFindFragment fragment) {
        return fragment.headerHolder;
    }

    static List<UserBossShop> getShopList(BFindFragment fragment) {
        return fragment.shopList;
    }

    /** Before another shop or job: the list starts over. */
    static void resetBeforeSwitch(BFindFragment fragment) {
        // Page 1 and an empty loadedRecords let the next load start fresh after the switch.
        fragment.page = 1;
        fragment.loadedRecords.clear();
    }

    static void setLoginUser(BFindFragment fragment, UserBean user) {
        fragment.loginUser = user;
    }

    static UserBean getLoginUser(BFindFragment fragment) {
        return fragment.loginUser;
    }

    static void setJobList(BFindFragment fragment, List<Job> jobs) {
        fragment.jobList = jobs;
    }

    static List<Job> getJobList(BFindFragment fragment) {
        return fragment.jobList;
    }

    /** Shows the jobs of the shop in both job tab rows. */
    static void refreshJobTabs(BFindFragment fragment) {
        // A null list leaves both rows as they were; each row is updated only if it exists.
        if (fragment.jobList == null) {
            return;
        }
        if (fragment.f1JobTabLayoutOuter != null) fragment.f1JobTabLayoutOuter.setData(fragment.jobList);
        if (fragment.headerHolder != null && fragment.headerHolder.f1JobTabLayout != null) {
            fragment.headerHolder.f1JobTabLayout.setData(fragment.jobList);
        }
    }

    static List<Job> getShopJobs(BFindFragment fragment, long shopId) {
        // Without the boss data it falls back to the current jobList; otherwise the published jobs
        // are filtered for the shop by UserSession.filterJobsByShop.
        if (fragment.loginUser == null || fragment.loginUser.userBoss == null) {
            return fragment.jobList;
        }
        return UserSession.filterJobsByShop(fragment.loginUser.userBoss.pubJobList, shopId);
    }

    static void setAutoCollapse(BFindFragment fragment, boolean autoCollapse) {
        fragment.autoCollapse = autoCollapse;
    }

    static void showOuterTitle(BFindFragment fragment) {
        fragment.outerTitleShown = true;
        fragment.rlTitleOuter.setVisibility(View.VISIBLE);
    }

    static SwipeRefreshListView getListView(BFindFragment fragment) {
        return fragment.listView;
    }

    static void setNeedScroll(BFindFragment fragment, boolean needScroll) {
        fragment.needScroll = needScroll;
    }

    /** 1 while the filter panel is open. */
    static void setFilterStatus(BFindFragment fragment, int status) {
        // linFilter3 is shown only for status 1; any other value hides it.
        fragment.filterStatus = status;
        if (fragment.linFilter3 != null) {
            fragment.linFilter3.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        }
    }

    static void restoreFilterTabs(BFindFragment fragment) {
        // Unchecks the three filter tabs when a filter event closes the panel.
        fragment.tvAge.setChecked(false);
        fragment.tvGender.setChecked(false);
        fragment.tvWorkExp.setChecked(false);
    }

    static List<Object> getGeekList(BFindFragment fragment) {
        return fragment.geekList;
    }

    static void notifyListChanged(BFindFragment fragment) {
        // The whole list is handed to the adapter again before notifying, so both appended and
        // replaced rows show.
        fragment.adapter.setData(fragment.geekList);
        fragment.adapter.notifyDataSetChanged();
    }

    static void setHasNextPage(BFindFragment fragment, boolean hasNextPage) {
        fragment.hasNextPage = hasNextPage;
    }

    /** Drops the job seekers already shown. */
    static List<Object> filterLoaded(BFindFragment fragment, List<Object> list) {
        // Each FindBossGeekV2 is keyed by its userId and checked against loadedRecords.
        return dropShown(list, fragment.loadedRecords, FindBossGeekV2.class, geek -> geek.userId);
    }

    static void setInterviewCount(BFindFragment fragment, int count) {
        fragment.interviewCount = count;
    }

    static void setInterviewHeadUrl(BFindFragment fragment, String url) {
        fragment.interviewHeadUrl = url;
    }

    static int getInterviewCount(BFindFragment fragment) {
        return fragment.interviewCount;
    }

    static void setInterviewBannerShown(BFindFragment fragment, boolean shown) {
        fragment.interviewBannerShown = shown;
    }

    /** Shows the count of interviews to deal with in the title bar. */
    static void refreshInterviewBanner(BFindFragment fragment) {
        if (fragment.rlTitleInterviewOuter == null) {
            return;
        }
        // The banner's visibility follows interviewBannerShown, but the text and avatar are
        // refreshed either way; a count of 2 formats as "2个面试待处理".
        fragment.rlTitleInterviewOuter.setVisibility(fragment.interviewBannerShown ? View.VISIBLE : View.GONE);
        fragment.tvTitleInterviewNumOuter.setText(String.format("%d个面试待处理", fragment.interviewCount));
        // Only the first of the three avatars is set, from interviewHeadUrl.
        fragment.ivAvatarInterview1BOuter.setImageURI(ImageUrlHelper.toUri(fragment.interviewHeadUrl));
    }

    /** Keeps the boss's shops and shows them as tabs. */
    static void setShopData(BFindFragment fragment, BossAllShopResponse resp) {
        // Cleared first, so a null response or shop list leaves both rows empty instead of showing
        // the old shops.
        fragment.shopList.clear();
        if (resp != null && resp.userBossShops != null) {
            fragment.shopList.addAll(resp.userBossShops);
        }
        if (fragment.f1BranchShopLayoutOuter != null) fragment.f1BranchShopLayoutOuter.setData(fragment.shopList);
        if (fragment.headerHolder != null && fragment.headerHolder.f1BranchShopLayout != null) {
            fragment.headerHolder.f1BranchShopLayout.setData(fragment.shopList);
        }
    }

    static void applyJob(BFindFragment fragment, long jobId, long shopId) {
        // Changes the current Job object in place instead of swapping it. Any other reference to
        // that object sees the new ids too, such as the entry of jobList it came from.
        fragment.currentJob.jobId = jobId;
        fragment.currentJob.userBossShopId = shopId;
    }

    /** The shop is picked: its jobs become the tabs and the first one's job seekers load. */
    static void onShopSelected(BFindFragment fragment, long shopId) {
        // The job tabs switch to the shop's jobs and the list reloads; currentJob itself is not
        // changed here.
        fragment.jobList = getShopJobs(fragment, shopId);
        refreshJobTabs(fragment);
        fragment.requestFirstPage();
    }

    static void setAdList(BFindFragment fragment, List list) {
        fragment.adList = list;
    }

    static void onListNotEmpty(BFindFragment fragment) {
        // The fragment is attached as the auto-loading listener only here, so load-more stays off
        // until a caller reports rows.
        if (fragment.listView != null) {
            fragment.listView.setOnAutoLoadingListener(fragment);
        }
    }

    static void onRefreshLoaded(BFindFragment fragment) {
        // After a refresh has loaded, the interview banner is redrawn from the stored count and
        // avatar.
        refreshInterviewBanner(fragment);
    }

    static void setFastFriendSwitch(BFindFragment fragment, int fastFriendSwitch) {
        fragment.fastFriendSwitch = fastFriendSwitch;
    }

    static Set<Long> getLoadedRecords(BFindFragment fragment) {
        return fragment.loadedRecords;
    }
}
