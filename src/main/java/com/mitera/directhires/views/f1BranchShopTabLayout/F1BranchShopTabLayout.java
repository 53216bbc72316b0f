/*
 * Shows a sideways strip of shop tabs, backed by a RecyclerView whose adapter reads the shops list
 * and the selected index. setData copies the incoming list and setSelect moves the highlight; both
 * refresh the whole adapter. Tapping a tab only tells the listener its position and does not
 * change the selection, so the caller must call setSelect to move the highlight.
 */
package com.mitera.directhires.views.f1BranchShopTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitera.directhires.module.main.entity.UserBossShop;

import java.util.ArrayList;
import java.util.List;

/** A boss's shops as tabs (each by its branch name), scrolled sideways, the selected one highlighted. */
public class F1BranchShopTabLayout extends FrameLayout {

    /** Told which shop tab was tapped. */
    public interface OnBranchShopSelectedListener {
        void onBranchShopSelected(View view, int position);
    }

    private final RecyclerView recyclerView;
    /**
     * The strip's own list: setData copies the caller's items into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<UserBossShop> shops = new ArrayList<>();
    /**
     * Index of the highlighted tab. setSelect does not range-check it, so a value outside the list
     * highlights no tab.
     */
    private int selected;
    private OnBranchShopSelectedListener listener;

    public F1BranchShopTabLayout(Context context) {
        this(context, null);
    }

    public F1BranchShopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ShopAdapter());
        // The strip is 40 dp tall, the same as each tab.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 40 dp at density 1.5 gives 60 px, and 12 dp gives 18 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setData(List<UserBossShop> list) {
        shops.clear();
        if (list != null) {
            shops.addAll(list);
        }
        // A selection past the new end resets to the first tab: selected 3 with two shops becomes
        // 0. An empty list also gives 0.
        if (selected >= shops.size()) {
            selected = 0;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setSelect(int index) {
        selected = index;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public RecyclerView getRecyclerViewJobTab() {
        return recyclerView;
    }

    public void setOnBranchShopSelectedListener(OnBranchShopSelectedListener listener) {
        this.listener = listener;
    }

    private class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView t = new TextView(parent.getContext());
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            t.setPadding(dp(12), 0, dp(12), 0);
            t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(t) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView t = (TextView) holder.itemView;
            UserBossShop shop = shops.get(position);
            // A null shop gives an empty tab instead of failing.
            t.setText(shop != null ? shop.branchName : "");
            t.setTextColor(Color.parseColor(position == selected ? "#ff5c5b" : "#666666"));
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the position bound earlier can
                    // be out of date after the list changes; NO_POSITION, seen while an update is
                    // pending, is ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && listener != null) {
                        listener.onBranchShopSelected(v, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shops.size();
        }
    }
}
