/*
 * Shows a paged list of users from the interest-friend endpoint, with pull-to-refresh and loading
 * of more pages at the list end. onCreate sets up the title and listeners in initViews, binds an
 * adapter over the shared items list through updateList, and starts a refresh. Each request sends
 * the current page. Its callback parses users on a worker thread, then on completion replaces or
 * extends items and calls updateList, which attaches load-more only while hasNextPage is set.
 * Tapping a user opens that user's detail screen.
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
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.GeekFollowBoss;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.my.adapter.GeekCardAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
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

public class GeekInterestFriendAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener{
    private SwipeRefreshListView listView;
    private List<Object> items = new ArrayList<>();
    private GeekCardAdapter adapter;
    /**
     * The page the next request asks for. onRefresh resets it to 1, and a successful response
     * advances it while hasNextPage is true.
     */
    private int page = 1;
    private boolean hasNextPage = false;
    private RelativeLayout emptyView;
    private Map<Long, Boolean> selectionMap = new HashMap<>();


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
        // The follow count appears in parentheses in the title only when it is nonzero.
        if(geek != null && geek.geekFollowGeekCount != 0)
            initTitle("感兴趣的朋友("+geek.geekFollowGeekCount+")",true);
        else
            initTitle("感兴趣的朋友",true);
        listView.setOnPullRefreshListener(this);
        emptyView = (RelativeLayout)findViewById(R.id.empty_view);

    }

    /**
     * The first call creates the adapter over items and hooks taps on the inner list view; later
     * calls hand items over again and redraw. Load-more is attached only while hasNextPage is set,
     * so scrolling stops asking for pages after the last one.
     */
    private void updateList() {
        if(adapter == null) {
            adapter = new GeekCardAdapter(this, items);
            listView.setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(this);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
        if(hasNextPage)
            listView.setOnAutoLoadingListener(this);
        else
            listView.setOnAutoLoadingListener(null);
    }

    private void loadInterestFriends() {
        String url = ApiConfig.GEEK_INTEREST_FRIEND_URL;
        Params params = new Params();
        params.put("page", "" + page);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            // Runs off the main thread. A null root returns null, which onComplete reports with
            // the connection toast, and a parsed error message comes back with no list. On the
            // success path result[0] is null and a missing users list becomes empty. hasNextPage
            // is written here, before onComplete uses it.
            protected Object[] onParseByChildThread(JSONObject root, String responseString) throws JSONException, AutoLoginException, MException {
                if(root == null) return null;
                RequestMessage errorMessage = Request.parseErrorMessage(root);
                if(errorMessage != null) return new Object[] { errorMessage, null };

                GeekFollowBoss followBoss = GsonHolder.getGson().fromJson(responseString,GeekFollowBoss.class);
                List<User> list = followBoss.getUsers();
                if (list == null){
                    list = new ArrayList<>();
                }
                selectionMap.clear();
                hasNextPage = followBoss.isHasNextPage();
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
                    List<User> list = (List<User>) result[1];
                    // The empty view shows only when the list will hold no users after this page.
                    if(list.size() == 0 && (page == 1 || items.size() == 0))
                        emptyView.setVisibility(View.VISIBLE);
                    else
                        emptyView.setVisibility(View.GONE);

                    // A first-page response replaces the list instead of adding to it. For
                    // example, page 1 with ten users and hasNextPage true leaves ten items and
                    // page set to 2 for the next load-more.
                    if(page == 1)
                        items.clear();

                    // Null entries in the response are skipped.
                    for(int i=0; i<list.size(); i++){
                        if(list.get(i)!= null)
                            items.add(list.get(i));
                    }
                    updateList();
                    // Advances only after a successful page, using the hasNextPage it reported.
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
        loadInterestFriends();

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear items before adding the first page.
        page = 1;
        loadInterestFriends();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_friend);
        initViews();
        // Binds the still-empty adapter and leaves load-more off, since hasNextPage starts false,
        // before the first refresh begins.
        updateList();
        listView.beginRefresh();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only User entries react. They open the detail screen with the user's geek id, the
        // current uid, a "geek" source and the entry's lid.
        Object object = parent.getItemAtPosition(position);
        if(object == null) return;
        if(object instanceof User) {
            User u = (User)object;
            EventTracker.track("F3_c_interested_view", null, null);
            Intent intent = new Intent(this, GeekDetailNewAct.class);
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", u.getUserGeek().getUserId());
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("from", "geek");
            intent.putExtra("lid", u.lid);
            ActivityLauncher.startActivity(this, intent);
        }
    }
}
