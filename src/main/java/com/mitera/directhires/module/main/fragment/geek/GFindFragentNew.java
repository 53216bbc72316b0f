/*
 * Builds the job seeker's job list in onCreateView: the header and adapter, listeners on both tab
 * rows, clicks on the filter bar and title, and the wanted position and city from the logged-in
 * user. It also registers two broadcast receivers and EventBus and sends the banner request, then
 * asks for the first page. Page 1 goes through requestFirstPage as one batch with the adverts;
 * later pages go through requestPage with the same filter values from buildParams. loadedIds
 * records the job ids already shown, so removeDuplicates can drop repeats across pages. The static
 * accessors let the $-named listener classes read and change private state.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.adapter.AdapterF1C;
import com.mitera.directhires.module.main.entity.FindGeekBossResV2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.fragment.AbsFindFragment;
import com.mitera.directhires.module.main.fragment.geek.filter.BusinessAreaF1Fragment;
import com.mitera.directhires.module.main.fragment.geek.filter.JobFilterFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.GF1FilterFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterEvent;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.JobFilterEvent;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.F1HeaderLayout.F1HeaderLayout;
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

/**
 * The job seeker's find tab: the jobs near them for the wanted position picked in the tabs, in
 * their city and business area, narrowed by salary and sort, page by page with adverts among them
 * (GFindFragentNew$12 the first page, $6 the next ones); the area, salary and sort panels; the
 * city and the search; the interview banner. Tapping a job opens its detail.
 * <p>
 * The filter panels talk to the tab through the job.filter.params broadcast (GFindFragentNew$10).
 */
public class GFindFragentNew extends AbsFindFragment {

    public static final String TAG = "GFindFragentNew";
    /** The broadcast of the filter panels. */
    public static final String ACTION_FILTER = "job.filter.params";

    TextView tvCityChangeOuter;
    LinearLayout llSalaryOuter;
    LinearLayout linEmpty;
    View viewTitleHolder2;
    RelativeLayout rlTitleNoticeOuter;
    F1JobTabLayout f1JobTabLayoutOuter;
    TextView mToastText;
    View viewPaddingBelowAd;
    LinearLayout llFilter_c;
    LinearLayout llBusinessArea;
    TextView tvBusinessAreaFilterTitle;
    ImageView ivBusinessArrow;
    TextView tvSalaryFilterTitle;
    ImageView ivSalaryArrow;
    LinearLayout llSortOuter;
    TextView tvSortFilterTitle;
    ImageView ivSortArrow;
    RelativeLayout rlSearchC;
    LinearLayout llChangeCity;
    ImageView ivArrowCOuter;
    TextView tvSearchTip;
    LinearLayout linFilterContainer;
    View mRlPerfectSalary;
    View mIvPerfectSalaryClose;

    long positionId;
    /**
     * Taken from the first wanted position in onCreateView. positionCode is what the requests
     * send, and it stays empty when the user has no wanted position.
     */
    String positionCode = "";
    String positionName = "";
    /**
     * Sent with every page request. When empty, it goes as an empty parameter.
     */
    String cityCode = "";
    /** Whether the list sits at the filter bar (so opening a filter needs no scrolling). */
    boolean scrollToBanner;
    ArrayList<District> districts;

    private AdapterF1C adapter;
    private F1HeaderLayout headerHolder;
    private List dataList = new ArrayList();
    private List adList;
    /**
     * Ids of the jobs already shown. onPositionChanged and reloadData clear it, so a new list is
     * not filtered against the old one.
     */
    private final Set<Long> loadedIds = new HashSet<>();
    private boolean loadMore;
    /**
     * Set through setNeedRefresh. onResume consumes it once and reloads.
     */
    private boolean needRefresh;
    private boolean autoScroll = true;
    /**
     * 0 gives the plain salary title in updateFilterTitles, and any other value gives the marked
     * one.
     */
    private int salaryType;
    /**
     * Starts at 1, the value updateFilterTitles shows as the plain sort title. 2 shows the
     * distance title, and any other value the newest title.
     */
    private int sortType = 1;
    /** The texts of the picked salary and sort, which their panels start on. */
    private String salaryText = "薪资不限";
    private String sortText;
    /**
     * Empty means no area is picked, and the area title then shows its default text. Otherwise
     * stringValue is shown as the title.
     */
    private String areaCode = "";
    private String stringValue = "";
    private int interviewCount;
    private boolean showInterviewBanner;
    /**
     * Set by refreshJobTabs to the index of the wanted position whose code matches positionCode,
     * or 0 when none matches.
     */
    private int selectedTabIndex;
    private FindGeekBossResV2 bossResponse;
    private Fragment businessAreaFragment;
    private Fragment salaryFilterFragment;
    private Fragment sortFilterFragment;
    private Fragment jobFilterFragment;
    private BroadcastReceiver filterReceiver;
    private BroadcastReceiver positionReceiver;

    public static GFindFragentNew newInstance(Bundle bundle) {
        GFindFragentNew fragment = new GFindFragentNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.layout.f_geek_find_new, R.id.lv_find_jobs);
        headerHolder = new F1HeaderLayout(getActivity());
        // The list header holds a second tab row, headerHolder.jobTabLayout. The loop below gives
        // both rows the same listeners, so either row can be used.
        listView.addHeaderView(headerHolder);
        adapter = new AdapterF1C(getActivity(), TAG);
        listView.setAdapter(adapter);
        openOnTap(Job.class, job -> BossDetailNewAct.start(getActivity(), job.userId, job.jobId, job.lid, job.lid));
        // Either row may be absent, hence the null check on each one.
        for (F1JobTabLayout tabs : new F1JobTabLayout[]{f1JobTabLayoutOuter, headerHolder.jobTabLayout}) {
            if (tabs != null) {
                tabs.setOnTabItemClickListener(new GFindFragentNew$5(this));
                tabs.setOnAddPositionListener(new GFindFragentNew$4(this));
                tabs.setOnFilterClickListener(new GFindFragentNew$14(this));
            }
        }
        llBusinessArea.setOnClickListener(new GFindFragentNew$17(this));
        llSalaryOuter.setOnClickListener(new GFindFragentNew$2(this));
        llSortOuter.setOnClickListener(new GFindFragentNew$3(this));
        rlSearchC.setOnClickListener(new GFindFragentNew$15(this));
        llChangeCity.setOnClickListener(new GFindFragentNew$16(this));
        rlTitleNoticeOuter.setOnClickListener(new GFindFragentNew$13(this));
        // The panel container and the empty view start hidden. setFilterTabState and openFilter
        // show the container later.
        linFilterContainer.setVisibility(View.GONE);
        linEmpty.setVisibility(View.GONE);
        tvSearchTip.setText("搜索职位、店铺");
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        if (user != null) {
            tvCityChangeOuter.setText(TextUtils.isEmpty(user.cityName) ? "城市" : user.cityName);
            // The first wanted position becomes the starting tab. Without one, positionCode stays
            // empty and the requests are sent without a position.
            if (user.userGeek != null && user.userGeek.wantUserPosition != null && !user.userGeek.wantUserPosition.isEmpty()) {
                LevelBean first = user.userGeek.wantUserPosition.get(0);
                positionId = first.positionId;
                positionCode = first.code;
                positionName = first.name;
            }
        }
        // Must run after positionCode is set, because it picks the selected tab by matching codes.
        refreshJobTabs(this);
        updateFilterTitles(this);
        filterReceiver = new GFindFragentNew$10(this);
        // One receiver handles both the filter panels' broadcast and action.make.new.friend.
        ActionTracker.getInstance().registerReceiver(getActivity(), filterReceiver, ACTION_FILTER, "action.make.new.friend");
        positionReceiver = new GFindFragentNew$11(this);
        ActionTracker.getInstance().registerReceiver(getActivity(), positionReceiver, "com.mitera.directhires.action.type.iwant");
        // Registered here and unregistered in onDestroyView, so FilterEvent is only handled while
        // the view exists.
        EventBus.getDefault().register(this);
        HttpExecutor.execute(new HomeBannerRequest(new GFindFragentNew$9(this)));
        // Requested last, after every filter value above has been set up.
        requestFirstPage(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a later resume does not reload again.
        if (needRefresh) {
            needRefresh = false;
            reloadData(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (getActivity() != null) {
            if (filterReceiver != null) ActionTracker.getInstance().unregisterReceiver(getActivity(), filterReceiver);
            if (positionReceiver != null) ActionTracker.getInstance().unregisterReceiver(getActivity(), positionReceiver);
        }
    }

    /** The position changed: the list starts over from page 1. */
    void onPositionChanged() {
        // Resets the paging only, and the caller still has to request the data. Clearing loadedIds
        // lets jobs from the old list show again.
        page = 1;
        loadedIds.clear();
    }

    /**
     * The salary tip asks to complete the expected salary (GFindFragentNew$1 opens the profile
     * editor on confirm); its close button hides it.
     */
    public void onViewClicked(View view) {
        // Any other clicked view is taken as the tip's close button and only hides the tip.
        if (view.getId() == R.id.rl_perfect_salary) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), new GFindFragentNew$1(this));
            dialog.setContent("完善期望薪资");
            dialog.show();
            return;
        }
        mRlPerfectSalary.setVisibility(View.GONE);
    }

    /** A salary or sort panel was used: it goes on as a job.filter.area broadcast. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        JobFilterEvent jobEvent = new JobFilterEvent();
        // Example: a salary event (filterType 3) with payTypeIndex 2 gives salaryType 2 and keeps
        // the current sortType. A negative index keeps the current value. Only the two texts are
        // stored on the fragment here; the salaryType and sortType fields are not changed.
        jobEvent.salaryType = event.filterType == 3 && event.payTypeIndex >= 0 ? event.payTypeIndex : salaryType;
        jobEvent.sortType = event.filterType == 4 && event.sortIndex >= 0 ? event.sortIndex : sortType;
        if (event.filterType == 3 && event.payType != null) salaryText = event.payType;
        if (event.filterType == 4 && event.sortType != null) sortText = event.sortType;
        // Reposted as a broadcast, so these results take the same path as the area panel's
        // results.
        postFilterEvent(getActivity(), jobEvent);
    }

    @Override
    public void onRefresh() {
        requestFirstPage(this);
    }

    /** The pages after the first. */
    @Override
    protected void requestPage() {
        String url = ApiConfig.api("geek/search/boss");
        // Request.buildParams gets the URL and the filter params, and the answer goes to
        // GFindFragentNew$6.
        getHttpClient().get(url, Request.buildParams(url, buildParams(page)), new GFindFragentNew$6(this));
    }

    private Params buildParams(int page) {
        Params params = new Params();
        params.put("page", String.valueOf(page));
        // Null fields are sent as empty strings, so every request carries all six keys.
        params.put("positionCode", positionCode == null ? "" : positionCode);
        params.put("cityCode", cityCode == null ? "" : cityCode);
        params.put("areaCode", areaCode == null ? "" : areaCode);
        params.put("salaryType", String.valueOf(salaryType));
        params.put("sortType", String.valueOf(sortType));
        return params;
    }

    // ---- The filter panels' calls (they only have their activity) ----

    /** Sends the area, salary or sort result to the tab. */
    public static void postFilterEvent(Activity activity, JobFilterEvent event) {
        // Without an activity there is nothing to broadcast through, so the call is dropped.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(ACTION_FILTER);
        // The action extra tells the receiver what to do. Intent.putExtra only takes Serializable
        // or Parcelable objects, so JobFilterEvent must be one of them to travel as entity.
        intent.putExtra("action", "job.filter.area");
        intent.putExtra("entity", event);
        ActionTracker.getInstance().sendBroadcast(activity, intent);
    }

    /** Closes the open panel. */
    public static void closeFilter(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(ACTION_FILTER);
        // Only the reset action is sent, with no entity, so the filter values are not touched.
        intent.putExtra("action", "job.filter.reset.btn.fragment");
        ActionTracker.getInstance().sendBroadcast(activity, intent);
    }

    /** Closes the open panel, applying its result when there is one. */
    public static void closeFilter(Activity activity, JobFilterEvent event) {
        // A null event means nothing was picked, so the panel just closes without touching the
        // filters.
        if (event == null) {
            closeFilter(activity);
        } else {
            postFilterEvent(activity, event);
        }
    }

    /** The back button of a panel. */
    public static void backFromFilter(Activity activity) {
        closeFilter(activity);
    }

    /** Opening a screen from the tab slides it in from the bottom. */
    public static void afterStartActivity(Activity activity) {
        if (activity != null) {
            // The exit animation 0 gives the current screen no transition of its own.
            activity.overridePendingTransition(R.anim.in_from_bottom, 0);
        }
    }

    // ---- The pieces' accessors ----

    static SwipeRefreshListView getListView(GFindFragentNew fragment) {
        return fragment.listView;
    }

    static F1HeaderLayout getHeaderHolder(GFindFragentNew fragment) {
        return fragment.headerHolder;
    }

    static void setLoadMore(GFindFragentNew fragment, boolean loadMore) {
        fragment.loadMore = loadMore;
    }

    /** Marks the filter tab (0 area, 1 salary, 2 sort) open or closed. */
    static void setFilterTabState(GFindFragentNew fragment, int tab, boolean open) {
        // The container shows or hides for any tab value. Only an index from 0 to 2 with an
        // existing arrow rotates that arrow, 180 degrees meaning open.
        fragment.linFilterContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        ImageView[] arrows = {fragment.ivBusinessArrow, fragment.ivSalaryArrow, fragment.ivSortArrow};
        if (tab >= 0 && tab < arrows.length && arrows[tab] != null) {
            arrows[tab].setRotation(open ? 180f : 0f);
        }
    }

    /** Closes every filter tab and hides their panels. */
    static void resetFilterTabs(GFindFragentNew fragment) {
        for (ImageView arrow : new ImageView[]{fragment.ivBusinessArrow, fragment.ivSalaryArrow, fragment.ivSortArrow}) {
            if (arrow != null) arrow.setRotation(0f);
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Panels are hidden rather than removed, so openFilter can show the job panel again. Only
        // added fragments are hidden. commitAllowingStateLoss lets this run after the state is
        // saved, at the cost of losing the change if the activity is restored. The container
        // itself stays as it is; hideFilterContainer hides it.
        android.support.v4.app.FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment panel : new Fragment[]{fragment.businessAreaFragment, fragment.salaryFilterFragment,
                fragment.sortFilterFragment, fragment.jobFilterFragment}) {
            if (panel != null && panel.isAdded()) tx.hide(panel);
        }
        tx.commitAllowingStateLoss();
    }

    static void hideFilterContainer(GFindFragentNew fragment) {
        if (fragment.linFilterContainer != null) {
            fragment.linFilterContainer.setVisibility(View.GONE);
        }
    }

    static int getSalaryType(GFindFragentNew fragment) {
        return fragment.salaryType;
    }

    static void setSalaryType(GFindFragentNew fragment, int salaryType) {
        fragment.salaryType = salaryType;
    }

    static int getSortType(GFindFragentNew fragment) {
        return fragment.sortType;
    }

    static void setSortType(GFindFragentNew fragment, int sortType) {
        fragment.sortType = sortType;
    }

    static void setStringValue(GFindFragentNew fragment, String value) {
        fragment.stringValue = value;
    }

    static void setAreaCode(GFindFragentNew fragment, String areaCode) {
        fragment.areaCode = areaCode;
    }

    /** The filter bar's titles: the picked area, salary and sort. */
    static void updateFilterTitles(GFindFragentNew fragment) {
        // Returns before the view exists. The check on the area title stands for all three titles.
        if (fragment.tvBusinessAreaFilterTitle == null) {
            return;
        }
        fragment.tvBusinessAreaFilterTitle.setText(TextUtils.isEmpty(fragment.areaCode) ? "商圈" : fragment.stringValue);
        fragment.tvSalaryFilterTitle.setText(fragment.salaryType == 0 ? "薪资" : "薪资·1");
        fragment.tvSortFilterTitle.setText(fragment.sortType == 1 ? "排序" : fragment.sortType == 2 ? "距离最近" : "最新发布");
    }

    static void setPage(GFindFragentNew fragment, int page) {
        fragment.page = page;
    }

    static Set<Long> getLoadedIds(GFindFragentNew fragment) {
        return fragment.loadedIds;
    }

    /** The first page together with the adverts, in one batch call. */
    static void requestFirstPage(GFindFragentNew fragment) {
        fragment.page = 1;
        // Builds the same six filter values as buildParams, with page fixed at 1, as one query
        // string for requestWithAds, passing 2 alongside it. The answer goes to
        // GFindFragentNew$12.
        fragment.requestWithAds("method=geek.search.boss.v3&page=1&positionCode=" + fragment.positionCode + "&cityCode="
                + fragment.cityCode + "&areaCode=" + fragment.areaCode + "&salaryType=" + fragment.salaryType
                + "&sortType=" + fragment.sortType, 2, new GFindFragentNew$12(fragment));
    }

    static void setNeedRefresh(GFindFragentNew fragment, boolean needRefresh) {
        fragment.needRefresh = needRefresh;
    }

    /** Shows the wanted positions as tabs in both tab rows. */
    static void refreshJobTabs(GFindFragentNew fragment) {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        List<Job> tabs = new ArrayList<>();
        int selected = 0;
        // Each wanted position becomes a Job used only for its title. The last one whose code
        // equals positionCode is selected, and 0 is kept when none matches.
        if (user != null && user.userGeek != null && user.userGeek.wantUserPosition != null) {
            for (int i = 0; i < user.userGeek.wantUserPosition.size(); i++) {
                LevelBean position = user.userGeek.wantUserPosition.get(i);
                Job tab = new Job();
                tab.title = position.name;
                tabs.add(tab);
                if (position.code != null && position.code.equals(fragment.positionCode)) {
                    selected = i;
                }
            }
        }
        fragment.selectedTabIndex = selected;
        // Both rows receive the same list instance.
        if (fragment.f1JobTabLayoutOuter != null) fragment.f1JobTabLayoutOuter.setData(tabs);
        if (fragment.headerHolder != null && fragment.headerHolder.jobTabLayout != null) {
            fragment.headerHolder.jobTabLayout.setData(tabs);
        }
    }

    static int getSelectedTabIndex(GFindFragentNew fragment) {
        return fragment.selectedTabIndex;
    }

    static void setDataList(GFindFragentNew fragment, List list) {
        // A null list becomes an empty one, so refreshAdapter never hands null to the adapter.
        fragment.dataList = list == null ? new ArrayList() : list;
    }

    static void setAdList(GFindFragentNew fragment, List list) {
        fragment.adList = list;
    }

    static List getDataList(GFindFragentNew fragment) {
        return fragment.dataList;
    }

    /** The adverts above the list. */
    static void refreshAds(GFindFragentNew fragment) {
        if (fragment.viewPaddingBelowAd != null) {
            // The spacer below the adverts shows only when adverts exist. Both null and empty hide
            // it.
            fragment.viewPaddingBelowAd.setVisibility(fragment.adList == null || fragment.adList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    static void refreshAdapter(GFindFragentNew fragment) {
        fragment.adapter.setData(fragment.dataList);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.listView != null) {
            // The auto-load listener is attached only while hasNextPage is true. Otherwise null
            // removes it.
            fragment.listView.setOnAutoLoadingListener(fragment.hasNextPage ? fragment : null);
        }
    }

    /** Drops the jobs already shown. */
    static List removeDuplicates(GFindFragentNew fragment, List list) {
        // jobId is the key checked against loadedIds.
        return dropShown(list, fragment.loadedIds, Job.class, job -> job.jobId);
    }

    static void setHasNextPage(GFindFragentNew fragment, boolean hasNextPage) {
        fragment.hasNextPage = hasNextPage;
    }

    static void setInterviewCount(GFindFragentNew fragment, int count) {
        fragment.interviewCount = count;
    }

    static int getInterviewCount(GFindFragentNew fragment) {
        return fragment.interviewCount;
    }

    static void setShowInterviewBanner(GFindFragentNew fragment, boolean show) {
        fragment.showInterviewBanner = show;
    }

    /** The interview banner in the title: shown while there are interviews. */
    static void updateInterviewBanner(GFindFragentNew fragment) {
        if (fragment.rlTitleNoticeOuter != null) {
            // Driven only by showInterviewBanner. interviewCount is stored separately and is not
            // read here.
            fragment.rlTitleNoticeOuter.setVisibility(fragment.showInterviewBanner ? View.VISIBLE : View.GONE);
        }
    }

    /** The job tabs' filter button: the combined salary and sort panel. */
    static void openFilter(GFindFragentNew fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        fragment.linFilterContainer.setVisibility(View.VISIBLE);
        // A panel that is missing or no longer added is created anew and put on the back stack
        // under "filter", so Back can close it. An added panel is only shown again.
        if (fragment.jobFilterFragment == null || !fragment.jobFilterFragment.isAdded()) {
            fragment.jobFilterFragment = new JobFilterFragment();
            activity.getSupportFragmentManager().beginTransaction().add(R.id.lin_filter_container, fragment.jobFilterFragment)
                    .addToBackStack("filter").commitAllowingStateLoss();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(fragment.jobFilterFragment).commitAllowingStateLoss();
        }
    }

    static String getSearchCityCode(GFindFragentNew fragment) {
        return fragment.cityCode;
    }

    static void setAutoScroll(GFindFragentNew fragment, boolean autoScroll) {
        fragment.autoScroll = autoScroll;
    }

    /** Before a panel opens below the filter bar: the list is moved to the bar. */
    static void prepareFilterScroll(GFindFragentNew fragment) {
        // Only the flag is set here.
        fragment.scrollToBanner = true;
    }

    static Fragment getBusinessAreaFragment(GFindFragentNew fragment) {
        return fragment.businessAreaFragment;
    }

    static void setBusinessAreaFragment(GFindFragentNew fragment, BusinessAreaF1Fragment panel) {
        fragment.businessAreaFragment = panel;
    }

    static Fragment getSalaryFilterFragment(GFindFragentNew fragment) {
        return fragment.salaryFilterFragment;
    }

    static void setSalaryFilterFragment(GFindFragentNew fragment, GF1FilterFragment panel) {
        fragment.salaryFilterFragment = panel;
    }

    /** The salary panel starts on the picked salary. */
    static String getSalaryFilterParam(GFindFragentNew fragment) {
        return fragment.salaryText;
    }

    static Fragment getSortFilterFragment(GFindFragentNew fragment) {
        return fragment.sortFilterFragment;
    }

    static void setSortFilterFragment(GFindFragentNew fragment, GF1FilterFragment panel) {
        fragment.sortFilterFragment = panel;
    }

    static String getSortFilterParam(GFindFragentNew fragment) {
        // Before any sort is picked, the panel starts on the intelligence_sort string resource.
        return fragment.sortText == null ? fragment.getString(R.string.intelligence_sort) : fragment.sortText;
    }

    /** Reloads the list of the picked position. */
    static void reloadData(GFindFragentNew fragment) {
        // Cleared first, so the new first page can show jobs that were on the old list.
        fragment.loadedIds.clear();
        requestFirstPage(fragment);
    }

    static FindGeekBossResV2 getBossResponse(GFindFragentNew fragment) {
        return fragment.bossResponse;
    }

    static void setBossResponse(GFindFragentNew fragment, FindGeekBossResV2 response) {
        fragment.bossResponse = response;
    }

    /** Offers to add full-time jobs to the job seeker's wishes (GFindFragentNew$7 and $8). */
    static void showJobIntentDialog(GFindFragentNew fragment) {
        // Without an activity there is nothing to build the dialog on, so the offer is skipped.
        if (fragment.getActivity() == null) {
            return;
        }
        new GCommonDialog.Builder(fragment.getActivity())
                .setTitle("添加全职意向")
                .setContent("添加全职求职意向，为你推荐更多工作")
                .setPositiveName("去添加")
                .setPositiveListener(new GFindFragentNew$7(fragment))
                .setNegativeName("取消")
                .setNegativeListener(new GFindFragentNew$8(fragment))
                .build().show();
    }

    static Activity getAttachedActivity(GFindFragentNew fragment) {
        return fragment.getActivity();
    }
}
