/*
 * Shows a pull-to-refresh list of interviews grouped under time headers; subclasses supply the API
 * method name and both adapters. A refresh sends one batch request that pairs the subclass method
 * with the hint-count method. The background parser builds the interview result and the unread
 * counts, and broadcasts the counts. On success onComplete hands the result to showInterviews,
 * which flattens it into header and item rows. onCreateView binds lvList and installs the adapter,
 * and refreshes fire on pull and whenever the fragment becomes visible, so the callbacks check
 * lvList for null.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.interviewee.adapter.BaseInterviewAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.GeekInterviewRes;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewDate;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewItem;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewUnReadCount;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseInterviewFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener2 {
    @BindView(R.id.lv_list)
    SwipeRefreshListView lvList;
    protected BaseInterviewAdapter adapter;

    /**
     * The name serves two roles: it is the first entry of the batch request and the key of its
     * section in the batch response. The value "interview.geek.get.expired" also reverses the
     * display order.
     */
    public abstract String getMethodName();

    @Override
    public void onRefresh() {
        final String method = getMethodName();
        // For "interview.geek.get.expired" this yields
        // ["method=interview.geek.get.expired","method=interview.geek.get.hintCount"].
        String batchMethod = "[\"method="+method+"\",\"method=interview.geek.get.hintCount\"]";
        String url = ApiConfig.URL_BATCH;
        Params params = new Params();
        params.put("batchMethodFeed", batchMethod);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... args) {
                if (lvList != null) {
                    lvList.onRefreshComplete();
                }
                // The parser returns three elements for both success and a server error message.
                // An error fails isSuccess and leaves the list as it was, with no toast. Any other
                // shape shows the network-failure toast.
                if (args != null && args.length == 3) {
                    RequestMessage msg = (RequestMessage) args[0];
                    if (Request.isSuccess(msg)) {
                        GeekInterviewRes res = (GeekInterviewRes) args[1];
                        showInterviews(res);
                        if (lvList != null) {
                            // Jumps back to the first row after new data arrives, so the user sees
                            // the list from the top.
                            lvList.getRefreshableView().setSelection(0);
                        }
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }
            }

            @Override
            protected void onFaild(Failed f) {
                if (lvList != null) {
                    lvList.onRefreshComplete();
                }
                T.ss(f.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jo, String raw) throws JSONException, AutoLoginException, MException {
                if (jo == null) {
                    return null;
                }
                // A non-null message means the server reported an error, so no payload is parsed.
                RequestMessage msg = Request.parseErrorMessage(jo);
                if (msg != null) {
                    return new Object[]{msg, null, null};
                }
                // The whole batch response is parsed again from the raw text because each method's
                // result sits under its own name. org.json's getJSONObject throws JSONException
                // when a key is absent, so a missing section ends the parse with that exception.
                JSONObject joAll = new JSONObject(raw);
                JSONObject jInterviewRes = joAll.getJSONObject(method);
                GeekInterviewRes res = null;
                InterviewUnReadCount unReadCount = null;
                if (jInterviewRes != null) {
                    JSONObject data = jInterviewRes.getJSONObject("data");
                    res = GsonHolder.getGson().fromJson(data.toString(), GeekInterviewRes.class);
                }
                JSONObject jInterViewUnReadHintCountRes = joAll.getJSONObject("interview.geek.get.hintCount");
                if (jInterViewUnReadHintCountRes != null) {
                    JSONObject dataCount = jInterViewUnReadHintCountRes.getJSONObject("data");
                    unReadCount = new InterviewUnReadCount();
                    unReadCount.unreadUnevaluatedHintCount = dataCount.getInt("unreadUnevaluatedHintCount");
                    unReadCount.totalHintCount = dataCount.getInt("totalHintCount");
                    unReadCount.untreatedHintCount = dataCount.getInt("untreatedHintCount");

                    // Publishes the three counts as a broadcast from the parser thread. The
                    // activity field comes from BaseFragment.
                    Intent intent = new Intent("com.mitera.directhires.GEEK_INTERVIEW_READ_COUNT_ACTION");
                    intent.putExtra("GEEK_INTERVIEW_UNREAD_COUNT", unReadCount);
                    activity.sendBroadcast(intent);
                }
                return new Object[]{msg, res, unReadCount};
            }
        });
    }

    private void showInterviews(GeekInterviewRes res) {
        // The map is keyed by time strings, and each value holds the interviews for that key.
        HashMap interviews = res.interviews;
        if (interviews == null) {
            return;
        }
        List<String> times = new LinkedList<String>(interviews.keySet());
        // The sort is plain string order, so keys "a" and "b" come out as a, b. Expired interviews
        // get b, a instead.
        Collections.sort(times);
        // expired interviews are listed in descending order
        if (getMethodName().equals("interview.geek.get.expired")) {
            Collections.reverse(times);
        }
        ArrayList<InterviewItem> items = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            String time = times.get(i);
            InterviewDate date = new InterviewDate();
            date.time = time;
            items.add(date);
            // The raw cast requires every value to be a non-null collection of list items. A null
            // value makes addAll throw.
            items.addAll((Collection) interviews.get(time));
        }
        // An empty result swaps in the empty-state adapter. A non-empty result puts back the main
        // adapter, which an earlier empty result may have replaced.
        if (items.size() == 0) {
            if (lvList != null) {
                lvList.setAdapter(createEmptyAdapter());
            }
        } else {
            if (lvList != null) {
                lvList.setAdapter(adapter);
            }
            if (adapter != null) {
                adapter.setItems(items);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding has to come before any use of lvList below.
        ButterKnife.bind(this, v);
        lvList.setOnPullRefreshListener(this);
        lvList.getRefreshableView().setDividerHeight(0);
        // The adapter is recreated on every view creation and shared with showInterviews.
        adapter = createAdapter();
        lvList.setAdapter(adapter);
        return v;
    }

    public abstract BaseInterviewAdapter createAdapter();

    public abstract BaseAdapter createEmptyAdapter();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible. This can happen before onCreateView has
        // bound lvList, which is why the callbacks check for null.
        if (getUserVisibleHint() == true) {
            onRefresh();
        }
    }
}
