/*
 * Horizontal wants-job tab strip with a "more" button, inflated from gf2p_header_tab2 into this
 * view, with the adapter drawn in its red style and no scroll hint. It reuses the listener
 * interfaces of GF2HeaderWantsJobTabLayout, so one listener object can serve both strips. A tap
 * goes from the adapter to itemClickListener, which selects the item and then calls the tab item
 * listener. setData and setSelect pass straight to the adapter.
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

public class GF2HeaderWantsJobTabLayout2 extends LinearLayout{
    private ViewGroup rootView;
    private RecyclerView recyclerView;
    public ImageView moreButton;
    public GeekF2HeaderWantsJobAdapter adapter;
    private Context context;

    /**
     * Typed with GF2HeaderWantsJobTabLayout's nested interfaces, not interfaces of its own.
     */
    private GF2HeaderWantsJobTabLayout.OnMoreClickListener moreClickListener;
    private GF2HeaderWantsJobTabLayout.OnTabItemClickListener tabItemClickListener;

    public GF2HeaderWantsJobTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gf2p_header_tab2, this);

        recyclerView = rootView.findViewById(R.id.rv_posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GeekF2HeaderWantsJobAdapter(this.context);
        // setUseRedStyle does not notify the adapter, so it is set here before setAdapter and the
        // first bind already uses the red palette.
        adapter.setUseRedStyle(true);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        moreButton = rootView.findViewById(R.id.img_more);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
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

    public void setOnMoreClickListener(GF2HeaderWantsJobTabLayout.OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    public void setOnTabItemClickListener(GF2HeaderWantsJobTabLayout.OnTabItemClickListener listener) {
        tabItemClickListener = listener;
    }

    /**
     * Restyles the tabs only; no listener is called.
     */
    public void setSelect(int index) {
        adapter.setSelectedPosition(index);
    }

    private GeekF2HeaderWantsJobAdapter.OnItemClickListener itemClickListener = new GeekF2HeaderWantsJobAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Selecting first restyles the tab even if no tab item listener is set.
            adapter.setSelectedPosition(position);
            if (tabItemClickListener != null) {
                tabItemClickListener.onTabItemClick(v, position);
            }
        }
    };

}
