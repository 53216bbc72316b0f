/*
 * Shows a paged, pull-to-refresh list of users fetched from one endpoint, sending page plus lng
 * and lat read from LocationService.location. A pull refresh resets page to 1 and replaces the
 * list; auto-loading raises page and appends, lowering it again if the request fails. Both loads
 * stamp every user with the response's lid, record hasNextPage and drop users whose uid was
 * already seen. updateListView then pushes items to the adapter and keeps auto-loading attached
 * only while hasNextPage holds. Tapping a user opens GeekDetailNewAct; a banner click opens the ad
 * url and reports it.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import com.mitera.directhires.module.main.adapter.FindC2GeekAdapter;
import com.mitera.directhires.module.main.entity.AdvBean;
import com.mitera.directhires.module.main.entity.FindGeekBossRes;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.views.cycle.viewpager.OnBannerClickListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener2;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeekFindFriendAct extends BaseActivity implements AdapterView.OnItemClickListener, OnBannerClickListener,
    OnPullRefreshListener, OnPullRefreshListener2 {
    private FindC2GeekAdapter adapter;

    private SwipeRefreshListView refreshList;
    
    /**
     * 1-based page number sent with each request. onRefresh sets it to 1 and onLoadMore raises it
     * before requesting, so each failed next-page load has to lower it again.
     */
    private int page = 1;
    /**
     * Set from the response while parsing, and read by updateListView to attach or detach
     * auto-loading.
     */
    private boolean hasNextPage;

    /**
     * The same list object is given to the adapter when it is created and again through setItems,
     * so it holds everything shown.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Uids already placed in items; only the keys are used, and every value is true. A first-page
     * load clears it, while next-page loads keep adding to it.
     */
    private Map<Long, Boolean> seenUids = new HashMap<>();

    // 只保留之前未出现过的用户，避免分页时重复
    private List<Object> filterUnseen(List<User> list) {
        List<Object> results = new ArrayList<>();
        // A null list gives an empty result, never null, so callers can addAll it directly.
        if (list == null) {
            return results;
        }
        for (User item : list) {
            // Each new uid is recorded as soon as it is kept, so a uid repeated within one page is
            // also kept only once. For example, uids 5, 7, 5 with 7 already seen yield only the
            // first 5.
            if (!seenUids.containsKey(item.getUid())) {
                seenUids.put(item.getUid(), true);
                results.add(item);
            }
        }
        return results;
    }

    private void updateListView() {
        // The first call creates the adapter over items and registers item clicks; later calls
        // only hand it items and redraw. onCreate calls this once while items is empty, so the
        // adapter exists before any load.
        if (adapter == null) {
            adapter = new FindC2GeekAdapter(this, items);
            refreshList.setAdapter(adapter);
            refreshList.getRefreshableView().setOnItemClickListener(this);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        
        // Auto-loading stays attached only while the last response reported a further page, so
        // onLoadMore stops being triggered after the last page.
        if (hasNextPage)
            refreshList.setOnAutoLoadingListener(this);
        else
            refreshList.setOnAutoLoadingListener(null);
    }

    private void loadFirstPage() {
        String lng = "";
        String lat = "";
        LocationService.LocationBean location = LocationService.location;
        // Without a location, lat and lng are sent as empty strings.
        if (location != null) {
            lat = location.latitude + "";
            lng = location.longitude + "";
        }
        String url = ApiConfig.URL_FIND_FRIEND;
        Params params = new Params();
        params.put("page", page + "");
        params.put("lng", lng);
        params.put("lat", lat);

        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String txt)
                    throws JSONException, AutoLoginException, MException {
                // A null response returns null, which onComplete reports as a connection error.
                // Otherwise the result has two slots, the message and then the filtered users, and
                // an error message comes with null data.
                if (response == null) return null;

                RequestMessage requestMessage = Request.parseErrorMessage(response);
                if (requestMessage != null) {
                    return new Object[] {requestMessage, null};
                }
                FindGeekBossRes geekBossRes = GsonHolder.getGson().fromJson(txt, FindGeekBossRes.class);
                List<User> dataList = null;
                if (geekBossRes != null) {
                    dataList = geekBossRes.getResult();
                    for (User u : dataList) {
                        u.lid = geekBossRes.getLid();
                    }
                    hasNextPage = geekBossRes.isHasNextPage();
                }
                // Clearing first means a refresh filters duplicates only within the new first
                // page, not against the list it is about to replace.
                seenUids.clear();
                return new Object[] {requestMessage, filterUnseen(dataList)};
            }

            @Override
            protected void onFaild(Failed failed) {
                refreshList.onRefreshComplete();
                T.ss(failed.error());
            }

            @Override
            protected void onComplete(Object... results) {
                refreshList.onRefreshComplete();
                refreshList.onRefreshComplete();
                if (results != null && results.length == 2) {
                    RequestMessage requestMessage = (RequestMessage) results[0];
                    boolean isOK = Request.isSuccess(requestMessage);
                    // On success the whole list is replaced; an unsuccessful message leaves the
                    // list as it was.
                    if (isOK) {
                        items.clear();
                        List<Object> data = (List<Object>) results[1];
                        items.addAll(data);
                        updateListView();
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }

            }

        });
    }

    private void loadNextPage() {
        String lng = "";
        String lat = "";
        LocationService.LocationBean location = LocationService.location;
        if (location != null) {
            lat = location.latitude + "";
            lng = location.longitude + "";
        }
        String url = ApiConfig.URL_FIND_FRIEND;
        Params params = new Params();
        params.put("page", page + "");
        params.put("lng", lng);
        params.put("lat", lat);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String txt)
                    throws JSONException, AutoLoginException, MException {
                if (response == null) return null;

                RequestMessage requestMessage = Request.parseErrorMessage(response);
                if (requestMessage != null) {
                    return new Object[] {requestMessage, null};
                }
                FindGeekBossRes geekBossRes = GsonHolder.getGson().fromJson(txt, FindGeekBossRes.class);
                List<User> dataList = null;
                if (geekBossRes != null) {
                    dataList = geekBossRes.getResult();
                    for (User u : dataList) {
                        u.lid = geekBossRes.getLid();
                    }
                    hasNextPage = geekBossRes.isHasNextPage();
                }
                return new Object[] {requestMessage, filterUnseen(dataList)};
            }

            @Override
            protected void onFaild(Failed failed) {
                refreshList.onRefreshComplete();
                // Undoes onLoadMore's increment so that the next scroll asks for the same page
                // again. For example, a failed request for page 3 sets page back to 2, and the
                // next onLoadMore requests 3 again.
                page--;
                T.ss(failed.error());
            }

            @Override
            protected void onComplete(Object... results) {
                refreshList.onRefreshComplete();
                if (results != null && results.length == 2) {
                    RequestMessage requestMessage = (RequestMessage) results[0];
                    boolean isOK = Request.isSuccess(requestMessage);
                    if (isOK) {
                        List<Object> data = (List<Object>) results[1];
                        // Appends rather than replaces; filterUnseen has already removed users
                        // seen on earlier pages since the last refresh.
                        items.addAll(data);
                        updateListView();
                    } else {
                        page--;
                    }
                } else {
                    page--;
                    T.ss("网络连接异常，数据提交失败");
                }

            }

        });
    }

    @Override
    public void onBannerClick(Object data, int position) {
        // Anything that is not an AdvBean is ignored. For an ad, the click is tracked, its url is
        // opened with its id, and an app-banner-click action is posted.
        if (data == null ||! (data instanceof AdvBean)) return;
        AdvBean advBean = (AdvBean) data;
        
        EventTracker.track("F1_c_ad", null, null);
        Logger.info(TAG, "点击了广告" + advBean.url + "bean.id" + advBean.id);
        ShopZpUtil.openUrlWithId(this, advBean.url, advBean.id);
        Params params = new Params();
        params.put("action", "app-banner-click");
        params.put("p", advBean.id + "");
        ActionReporter.postParams(params);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFirstPage();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_geek_find_friend);
        initTitle("找朋友", true);

        refreshList = findViewById(R.id.refresh_list);
        refreshList.setOnPullRefreshListener(this);
        
        // Runs before doAutoRefresh so that the adapter is set on the list before the first load
        // starts.
        updateListView();
        
        refreshList.doAutoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reading through the AdapterView rather than from items keeps positions right if the list
        // view adds headers; only User items open a detail screen.
        Object item = adapterView.getItemAtPosition(position);
        if (item == null) return;
        if (item instanceof User) {
            User user = (User) item;
            Intent intent = new Intent(this, GeekDetailNewAct.class);
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", user.getUserGeek().getUserId());
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("from", "geek");
            // lid is the value stamped onto this user from its response during parsing.
            intent.putExtra("lid", user.lid);
            ActivityLauncher.start(this, intent);
        }
    }
}
