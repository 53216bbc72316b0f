/*
 * Shows LevelBean entries as shop-type cells in a RecyclerView, colored by each entry's isSelected
 * flag. Every bind installs a click handler that passes the row's position to an optional
 * ShopTypeClickListener. The adapter never changes isSelected itself, so whoever handles the click
 * must update the flags and notify the adapter before the colors change.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.List;

public class SelectShopTypeAdapter extends RecyclerView.Adapter<SelectShopTypeAdapter.ViewHolder> {
    private Context context;

    private List<LevelBean> levels;

    /**
     * Stays null until setShopTypeClickListener is called; clicks made before then are ignored.
     */
    private ShopTypeClickListener listener;

    public interface ShopTypeClickListener {
        void onTypeClick(int position);
    }

    public SelectShopTypeAdapter(List<LevelBean> levels, Context context) {
        this.context = context;
        this.levels = levels;
    }

    @NonNull
    @Override
    public SelectShopTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params from the parent, while
        // leaving RecyclerView to attach the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_shop_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectShopTypeAdapter.ViewHolder holder, int position) {
        holder.bindItem(levels.get(position), position);
    }

    public void setShopTypeClickListener(ShopTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        if (levels == null) {
            return 0;
        }
        return levels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_type)
        TextView mTvShopType;

        /**
         * Both dividers are bound here, but bindItem never changes them.
         */
        @BindView(R.id.mViewDividerRight)
        View mViewDividerRight;
        @BindView(R.id.mViewDividerBottom)
        View mViewDividerBottom;
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Replaces the click handler on every bind, and the handler keeps the position from that
         * bind. If items move without a rebind, the listener receives the index from the last
         * bind.
         */
        private void bindItem(LevelBean levelBean, final int position) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTypeClick(position);
                    }
                }
            });


            // Only the text color and the background change between states; the label text is set
            // the same way in both cases.
            if (levelBean.isSelected) {
                mTvShopType.setTextColor(Color.parseColor("#ffffff"));
                mRootView.setBackgroundColor(Color.parseColor("#ff5c5b"));
            } else {
                mTvShopType.setTextColor(Color.parseColor("#666666"));
                mRootView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            mTvShopType.setText(levelBean.name);
        }
    }
}
