/*
 * Shows a horizontal, scrollable strip of wants-job tabs with a "more" button and a scroll hint,
 * all inflated into this view itself. setData supplies the items, and GeekF2HeaderWantsJobAdapter
 * draws them. A tap travels from the adapter to itemClickListener here, which marks that item
 * selected and then passes it on to the OnTabItemClickListener. Each time the list's scroll state
 * changes, the hint is shown unless isScrolledToEnd reports the end. setData and setSelect depend
 * on initView, which the constructor runs.
 */
package com.mitera.directhires.views.gF2PartJobHeader;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

import java.util.List;

public class GF2HeaderWantsJobTabLayout extends LinearLayout{
    private ViewGroup rootView;
    private RecyclerView recyclerView;
    public ImageView moreButton;
    public GeekF2HeaderWantsJobAdapter adapter;
    private Context context;

    private OnMoreClickListener moreClickListener;
    private OnTabItemClickListener tabItemClickListener;

    private View scrollHintView;

    public GF2HeaderWantsJobTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns this, so
        // rootView is this layout itself.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gf2partjob_header_tab, this);

        scrollHintView = rootView.findViewById(R.id.v_scroll_hint);

        recyclerView = rootView.findViewById(R.id.rv_posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // scrollListener and itemClickListener are field initializers, which Java runs before the
        // constructor body, so they are already non-null when initView wires them here.
        recyclerView.setOnScrollListener(scrollListener);

        adapter = new GeekF2HeaderWantsJobAdapter(this.context);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        moreButton = rootView.findViewById(R.id.img_more);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnMoreClickListener is called, taps on the button do nothing.
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick();
                }
            }
        });

    }

    public RecyclerView getRecyclerViewWantsJobTab() {
        return recyclerView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(List<WantsJob> wantsJobList) {
        adapter.setData(wantsJobList);
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(View v, int position);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        tabItemClickListener = listener;
    }

    /**
     * Only restyles the adapter; the tab item listener is not called.
     */
    public void setSelect(int index) {
        adapter.setSelectedPosition(index);
    }

    /** True when the list is scrolled horizontally to its end, allowing a 2px tolerance. */
    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        int scrollDistance = recyclerView.computeHorizontalScrollOffset();
        int scrollableDistance = recyclerView.computeHorizontalScrollRange();
        int visibleDistance = recyclerView.computeHorizontalScrollExtent();
        // Example: offset 300 and extent 400 count as the end for a range of 702 (700 < 700 is
        // false), but not for a range of 703 (700 < 701).
        if (visibleDistance + scrollDistance < scrollableDistance - 2) {
            return false;
        }
        return true;
    }

    /**
     * Runs only when the scroll state changes, such as when scrolling starts or stops, not on each
     * scrolled frame; it checks the outer recyclerView, which is the one it is attached to.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // hide the scroll hint once the tab list reaches its end
            if (isScrolledToEnd(GF2HeaderWantsJobTabLayout.this.recyclerView)) {
                scrollHintView.setVisibility(INVISIBLE);
            } else {
                scrollHintView.setVisibility(VISIBLE);
            }
        }
    };

    private GeekF2HeaderWantsJobAdapter.OnItemClickListener itemClickListener = new GeekF2HeaderWantsJobAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Selection is updated before the outer listener runs, so the tab is restyled even
            // when no listener is set.
            adapter.setSelectedPosition(position);
            if (tabItemClickListener != null) {
                tabItemClickListener.onTabItemClick(v, position);
            }
        }
    };

}
