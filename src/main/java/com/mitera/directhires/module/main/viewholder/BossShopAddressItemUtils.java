/*
 * Builds and fills one shop-address row in one of two modes chosen by itemType. createView
 * inflates the row and caches its views in a ShopExtendedHolder, and bindView writes one
 * UserBossShop into them. Type 0 puts a colored tag before the first row's address and shows the
 * edit icon on a selected row. Type 1 shows an arrow, an optional distance label with its divider,
 * and an icon on the first row only. bindView needs a holder already filled by createView.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.UserBossShop;

public class BossShopAddressItemUtils {
    private Context context;
    private LayoutInflater inflater;

    public BossShopAddressItemUtils(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public View createView(ShopExtendedHolder holder) {
        View view = inflater.inflate(R.layout.item_boss_shop_address_info, null);
        if (holder == null) {
            return view;
        }
        holder.titleView = view.findViewById(R.id.title_view_2);
        holder.iconView = view.findViewById(R.id.iv_icon);
        holder.linkView = view.findViewById(R.id.tv_distance);
        holder.addressView = view.findViewById(R.id.tv_address);
        holder.authView = view.findViewById(R.id.tv_auth_state);
        holder.editIcon = view.findViewById(R.id.iv_edit);
        holder.arrowIcon = view.findViewById(R.id.iv_arrow);
        holder.divider = view.findViewById(com.lordera.http.R.id.line1);

        return view;
    }

    public void bindView(ShopExtendedHolder holder, UserBossShop item, int pos, int totalItem, int itemType) {
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }

        // Type 1 turns the arrow and distance back on at each bind, because the distance branch
        // below may have hidden them on a reused row. Type 0 hides them along with the divider.
        if (itemType == 0) {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.linkView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else if (itemType == 1) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.linkView.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(item.branchName);
        // The house number is appended with no separator when present, e.g. address X and number
        // 12 give X12. Otherwise only extraAddress is used.
        String address = "";
        if (!TextUtils.isEmpty(item.houseNumber)) {
            address = item.extraAddress + item.houseNumber;
        } else {
            address = item.extraAddress;
        }

        if (pos == 0) {
            if (itemType == 0) {
                // The span covers indexes 0 to 4, exactly the four-character bracketed prefix, so
                // only that tag is colored and the address itself stays plain.
                SpannableString spannableString = new SpannableString("[默认] " + address);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2884ff"));
                spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.addressView.setText(spannableString);

            } else if (itemType == 1) {
                // With a distance text, the divider is shown beside it. Without one, both are
                // hidden, so no empty label or stray divider appears.
                if (!TextUtils.isEmpty(item.distanceDesc)) {
                    holder.linkView.setText(item.distanceDesc);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.addressView.setText(address);
                } else {
                    holder.linkView.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.addressView.setText(address);
                }

            }

            // Only the first row shows the icon, and only in type 1. Type 0 never shows it.
            if (itemType == 0) {
                holder.iconView.setVisibility(View.GONE);
            } else if (itemType == 1) {
                holder.iconView.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemType == 0) {
                holder.addressView.setText(address);
            } else if (itemType == 1) {
                if (!TextUtils.isEmpty(item.distanceDesc)) {
                    holder.linkView.setText(item.distanceDesc);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.addressView.setText(address);
                } else {
                    holder.linkView.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.addressView.setText(address);
                }
            }
            if (itemType == 0) {
                holder.iconView.setVisibility(View.GONE);
            } else if (itemType == 1) {
                holder.iconView.setVisibility(View.GONE);
            }
        }

        // The edit icon appears only in type 0, on a row whose isSelected flag is set. Every other
        // case hides it.
        if (itemType == 0) {
            if (item.isSelected) {
                holder.editIcon.setVisibility(View.VISIBLE);
            } else {
                holder.editIcon.setVisibility(View.GONE);
            }
        } else {
            holder.editIcon.setVisibility(View.GONE);
        }

    }


}
