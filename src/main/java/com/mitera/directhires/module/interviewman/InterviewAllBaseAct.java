package com.mitera.directhires.module.interviewman;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.ArrayList;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * All of one role's interviews, those still to handle first, page by page with the place of the
 * user; pulled to refresh, loading the next page at the end while more follow. The views are
 * bound by each screen's binder.
 */
public abstract class InterviewAllBaseAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener2 {

    public MTextView titleTvText;
    public ImageView titleIvBack;
    public SwipeRefreshListView listView;

    public ArrayList<InterviewContent> unprocessList;
    public ArrayList<InterviewContent> processList;

    protected int page = 1;
    protected boolean hasNextPage;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /** The address of the role's list. */
    protected abstract String listUrl();

    /** The callback that shows a page of the list. */
    protected abstract ApiCallback<InterviewListResp> listCallback();

    /** Adds the rows to the list. */
    protected abstract void addRows(ArrayList<InterviewContent> rows);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Titles the screen, puts the adapter on the list and loads the first page. */
    protected void setUpList(View.OnClickListener back, ListAdapter adapter) {
        titleTvText.setText("全部面试");
        titleIvBack.setOnClickListener(back);
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        showProgressDialog("加载中");
        refresh();
    }

    /** Loads the first page again. */
    public void refresh() {
        page = 1;
        requestList();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestList();
    }

    /** A later page that failed to load is asked for again by the next auto-load. */
    public void onPageFailed() {
        if (page > 1) {
            page--;
        }
    }

    private void requestList() {
        AllListRequest request = new AllListRequest(listUrl(), listCallback());
        LocationService.LocationBean loc = LocationService.location;
        request.page = page;
        request.lat = loc != null ? loc.latitude + "" : "";
        request.lng = loc != null ? loc.longitude + "" : "";
        HttpExecutor.execute(request);
    }

    /** Adds a page: those to handle, then the others; auto-loading while more pages follow. */
    protected void showPage(ArrayList<InterviewContent> unprocess, ArrayList<InterviewContent> process) {
        if (unprocess != null) {
            addRows(unprocess);
        }
        if (process != null) {
            addRows(process);
        }
        listView.setOnAutoLoadingListener(hasNextPage ? this : null);
    }

    /** A page of all the role's interviews. */
    public static class AllListRequest extends ApiRequest<InterviewListResp> {
        private final String url;
        public int page;
        public String lat;
        public String lng;

        public AllListRequest(String url, ApiCallback<InterviewListResp> callback) {
            super(callback);
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
