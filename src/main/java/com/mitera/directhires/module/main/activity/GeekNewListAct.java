/*
 * Shows a paged, pull-to-refresh list of job seekers from the server and opens a seeker's detail
 * screen when one is tapped. onCreate builds the views and an empty adapter, then starts an
 * automatic refresh. onRefresh resets pageNo to 1 before calling fetchList, while onLoadMore
 * fetches whatever pageNo currently holds. fetchList parses the reply on a worker thread into a
 * message and a list. On success, onComplete replaces dataList (page 1) or appends to it, then
 * calls refreshList. hasNextPage, written by the parser, decides both whether auto-loading stays
 * attached and whether pageNo advances.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.adapter.FindB2GeekAdapter;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.GeekNewListResV2;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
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
 * 新求职者列表
 */
public class GeekNewListAct extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener {

    // 数据列表
    private List<Object> dataList = new ArrayList<>();
    // 数据列表适配器
    private FindB2GeekAdapter adapter;
    // 页码
    private int pageNo = 1;
    // 是否有下一页
    private boolean hasNextPage = false;
    // 下拉刷新列表
    private SwipeRefreshListView listView;
    // 空列表提示
    private RelativeLayout emptyView;
    // 导航条
    private GCommonTitleBar titleBar;

    /**
     * Keyed by id; the only use here is being emptied each time a response is parsed.
     */
    private Map<Long, Boolean> visitedIds = new HashMap<>();

    /**
     * 初始化视图
     */
    private void initViews() {
        listView = findViewById(R.id.lv_seek);
        titleBar = findViewById(R.id.titleBar);
        titleBar.getCenterTextView().setText("新求职者");
        // Only the pull-refresh listener is set here; the auto-loading listener is attached later
        // by refreshList, once hasNextPage is known.
        listView.setOnPullRefreshListener(this);
        emptyView = findViewById(R.id.rl_empty_view);
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        // The adapter is created on the first call (from onCreate, with an empty list), so the
        // adapter and item-click listener are wired once; later calls hand dataList over again and
        // notify the adapter.
        if (adapter == null) {
            adapter = new FindB2GeekAdapter(this, dataList, false);
            listView.setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(this);
        } else {
            adapter.setItems(dataList);
            adapter.notifyDataSetChanged();
        }
        // Auto-loading stays attached only while the server reports another page; passing null on
        // the last page stops further onLoadMore calls.
        if (hasNextPage) {
            listView.setOnAutoLoadingListener(this);
        } else {
            listView.setOnAutoLoadingListener(null);
        }
    }

    /**
     * 请求数据列表
     */
    private void fetchList() {
        String url = ApiConfig.GEEK_NEW_LIST;
        Params params = new Params();
        // The page goes as a string, with the longitude and latitude strings stored in shared
        // preferences under app.lng and app.lat.
        params.put("page", pageNo + "");
        params.put("lng", SP.get().getString("app.lng"));
        params.put("lat", SP.get().getString("app.lat"));
        // Snapshot of the page this request asks for, which onComplete compares with pageNo. For
        // example, loading page 3 and then pulling to refresh sets pageNo to 1, so the late page-3
        // reply is dropped.
        final int requestPage = pageNo;
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onFaild(Failed error) {
                listView.onRefreshComplete();
                T.ss(error.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject rootJsonObject, String raw) throws JSONException,
                    AutoLoginException, MException {
                // A null return is what onComplete's results == null branch reports as a network
                // error.
                if (rootJsonObject == null) {
                    return null;
                }
                // When the root carries a request message, the body is not parsed and the list
                // slot is null; onComplete then relies on Request.isSuccess for that message.
                Request.RequestMessage message = Request.parseMessage(rootJsonObject);
                if (message != null) {
                    return new Object[]
                            {
                                    message, null
                            };
                }
                // The whole raw text is parsed with Gson, and a null result list becomes an empty
                // one so onComplete can call size on it.
                GeekNewListResV2 res = GsonHolder.getGson().fromJson(raw, GeekNewListResV2.class);

                List<FindBossGeekV2> result = res.getResult();
                if (result == null) {
                    result = new ArrayList<>();
                }

                visitedIds.clear();

                // Written on the parsing thread before onComplete reads it in refreshList and in
                // the pageNo step.
                hasNextPage = res.isHasNextPage();

                return new Object[]
                        {
                                message, result
                        };
            }

            @Override
            protected void onComplete(Object... results) {
                // A response for a page other than the current one is outdated and ignored.
                if (requestPage != pageNo) {
                    return;
                }
                listView.onRefreshComplete();
                // Anything other than a two-element array is shown as a failure toast; pageNo is
                // left unchanged, so the same page can be requested again.
                if (results == null || results.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                // results[0] is null on the normal parse path, so how Request.isSuccess treats a
                // null message decides whether the list is applied.
                Request.RequestMessage resMsg = (Request.RequestMessage) results[0];
                if (Request.isSuccess(resMsg)) {
                    List<FindBossGeekV2> data = (List<FindBossGeekV2>) results[1];
                    // The empty view is toggled only for the first page; an empty later page
                    // leaves it as it was.
                    if (pageNo == 1) {
                        if (data.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    if (pageNo == 1) {
                        dataList.clear();
                    }
                    // Null entries are skipped, so the adapter never receives them.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) != null) {
                            dataList.add(data.get(i));
                        }
                    }
                    refreshList();
                    // Advances after each successful request while more pages exist, e.g. page 1
                    // with hasNextPage true makes the next onLoadMore ask for page 2.
                    if (hasNextPage) {
                        pageNo++;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        fetchList();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onComplete clear dataList before adding the new rows.
        pageNo = 1;
        fetchList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_geek_list);
        initViews();
        // Runs before any data arrives: it creates the adapter around the empty list, registers
        // item clicks and detaches auto-loading, since hasNextPage starts false.
        refreshList();
        listView.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter view, so null items and anything that isn't a
        // FindBossGeekV2 are ignored.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        if (item instanceof FindBossGeekV2) {
            EventTracker.track("F3_b_intrested_view",null,null);

            FindBossGeekV2 gBean = (FindBossGeekV2) item;
            // The extras carry the seeker's userId, the session uid, the source "boss", the item's
            // lid and a fixed lid2 tag.
            Intent intent = new Intent(this, GeekDetailNewAct.class);
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", gBean.userId);
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("from", "boss");
            intent.putExtra("lid", gBean.lid);
            intent.putExtra("lid2", "F3-boss-integral-list");
            ActivityLauncher.start(this, intent);
        }
    }

}
