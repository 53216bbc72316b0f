package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab of the favourites ({@link GeekFavJobFrag}, {@link GeekFavBossFrag}): what the job seeker saved, a page at
 * a time from the server. It starts with the page the favourites screen loaded, reloads on a pull and, after a row
 * was opened, on coming back; it loads the next page at the end of the list while the server has one.
 */
abstract class FavouriteListFrag extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    SwipeRefreshListView listView;
    RelativeLayout rl_nodata;

    /** The rows shown. */
    final List<Object> items = new ArrayList<>();
    private CommonViewAdapter<Object> adapter;
    private Unbinder unbinder;
    private int page = 1;
    private boolean hasNextPage;
    boolean needRefresh;

    /** The adapter that shows the rows. */
    abstract CommonViewAdapter<Object> createAdapter();

    /** Asks the server for the page {@link #page}. */
    abstract void loadPage(int page);

    /** Starts the tab with the first page the favourites screen loaded. */
    <T extends FavouriteListFrag> T withFirstPage(List<?> rows, int page, boolean hasNextPage) {
        if (rows != null) {
            items.addAll(rows);
        }
        this.page = page <= 0 ? 1 : page;
        this.hasNextPage = hasNextPage;
        @SuppressWarnings("unchecked")
        T self = (T) this;
        return self;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_geek_favourite_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView.setOnPullRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
        rl_nodata.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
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
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }

    static int getPage(FavouriteListFrag frag) {
        return frag.page;
    }

    static CommonViewAdapter<Object> getAdapter(FavouriteListFrag frag) {
        return frag.adapter;
    }

    static boolean hasMore(FavouriteListFrag frag) {
        return frag.hasNextPage;
    }

    static void setHasNextPage(FavouriteListFrag frag, boolean hasNextPage) {
        frag.hasNextPage = hasNextPage;
    }

    static void setNeedRefresh(FavouriteListFrag frag, boolean needRefresh) {
        frag.needRefresh = needRefresh;
    }

    /** Shows the list; auto-loading stays on only while the server has a next page. */
    static void refreshList(FavouriteListFrag frag) {
        if (frag.adapter == null) {
            frag.adapter = frag.createAdapter();
            frag.listView.setAdapter(frag.adapter);
        } else {
            frag.adapter.notifyDataSetChanged();
        }
        frag.listView.setOnAutoLoadingListener(frag.hasNextPage ? frag : null);
    }

    /** Turns auto-loading on for the next page. */
    static void showLoadMore(FavouriteListFrag frag) {
        frag.listView.setOnAutoLoadingListener(frag);
    }
}
