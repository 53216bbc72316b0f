/*
 * Lists the job seekers a boss follows, fetched page by page from boss/follow/geek/list using the
 * page number held in the page field. onCreate wires three gestures. A pull resets page to 1 and
 * reloads. Reaching the end loads more only while hasNextPage is set. A long press on a
 * FindBossGeekV2 row opens a confirmation whose listener, BossInterestAct$2, receives the seeker
 * and its position. The answers go to BossInterestAct$1 and BossInterestAct$3, each built with
 * this activity. The static methods at the end take the activity as an argument and expose its
 * private fields and methods.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * The job seekers a boss has collected ("我收藏的人"), a page at a time from the server. Pulling
 * refreshes from the first page, reaching the end loads the next one, and a long press offers to
 * remove the seeker from the collection.
 */
public class BossInterestAct extends BaseActivity {

    private GCommonTitleBar titleBar;
    private SwipeRefreshListView listView;
    private View emptyView;
    private GeekRowAdapter adapter;
    /**
     * Rows behind the adapter, typed Object, so getView casts each entry to FindBossGeekV2 and the
     * long press checks with instanceof first.
     */
    private final List<Object> items = new ArrayList<>();
    /** Cleared on every answer; nothing else reads it yet. */
    private final List<Object> cacheList = new ArrayList<>();
    /**
     * Never null after onCreate: it falls back to an empty BossInfoBean when there is no logged-in
     * user or boss info, so refreshTitle can read bossFollowGeekCount without a check.
     */
    private BossInfoBean userBoss;
    /**
     * Page number sent to the server, starting at 1. loadData sends the current value unchanged;
     * only the pull listener and increasePage change it.
     */
    private int page = 1;
    /**
     * False until setHasNextPage sets it; while false, reaching the end of the list only ends the
     * loading state.
     */
    private boolean hasNextPage;

    /** Opens the list. */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BossInterestAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_interest);
        initTitle("我收藏的人", true);
        titleBar = (GCommonTitleBar) findViewById(R.id.title_bar);
        listView = (SwipeRefreshListView) findViewById(R.id.lv_boss_interest);
        emptyView = findViewById(R.id.tv_boss_interest_empty);
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        userBoss = user != null && user.userBoss != null ? user.userBoss : new BossInfoBean();
        adapter = new GeekRowAdapter();
        listView.setAdapter(adapter);
        // Resetting to page 1 before loading makes every pull start over from the first page.
        listView.setOnPullRefreshListener(() -> {
            page = 1;
            loadData();
        });
        listView.setOnAutoLoadingListener(new SwipeRefreshListView.OnAutoLoadingListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    loadData();
                } else {
                    // With no further page, onLoadComplete is still called so the auto-loading
                    // state ends even though nothing is fetched.
                    listView.onLoadComplete();
                }
            }
        });
        // The position is used directly as an index into items. Returning true consumes the long
        // press.
        listView.getRefreshableView().setOnItemLongClickListener((parent, view, position, id) -> {
            Object item = items.get(position);
            if (item instanceof FindBossGeekV2) {
                // The seeker and its position go to BossInterestAct$2 so the confirmation acts on
                // that row.
                ConfirmDialog dialog = new ConfirmDialog(this, new BossInterestAct$2(this, (FindBossGeekV2) item, position));
                dialog.setTitle("取消收藏");
                dialog.setContent("确定不再收藏该求职者吗？");
                dialog.show();
            }
            return true;
        });
        // The first page is requested as soon as the views and listeners are set up.
        loadData();
    }

    /** Loads the current page of collected seekers. */
    private void loadData() {
        String url = ApiConfig.api("boss/follow/geek/list");
        Params p = new Params();
        p.put("page", String.valueOf(page));
        // The signed parameters come from Request.buildParams for this url, and the answer is
        // handled by BossInterestAct$1.
        getHttpClient().get(url, Request.buildParams(url, p), new BossInterestAct$1(this));
    }

    /** Removes the seeker from the collection on the server; BossInterestAct$3 drops the row. */
    private void cancelFollow(FindBossGeekV2 geek, int position) {
        String url = ApiConfig.api("follow/geek");
        Params p = new Params();
        // The seeker is identified by userId, and the row position travels with the callback
        // rather than with the request.
        p.put("geekId", String.valueOf(geek.userId));
        p.put("remove", "1");
        getHttpClient().post(url, Request.buildParams(url, p), new BossInterestAct$3(this, position));
    }

    /** Shows the collected count in the title. */
    private void refreshTitle() {
        // A count of 0 or less shows the plain title; for example, a count of 12 shows 我收藏的人(12).
        titleBar.getCenterTextView().setText(userBoss.bossFollowGeekCount > 0
            ? String.format("我收藏的人(%s)", userBoss.bossFollowGeekCount) : "我收藏的人");
    }

    /** A collected seeker's row: name, then age, degree and experience. */
    class GeekRowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as given; only when none is passed is the two-line system
            // layout inflated.
            View view = convertView != null ? convertView
                : LayoutInflater.from(BossInterestAct.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            // Relies on every entry in items being a FindBossGeekV2; any other type fails this
            // cast.
            FindBossGeekV2 geek = (FindBossGeekV2) items.get(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(geek.name);
            // The second line joins the parts present with " | ": age only when above 0, then
            // degree and experience when non-empty. For example, age 25, degree 本科 and no
            // experience give "25岁 | 本科".
            StringBuilder sb = new StringBuilder();
            if (geek.age > 0) {
                sb.append(geek.age).append("岁");
            }
            for (String s : new String[]{geek.degreeDesc, geek.experienceDesc}) {
                if (s != null && s.length() > 0) {
                    sb.append(sb.length() > 0 ? " | " : "").append(s);
                }
            }
            ((TextView) view.findViewById(android.R.id.text2)).setText(sb.toString());
            return view;
        }
    }

    static SwipeRefreshListView getListView(BossInterestAct act) {
        return act.listView;
    }

    static int getPage(BossInterestAct act) {
        return act.page;
    }

    static void increasePage(BossInterestAct act) {
        // Advances the page by one; loadData never changes it itself.
        act.page++;
    }

    static View getEmptyView(BossInterestAct act) {
        return act.emptyView;
    }

    static List<Object> getItems(BossInterestAct act) {
        return act.items;
    }

    static List<Object> getCacheList(BossInterestAct act) {
        return act.cacheList;
    }

    static void refreshAdapter(BossInterestAct act) {
        act.adapter.notifyDataSetChanged();
    }

    static BaseAdapter getAdapter(BossInterestAct act) {
        return act.adapter;
    }

    static GCommonTitleBar getTitleBar(BossInterestAct act) {
        return act.titleBar;
    }

    static BossInfoBean getUserBoss(BossInterestAct act) {
        return act.userBoss;
    }

    static boolean hasNextPage(BossInterestAct act) {
        return act.hasNextPage;
    }

    static void setHasNextPage(BossInterestAct act, boolean hasNext) {
        act.hasNextPage = hasNext;
    }

    static void cancelFollow(BossInterestAct act, FindBossGeekV2 geek, int position) {
        act.cancelFollow(geek, position);
    }

    static void refreshTitle(BossInterestAct act) {
        act.refreshTitle();
    }
}
