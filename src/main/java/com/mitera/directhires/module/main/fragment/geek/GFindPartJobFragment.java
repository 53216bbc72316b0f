/*
 * Shows the job seeker a paged list of part-time job cards for one wanted job, narrowed by
 * district and area, pay type and sort order, plus a way to refresh the part-time resume. The
 * filter state lives in fields. requestPage copies those fields and the inherited page number into
 * a WantsJobListRequest. Static helpers take the fragment as their first argument; they fill the
 * card list, tab data, districts and paging, and they read or change the private state. EventBus
 * events change the filters or the wanted job, reset page to 1 and restart the list. Events only
 * arrive between registration in onCreateView and unregistration in onDestroyView.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.fragment.AbsFindFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.PartJobFindFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.PartJobAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PartJobCard;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterConfirmEvent;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.PartTimeIntentChangedEvent;
import com.mitera.directhires.module.my.event.WantsJobSelection;
import com.mitera.directhires.views.gF2PartJobHeader.GF2HeaderWantsJobTabLayout2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.api.RefreshInfoResponse;
import net.api.ResumeRefreshResponse;
import net.api.WantsJobListResponse;
import net.callback.ApiCallback;

/**
 * The job seeker's part-time tab: part-time jobs near them for the wanted job picked in the tabs,
 * narrowed by area, settlement way and sort (FilterFragment panels), page by page; the drop-down
 * of wanted jobs (PartJobFindFragment); refreshing the part-time resume.
 */
public class GFindPartJobFragment extends AbsFindFragment {

    public static final String TAG = "GFindPartJobFragment";

    LinearLayout linEmpty;
    GF2HeaderWantsJobTabLayout2 tabLayoutWantsJobOut;
    LinearLayout linDistrictAre;
    LinearLayout linSalaryType;
    LinearLayout linSort;
    RadioButton tvArea;
    RadioButton tvSalaryType;
    RadioButton tvSort;
    TextView mTvCity;
    ImageView mIvRefreshPartJobResume;

    WantsJobListResponse wantsJobResponse;
    /**
     * The wanted-jobs drop-down panel; hideFilterPanels and hideWantsJobPanel hide it only when it
     * is non-null.
     */
    PartJobFindFragment jobFindFragment;

    private PartJobAdapter adapter;
    /**
     * The one list the adapter is built on: setListData clears it for page 1 and appends later
     * pages, and showCompleteCodes inserts the add row into it.
     */
    private final ArrayList<PartJobCard> cards = new ArrayList<>();
    /**
     * Tab data: the wanted jobs first, then the interesting jobs whose code is not already
     * present, rebuilt on each mergeWantsJobs call.
     */
    private final List<WantsJob> mergedWantsJobs = new ArrayList<>();
    /**
     * Stays null until setDistrict receives a List; getDistrictList can therefore return null.
     */
    private List<District> districts;
    /**
     * While null, requestPage sends an empty job code.
     */
    private WantsJob currentWantsJob;
    private int currentTabIndex;
    /**
     * Both start empty and are sent as they are; onEvent stores empty text for a null name, so the
     * request never carries null here.
     */
    private String districtSelection = "";
    private String areaSelection = "";
    /**
     * These two are shown on the filter buttons and read through getters, but are not sent with
     * the request.
     */
    private String salarySelection = "";
    private String sortSelection = "";
    /**
     * Sent as "-1" until a pay-type filter event sets a code; the sort code starts at 1 the same
     * way.
     */
    private int payTypeCode = -1;
    private int sortTypeCode = 1;
    /**
     * Each panel is null until its setter runs, and every hide call checks for null first.
     */
    private FilterFragment areaFilter;
    private FilterFragment salaryFilter;
    private FilterFragment sortFilter;
    /**
     * Built lazily by getRefreshAnimation and then reused.
     */
    private AnimationDrawable refreshAnimation;
    /**
     * showRefreshInfo does nothing while this is null.
     */
    private RefreshInfoResponse refreshInfo;
    private ResumeRefreshResponse resumeRefreshResult;
    /**
     * Kept so onRefreshResumeSuccess can dismiss the dialog that showRefreshInfo built.
     */
    private GCommonDialog refreshDialog;
    private Dialog partJobDialog;

    /**
     * The bundle becomes the fragment's arguments unchanged.
     */
    public static GFindPartJobFragment newInstance(Bundle bundle) {
        GFindPartJobFragment fragment = new GFindPartJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the layout is inflated, the inherited listView is used from here on; the adapter
        // wraps cards, so later changes to that list reach it through setJobs.
        View view = inflateList(inflater, container, R.layout.f_geek_find_part_job, R.id.lRefreshGetPartJob);
        adapter = new PartJobAdapter(cards);
        listView.setAdapter(adapter);
        // A tap on a real card opens the boss detail screen with its user, job and lid values; the
        // add row (isAdd) opens nothing here.
        openOnTap(PartJobCard.class, card -> {
            if (!card.isAdd) {
                BossDetailNewAct.start(getActivity(), card.userId, card.jobId, card.lid, card.lid);
            }
        });
        // Listener objects for the tabs, the tab "more" button and the three filter bars are all
        // set before the first load.
        tabLayoutWantsJobOut.setOnTabItemClickListener(new GFindPartJobFragment$12(this));
        tabLayoutWantsJobOut.setOnMoreClickListener(new GFindPartJobFragment$13(this));
        linDistrictAre.setOnClickListener(new GFindPartJobFragment$14(this));
        linSalaryType.setOnClickListener(new GFindPartJobFragment$15(this));
        linSort.setOnClickListener(new GFindPartJobFragment$16(this));
        mIvRefreshPartJobResume.setImageResource(R.mipmap.ic_refresh);
        // Paired with the unregister in onDestroyView; the three onEvent methods only run while
        // the view exists.
        EventBus.getDefault().register(this);
        // Starts the first load as soon as the view is built.
        listView.startRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** Asks for the page of part-time jobs with the picked job and filters. */
    @Override
    protected void requestPage() {
        // The callback object receives the response. All filter values go out as strings; for
        // example, job code 12 with the default filters gives code "12", payType "-1", sortType
        // "1".
        WantsJobListRequest request = new WantsJobListRequest(new GFindPartJobFragment$1(this));
        request.page = String.valueOf(page);
        request.code = currentWantsJob == null ? "" : String.valueOf(currentWantsJob.code);
        request.district = districtSelection;
        request.area = areaSelection;
        request.payType = String.valueOf(payTypeCode);
        request.sortType = String.valueOf(sortTypeCode);
        HttpExecutor.execute(request);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setListData replace the cards rather than append to them.
        page = 1;
        requestPage();
    }

    /** The city and the resume-refresh buttons. */
    public void onClick(View view) {
        int id = view.getId();
        // Asks first how the resume may be refreshed; the confirm dialog comes later from
        // showRefreshInfo.
        if (id == R.id.iv_refresh_part_resume) {
            HttpExecutor.execute(new RefreshInfoRequest(new GFindPartJobFragment$19(this)));
        } else if (id == R.id.tv_city) {
            // A tap on the city closes every open panel and unchecks the filter buttons.
            hideFilterPanels(this);
        }
    }

    /** A filter panel was used: applies it and reloads. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterConfirmEvent event) {
        // Type 1 is the area panel, 3 is pay and 4 is sort. Other types change no field, but they
        // still pass the reload test below.
        switch (event.type) {
            case 1:
                districtSelection = event.districtName == null ? "" : event.districtName;
                areaSelection = event.areaName == null ? "" : event.areaName;
                // An empty area shows the default label instead of blank text.
                tvArea.setText(TextUtils.isEmpty(areaSelection) ? "区域" : areaSelection);
                break;
            case 3:
                payTypeCode = event.payTypeCode;
                salarySelection = event.payType;
                tvSalaryType.setText(event.payType);
                break;
            case 4:
                sortTypeCode = event.sortTypeCode;
                sortSelection = event.sortType;
                tvSort.setText(event.sortType);
                break;
            default:
                break;
        }
        // The list reloads unless this is an area event with no area name that is not confirmed.
        // For example, type 1 with areaName "" and isConfirm false keeps the panel open, so a
        // district can be picked without reloading. Types 3 and 4 always reload.
        if (event.type != 1 || !TextUtils.isEmpty(event.areaName) || event.isConfirm) {
            hideFilterPanels(this);
            // The page goes back to 1 before the refresh starts, so the new filter results replace
            // the old cards.
            resetPage(this);
            listView.startRefresh();
        }
    }

    /** A wanted job was picked in the drop-down, or the wanted jobs were edited. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WantsJobSelection selection) {
        // A selection with a job switches the current job. Any other selection empties the
        // wanted-job list shared through MainActivity and keeps the current job.
        if (selection.selected && selection.wantsJob != null) {
            currentWantsJob = selection.wantsJob;
        } else {
            MainActivity.wantsJobs.clear();
        }
        resetPage(this);
        // The refresh only starts when the list view exists; the page is reset either way.
        if (listView != null) listView.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartTimeIntentChangedEvent event) {
        // The intent changed: the shared wanted-job list is emptied, and the same job is reloaded
        // from page 1.
        MainActivity.wantsJobs.clear();
        resetPage(this);
        if (listView != null) listView.startRefresh();
    }

    /** The resume was refreshed. */
    void onRefreshResumeSuccess() {
        // The toast needs both a stored result and an attached activity; the dialog is dismissed
        // either way.
        if (resumeRefreshResult != null && getActivity() != null) {
            com.monch.lbase.widget.T.ss("刷新成功");
        }
        if (refreshDialog != null) {
            refreshDialog.dismiss();
        }
    }

    /** The cards of the page (the response's result). */
    static List buildListData(GFindPartJobFragment fragment, List result) {
        // Only PartJobCard items are kept, in their order; a null result gives an empty list.
        List<PartJobCard> list = new ArrayList<>();
        if (result != null) {
            for (Object item : result) {
                if (item instanceof PartJobCard) {
                    list.add((PartJobCard) item);
                }
            }
        }
        return list;
    }

    static void setHasNextPage(GFindPartJobFragment fragment, boolean hasNextPage) {
        // The fragment is the auto-load listener only while another page exists; null detaches it,
        // so scrolling to the end asks for no more pages.
        fragment.hasNextPage = hasNextPage;
        if (fragment.listView != null) {
            fragment.listView.setOnAutoLoadingListener(hasNextPage ? fragment : null);
        }
    }

    /** The districts of the job seeker's city, for the area panel, when the response lists them. */
    @SuppressWarnings("unchecked")
    static void setDistrict(GFindPartJobFragment fragment, Object district) {
        if (district instanceof List) {
            fragment.districts = (List<District>) district;
        }
    }

    /** The tabs' jobs: the wanted ones, then the interesting ones not wanted yet. */
    static void mergeWantsJobs(GFindPartJobFragment fragment, List<WantsJob> wanted, List<WantsJob> interesting) {
        // Clearing first makes each call replace the tabs. For example, wanted [5, 7] and
        // interesting [7, 9, 9] give [5, 7, 9]. The wanted list itself is copied without this
        // check.
        fragment.mergedWantsJobs.clear();
        if (wanted != null) {
            fragment.mergedWantsJobs.addAll(wanted);
        }
        if (interesting != null) {
            for (WantsJob job : interesting) {
                if (!hasCode(fragment.mergedWantsJobs, job)) {
                    fragment.mergedWantsJobs.add(job);
                }
            }
        }
        // tabLayoutWantsJobOut is used without a null check, so this must run while the view
        // exists.
        fragment.tabLayoutWantsJobOut.setData(fragment.mergedWantsJobs);
    }

    /**
     * Jobs match on code alone, with a linear scan over the list.
     */
    private static boolean hasCode(List<WantsJob> jobs, WantsJob job) {
        for (WantsJob other : jobs) {
            if (other.code == job.code) {
                return true;
            }
        }
        return false;
    }

    static List<WantsJob> getMergedWantsJobs(GFindPartJobFragment fragment) {
        return fragment.mergedWantsJobs;
    }

    static void setCurrentTabIndex(GFindPartJobFragment fragment, int index) {
        // The index is stored even before the tab view exists; the tab only moves once it does.
        fragment.currentTabIndex = index;
        if (fragment.tabLayoutWantsJobOut != null) {
            fragment.tabLayoutWantsJobOut.setSelect(index);
        }
    }

    /** Shows the page: the first page replaces the list, later ones add to it. */
    static void setListData(GFindPartJobFragment fragment, List<PartJobCard> data, int index) {
        // On page 1 the cards are replaced, and later pages append: 20 cards on page 1, then 20
        // more on page 2, make 40.
        if (fragment.page == 1) {
            fragment.cards.clear();
        }
        fragment.cards.addAll(data);
        fragment.adapter.setJobs(fragment.cards);
        // The empty view follows the combined list, not just the page that arrived.
        fragment.linEmpty.setVisibility(fragment.cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** With codes the seeker has not named yet, adds the row that asks to add them. */
    static void showCompleteCodes(GFindPartJobFragment fragment, int index, List<WantsJob> completeCodes) {
        // The add row is placed only on the first page, and only when there are codes to offer.
        if (completeCodes == null || completeCodes.isEmpty() || fragment.page != 1) {
            return;
        }
        PartJobCard add = new PartJobCard();
        add.isAdd = true;
        // The index is clamped so add() cannot go out of range: -3 becomes 0, and 50 with 20 cards
        // becomes 20, the end of the list.
        int at = Math.max(0, Math.min(index, fragment.cards.size()));
        fragment.cards.add(at, add);
        fragment.adapter.setJobs(fragment.cards);
    }

    static AnimationDrawable getRefreshAnimation(GFindPartJobFragment fragment) {
        // A one-frame looping animation is built once and set as the button image; it is not
        // started here.
        if (fragment.refreshAnimation == null) {
            AnimationDrawable animation = new AnimationDrawable();
            animation.addFrame(fragment.getResources().getDrawable(R.mipmap.ic_refresh), 300);
            animation.setOneShot(false);
            fragment.mIvRefreshPartJobResume.setImageDrawable(animation);
            fragment.refreshAnimation = animation;
        }
        return fragment.refreshAnimation;
    }

    static RefreshInfoResponse getRefreshInfo(GFindPartJobFragment fragment) {
        return fragment.refreshInfo;
    }

    static GCommonDialog getRefreshDialog(GFindPartJobFragment fragment) {
        return fragment.refreshDialog;
    }

    /** Refreshes the part-time resume on the server. */
    static void refreshResume(GFindPartJobFragment fragment) {
        // The progress dialog opens before the request goes out; the callback object handles the
        // answer.
        fragment.showProgressDialog("正在刷新");
        HttpExecutor.execute(new ResumeRefreshRequest(new GFindPartJobFragment$6(fragment)));
    }

    static Activity getEditInfoActivity(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static void hideFilterPanels(GFindPartJobFragment fragment) {
        // Without an activity nothing is hidden, and the filter buttons keep their state.
        if (fragment.getActivity() == null) {
            return;
        }
        // One transaction hides all four panels. commitAllowingStateLoss lets it commit even after
        // the activity has saved its state. The buttons are reset afterwards.
        android.support.v4.app.FragmentTransaction tx = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        if (fragment.areaFilter != null) tx.hide(fragment.areaFilter);
        if (fragment.salaryFilter != null) tx.hide(fragment.salaryFilter);
        if (fragment.sortFilter != null) tx.hide(fragment.sortFilter);
        if (fragment.jobFindFragment != null) tx.hide(fragment.jobFindFragment);
        tx.commitAllowingStateLoss();
        resetFilterButtons(fragment);
    }

    static void setCurrentWantsJob(GFindPartJobFragment fragment, WantsJob job) {
        fragment.currentWantsJob = job;
    }

    static WantsJob getCurrentWantsJob(GFindPartJobFragment fragment) {
        return fragment.currentWantsJob;
    }

    static void resetPage(GFindPartJobFragment fragment) {
        // Only the page number changes; each caller starts the refresh itself.
        fragment.page = 1;
    }

    static List<WantsJob> getWantsJobList(GFindPartJobFragment fragment) {
        // Returns MainActivity's static list itself, the same list the onEvent methods clear.
        return MainActivity.wantsJobs;
    }

    static List<District> getDistrictList(GFindPartJobFragment fragment) {
        return fragment.districts;
    }

    static void resetFilterButtons(GFindPartJobFragment fragment) {
        // Null buttons are skipped; the others are unchecked and drawn in the plain text color.
        for (RadioButton button : new RadioButton[]{fragment.tvArea, fragment.tvSalaryType, fragment.tvSort}) {
            if (button != null) {
                button.setChecked(false);
                button.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    static void hideWantsJobPanel(GFindPartJobFragment fragment) {
        if (fragment.jobFindFragment != null && fragment.getActivity() != null) {
            // Hides the drop-down alone, leaving the filter panels and the button states as they
            // are.
            fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(fragment.jobFindFragment).commitAllowingStateLoss();
        }
    }

    static FilterFragment getAreaFilter(GFindPartJobFragment fragment) {
        return fragment.areaFilter;
    }

    static void setAreaFilter(GFindPartJobFragment fragment, FilterFragment filter) {
        fragment.areaFilter = filter;
    }

    static String getDistrictSelection(GFindPartJobFragment fragment) {
        return fragment.districtSelection;
    }

    static String getAreaSelection(GFindPartJobFragment fragment) {
        return fragment.areaSelection;
    }

    static void checkFilterButton(GFindPartJobFragment fragment, RadioButton button) {
        // Checks the button and draws it in the highlight color; the button must be non-null.
        button.setChecked(true);
        button.setTextColor(Color.parseColor("#FF5C5B"));
    }

    static FilterFragment getSalaryFilter(GFindPartJobFragment fragment) {
        return fragment.salaryFilter;
    }

    static void setSalaryFilter(GFindPartJobFragment fragment, FilterFragment filter) {
        fragment.salaryFilter = filter;
    }

    static String getSalarySelection(GFindPartJobFragment fragment) {
        return fragment.salarySelection;
    }

    static FilterFragment getSortFilter(GFindPartJobFragment fragment) {
        return fragment.sortFilter;
    }

    static void setSortFilter(GFindPartJobFragment fragment, FilterFragment filter) {
        fragment.sortFilter = filter;
    }

    static String getSortSelection(GFindPartJobFragment fragment) {
        return fragment.sortSelection;
    }

    static Dialog getPartJobDialog(GFindPartJobFragment fragment) {
        return fragment.partJobDialog;
    }

    static Activity getRefreshInfoActivity(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static Activity getRefreshInfoHost(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static void setRefreshInfo(GFindPartJobFragment fragment, RefreshInfoResponse info) {
        fragment.refreshInfo = info;
    }

    /** Offers to refresh the resume; the buttons are GFindPartJobFragment$4 and $5. */
    static void showRefreshInfo(GFindPartJobFragment fragment) {
        // With no refresh info yet, or with the fragment detached, no dialog is shown.
        if (fragment.refreshInfo == null || fragment.getActivity() == null) {
            return;
        }
        // The dialog is stored before it is shown, so onRefreshResumeSuccess and getRefreshDialog
        // can reach it.
        fragment.refreshDialog = new GCommonDialog.Builder(fragment.getActivity())
                .setTitle("刷新兼职简历")
                .setContent("刷新后你的简历会排在老板的列表前面")
                .setPositiveName("刷新")
                .setPositiveListener(new GFindPartJobFragment$4(fragment))
                .setNegativeName("取消")
                .setNegativeListener(new GFindPartJobFragment$5(fragment))
                .build();
        fragment.refreshDialog.show();
    }

    static Activity getIntentDialogActivity(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static Activity getIntentPopActivity(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static Activity getRefreshResumeActivity(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static Activity getRefreshResumeHost(GFindPartJobFragment fragment) {
        return fragment.getActivity();
    }

    static void setResumeRefreshResult(GFindPartJobFragment fragment, ResumeRefreshResponse result) {
        fragment.resumeRefreshResult = result;
    }

    /** A page of part-time jobs near the job seeker. */
    static class WantsJobListRequest extends ApiRequest<WantsJobListResponse> {
        /**
         * Filter values as strings, filled in by requestPage just before the request is executed.
         */
        public String page;
        public String code;
        public String district;
        public String area;
        public String payType;
        public String sortType;

        WantsJobListRequest(ApiCallback<WantsJobListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // A path relative to the API base that ApiConfig.api builds.
            return ApiConfig.api("geek/part/job/list");
        }
    }

    /** How often the part-time resume may still be refreshed today. */
    static class RefreshInfoRequest extends ApiRequest<RefreshInfoResponse> {
        RefreshInfoRequest(ApiCallback<RefreshInfoResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("geek/part/resume/refresh/info");
        }
    }

    /** Refreshes the part-time resume. */
    static class ResumeRefreshRequest extends ApiRequest<ResumeRefreshResponse> {
        ResumeRefreshRequest(ApiCallback<ResumeRefreshResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("geek/part/resume/refresh");
        }
    }
}
