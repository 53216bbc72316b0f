/*
 * Shows a paged, pull-to-refresh list of the bosses that the logged-in user follows, loaded from a
 * server endpoint. onCreate sets up the views, attaches the adapter over the shared shopKeepers
 * list, and then starts a refresh. onRefresh resets page to 1, and onLoadMore reuses the current
 * page; both go through loadShopKeepers. The request callback sets hasNextPage in
 * onParseByChildThread. Its onComplete then replaces or appends users, toggles the empty view,
 * re-runs setupAdapter to switch auto-loading on or off, and advances page. Tapping a User row
 * opens its detail screen.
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
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.entity.GeekFollowBoss;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.my.adapter.BossCardAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener2;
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

/**
 * 收藏的店长列表
 */
public class GeekInterestShopKeeperAct extends BaseActivity implements OnItemClickListener,
        OnPullRefreshListener, OnPullRefreshListener2 {

    private SwipeRefreshListView swipeListView;

    /**
     * Holds the User objects from every loaded page. The adapter is built over this same list, so
     * changes made here appear after notifyDataSetChanged.
     */
    private List<Object> shopKeepers = new ArrayList<>();
    private BossCardAdapter adapter;

    private Map<Long, Boolean> followedBossMap = new HashMap<>();


    /**
     * Page number sent with the next request: it starts at 1, onRefresh resets it, and it goes up
     * only after a successful load that reports more pages.
     */
    private int page = 1;
    // 是否有下一页，如果有则开启自动加载，否则关闭。
    private boolean hasNextPage = false;

    private RelativeLayout emptyView;

    private void initViews() {
        swipeListView = (SwipeRefreshListView) findViewById(R.id.refreshListView);

        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        // Without a login user record this returns early, so the title, the pull listener and the
        // empty view are not set up.
        if (userBean == null) {
            return;
        }
        GeekInfoBean infoData = userBean.userGeek;
        // The count appears in the title only when it is nonzero, e.g. 3 gives "收藏的店长(3)".
        if (infoData != null && infoData.geekFollowBossCount != 0) {
            initTitle("收藏的店长(" + infoData.geekFollowBossCount + ")", true);
        } else {
            initTitle("收藏的店长", true);
        }

        swipeListView.setOnPullRefreshListener(this);
        emptyView = (RelativeLayout) findViewById(R.id.rl_no_data);
    }

    private void setupAdapter() {
        // The adapter is created once; onCreate calls this before any data arrives, so later calls
        // only refresh the list the adapter already holds.
        if (adapter == null) {
            adapter = new BossCardAdapter(this, shopKeepers);
            swipeListView.setAdapter(adapter);
            swipeListView.getRefreshableView().setOnItemClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (hasNextPage) {// 有下一页时开启自动加载
            // With the activity registered, onLoadMore runs when the list reaches its end.
            swipeListView.setOnAutoLoadingListener(this);
        } else {
            swipeListView.setOnAutoLoadingListener(null);
        }

    }

    private void loadShopKeepers() {
        String url = ApiConfig.GEEK_FOLLOW_BOSS_LIST;
        Params p = new Params();
        p.put("page", page + "");
        getHttpClient().get(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected void onComplete(Object... result) {
                // The refresh indicator is stopped first so it ends on every completion path,
                // including a malformed result.
                swipeListView.onRefreshComplete();
                // A valid result is exactly [message, users]; parsing returns null when the JSON
                // object is null.
                if (result == null || result.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                RequestMessage message = (RequestMessage) result[0];
                if (Request.isSuccess(message)) {
                    List<User> users = (List<User>) result[1];
                    // The empty view shows only when this response is empty and it is the first
                    // page or nothing was loaded before. For example, page 3 returning zero users
                    // with 20 already shown keeps the list visible.
                    if (users.size() == 0 && (page == 1 || shopKeepers.isEmpty())) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    // The first page replaces the contents; later pages append to them.
                    if (page == 1) {
                        shopKeepers.clear();
                    }
                    for (int i = 0; i < users.size(); i++) {
                        // Null entries from the server are skipped.
                        if (users.get(i) != null) {
                            shopKeepers.add(users.get(i));
                        }
                    }
                    // Re-running setupAdapter refreshes the rows and turns the auto-load listener
                    // on or off from the hasNextPage value set during parsing.
                    setupAdapter();
                    // Advancing the page only after a successful load when more pages exist means
                    // the next onLoadMore fetches the following page, e.g. after page 1 with more,
                    // it requests page 2.
                    if (hasNextPage) {
                        ++page;
                    }
                }

            }

            protected void onFaild(Failed failed) {
                swipeListView.onRefreshComplete();
                T.ss(failed.error());
            }

            protected Object[] onParseByChildThread(JSONObject result, String json) throws JSONException,
                    AutoLoginException, MException {
                if (result == null) {
                    return null;
                }

                RequestMessage m = Request.parseErrorMessage(result);
                // A server error is passed on as the message with no user list.
                if (m != null) {
                    return new Object[]{m, null};
                }
                GeekFollowBoss bossBean = GsonHolder.getGson().fromJson(json, GeekFollowBoss.class);
                List<User> users = bossBean.getUsers();

                // A missing list becomes an empty one so that onComplete can read its size.
                if (users == null) {
                    users = new ArrayList<User>();
                }

                followedBossMap.clear();
                // This is set before onComplete runs, which reads it both in setupAdapter and for
                // the page increment.
                hasNextPage = bossBean.isHasNextPage();

                return new Object[]{m, users};
            }
        });
    }


    @Override
    public void onLoadMore() {
        // This loads the current page, which the last successful load has already advanced.
        loadShopKeepers();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the completed load clear the old rows before adding new ones.
        page = 1;
        loadShopKeepers();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_geek_interest_shopkeeper);
        initViews();
        setupAdapter();
        // Starts the first load through the list's refresh.
        swipeListView.beginRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o == null) {
            return;
        }

        // Only User items open the detail screen; other item types are ignored.
        if (o instanceof User) {
            User bossInfoBean = (User) o;
            // ka点
            EventTracker.track("F3_c_interested_view", null, null);

            Intent intent = new Intent(this, BossDetailNewAct.class);

            // The detail screen receives the boss's user id and the viewer's uid as extras.
            intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", bossInfoBean.getUserBoss().getUserId());

            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            ActivityLauncher.start(this, intent);
        }
    }
}
