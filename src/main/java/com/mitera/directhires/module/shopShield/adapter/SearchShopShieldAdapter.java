/*
 * Adapter for shop search results in a list whose rows can be shielded. It inflates
 * item_shop_shield for each row and fills a ShopShieldViewHolder from a ShopSearchItem.
 * BaseListAdapter calls getLayoutId and createViewHolder, and the holder's constructor binds its
 * views through ButterKnife. bindData then sets the photo, the distance, the name with position,
 * the shop name with highlighted match ranges, and either a shielded label or a checkbox carrying
 * the item's checked state.
 */
package com.mitera.directhires.module.shopShield.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

import net.api.ShopSearchResponse;

public class SearchShopShieldAdapter extends BaseListAdapter<ShopSearchResponse.ShopSearchItem, SearchShopShieldAdapter.ShopShieldViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_shop_shield;
    }

    protected ShopShieldViewHolder createViewHolder(View itemView) {
        return new ShopShieldViewHolder(itemView);
    }

    class ShopShieldViewHolder extends BaseViewHolder<ShopSearchResponse.ShopSearchItem> {

        @BindView(R.id.iv_user_photo)
        SimpleDraweeView mIvUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_already_shop_shield)
        TextView mTvAlreadyShopShield;
        @BindView(R.id.cb_shop_cancel_selector)
        CheckBox mCbShopShieldSelector;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;

        ShopShieldViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(ShopSearchResponse.ShopSearchItem item, int position) {
            // Photo and distance are only set when non-empty. An empty value clears what the
            // view already shows.
            if (!TextUtils.isEmpty(item.getHeaderPic())) {
                mIvUserPhoto.setImageURI(Uri.parse(item.getHeaderPic()));
            } else {
                mIvUserPhoto.setImageURI((Uri) null);
            }
            if (!TextUtils.isEmpty(item.getDistanceDesc())) {
                mTvDistance.setText(item.getDistanceDesc());
            } else {
                mTvDistance.setText("");
            }
            //是否屏蔽
            if (item.getStatus() == 1) {
                // Status 1 shows the shielded label and removes the checkbox. Any other status
                // hides the label with INVISIBLE, which keeps its space, and shows the checkbox.
                mTvAlreadyShopShield.setVisibility(View.VISIBLE);
                mCbShopShieldSelector.setVisibility(View.GONE);
            } else {
                mTvAlreadyShopShield.setVisibility(View.INVISIBLE);
                mCbShopShieldSelector.setVisibility(View.VISIBLE);
            }
            // Joins name and position with a middle dot. A null value prints as the text null, per
            // String.format.
            mTvUserName.setText(String.format("%s·%s", item.getName(), item.getPosition()));
            if (item.getShopName() != null) {
                // 高亮
                if (item.getShopName().getOffsets() == null || item.getShopName().getOffsets().size() <= 0) {
                    mTvShopName.setText(item.getShopName().getName());
                } else {
                    try {
                        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(item.getShopName().getName());
                        for (ShopSearchResponse.NameHighlightRange range : item.getShopName().getOffsets()) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5C5B"));
                            // Each offset range gets its own color span. The end index is clamped
                            // to the name length, so for the name ABCDE and a range of 1 to 9 the
                            // span covers indices 1 to 4. The start index is used as given.
                            spannableBuilder.setSpan(colorSpan, range.getStartIdx(),
                                    range.getEndIdx() >= item.getShopName().getName().length() ? item.getShopName().getName().length() : range.getEndIdx(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvShopName.setText(spannableBuilder);
                    } catch (Exception e) {
                        // Any failure while building the spans, such as a start index beyond the
                        // name length, drops all highlighting and shows the plain name.
                        mTvShopName.setText(item.getShopName().getName());
                    }
                }

            }
            // The checked state is applied on every bind, even when the checkbox was just hidden,
            // so a reused row does not keep a previous item's state.
            mCbShopShieldSelector.setChecked(item.isChecked());
        }
    }
}
