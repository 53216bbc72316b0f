package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.my.adapter.BossCardAdapter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The "店长" tab of the favourites: the shopkeepers the job seeker saved, paged. A tap opens the
 * shopkeeper; a long press asks to unfollow ({@link GeekFavBossFrag$2}, {@link GeekFavBossFrag$3}).
 */
public class GeekFavBossFrag extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    SwipeRefreshListView listView;
    RelativeLayout rl_nodata;

    private final List<Object> bossList = new ArrayList<>();
    private final List<Object> tempList = new ArrayList<>();
    private BossCardAdapter adapter;
    private Unbinder unbinder;
    private int page = 1;
    private boolean hasNextPage;
    private boolean needRefresh;

    /** A tab that starts with the first page the favourites screen loaded. */
    public static GeekFavBossFrag newInstance(List<User> users, int page, boolean hasNextPage) {
        GeekFavBossFrag frag = new GeekFavBossFrag();
        if (users != null) {
            frag.bossList.addAll(users);
        }
        frag.page = page <= 0 ? 1 : page;
        frag.hasNextPage = hasNextPage;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_geek_favourite_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView.setOnPullRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
        rl_nodata.setVisibility(bossList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshList(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadBosses();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadBosses();
    }

    /** Asks for the current page of saved shopkeepers. */
    private void loadBosses() {
        String url = ApiConfig.GEEK_FOLLOW_BOSS_LIST;
        Params params = new Params();
        params.put("page", page + "");
        getHttpClient().get(url, Request.buildParams(url, params), new GeekFavBossFrag$1(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof User) || ((User) o).getUserBoss() == null) {
            return;
        }
        Intent intent = new Intent(activity, BossDetailNewAct.class);
        intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", ((User) o).getUserBoss().getUserId());
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        needRefresh = true;
        ActivityLauncher.start(activity, intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof User)) {
            return false;
        }
        int index = bossList.indexOf(o);
        ConfirmDialog dialog = new ConfirmDialog(activity, new GeekFavBossFrag$2(this, (User) o, index));
        dialog.setMessage("确定取消收藏该店长？");
        dialog.show();
        return true;
    }

    static int getPage(GeekFavBossFrag frag) {
        return frag.page;
    }

    static List<Object> getBossList(GeekFavBossFrag frag) {
        return frag.bossList;
    }

    static List<Object> getTempList(GeekFavBossFrag frag) {
        return frag.tempList;
    }

    static BossCardAdapter getAdapter(GeekFavBossFrag frag) {
        return frag.adapter;
    }

    static boolean hasMore(GeekFavBossFrag frag) {
        return frag.hasNextPage;
    }

    static void setHasNextPage(GeekFavBossFrag frag, boolean hasNextPage) {
        frag.hasNextPage = hasNextPage;
    }

    static void setNeedRefresh(GeekFavBossFrag frag, boolean needRefresh) {
        frag.needRefresh = needRefresh;
    }

    /** Shows the list; auto-loading stays on only while the server has a next page. */
    static void refreshList(GeekFavBossFrag frag) {
        if (frag.adapter == null) {
            frag.adapter = new BossCardAdapter(frag.activity, frag.bossList);
            frag.listView.setAdapter(frag.adapter);
        } else {
            frag.adapter.notifyDataSetChanged();
        }
        frag.listView.setOnAutoLoadingListener(frag.hasNextPage ? frag : null);
    }

    /** Turns auto-loading on for the next page. */
    static void showLoadMore(GeekFavBossFrag frag) {
        frag.listView.setOnAutoLoadingListener(frag);
    }

    /** Unfollows the shopkeeper; the answer removes the row ({@link GeekFavBossFrag$3}). */
    static void cancelFollow(GeekFavBossFrag frag, User user, int position) {
        if (user.getUserBoss() == null) {
            return;
        }
        String url = ApiConfig.URL_FOLLOW_BOSS;
        Params params = new Params();
        params.put("fId", user.getUserBoss().getUserId() + "");
        params.put("type", "3");
        params.put("remove", "1");
        frag.getHttpClient().post(url, Request.buildParams(url, params), new GeekFavBossFrag$3(frag, position));
    }
}
