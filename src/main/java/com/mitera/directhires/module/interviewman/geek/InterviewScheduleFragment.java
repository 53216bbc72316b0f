/*
 * Shows the job seeker's interview schedule as a paged, pull-to-refresh list. A refresh resets the
 * page counter to 1 and clears the adapter; requestList then sends that page along with the last
 * known location. The callback drops answers for a page that is no longer current and keeps the
 * response's interviews and recommendations. bindRecommendData then chooses between plain rows and
 * a header with job or boss recommendations and an empty-state tip. setupListAdapter creates the
 * adapter once, appends each later page, and enables auto-loading only while the server reports a
 * next page.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekInterviewCommonAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.callback.ApiCallback;
import net.api.InterviewScheduleRequest;
import net.api.InterviewScheduleResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 面试日程
 */
public class InterviewScheduleFragment extends GeekInterviewBaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2, SwipeRefreshListView.OnAutoLoadingListener2, SwipeLayout.OnRefreshListener {
    @BindView(R.id.lv_interview_schedule)
    SwipeRefreshListView listView;
    /**
     * 1-based number of the page most recently asked for: onLoadMore increments it before
     * requesting, refreshList resets it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Copied from the last accepted response's hasNextPage; setupListAdapter uses it to turn
     * auto-loading on or off.
     */
    private boolean hasMore;
    /**
     * Created lazily by the first setupListAdapter call and then kept; refreshList clears its
     * items instead of replacing it.
     */
    private GeekInterviewCommonAdapter adapter;
    /**
     * Holds the most recently built request; each requestList call replaces it.
     */
    InterviewScheduleRequest listRequest;
    /**
     * Interviews of the latest accepted page only, because onSuccess replaces the list instead of
     * appending to it; pages accumulate in the adapter.
     */
    private ArrayList<InterviewContent> interviews = new ArrayList<>();
    /**
     * Recommendations from the latest accepted response, shown in the header when there are no
     * interviews; job recommendations take precedence over boss ones.
     */
    private InterviewRecommend bossRecommend, jobRecommend;

    public static InterviewScheduleFragment newInstance() {
        return new InterviewScheduleFragment();
    }

    /**
     * Runs after onCreateView has bound listView, so the listeners can be attached here;
     * auto-loading is attached later by setupListAdapter, once hasMore is known.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnRefreshListener(this);
        listView.setOnSwipeScrollListener(this);
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; ButterKnife.bind then fills listView through
        // the generated binder.
        View view = inflater.inflate(R.layout.fragment_interview_schedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // Every loadData call restarts the list from page 1 after the base class has done its own
        // work.
        super.loadData();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        // Advances first so that requestList asks for the next page; onFailed undoes this if that
        // page fails.
        page++;
        requestList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onPullRefresh() {
        // Both pull gestures end in the same full refresh.
        onRefresh();
    }

    @Override
    public void onSwipeScroll(AbsListView view, int scrollState, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Resets paging and empties the adapter before asking for page 1, so no stale rows stay while
     * the request runs; the adapter is still null before the first successful load.
     */
    public void refreshList() {
        page = 1;
        if (adapter != null) {
            adapter.clearItems();
        }
        requestList();
    }

    private void requestList() {
        // Captured so the callbacks can tell whether page changed while this request was in
        // flight, e.g. a refresh that set page back to 1 during a page-3 load.
        final int requestPage = page;
        listRequest = new InterviewScheduleRequest(new ApiCallback<InterviewScheduleResponse>() {
            // Left empty, so the response is handled only in onSuccess.
            public void handleInChildThread(ApiData<InterviewScheduleResponse> data) {

            }

            @Override
            public void onComplete() {
                // The view may already be unbound when the answer arrives, so each callback
                // null-checks listView before touching it.
                if (listView != null) {
                    listView.completeRefresh();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (listView != null) {
                    listView.completeRefresh();
                }
                // Rolls back only a failed later page that is still current. If page 3 fails while
                // page is 3, page returns to 2 and the next load-more asks for 3 again; a failed
                // page 1, or a request overtaken by a refresh, leaves page unchanged.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                T.ss(reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<InterviewScheduleResponse> data) {
                if (listView != null) {
                    listView.completeRefresh();
                    // A response for a page that is no longer current is discarded once the
                    // refresh indicator has been stopped; nothing is applied at all if listView is
                    // null.
                    if (requestPage != page) {
                        return;
                    }

                    // On page 1 the previous list is cleared before the field is pointed at the
                    // new response list.
                    if (page == 1 && interviews != null) {
                        interviews.clear();
                    }
                    InterviewScheduleResponse response = data.resp;
                    hasMore = response.hasNextPage;
                    // The response list replaces the field; setupListAdapter then appends it to
                    // the adapter, which is where pages accumulate.
                    interviews = response.interviews;
                    bossRecommend = response.interviewRecommand;
                    jobRecommend = response.jobRecommand;
                    bindRecommendData();
                }
            }
        });
        // Location is optional: without a fix from LocationService, the coordinates stay empty
        // strings and the request is still sent.
        String lat = "";
        String lng = "";
        LocationService.LocationBean locationBean = LocationService.location;
        if (locationBean != null) {
            lat = locationBean.latitude + "";
            lng = locationBean.longitude + "";
        }
        // The request reads page at send time, which matches the requestPage captured above.
        listRequest.page = page;
        listRequest.lng = lng;
        listRequest.lat = lat;
        HttpExecutor.execute(listRequest);
    }


    /**
     * Decides what the header shows for the page just loaded; every branch ends in
     * setupListAdapter, so the new interviews are always appended.
     */
    private void bindRecommendData() {
        // Counts as having interviews if this page has some, or if a later page is loading onto a
        // non-empty adapter even though that page came back empty; in either case the
        // recommendations are hidden.
        if ((interviews != null && interviews.size() > 0) || (page > 1 && adapter != null && adapter.getCount() > 0)) {
            headerView.ll_recommand_boss.setVisibility(View.GONE);
            headerView.ll_recommand_job.setVisibility(View.GONE);
            // The header is detached only on page 1, which removes an empty-state header left from
            // an earlier load; later pages leave the header as it is.
            if (page == 1) {
                listView.removeHeaderView(headerView);
            }
            setupListAdapter();
        } else {
            // With no interviews, job recommendations are shown when present; boss recommendations
            // are used only when there are no job ones.
            if (jobRecommend != null && jobRecommend.jobList != null && jobRecommend.jobList.size() > 0) {
                headerView.ll_recommand_boss.setVisibility(View.GONE);
                headerView.ll_recommand_job.setVisibility(View.VISIBLE);
                headerView.tv_tip1_job.setText(jobRecommend.title);
                headerView.tv_tip2_job.setText(jobRecommend.subTitle);
                bindEmptyTip();
                // One header row is shown per recommended job for lists of one, two or three
                // entries, and each visible row is filled from jobRecommend.
                if (jobRecommend.jobList.size() == 1) {
                    headerView.rl_item1_job.setVisibility(View.VISIBLE);
                    headerView.rl_item2_job.setVisibility(View.GONE);
                    headerView.rl_item3_job.setVisibility(View.GONE);
                    headerView.setInterviewRecommandJob1(jobRecommend);
                } else if (jobRecommend.jobList.size() == 2) {
                    headerView.rl_item1_job.setVisibility(View.VISIBLE);
                    headerView.rl_item2_job.setVisibility(View.VISIBLE);
                    headerView.rl_item3_job.setVisibility(View.GONE);
                    headerView.setInterviewRecommandJob1(jobRecommend);
                    headerView.setInterviewRecommandJob2(jobRecommend);
                } else if (jobRecommend.jobList.size() == 3) {
                    headerView.rl_item1_job.setVisibility(View.VISIBLE);
                    headerView.rl_item2_job.setVisibility(View.VISIBLE);
                    headerView.rl_item3_job.setVisibility(View.VISIBLE);
                    headerView.setInterviewRecommandJob1(jobRecommend);
                    headerView.setInterviewRecommandJob2(jobRecommend);
                    headerView.setInterviewRecommandJob3(jobRecommend);
                }
                // Removing before adding keeps the header attached only once, even when an earlier
                // load already added it.
                listView.removeHeaderView(headerView);
                listView.addHeaderView(headerView);
                setupListAdapter();
            } else if (bossRecommend != null && bossRecommend.bossList != null && bossRecommend.bossList.size() > 0) {
                headerView.ll_recommand_boss.setVisibility(View.VISIBLE);
                headerView.ll_recommand_job.setVisibility(View.GONE);
                headerView.tv_tip1_boss.setText(bossRecommend.title);
                headerView.tv_tip2_boss.setText(bossRecommend.subTitle);
                bindEmptyTip();
                if (bossRecommend.bossList.size() == 1) {
                    headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                    headerView.rl_item2_boss.setVisibility(View.GONE);
                    headerView.rl_item3_boss.setVisibility(View.GONE);
                    headerView.setInterviewRecommandBoss1(bossRecommend);
                } else if (bossRecommend.bossList.size() == 2) {
                    headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                    headerView.rl_item2_boss.setVisibility(View.VISIBLE);
                    headerView.rl_item3_boss.setVisibility(View.GONE);
                    headerView.setInterviewRecommandBoss1(bossRecommend);
                    headerView.setInterviewRecommandBoss2(bossRecommend);
                } else if (bossRecommend.bossList.size() == 3) {
                    headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                    headerView.rl_item2_boss.setVisibility(View.VISIBLE);
                    headerView.rl_item3_boss.setVisibility(View.VISIBLE);
                    headerView.setInterviewRecommandBoss1(bossRecommend);
                    headerView.setInterviewRecommandBoss2(bossRecommend);
                    headerView.setInterviewRecommandBoss3(bossRecommend);
                }
                listView.removeHeaderView(headerView);
                listView.addHeaderView(headerView);
                setupListAdapter();
            } else {
                headerView.ll_recommand_boss.setVisibility(View.GONE);
                headerView.ll_recommand_job.setVisibility(View.GONE);
                // These are set before bindEmptyTip, so bindEmptyTip still hides the second tip
                // and its button where it should.
                headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
                headerView.tv_go_view.setVisibility(View.VISIBLE);
                bindEmptyTip();
                listView.removeHeaderView(headerView);
                listView.addHeaderView(headerView);
                setupListAdapter();
            }
        }
    }

    /**
     * Fills the empty-state area. The first tip is fixed; the second tip and its button prompt the
     * first unmet condition, checked in order: UserBean.isOpenFlashHelper(), then
     * UserBean.isCompletePersonalData(). When both are true, both views are hidden.
     */
    private void bindEmptyTip() {
        headerView.tv_empty_tip.setText("近期没有面试日程哦~");
        if (!UserBean.isOpenFlashHelper()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("开启闪电求职，坐等好工作上门");
            headerView.tv_go_view.setText("去开启");
            // The click listener is replaced on each call, so the button follows the branch chosen
            // most recently.
            headerView.tv_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SetPhoneExposeAct.class);
                    intent.putExtra("from", "1");
                    getActivity().startActivity(intent);
                    ActionReporter.postActionWithParam("C_block_flash_open", "list");
                }
            });
        } else if (!UserBean.isCompletePersonalData()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("完善个人资料，装备黄金头像");
            headerView.tv_go_view.setText("去完善");
            headerView.tv_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GeekEditInfoMyAct.launch(getActivity());
                    ActionReporter.postActionWithParam("C_block_comp_now", "list");
                }
            });
        } else {
            headerView.tv_empty_tip2.setVisibility(View.GONE);
            headerView.tv_go_view.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the adapter on first use and attaches it to listView; later calls append the current
     * page's interviews and redraw.
     */
    private void setupListAdapter() {
        if (adapter == null) {
            adapter = new GeekInterviewCommonAdapter(getActivity());
            // Only navigation and telBoss act; the other callback actions are empty here.
            adapter.setCallback(new InterviewActionCallback() {
                @Override
                public void navigation(InterviewContent content) {
                    // The fragment may be detached when a row button is tapped; getContext() is
                    // then null and nothing happens.
                    if (getContext() == null) {
                        return;
                    }
                    InterviewAllAct.startNavigation(getContext(), content);
                }

                @Override
                public void agreeInterview(InterviewContent content) {

                }

                @Override
                public void telBoss(InterviewContent content) {
                    // The contact action is reported only when the boss user is present; dialling
                    // goes ahead either way.
                    if (content.srcUser != null && content.srcUser.userBoss != null) {
                        String jobId = content.getJobId() + "";
                        String friendId = content.srcUser.userBoss.userId + "";
                        String interviewId = content.getInterviewId() + "";
                        ActionReporter.postActionWithFourParams("C_schedule_concat", jobId, friendId, interviewId, "list");
                    }
                    // Without CALL_PHONE, a permission request with code 504 is made and no
                    // dialler opens on this tap.
                    if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                        PermissionUtils.requestPermissions(getActivity(), 504, Manifest.permission.CALL_PHONE);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);// 这是拨号
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // ACTION_DIAL opens the dialler with content.phone filled in rather than
                        // placing the call.
                        intent.setData(ImageUrlHelper.toUri("tel:" + content.phone));
                        startActivity(intent);
                    }
                }

                @Override
                public void applyInterview(InterviewRecommend.InterviewApplyInfo content) {

                }

                @Override
                public void disAgreeInterview(InterviewContent content) {

                }

                @Override
                public void evaluate(InterviewContent content) {

                }
            });
            // The first page is added before setAdapter, so the list renders it as soon as the
            // adapter is attached.
            adapter.addItems(interviews);
            listView.setAdapter(adapter);
        } else {
            adapter.addItems(interviews);
            adapter.notifyDataSetChanged();
        }
        // Auto-loading, and with it onLoadMore, is wired only while the server reports another
        // page; otherwise it is cleared, so reaching the end requests nothing more.
        if (hasMore) {
            listView.setOnAutoLoadingListener(this);
        } else {
            listView.setOnAutoLoadingListener(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the item through parent, so positions are list positions including any header;
        // only InterviewContent items open details.
        Object item = parent.getItemAtPosition(position);
        if (item == null || !(item instanceof InterviewContent)) return;
        InterviewContent interviewContent = (InterviewContent) item;
        // The hosting activity's simple class name is passed to the detail screen along with the
        // interview id.
        GeekInterviewDetailActivity.start(getActivity(), interviewContent.interviewId, getActivity().getClass().getSimpleName());
        ActionReporter.postActionWithParam("C_go_detail", "schedule");
    }

}
