/*
 * Shows a paged list of jobs from the interest-job endpoint, with pull-to-refresh and loading of
 * more pages at the list end. onCreate sets up the title and listeners in initViews, binds an
 * adapter over the shared items list through updateList, and starts a refresh. Each request sends
 * the current page. Its callback parses jobs on a worker thread, then on completion replaces or
 * extends items and calls updateList, which attaches load-more only while hasNextPage is set.
 * Tapping a job opens its detail screen in one of two ways, chosen by the job's kind.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.adapter.JobCardAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeekInterestJobAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener{
    private SwipeRefreshListView listView;
    private List<Object> items = new ArrayList<>();
    private JobCardAdapter adapter;
    /**
     * The page the next request asks for. onRefresh resets it to 1, and a successful response
     * advances it while hasNextPage is true.
     */
    private int page = 1;
    private boolean hasNextPage = false;
    private RelativeLayout emptyView;


    /**
     * With no logged-in user this returns before the title, the pull-refresh listener and
     * emptyView are set, so they stay unset.
     */
    private void initViews() {
        listView = (SwipeRefreshListView)findViewById(R.id.list);
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        if(user == null)
            return;
        GeekInfoBean geek = user.userGeek;
        // The saved-job count appears in parentheses in the title only when it is nonzero.
        if(geek != null && geek.geekFollowJobCount != 0)
            initTitle("收藏的工作(" + geek.geekFollowJobCount + ")",true);
        else
            initTitle("收藏的工作",true);
        listView.setOnPullRefreshListener(this);
        emptyView = (RelativeLayout)findViewById(R.id.empty_view);

    }

    /**
     * The adapter is built with items on the first call; later calls only tell it to redraw,
     * without passing the list again. Load-more stays attached only while hasNextPage is set.
     */
    private void updateList() {
        if(adapter == null) {
            adapter = new JobCardAdapter(this, items);
            listView.setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        if(hasNextPage)
            listView.setOnAutoLoadingListener(this);
        else
            listView.setOnAutoLoadingListener(null);
    }

    private void loadInterestJobs() {
        String url = ApiConfig.GEEK_INTEREST_JOB_URL;
        Params params = new Params();
        params.put("page", "" + page);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            // Runs off the main thread. A null root returns null, which onComplete reports with
            // the connection toast, and a parsed error message comes back with no list. On the
            // success path result[0] is null and a missing jobs list becomes empty. hasNextPage is
            // set here, before onComplete uses it.
            protected Object[] onParseByChildThread(JSONObject root, String responseString) throws JSONException, AutoLoginException, MException {
                if(root == null) return null;
                RequestMessage errorMessage = Request.parseErrorMessage(root);
                if(errorMessage != null) return new Object[] { errorMessage, null };
                GeekFollowJobRes geekFollowJobRes = GsonHolder.getGson().fromJson(responseString,GeekFollowJobRes.class);
                List<Job> list = geekFollowJobRes.getJobs();
                if (list == null){
                    list = new ArrayList<>();
                }
                hasNextPage = geekFollowJobRes.isHasNextPage();
                return new Object[] { errorMessage, list };
            }

            @Override
            protected void onComplete(Object... result) {
                // Called first so the refresh indicator stops whatever the outcome.
                listView.onRefreshComplete();
                if(result == null || result.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                if(Request.isSuccess((RequestMessage) result[0])) {
                    List<Job> list = (List<Job>) result[1];
                    // Shown only when no jobs are listed at all, so an empty later page keeps
                    // the jobs already listed.
                    if(list.size() == 0 && (page == 1 || items.size() == 0))
                        emptyView.setVisibility(View.VISIBLE);
                    else
                        emptyView.setVisibility(View.GONE);

                    // A first-page response replaces the list. For example, page 1 with eight jobs
                    // and hasNextPage true leaves eight items and page set to 2 for the next
                    // load-more.
                    if(page == 1)
                        items.clear();

                    // Null jobs in the response are skipped.
                    if(list != null && list.size() > 0){
                        for(int i=0; i<list.size(); i++){
                            if(list.get(i) != null)
                                items.add(list.get(i));
                        }
                    }
                    updateList();
                    // Advances only after a successful response while hasNextPage is true, so the
                    // next onLoadMore asks for the following page.
                    if(hasNextPage)
                        page++;
                }
            }

            protected void onFaild(Failed error) {
                listView.onRefreshComplete();
                T.ss(error.error());
            }
        });
    }
    @Override
    public void onLoadMore() {
        loadInterestJobs();

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear items before adding the first page.
        page = 1;
        loadInterestJobs();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_job);
        initViews();
        // Binds the still-empty adapter and leaves load-more off, since hasNextPage starts false,
        // before the first refresh begins.
        updateList();
        listView.beginRefresh();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Non-Job entries are ignored; each tap on a job is tracked before the detail screen
        // opens.
        Object object = parent.getItemAtPosition(position);
        if(object == null) return;
        if(object instanceof Job) {
            Job j = (Job)object;
            EventTracker.track("F3_c_interested_view", null, null);
            // Kind 1 jobs open BossJobDetailAct directly with the job id and lid. Every other kind
            // goes through BossJobDetailAct.launch, which also gets the job's user id.
            if (j.getKind() == 1) {
                Intent intent = new Intent(this, BossJobDetailAct.class);
                intent.putExtra("jobid", j.getJobId());
                intent.putExtra("lid", j.getLid());
                ActivityLauncher.startActivity(this, intent);

            } else
                BossJobDetailAct.launch(this, j.getJobId(), j.getUserId(), j.getLid(), 2);
        }
    }
}
