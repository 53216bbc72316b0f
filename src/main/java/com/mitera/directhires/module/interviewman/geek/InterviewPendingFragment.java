/*
 * Shows the job seeker's pending interview invitations as a paged pull-to-refresh list.
 * requestInterviews sends the current page number and the last known location. Its success
 * callback replaces the interviews field with that page, posts the server's total on EventBus and
 * calls updateViews. updateViews either appends the page through refreshAdapter or, when the first
 * page is empty, fills the header with job or boss recommendations and an empty-state prompt.
 * Refresh, retry, swipe and post-action reloads all go through reloadFirstPage, which resets page
 * to 1 and clears the adapter, while load-more raises page instead.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.SizeInfo;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekInterviewCommonAdapter;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.ViewDialog;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipelayout.SwipeLayout.OnRefreshListener;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.callback.ApiCallback;
import net.api.InterviewListRequest;
import net.api.InterviewListResponse;

import org.greenrobot.eventbus.EventBus;

public class InterviewPendingFragment extends GeekInterviewBaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnPullRefreshListener2, SwipeRefreshListView.OnAutoLoadingListener2, OnRefreshListener {

    /**
     * Rebuilt on every requestInterviews call, so it holds only the page and location parameters
     * of the latest request.
     */
    InterviewListRequest interviewListRequest;//interview list 

    /**
     * Bound in onCreateView by ButterKnife.bind, which must happen before onActivityCreated
     * attaches its listeners.
     */
    @BindView(R.id.listView)
    SwipeRefreshListView listView;

    /**
     * One-based page number sent with each request. onLoadMore raises it before requesting, and
     * onFailed lowers it again when it is above 1.
     */
    private int page = 1;
    private boolean hasNextPage;
    /**
     * Holds only the most recent page returned by the server; the rows shown build up in the
     * adapter through addItems.
     */
    private ArrayList<InterviewContent> interviews = new ArrayList<>();
    /**
     * Recommendations from the last response, used only when the first page comes back empty. Job
     * recommendations take precedence over boss recommendations.
     */
    private InterviewRecommend bossRecommend;
    private InterviewRecommend jobRecommend;

    private GeekInterviewCommonAdapter adapter;


    /**
     * Posts a SizeInfo on the default EventBus with width fixed at 1 and height set to the count.
     * For example, a total of 4 posts width 1 and height 4.
     */
    private void postRefreshEvent(int count) {
        SizeInfo info = new SizeInfo();
        info.width = 1;
        info.height = count;
        EventBus.getDefault().post(info);
    }


    public static InterviewPendingFragment newInstance() {
        return new InterviewPendingFragment();
    }

    /**
     * Builds and executes one list request for whatever page is set. Callers adjust page before
     * calling, and the callback below reads page again when the response arrives.
     */
    private void requestInterviews() {
        interviewListRequest = new InterviewListRequest(new ApiCallback<InterviewListResponse>() {
            @Override
            public void handleInChildThread(ApiData<InterviewListResponse> data) {

            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
                listView.onRefreshComplete();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                dismissProgressDialog();
                // Undoes the increment from onLoadMore. For example, a failed page 3 returns page
                // to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
                if (page > 1) page--;
                if (listView != null)
                    listView.onRefreshComplete();
                T.ss(reason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<InterviewListResponse> data) {
                dismissProgressDialog();
                // A response that arrives after the list view is gone only dismisses the progress
                // dialog and stops here.
                if (listView != null) {
                    listView.onRefreshComplete();
                } else {
                    return;
                }
                // On the first page the previous list object is emptied before the field is
                // replaced with the new page.
                if (page == 1 && interviews != null) {
                    interviews.clear();
                }
                InterviewListResponse resp = data.resp;
                hasNextPage = resp.hasNextPage;
                interviews = resp.interviews;
                bossRecommend = resp.interviewRecommand;
                jobRecommend = resp.jobRecommand;
                // Reports the server's total, not the size of this page.
                postRefreshEvent(resp.total);
                bossRecommend = resp.interviewRecommand;
                updateViews();
            }
        });
        // Latitude and longitude are sent as empty strings when no location has been recorded.
        // Otherwise they are sent as the string form of the stored values.
        String lat = "";
        String lng = "";
        LocationService.LocationBean loc = LocationService.location;
        if (loc != null) {
            lat = loc.latitude + "";
            lng = loc.longitude + "";
        }
        interviewListRequest.page = page;
        interviewListRequest.lng = lng;
        interviewListRequest.lat = lat;
        HttpExecutor.execute(interviewListRequest);
    }

    private void updateViews() {
        // A non-empty page, or any page after the first even when it is empty, takes the plain
        // list path. Only an empty first page shows recommendations or the empty state.
        if (interviews != null && (interviews.size() > 0 || page > 1)) {
            headerView.ll_recommand_boss.setVisibility(View.GONE);
            headerView.ll_recommand_job.setVisibility(View.GONE);
            // On the first page the header is taken off, so real interviews are listed without the
            // recommendation or empty-state header.
            if (page == 1) {
                listView.removeHeader(headerView);
            }
            refreshAdapter();

        } else {
            //处理推荐
            if (jobRecommend != null && jobRecommend.jobList != null && jobRecommend.jobList.size() > 0) {
                headerView.ll_recommand_boss.setVisibility(View.GONE);
                headerView.ll_recommand_job.setVisibility(View.VISIBLE);
                headerView.tv_tip1_job.setText(jobRecommend.title);
                headerView.tv_tip2_job.setText(jobRecommend.subTitle);

                updateEmptyState();
                // Rows 1 to 3 are shown to match the list size. For example, two jobs show rows 1
                // and 2, fill both, and hide row 3.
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
                // Removing before adding keeps a single copy of the header in the list, however
                // often updateViews runs.
                listView.removeHeader(headerView);
                listView.addHeader(headerView);
                refreshAdapter();
            } else if (bossRecommend != null && bossRecommend.bossList != null && bossRecommend.bossList.size() > 0) {
                headerView.ll_recommand_boss.setVisibility(View.VISIBLE);
                headerView.ll_recommand_job.setVisibility(View.GONE);
                headerView.tv_tip1_boss.setText(bossRecommend.title);
                headerView.tv_tip2_boss.setText(bossRecommend.subTitle);
                updateEmptyState();
                // Same row layout as the job branch: the number of boss entries, from 1 to 3,
                // picks how many rows are shown and filled.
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
                listView.removeHeader(headerView);
                listView.addHeader(headerView);
                refreshAdapter();
            } else {
                headerView.ll_recommand_boss.setVisibility(View.GONE);
                headerView.ll_recommand_job.setVisibility(View.GONE);
                // These two are set visible before updateEmptyState runs, which sets them GONE
                // when flash job-seeking is on and the profile is complete.
                headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
                headerView.tv_go_view.setVisibility(View.VISIBLE);
                updateEmptyState();
                listView.removeHeader(headerView);
                listView.addHeader(headerView);
                refreshAdapter();
            }
        }
    }

    /**
     * Sets the empty-state text and picks one prompt: enabling flash job-seeking if it is off,
     * else completing the profile if it is incomplete, else no prompt. Each prompt's button opens
     * the matching screen and reports a click action tagged with the source list.
     */
    private void updateEmptyState() {
        headerView.tv_empty_tip.setText("没有需要处理的面试邀请了~");
        if (!UserBean.isOpenFlashHelper()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("开启闪电求职，坐等好工作上门");
            headerView.tv_go_view.setText("去开启");
            headerView.tv_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SetPhoneExposeAct.class);
                    intent.putExtra("from", "5");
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
                public void onClick(View view) {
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
     * Creates the adapter and its action callback on first use, fills it with the current page and
     * attaches it to the list. Later calls only append the current interviews page to the existing
     * adapter.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new GeekInterviewCommonAdapter(getActivity());
            adapter.setCallback(new InterviewActionCallback() {
                @Override
                public void telBoss(InterviewContent inter) {

                }

                @Override
                public void navigation(InterviewContent inter) {
                    // Skips navigation when the fragment is no longer attached to a context.
                    if (getContext() == null) return;
                    InterviewAllAct.startNavigation(getContext(), inter);
                }

                @Override
                public void applyInterview(InterviewRecommend.InterviewApplyInfo info) {

                }

                @Override
                public void agreeInterview(InterviewContent inter) {
                    // The action report is sent only when boss data is present, but the agree
                    // request below is sent either way.
                    if (inter.srcUser != null && inter.srcUser.userBoss != null) {
                        String jobId = inter.getJobId() + "";
                        String bossId = inter.srcUser.userBoss.userId + "";
                        String interviewId = inter.getInterviewId() + "";
                        ActionReporter.postActionWithFourParams("C_handle_go_now", jobId, bossId, interviewId, "list");
                    }
                    InterviewActionRequest request = new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
                        @Override
                        public void onStart() {
                            showProgressDialog("加载中");

                        }
                        @Override
                        public void onSuccess(long interviewId) {
                            T.sl("已告知店长您可以前往");
                            //重试开始
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onRetry();
                                }
                            }, 2000);
                            //重试结束
                        }
                    });
                    request.agree(inter.interviewId);
                }

                @Override
                public void disAgreeInterview(InterviewContent inter) {
                    if (inter.srcUser != null && inter.srcUser.userBoss != null) {
                        String jobId = inter.getJobId() + "";
                        String bossId = inter.srcUser.userBoss.userId + "";
                        String interviewId = inter.getInterviewId() + "";
                        ActionReporter.postActionWithFourParams("C_handle_no_idea", jobId, bossId, interviewId, "list");
                    }
                    // Refusal needs a reason. The request is sent only after the user picks one in
                    // the dialog, and it carries the reason index, its text and the hosting
                    // activity's simple class name.
                    final DialogInterviewGeekRefuseReason dialog = new DialogInterviewGeekRefuseReason(getActivity(), new DialogInterviewGeekRefuseReason.RefuseReasonListener() {
                        @Override
                        public void onReasonSelected(int index, String reason, final ViewDialog viewDialog) {
                            InterviewActionRequest request = new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
                                @Override
                                public void onStart() {
                                    showProgressDialog("加载中");

                                }
                                @Override
                                public void onSuccess(long interviewId) {
                                    T.sl("已告知店长您无法前往");
                                    // The reason dialog is closed only once the server confirms
                                    // the refusal; a failure leaves it open.
                                    if (viewDialog != null) {
                                        viewDialog.dismiss();
                                    }
                                    //重试开始
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onRetry();
                                        }
                                    }, 2000);
                                    //重试结束
                                }
                            });
                            request.refuse(inter.interviewId, reason, index, getActivity().getClass().getSimpleName());
                        }
                    });
                    dialog.show();
                }

                @Override
                public void evaluate(InterviewContent inter) {
                }
            });

            adapter.addItems(interviews);
            listView.setAdapter(adapter);
        } else {
            adapter.addItems(interviews);
        }
        // The list gets this fragment as its auto-loading listener only while the last response
        // reported another page. Otherwise the listener is removed.
        if (hasNextPage) {
            listView.setOnAutoLoadingListener(this);
        } else {
            listView.setOnAutoLoadingListener(null);
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Registers this fragment on the default EventBus; nothing in this class calls it.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        // The base class handles its own refresh work first, then the list restarts from page 1.
        super.onRefresh();
        reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; onFailed lowers it back if that request fails.
        page++;
        requestInterviews();
    }


    @Override
    public void onRetry() {
        reloadFirstPage();
    }


    /**
     * Swipe refresh takes the same route as a retry, reloading from page 1.
     */
    @Override
    public void onSwipeRefresh() {
        onRetry();
    }


    /**
     * Clearing the adapter first matters because refreshAdapter appends. Without it, the new first
     * page would be added after the rows already shown.
     */
    public void reloadFirstPage() {
        page = 1;
        if (adapter != null) adapter.clearItems();
        requestInterviews();
    }

    /**
     * Listeners are attached here, after onCreateView has bound listView. This fragment itself
     * handles refresh, swipe scroll, pull refresh and item clicks.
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
        // Inflated without attaching to the container, as onCreateView requires.
        final View view = inflater.inflate(R.layout.fragment_interview_geek_common, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts header rows, and the type check ignores any item that is not an
        // InterviewContent, so clicking the header opens nothing.
        Object item = parent.getItemAtPosition(position);
        if (item != null && item instanceof InterviewContent) {
            InterviewContent interviewContent = (InterviewContent) item;
            GeekInterviewDetailActivity.start(getActivity(), interviewContent.interviewId, getActivity().getClass().getSimpleName());
            ActionReporter.postActionWithParam("C_go_detail", "handle");
        }
    }
}
