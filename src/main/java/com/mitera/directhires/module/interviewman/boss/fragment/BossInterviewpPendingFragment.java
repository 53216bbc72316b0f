/*
 * Shows a boss's pending interview requests as a paged, pull-to-refresh list, with an empty-state
 * header that carries recommended candidates or a plain hint when the list is empty. Tab
 * selection, pull, swipe-layout refresh and the delayed refresh after an action all go through
 * reload, which resets to page 1 and calls requestPendingList; onLoadMore advances pageIndex and
 * requests the next page. The response callback stores the page in interviews, hasNextPage and
 * recommend. updateListState then picks a display state, and refreshAdapter appends the page to a
 * lazily built adapter. Accept and refuse actions from list rows send their own requests and
 * reload two seconds after success.
 */
package com.mitera.directhires.module.interviewman.boss.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason.RefuseReasonListener;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEmptyHeader;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewPendingAdapter;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.InterviewJobInfo;
import com.mitera.directhires.module.interviewman.boss.model.PageRange;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.ViewDialog;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.BossPendingInterviewRequest;
import net.api.BossPendingInterviewResponse;
import net.api.InterviewAcceptRequest;
import net.api.InterviewRefuseRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Boss端等候面试Fragment
 */
public class BossInterviewpPendingFragment extends BossInterviewBaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener, SwipeRefreshListView.OnSwipeScrollListener, SwipeLayout.OnRefreshListener {

    @BindView(R.id.listview)
    SwipeRefreshListView listView;

    /**
     * Held so releaseResources can cancel the most recent list request; each call to
     * requestPendingList replaces it.
     */
    BossPendingInterviewRequest pendingRequest;

    private BossInterviewPendingAdapter adapter;

    /**
     * One-based page number sent to the server: reload resets it to 1, onLoadMore increments it,
     * and a failed request steps it back.
     */
    private int pageIndex = 1;

    /**
     * Taken from the last response; refreshAdapter uses it to switch auto-loading on or off.
     */
    private boolean hasNextPage;
    /**
     * Holds only the most recently received page, because onSuccess replaces it with the
     * response's list; the adapter accumulates the pages.
     */
    private ArrayList<InterviewContent> interviews = new ArrayList<>();
    /**
     * Recommended candidates from the last response, shown in the empty header only when
     * interviews is empty.
     */
    private InterviewRecommend recommend;

    /**
     * Kept in a field so the refuse request's onComplete can dismiss the dialog that started it.
     */
    private DialogInterviewBossRefuseReason refuseDialog;
    /**
     * Broadcasts the server's total on EventBus as a PageRange with pageIndex 1 and pageSize set
     * to that total; for example, a total of 7 posts pageIndex 1 and pageSize 7.
     */
    private void postInterviewChanged(int total) {
        PageRange pageRange = new PageRange();
        pageRange.pageIndex = 1;
        pageRange.pageSize = total;
        EventBus.getDefault().post(pageRange);
    }

    private UserBean loginUser;

    public static BossInterviewpPendingFragment newInstance() {
        return new BossInterviewpPendingFragment();
    }


    /**
     * Listeners are attached after onCreateView has bound the views. The auto-loading listener is
     * not set here because refreshAdapter sets or clears it for each response.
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
        View v = inflater.inflate(R.layout.fragment_inverview_pending, container, false);
        ButterKnife.bind(this, v);
        // emptyHeader is a field of the base class; it is built once per view, and updateListState
        // attaches or detaches it.
        emptyHeader = new BossInterviewEmptyHeader(getActivity(), "solve_interview");

        return v;
    }

    /**
     * 请求面试列表数据
     */
    private void requestPendingList() {
        // The callbacks check getActivity and listView because a response can arrive after the
        // fragment has left its activity or its views were unbound.
        pendingRequest = new BossPendingInterviewRequest(new ApiCallback<BossPendingInterviewResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
                // Undoes the increment from onLoadMore so the same page is requested next time.
                // For example, if loading page 3 fails, pageIndex returns to 2, while page 1 stays
                // at 1.
                if (pageIndex > 1) pageIndex--;
                if (getActivity() != null && listView != null) {
                    ((BaseActivity) getActivity()).dismissProgressDialog();
                    listView.onRefreshComplete();
                }
                T.ss(reason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                if (getActivity() == null || listView == null) return;
                ((BaseActivity) getActivity()).dismissProgressDialog();
                listView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ApiData<BossPendingInterviewResponse> data) {
                if (getActivity() != null && listView != null) {
                    ((BaseActivity) getActivity()).dismissProgressDialog();
                }
                if (listView != null) {
                    listView.onRefreshComplete();

                    // On the first page, the previous list is emptied before the field is
                    // replaced.
                    if (pageIndex == 1) interviews.clear();

                    final BossPendingInterviewResponse resp = data.resp;
                    hasNextPage = resp.hasNextPage;
                    // interviews now refers to the response's list, which may be null; the later
                    // checks allow for null.
                    interviews = resp.interviews;
                    recommend = resp.interviewRecommand;
                    postInterviewChanged(resp.total);
                    //最后一页展示提示
                    if (interviews != null && interviews.size() > 0 && !hasNextPage) {
                        loginUser= UserBean.getLoginUser(UserSession.getUid());
                        if (loginUser!=null && loginUser.voiceStatus == 0) {
                            // Only the final item of the last page gets the voice tip, and only
                            // for a logged-in user whose voiceStatus is 0. For example, 5 items on
                            // the last page marks index 4.
                            int lastItemGoodIndex = interviews.size()-1;
                            interviews.get(lastItemGoodIndex).isShowPendingListVoiceTip = true;
                        }
                    }
                    // Runs only while listView is bound, since the whole block sits inside the
                    // listView check.
                    updateListState();

                }
            }

            @Override
            public void handleInChildThread(ApiData<BossPendingInterviewResponse> data) {

            }
        });
        // Without a location fix, lat and lng are sent as empty strings; otherwise the coordinates
        // are turned into text by string concatenation.
        LocationService.LocationBean location = LocationService.location;
        String latitude = "";
        String longitude = "";
        if (location != null) {
            latitude = location.latitude + "";
            longitude = location.longitude + "";
        }
        // The page is read when the request is built, so onLoadMore and reload must set pageIndex
        // before calling this method.
        pendingRequest.page = pageIndex;
        pendingRequest.lng = longitude;
        pendingRequest.lat = latitude;
        HttpExecutor.execute(pendingRequest);

    }



    /**
     * Chooses among three states: a non-empty page, an empty result with recommendations, or an
     * empty result without them. Each state posts the solve_interview_show event with its own
     * label, and adds fromPage as a further parameter when fromPage is non-empty.
     */
    private void updateListState() {
        String fromPage = "";
        if (getActivity() != null) {
            // Casts the host activity, so this fragment must live in an InterviewListAct or the
            // cast throws ClassCastException.
            fromPage = ((InterviewListAct) getActivity()).fromPage;
        }

        if (interviews != null && interviews.size() > 0) {
            if (TextUtils.isEmpty(fromPage)) {
                ActionReporter.postActionWithParam("solve_interview_show", "");
            } else {
                ActionReporter.postActionWithTwoParams("solve_interview_show", "", fromPage);
            }
            // Only the first page detaches the empty header; later pages leave the header state as
            // it was.
            if (pageIndex == 1) listView.removeHeader(emptyHeader);
            refreshAdapter();
        } else {
            //空的时候
            if (recommend != null && recommend.geekList != null && recommend.geekList.size() > 0) {
                if (TextUtils.isEmpty(fromPage)) {
                    ActionReporter.postActionWithParam("solve_interview_show", "interview_recmmond");
                } else {
                    ActionReporter.postActionWithTwoParams("solve_interview_show", "interview_recmmond", fromPage);
                }

                // This branch runs only when the list is empty and geekList has at least one
                // entry. The title and subtitle fill the header's two tip lines before
                // bindRecommend fills the rows.
                emptyHeader.tv_tip1.setText(recommend.title);
                emptyHeader.tv_tip2.setText(recommend.subTitle);
                bindRecommend();
                // The header is detached and reattached on every empty response. The adapter is
                // still refreshed, so the auto-loading listener follows hasNextPage.
                listView.removeHeader(emptyHeader);
                listView.addHeader(emptyHeader);
                refreshAdapter();
            } else {
                if (TextUtils.isEmpty(fromPage)) {
                    ActionReporter.postActionWithParam("solve_interview_show", "see");
                } else {
                    ActionReporter.postActionWithTwoParams("solve_interview_show", "see", fromPage);
                }
                //暂无求职者申请你的面试
                emptyHeader.tv_empty_tip.setText("暂时没有求职者申请你的面试");
                // With no recommendations, the header hides the recommendation block and shows the
                // second tip and the go-view link.
                emptyHeader.ll_recommand.setVisibility(View.GONE);
                emptyHeader.tv_empty_tip2.setVisibility(View.VISIBLE);
                emptyHeader.tv_go_view.setVisibility(View.VISIBLE);
                listView.removeHeader(emptyHeader);
                listView.addHeader(emptyHeader);
                refreshAdapter();
            }
        }
    }

    /**
     * Shows one row per recommended candidate for one to three entries; any other size, such as 4,
     * leaves row visibility and contents unchanged. The caller has already checked that geekList
     * is non-empty.
     */
    private void bindRecommend() {
        emptyHeader.tv_empty_tip.setText("暂时没有求职者申请你的面试");
        if (recommend.geekList.size() == 1) {
            emptyHeader.rl_item1.setVisibility(View.VISIBLE);
            emptyHeader.rl_item2.setVisibility(View.GONE);
            emptyHeader.rl_item3.setVisibility(View.GONE);
            emptyHeader.setInterviewRecommand1(recommend);
        } else if (recommend.geekList.size() == 2) {
            emptyHeader.rl_item1.setVisibility(View.VISIBLE);
            emptyHeader.rl_item2.setVisibility(View.VISIBLE);
            emptyHeader.rl_item3.setVisibility(View.GONE);
            emptyHeader.setInterviewRecommand1(recommend);
            emptyHeader.setInterviewRecommand2(recommend);

        } else if (recommend.geekList.size() == 3) {
            emptyHeader.rl_item1.setVisibility(View.VISIBLE);
            emptyHeader.rl_item2.setVisibility(View.VISIBLE);
            emptyHeader.rl_item3.setVisibility(View.VISIBLE);
            emptyHeader.setInterviewRecommand1(recommend);
            emptyHeader.setInterviewRecommand2(recommend);
            emptyHeader.setInterviewRecommand3(recommend);

        }
    }


    /**
     * Builds the adapter and its action listener once, on the first call; later calls only append
     * the current page. The auto-loading listener is set only while hasNextPage is true, so
     * reaching the end of the list stops requesting pages after the last one.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new BossInterviewPendingAdapter(getActivity());
            InterviewActionListener listener = new InterviewActionListener() {
                @Override
                public void agreeInterview(final InterviewContent content) {
                    //点击同意面试
                    ActionReporter.postActionWithThreeParamsNoLog("solve_interview_click", "accede", content.getInterviewId() + "", "solve_interview");
                    // Accepting shows a progress dialog on start. On a success response with code
                    // 0, it stores a per-user flag for the punctuality warning, posts a
                    // PunctualityWarningEvent and reloads the list two seconds later.
                    InterviewAcceptRequest r = new InterviewAcceptRequest(new ApiCallback<ActionResponse>() {
                        @Override
                        public void onFailed(ErrorReason reason) {
                            if (getActivity() != null) ((BaseActivity) getActivity()).dismissProgressDialog();
                            T.ss(reason.getErrReason());
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            ((BaseActivity) getActivity()).showProgressDialog("请稍后");
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(ApiData<ActionResponse> data) {
                            if (data != null && data.resp != null && data.resp.code == 0) {
                                // Stops if the views were unbound while the request was in flight.
                                if (listView == null) return;
                                // The key ends with the user id, so the flag is stored separately
                                // for each account.
                                SP.get().putBoolean("need_show_interview_punctuality_warning_" + UserSession.getUid(), true);
                                EventBus.getDefault().post(new PunctualityWarningEvent());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        onRefresh();
                                    }
                                }, 2000);
                            }
                        }
                    });
                    r.interviewId = content.interviewId;
                    HttpExecutor.execute(r);
                }

                @Override
                public void disAgreeInterview(final InterviewContent content) {
                    //点击不同意面试
                    ActionReporter.postActionWithThreeParamsNoLog("solve_interview_click", "nofit", content.getInterviewId() + "", "solve_interview");
                    // Refusing first opens a reason dialog. The request is sent only when a reason
                    // is chosen there, and it carries that reason's code and text.
                    refuseDialog = new DialogInterviewBossRefuseReason(getActivity(), new RefuseReasonListener() {
                        @Override
                        public void onRefuse(final int refuseCode, String refuseReason, ViewDialog viewDialog) {
                            InterviewRefuseRequest refuseRequest = new InterviewRefuseRequest(new ApiCallback<ActionResponse>() {
                                @Override
                                public void onFailed(ErrorReason reason) {
                                    if (getActivity() != null) ((BaseActivity) getActivity()).dismissProgressDialog();
                                    T.ss(reason.getErrReason());
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                    ((BaseActivity) getActivity()).showProgressDialog("请稍后");
                                }

                                @Override
                                public void onComplete() {
                                    // Closes the reason dialog once the request finishes.
                                    if (refuseDialog != null) refuseDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(ApiData<ActionResponse> data) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onRefresh();
                                        }
                                    }, 2000);
                                    // Refuse code 3 also posts an InterviewJobInfo event carrying
                                    // the job id, the job title and the host activity's simple
                                    // class name.
                                    if (refuseCode == 3) {
                                        if (content != null) {
                                            InterviewJobInfo interviewJobInfo = new InterviewJobInfo();
                                            interviewJobInfo.jobId = content.getJobId();
                                            interviewJobInfo.jobTitle = content.getJobTitle();
                                            interviewJobInfo.timeText = getActivity().getClass().getSimpleName();
                                            EventBus.getDefault().post(interviewJobInfo);
                                        }
                                    }
                                }
                            });
                            refuseRequest.interviewId = content.interviewId;
                            refuseRequest.refuseCode = refuseCode;
                            refuseRequest.refuseReason = refuseReason;
                            HttpExecutor.execute(refuseRequest);
                        }
                    });
                    refuseDialog.show();
                }

                @Override
                public void evaluate(InterviewContent content) {
                }

                @Override
                public void yueInerview(InterviewRecommend.RecommendGeek itemBean) {
                }
            };
            adapter.setListener(listener);
            adapter.addItems(interviews);
            listView.setAdapter(adapter);

        } else {
            adapter.addItems(interviews);
        }
        if (hasNextPage) listView.setOnAutoLoadingListener(this);
        else listView.setOnAutoLoadingListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts header rows, so the instanceof check skips entries that are not
        // interviews, such as the empty header, and also skips null.
        Object item = parent.getItemAtPosition(position);
        if (item != null && item instanceof InterviewContent) {
            InterviewContent interviewBaseBean = (InterviewContent) item;
            // Opens the interview detail with the interview id and the host activity's simple
            // class name, then reports the click with the candidate's uid and the job id.
            Wait4InterviewAct.start(getActivity(), interviewBaseBean.interviewId, getActivity().getClass().getSimpleName());
            ActionReporter.postActionWithThreeParamsNoLog("interview_detail_b", interviewBaseBean.targetUser.uid + "", interviewBaseBean.getJobId() + "", "handle");
        }
    }

    @Override
    public void onSwipeScroll(AbsListView view, int scrollState, int totalItemCount, int countItem) {

    }

    /**
     * Cancels any list request still in flight and unregisters this fragment from EventBus.
     */
    public void releaseResources() {
        if (pendingRequest != null) pendingRequest.cancelRequest();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        reload();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it; onFailed rolls the increment back if the request
        // fails.
        pageIndex++;
        requestPendingList();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onPullRefresh() {
        reload();
    }

    /**
     * Shared entry point for refreshes: it resets to page 1, empties the adapter so old rows are
     * not shown while loading, then requests the first page.
     */
    public void reload() {
        pageIndex = 1;
        if (adapter != null) adapter.clearItems();
        requestPendingList();
    }

}
