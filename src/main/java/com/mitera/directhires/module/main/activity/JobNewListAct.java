/*
 * Shows a paged list of jobs: new jobs, or, when the launching intent carries a "code" extra, jobs
 * related to that code, which decides both the title and the request URL. onCreate reads the code,
 * sets up the views and adapter, then starts a refresh. onRefresh and onLoadMore both lead into
 * requestJobs, whose callback parses the response on a worker thread, stores hasNextPage, and then
 * merges the jobs into the shared jobs list and calls setupList. The fields page and hasNextPage
 * are shared between each request and its callback and drive pagination, and tapping a Job opens
 * its detail screen.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.adapter.JobAdapter;
import com.mitera.directhires.module.main.entity.GeekNewListRes;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener2;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item click, pull refresh and auto-load listener, so every list event
 * leads back into requestJobs or onItemClick.
 */
public class JobNewListAct extends BaseActivity implements AdapterView.OnItemClickListener, OnPullRefreshListener, OnPullRefreshListener2 {

    private SwipeRefreshListView listView;
    /**
     * Backing list shared with the adapter; a page 1 result replaces its contents, later pages
     * append to it, and null entries are skipped.
     */
    private List<Object> jobs = new ArrayList<Object>();
    private JobAdapter adapter;
    /**
     * The next page to request. It starts at 1, and onRefresh resets it to 1. After a successful
     * response it advances only while hasNextPage is true.
     */
    private int page = 1;
    /**
     * Written while each response is parsed and read afterwards by setupList and the page advance;
     * it is false until the first response, so no auto-load listener is attached before then.
     */
    private boolean hasNextPage = false;
    private RelativeLayout emptyView;

    // 相关职位的 code，为空时展示新职位
    private String code;

    private GCommonTitleBar titleBar;

    private Map<Long, Boolean> selectedMap = new HashMap<Long, Boolean>();

    /**
     * Must run after code is read, since the title text depends on it; it also registers this
     * activity for pull refresh.
     */
    private void initViews() {
        titleBar = findViewById(R.id.topbar);

        if (TextUtils.isEmpty(code)) {
            titleBar.getCenterTextView().setText("新职位");
        } else {
            titleBar.getCenterTextView().setText("相关职位");
        }

        listView = findViewById(R.id.pull_refresh_list);
        listView.setOnPullRefreshListener(this);
        emptyView = findViewById(R.id.layout_reconnect);
    }

    /**
     * The first call creates the adapter over the jobs list and wires item clicks; later calls
     * hand the same list back and notify a change. The auto-load listener is attached only while
     * hasNextPage is true, so onLoadMore can fire only after the server reported another page.
     */
    private void setupList() {
        if (adapter == null) {
            adapter = new JobAdapter(this, jobs, false);
            listView.setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(this);

        } else {
            adapter.setItems(jobs);
            adapter.notifyDataSetChanged();
        }

        if (hasNextPage) {
            listView.setOnAutoLoadingListener(this);
        } else {
            listView.setOnAutoLoadingListener(null);
        }
    }

    /**
     * Sends a GET for the current page with the stored longitude and latitude, adding the code
     * only for related jobs.
     */
    private void requestJobs() {

        String url;

        if (TextUtils.isEmpty(code)) {
            url = ApiConfig.NEW_JOB_LIST_URL;
        } else {
            url = ApiConfig.RELATED_JOB_LIST_URL;
        }

        Params params = new Params();
        params.put("page", page + "");
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("lng", SP.get().getString("app.lng"));//增加用户定位信息
        params.put("lat", SP.get().getString("app.lat"));

        // Keeps the page this request was for, to compare with page when the response arrives; for
        // example, if a pull refresh resets page to 1 while a page 3 request is in flight, the
        // page 3 response is dropped.
        final int requestPage = page;
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                // A response for a page other than the current one is outdated and ignored.
                if (requestPage != page) {
                    return;
                }
                // Stops the refresh indicator before the result checks, so it also stops on
                // malformed results.
                listView.onRefreshComplete();

                // A result that is not the two-element array built in onParseByChildThread shows a
                // network error toast and leaves the list unchanged.
                if (objects == null || objects.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                // objects[0] holds the error message parsed from the response, or null when
                // parseErrorMessage found none.
                Request.RequestMessage m = (Request.RequestMessage) objects[0];
                if (Request.isSuccess(m)) {
                    // This local list shadows the field, hence the JobNewListAct.this qualifier
                    // below.
                    List<Job> jobs = (List<Job>) objects[1];
                    // On the first page the empty view shows only when the server returned no
                    // jobs; empty later pages leave it as it is.
                    if (page == 1) {
                        if (jobs.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // Clearing before adding makes a refresh replace the old list instead of
                    // appending to it.
                    if (page == 1) {
                        JobNewListAct.this.jobs.clear();
                    }
                    for (int i = 0; i < jobs.size(); i++) {
                        if (jobs.get(i) != null) {
                            JobNewListAct.this.jobs.add(jobs.get(i));
                        }
                    }

                    setupList();

                    // Page advances only when another page exists. Example: page 1 with
                    // hasNextPage true leaves page 2 for the next onLoadMore; if page 2 reports no
                    // next page, page stays 2 and setupList has already removed the auto-load
                    // listener.
                    if (hasNextPage) {
                        page++;
                    }
                }


            }

            @Override
            protected void onFaild(Failed f) {
                // A failure stops the refresh indicator and shows the error text; page and the
                // list keep their values, so a retry requests the same page.
                listView.onRefreshComplete();
                T.ss(f.error());
            }

            // Runs on a worker thread: it returns null for a missing body, [error, null] when the
            // body holds an error message, and otherwise [null, jobs], with a missing result list
            // turned into an empty one.
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String jsonText) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage m = Request.parseErrorMessage(json);
                if (m != null) {
                    return new Object[]{m, null};
                } else {
                    GeekNewListRes rsp = GsonHolder.getGson().fromJson(jsonText, GeekNewListRes.class);
                    List<Job> jobs = rsp.getResult();
                    if (jobs == null) {
                        jobs = new ArrayList<Job>();
                    }
                    // The shared flag is set during parsing so that onComplete and setupList act
                    // on this response's value.
                    hasNextPage = rsp.isHasNextPage();
                    return new Object[]{m, jobs};
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        requestJobs();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestJobs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_genius_list);


        code = getIntent().getStringExtra("code");


        initViews();
        setupList();
        listView.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only Job items open a detail screen, after an analytics event is tracked; other item
        // types are ignored.
        Object item = parent.getItemAtPosition(position);
        if (item == null) return;
        if (item instanceof Job) {
            // F3_b_intrested_view 埋点
            EventTracker.track("F3_b_intrested_view", null, null);
            Job job = (Job) item;
            if (job == null) {
                return;
            }
            // Kind 1 builds the BossJobDetailAct intent here with the extras jobid, bossId, lid
            // and lid2; other kinds go through BossJobDetailAct.start with the same ids plus more
            // arguments. Both tag the launch with the same lid2 value.
            if (job.kind == 1) {
                Intent mIntent = new Intent(this, BossJobDetailAct.class);
                mIntent.putExtra("jobid", job.jobId);
                mIntent.putExtra("bossId", job.id);
                mIntent.putExtra("lid", job.lid);
                mIntent.putExtra("lid2", "F3-geek-integral-list");
                ActivityLauncher.startActivity(this, mIntent);
            } else {
                BossJobDetailAct.start(this, job.jobId, job.id, job.lid, "F3-geek-integral-list", "", false, 2);
            }
        }
    }
}
