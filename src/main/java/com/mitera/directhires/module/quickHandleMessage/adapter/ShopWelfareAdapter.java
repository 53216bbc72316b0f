/*
 * Shows welfare tags as text items in a RecyclerView, one inflated item per list entry, each
 * displaying the entry's name. QuickHandleMessageAdapter creates one on each bind that has tags,
 * passing it at most four entries for that row's tag strip.
 */
package com.mitera.directhires.module.quickHandleMessage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.CommonConfig;

import java.util.List;

public class ShopWelfareAdapter extends RecyclerView.Adapter<ShopWelfareAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in; a null list counts as zero items.
     */
    private List<CommonConfig> welfares;

    public ShopWelfareAdapter(List<CommonConfig> welfares, Context context) {
        this.context = context;
        this.welfares = welfares;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated against parent without attaching, so layout params come from the parent while
        // the RecyclerView adds the item itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Runs only for positions below getItemCount, so a null list never reaches get.
        viewHolder.bind(welfares.get(position));
    }

    @Override
    public int getItemCount() {
        return welfares == null ? 0 : welfares.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopWelfare)
        TextView mTvShopWelfare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(CommonConfig shopWelfare) {
            mTvShopWelfare.setText(shopWelfare.getName());
        }

    }
}
