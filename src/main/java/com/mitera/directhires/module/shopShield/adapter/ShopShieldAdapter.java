/*
 * Adapter for the list of shielded shops. Each row, inflated from item_shop_shield_manager, shows
 * the photo, the name with position and the shop name from a ShopShieldItem. The holder is an
 * inner class, so the click handler it sets on the cancel control reads the adapter's listener
 * field at click time. It reports the clicked view and the item's id through ItemClickListener.
 */
package com.mitera.directhires.module.shopShield.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

import net.api.ShieldListResponse;

public class ShopShieldAdapter extends BaseListAdapter<ShieldListResponse.ShopShieldItem, ShopShieldAdapter.ShopShieldViewHolder> {
    /**
     * Null until setListener is called, and clicks are ignored while it is null.
     */
    private ItemClickListener listener;
    @Override
    protected int getLayoutId() {
        return R.layout.item_shop_shield_manager;
    }

    protected ShopShieldViewHolder createViewHolder(View itemView) {
        return new ShopShieldViewHolder(itemView);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class ShopShieldViewHolder extends BaseViewHolder<ShieldListResponse.ShopShieldItem> {
        @BindView(R.id.iv_user_photo)
        SimpleDraweeView mIvUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_cancel_shop_shield)
        TextView mTvCancelShopShield;

        ShopShieldViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(ShieldListResponse.ShopShieldItem item, int position) {
            // The photo is only set for a non-empty URL; an empty one clears the previous image.
            if (!TextUtils.isEmpty(item.getHeaderPic())) {
                mIvUserPhoto.setImageURI(Uri.parse(item.getHeaderPic()));
            } else {
                mIvUserPhoto.setImageURI((Uri) null);
            }
            mTvUserName.setText(String.format("%s·%s", item.getName(), item.getPosition()));
            if (item.getShopName() != null) {
                mTvShopName.setText(item.getShopName().getName());
            }
            // A new listener replaces the old one on each bind, so a recycled row reports the id
            // of the item it currently shows.
            mTvCancelShopShield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, item.getId());
                    }
                }
            });
        }
    }

    /**
     * Receives the clicked view and the id of that row's item.
     */
    public interface ItemClickListener {
        void onClick(View view, long shopId);
    }
}
