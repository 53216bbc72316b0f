/*
 * Lists a boss's interviews of one kind page by page in a SwipeRefreshListView, while subclasses
 * supply the adapter, the request and the page parsing. Selecting the tab and pulling to refresh
 * both go through reload, which starts again at page 1, raises a generation counter, clears the
 * rows and requests; onLoadMore moves to the next page and requests again. Each request remembers
 * the generation it started in, so an answer that arrives after a newer reload is dropped and
 * cannot append stale rows. Auto-loading stays on only while the last added page says another
 * follows.
 */
package com.mitera.directhires.module.interviewman.boss.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * A boss's interview tab that lists one kind of interview page by page: pulled to refresh, loading
 * the next page at the end while more follow; a row opens the interview.
 *
 * @param <P> the answer to one page
 */
public abstract class BossInterviewPagedFragment<P extends ActionResponse> extends BossInterviewBaseFragment
        implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener {

    /**
     * Null until onCreateView runs; reload and the callbacks check it before touching the list.
     */
    SwipeRefreshListView listView;
    /**
     * The 1-based page last asked for: reset by reload, raised by onLoadMore, lowered again when a
     * later page fails.
     */
    private int pageIndex = 1;
    /**
     * Counts reloads; an answer whose generation no longer matches belongs to a list that has
     * since been cleared.
     */
    private int generation;

    /** Makes the list's adapter. */
    protected abstract ListAdapter createAdapter();

    /** Empties the list. */
    protected abstract void clearRows();

    /** The request of the page, answering to the callback. */
    protected abstract ApiRequest<P> createRequest(int page, ApiCallback<P> callback);

    /** Adds the page's rows; tells whether another page follows. */
    protected abstract boolean addPage(P page);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inverview_pending, container, false);
        listView = v.findViewById(R.id.listview);
        // The subclass makes its adapter here, so it exists before reload can call clearRows.
        listView.setAdapter(createAdapter());
        // The auto-loading listener is set only once an answered page reports more to come.
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        reload();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onLoadMore() {
        // After page 1, this asks for page 2; if that fails, onFailed steps back to 1, so the next
        // auto-load asks for page 2 again.
        pageIndex++;
        request();
    }

    @Override
    public void reload() {
        if (listView == null) {
            // Selected before its views were made: onCreateView has not run yet.
            return;
        }
        pageIndex = 1;
        // Raising the generation before the request makes answers to earlier requests stale.
        generation++;
        clearRows();
        request();
    }

    private void request() {
        final int requestGeneration = generation;
        HttpExecutor.execute(createRequest(pageIndex, new ApiCallback<P>() {
            @Override
            public void onSuccess(ApiData<P> data) {
                // Ignores empty answers, answers after the view is gone, and answers to an earlier
                // reload.
                if (listView == null || data.resp == null || requestGeneration != generation) {
                    return;
                }
                // Whether another page follows turns auto-loading on or off.
                listView.setOnAutoLoadingListener(addPage(data.resp) ? BossInterviewPagedFragment.this : null);
            }

            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
                // Only the current generation's failure rolls the page back, and page 1 never
                // drops to 0.
                if (requestGeneration == generation && pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onComplete() {
                // Ends the refresh spinner for every finished request, current or stale.
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof InterviewContent) {
            // Opens the interview, passing the host activity's simple name as the screen it came
            // from.
            Wait4InterviewAct.start(getActivity(), ((InterviewContent) item).interviewId, getActivity().getClass().getSimpleName());
        }
    }
}
