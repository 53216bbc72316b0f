/*
 * Shows a paged, pull-to-refresh ranking list from the server, choosing the title and the
 * requested rank identity from the current user's role. onCreate sets up the views, attaches an
 * adapter over the still empty list and starts an automatic refresh. onRefresh resets to page 1
 * and onLoadMore asks for the next page, both through loadRankList. Its parse callback reads the
 * item list and hasNextPage from the JSON, and onComplete merges the items into rankItems, toggles
 * the empty view, refreshes the adapter and advances page. Tapping a row opens a detail screen for
 * that user unless it is the current user.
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
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.my.adapter.ScoreSortAdapter;
import com.mitera.directhires.module.my.entity.RankItem;
import com.mitera.directhires.module.my.entity.RankListResult;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeekRankList extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2 {

    private SwipeRefreshListView listView;
    /**
     * Grows across pages and is cleared only when page 1 loads; the adapter is built over this
     * same list.
     */
    private List<RankItem> rankItems;
    private ScoreSortAdapter adapter;
    /**
     * Next page to request; it starts at 1 and moves on after a successful load only while the
     * server reports more pages.
     */
    private int page = 1;
    /**
     * Written in the parse callback and read in onComplete and refreshAdapter, where it decides
     * whether auto-loading stays attached.
     */
    private boolean hasNextPage = false;
    private RelativeLayout emptyView;
    private Map<Long, Boolean> selectedUsers;

    {
        rankItems = new ArrayList<>();
        selectedUsers = new HashMap<>();
    }

    private void initView() {
        if (UserSession.getRole().get() == 1) {
            initTitle("店长积分榜", true);
        } else {
            initTitle("求职者积分榜", true);
        }
        this.listView = (SwipeRefreshListView) this.findViewById(R.id.gesture_item_list);
        this.listView.setOnPullRefreshListener(this);
        this.emptyView = (RelativeLayout) this.findViewById(R.id.empty_view);
    }

    /**
     * The first call creates the adapter and the item click hookup; later calls only hand over the
     * list and notify.
     */
    private void refreshAdapter() {
        if (this.adapter == null) {
            this.adapter = new ScoreSortAdapter(this, this.rankItems, 1);
            this.listView.setAdapter(this.adapter);
            this.listView.getRefreshableView().setOnItemClickListener(this);
        } else {
            this.adapter.setRankItems(rankItems);
            this.adapter.notifyDataSetChanged();
        }
        // Removing the auto-loading listener when hasNextPage is false stops further onLoadMore
        // calls at the end of the list.
        if (this.hasNextPage) {
            this.listView.setOnAutoLoadingListener(this);
        } else {
            this.listView.setOnAutoLoadingListener(null);
        }
    }

    private void loadRankList() {
        String url = ApiConfig.URL_RANK_LIST;
        Params params = new Params();
        params.put("page", "" + page);
        // Role 1 asks for rank identity 2, and every other role asks for identity 1.
        if (UserSession.getRole().get() == 1) {
            params.put("rankIdentity", "2");
        } else {
            params.put("rankIdentity", "1");
        }
        this.getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... contents) {
                // The refresh indicator is stopped first, so it ends whether or not the response
                // is usable.
                listView.onRefreshComplete();
                // A usable result is exactly the pair message and list; a null from the parse
                // callback, when the JSON is null, lands here with the network error toast.
                if (contents == null || contents.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                RequestMessage message = (RequestMessage) contents[0];
                if (Request.isSuccess(message)) {
                    List<RankItem> list = (List<RankItem>) contents[1];
                    // The empty view shows only when the list will hold no items after this page.
                    if (list.size() == 0 && (page == 1 || rankItems.isEmpty())) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    int index = 0;
                    // Page 1 replaces the list and later pages append to it; null entries in the
                    // page are skipped.
                    if (page == 1) {
                        rankItems.clear();
                    }
                    while (index < list.size()) {
                        if (list.get(index) != null) {
                            rankItems.add(list.get(index));
                        }
                        index++;
                    }
                    refreshAdapter();
                    // Example: page 1 loads with hasNextPage true, so page becomes 2 and the next
                    // onLoadMore requests page 2; when it is false, page stays put.
                    if (hasNextPage) {
                        page++;
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                listView.onRefreshComplete();
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jo, String rawData)
                    throws JSONException, AutoLoginException, MException {
                if (jo == null) {
                    return null;
                }
                RequestMessage message = Request.parseMessage(jo);
                // A parsed message returns early with no list and skips the Gson parse of the raw
                // text.
                if (message != null) {
                    return new Object[]{message, null};
                }
                // The raw text is parsed again with Gson into the result type; a missing userList
                // becomes an empty list so onComplete can read its size.
                RankListResult result = GsonHolder.getGson().fromJson(rawData, RankListResult.class);
                List<RankItem> rankItems = result.userList;
                if (result.userList == null) {
                    rankItems = new ArrayList<>();
                }
                selectedUsers.clear();
                hasNextPage = result.hasNextPage;
                return new Object[]{message, rankItems};
            }
        });
    }

    @Override
    public void onLoadMore() {
        this.loadRankList();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes loadRankList take the page 1 path, which clears the old items
        // before adding the new ones.
        this.page = 1;
        this.loadRankList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_geek_rank_list);
        this.initView();
        // The adapter is attached before autoRefresh, so the list already has an adapter and item
        // click handling when the first page arrives.
        this.refreshAdapter();
        this.listView.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        Object object = av.getItemAtPosition(position);
        if (object == null) {
            return;
        }
        // Role 1 opens the boss detail keyed by the user's boss id; other roles open the geek
        // detail keyed by the geek id; a tap on one's own entry does nothing.
        if (UserSession.getRole().get() == 1) {
            if (object instanceof User) {
                User user = (User) object;
                if (UserSession.getUid().longValue() == user.getUserBoss().getUserId()) {
                    return;
                }
                Intent intent = new Intent(this, BossDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", user.getUserBoss().getUserId());
                // The current user's id and the row's lid go along, so the detail screen knows who
                // is viewing and from which list entry.
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", user.lid);
                ActivityLauncher.startActivity(this, intent);
            }
        } else {
            if (object instanceof User) {
                User user = (User) object;
                if (UserSession.getUid().longValue() == user.getUserGeek().getUserId()) {
                    return;
                }
                Intent intent = new Intent(this, GeekDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", user.getUserGeek().getUserId());
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", user.lid);
                ActivityLauncher.startActivity(this, intent);
            }
        }
    }
}
