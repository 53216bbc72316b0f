package com.mitera.directhires.module.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.api.HomeBannerResp;
import net.callback.ApiCallback;

/**
 * What the find tabs of both roles share: the list that refreshes on a pull and loads the next
 * page when scrolled to its end (while the last answer said there is one), dropping the rows
 * already shown, and the first page asked together with the adverts in one batch call.
 */
public abstract class AbsFindFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener {

    /** The list; public because the view binders of the subclasses' packages set it. Null once the view is gone. */
    public SwipeRefreshListView listView;
    /** The page last asked for, from 1. */
    protected int page = 1;
    protected boolean hasNextPage;
    protected Unbinder unbinder;

    /** Asks for the page {@link #page}; {@link #onLoadMore()} calls it for the pages after the first. */
    protected abstract void requestPage();

    /** Inflates the tab's layout, binds its views and joins the list (found by id) to the pull refresh. */
    protected View inflateList(LayoutInflater inflater, ViewGroup container, int layoutId, int listId) {
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView = view.findViewById(listId);
        listView.setOnPullRefreshListener(this);
        return view;
    }

    /** A tap on a row holding a T opens it. */
    protected <T> void openOnTap(Class<T> type, RowOpener<T> open) {
        listView.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
            Object item = parent.getItemAtPosition(position);
            if (type.isInstance(item)) {
                open.open(type.cast(item));
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (!hasNextPage) {
            if (listView != null) listView.showNoMoreData();
            return;
        }
        page++;
        requestPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        listView = null;
    }

    /** Asks for the first page (the search call) together with the adverts of the data type, in one batch call. */
    protected void requestWithAds(String searchCall, int adDataType, RequestCallback callback) {
        String feed = "[\"" + searchCall + "\",\"method=common.ad&dataType=" + adDataType + "\"]";
        String url = ApiConfig.URL_BATCH;
        Params params = new Params();
        params.put("batchMethodFeed", feed);
        getHttpClient().get(url, Request.buildParams(url, params), callback);
    }

    /** Drops the rows of the type whose id is in shown (which gains the ids of the rest), keeping the other rows. */
    protected static <T> List<Object> dropShown(List<?> list, Set<Long> shown, Class<T> type, RowId<T> id) {
        List<Object> result = new ArrayList<>();
        for (Object item : list) {
            if (type.isInstance(item) && !shown.add(id.of(type.cast(item)))) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /** Opens the row a tap picked. */
    protected interface RowOpener<T> {
        void open(T item);
    }

    /** The id that tells a row from the others. */
    protected interface RowId<T> {
        long of(T item);
    }

    /** The interview banner of the find tabs. */
    protected static class HomeBannerRequest extends ApiRequest<HomeBannerResp> {
        public HomeBannerRequest(ApiCallback<HomeBannerResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("home/banner");
        }
    }
}
