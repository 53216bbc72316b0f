package com.mitera.directhires.views.f1JobTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.module.main.entity.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * The job tabs above the lists of the find pages: one tab per job (its title), scrolled sideways,
 * the selected one highlighted; then a "+" to add a wanted position, a filter button with the
 * number of filters on, and a button at the right end. The three buttons show only while a
 * listener for them is set.
 */
public class F1JobTabLayout extends LinearLayout {

    /** Told which tab was tapped. */
    public interface OnJobTabSelectedListener {
        default void onTabItemClick(View view, int position) {
        }
    }

    /** Told that the filter button was tapped, with the selected tab. */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /** Told that the button at the right end was tapped. */
    public interface OnRightTopClickListener {
        void onRightTopClick();
    }

    /** Told that "+" (add a wanted position) was tapped. */
    public interface OnAddPositionListener {
        void onAddPosition();
    }

    /** The container of the right-end button (screens hide it where it has no use). */
    public final View shopLayout;
    /** The line between the tabs and the buttons, and the arrow hinting that the tabs scroll. */
    public final View dividerLine;
    public final View arrowView;
    private final RecyclerView recyclerView;
    private final TextView addView;
    private final TextView filterView;
    private final TextView rightTopView;
    private final List<Job> tabs = new ArrayList<>();
    private int selected;
    private OnJobTabSelectedListener tabListener;
    private OnFilterClickListener filterListener;
    private OnRightTopClickListener rightTopListener;
    private OnAddPositionListener addListener;

    public F1JobTabLayout(Context context) {
        this(context, null);
    }

    public F1JobTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new TabAdapter());
        addView(recyclerView, new LayoutParams(0, dp(44), 1));

        arrowView = new TextView(context);
        ((TextView) arrowView).setText("›");
        ((TextView) arrowView).setTextColor(Color.parseColor("#999999"));
        addView(arrowView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(dividerLine, new LayoutParams(1, dp(20)));

        addView = button("+");
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onAddPosition();
                }
            }
        });
        filterView = button("筛选");
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterListener != null) {
                    filterListener.onFilterClick(selected);
                }
            }
        });
        rightTopView = button("店铺");
        rightTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightTopListener != null) {
                    rightTopListener.onRightTopClick();
                }
            }
        });
        shopLayout = rightTopView;
    }

    private TextView button(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setTextColor(Color.parseColor("#333333"));
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(10), 0, dp(10), 0);
        t.setVisibility(GONE);
        addView(t, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows one tab per job; the first is selected when the old selection no longer exists. */
    public void setData(List<Job> jobs) {
        tabs.clear();
        if (jobs != null) {
            tabs.addAll(jobs);
        }
        if (selected >= tabs.size()) {
            selected = 0;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Highlights the tab at {@code index}. */
    public void setSelect(int index) {
        selected = index;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public RecyclerView getRecyclerViewJobTab() {
        return recyclerView;
    }

    /** Shows the number of filters on next to "筛选", highlighted when {@code on}. */
    public void setFilterCount(String count, boolean on) {
        filterView.setText(on ? "筛选·" + count : "筛选");
        filterView.setTextColor(Color.parseColor(on ? "#ff5c5b" : "#333333"));
    }

    public void setOnTabItemClickListener(OnJobTabSelectedListener listener) {
        this.tabListener = listener;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.filterListener = listener;
        filterView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnRightTopClickListener(OnRightTopClickListener listener) {
        this.rightTopListener = listener;
        rightTopView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnAddPositionListener(OnAddPositionListener listener) {
        this.addListener = listener;
        addView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView t = new TextView(parent.getContext());
            t.setGravity(Gravity.CENTER);
            t.setPadding(dp(12), 0, dp(12), 0);
            t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
            return new RecyclerView.ViewHolder(t) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView t = (TextView) holder.itemView;
            Job job = tabs.get(position);
            t.setText(job != null ? job.title : "");
            boolean on = position == selected;
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? 16 : 14);
            t.setTextColor(Color.parseColor(on ? "#333333" : "#999999"));
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && tabListener != null) {
                        tabListener.onTabItemClick(v, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
