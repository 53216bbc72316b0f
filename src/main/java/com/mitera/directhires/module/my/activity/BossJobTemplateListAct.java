/*
 * Shows job templates page by page in a pull-to-refresh list. onRefresh sets page to 1 and
 * onLoadMore keeps the current page, and both call loadJobTemplates. Its callback records
 * hasNextPage while parsing. onComplete then replaces or appends items, calls bindAdapter and
 * advances the page. bindAdapter creates the adapter once and attaches auto-loading only while
 * more pages remain. The activity and the anonymous callback share items, page and hasNextPage.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.JobTemplateListRes;
import com.mitera.directhires.module.my.adapter.JobPickAdapter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnAutoLoadingListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BossJobTemplateListAct extends BaseActivity implements OnItemClickListener, OnPullRefreshListener, OnAutoLoadingListener {
    private SwipeRefreshListView refreshListView;
    /**
     * The adapter is built on this same list, so changes appear after notifyDataSetChanged.
     */
    private List<Object> items = new ArrayList<Object>();
    private JobPickAdapter adapter;
    /**
     * Page number sent with the next request; it starts at 1 and is reset by onRefresh.
     */
    private int page = 1;
    /**
     * Written by the parse step of each successful response and read by onComplete and
     * bindAdapter.
     */
    private boolean hasNextPage = false;
    private RelativeLayout emptyView;
    private GCommonTitleBar titleBar;

    /**
     * Only the pull listener is attached here; bindAdapter manages the auto-loading listener.
     */
    private void initViews() {
        this.refreshListView = (SwipeRefreshListView) findViewById(R.id.lv_refresh_list);
        this.refreshListView.setOnPullRefreshListener(this);
        this.emptyView = (RelativeLayout) findViewById(R.id.rl_nodata);
        this.titleBar = (GCommonTitleBar) findViewById(R.id.title_bar);
        this.titleBar.getCenterTextView().setText("职位模板");
    }

    /**
     * The first call creates the adapter, and later calls only redraw the list it shares. The auto-loading
     * listener is attached only while more pages exist, so reaching the end stops requesting after
     * the last page.
     */
    private void bindAdapter() {
        if (this.adapter == null) {
            this.adapter = new JobPickAdapter(this, this.items);
            this.refreshListView.setAdapter(this.adapter);
            this.refreshListView.getRefreshableView().setOnItemClickListener(this);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        if (this.hasNextPage) {
            this.refreshListView.setOnAutoLoadingListener(this);
        } else {
            this.refreshListView.setOnAutoLoadingListener(null);
        }
    }

    /**
     * Sends the current page without changing it; the callback advances page after a response.
     */
    private void loadJobTemplates() {
        String url = ApiConfig.URL_JOB_TEMPLATE_LIST;
        Params params = new Params();
        params.put("page", page + "");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String cache_content) throws JSONException, AutoLoginException, MException {
                // A null return makes onComplete show the network-failure toast.
                if (json == null) {
                    return null;
                }
                RequestMessage msg = Request.parseErrorMessage(json);
                if (msg != null) {
                    // A server error returns two elements, so onComplete passes its length check
                    // and isSuccess decides.
                    return new Object[]{msg, null};
                }
                JobTemplateListRes resultRes = (JobTemplateListRes)
                        GsonHolder.getGson().fromJson(cache_content, JobTemplateListRes.class);
                ArrayList jobTemplates = resultRes.getResult();

                if (jobTemplates == null) {
                    jobTemplates = new ArrayList<>();
                }

                // Set here before onComplete runs, so the page++ and the auto-loading toggle in
                // bindAdapter both see this response's value.
                hasNextPage = resultRes.isHasNextPage();
                return new Object[]{msg, jobTemplates};
            }

            @Override
            protected void onFaild(Failed f) {
                // Stops the refresh spinner even on failure, so the list does not stay in the
                // loading state.
                refreshListView.onRefreshComplete();
                T.ss(f.error());
            }

            @Override
            protected void onComplete(Object... objects) {
                refreshListView.onRefreshComplete();
                if (objects != null && objects.length == 2) {
                    if (Request.isSuccess((RequestMessage) objects[0])) {
                        List result = (List) objects[1];
                        // The empty view shows only when no rows remain, so an empty later page
                        // keeps the loaded rows visible.
                        if (result.size() == 0 && (page == 1 || items.isEmpty())) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // For example, page 1 returns 10 rows with more available, so the rows are
                        // replaced and page becomes 2. The next onLoadMore then requests page 2
                        // and appends to those rows.
                        if (page == 1) {
                            items.clear();
                        }
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i) != null) {
                                items.add(result.get(i));
                            }
                        }
                        bindAdapter();
                    }
                    // With no further pages, page stays put and bindAdapter has already detached
                    // auto-loading, so no further request is made.
                    if (hasNextPage) {
                        page++;
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadJobTemplates();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_boss_job_template_list);
        initViews();
        // Binding before any data exists creates the empty adapter; hasNextPage is still false, so
        // auto-loading starts detached.
        bindAdapter();
        this.refreshListView.autoRefresh();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only FindBossGeekV2 rows open a detail screen; any other row type does nothing.
        Object item = adapterView.getItemAtPosition(position);
        if (item != null) {
            if (item instanceof FindBossGeekV2) {
                EventTracker.track("F3_b_intrested_view", null, null);
                FindBossGeekV2 findBossForGeekV2 = (FindBossGeekV2) item;
                Intent intent = new Intent(this, GeekDetailNewAct.class);
                // The detail screen receives the geek id, the current user id, a "from" marker and
                // the row's lid.
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", findBossForGeekV2.userId);
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("from", "boss");
                intent.putExtra("lid", findBossForGeekV2.lid);
                ActivityLauncher.startActivity(this, intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear the existing rows instead of appending.
        this.page = 1;
        loadJobTemplates();
    }
}
