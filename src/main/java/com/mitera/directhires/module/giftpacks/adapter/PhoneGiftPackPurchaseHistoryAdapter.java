/*
 * Feeds a list view with gift-pack purchase records kept in one growing list. Callers append pages
 * with addRecords or empty the list with clearRecords, and both refresh the view. getView reuses
 * or inflates a row, keeps its ViewHolder in the row tag, and fills name, picture, prices,
 * purchase time and a usage status from the record at that position. The name label and the status
 * both depend on packType, where only 1 and 2 are handled.
 */
package com.mitera.directhires.module.giftpacks.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;
import java.util.List;

import net.api.GiftPackListResp;

public class PhoneGiftPackPurchaseHistoryAdapter extends BaseAdapter {
    /**
     * Public and also returned by getRecords, so changes made from outside skip
     * notifyDataSetChanged and need their own refresh.
     */
    public ArrayList<GiftPackListResp.GiftPackItem> records = new ArrayList<>();

    static class ViewHolder {
        @BindView(R.id.iv_arrow_2)
        ImageView ivArrow;
        @BindView(R.id.iv_phone_gift_pack_left)
        SimpleDraweeView ivPhoneGiftPackLeft;
        @BindView(R.id.tv_gift_pack_name)
        TextView tvGiftPackName;
        @BindView(R.id.tv_gift_pack_new_price)
        MTextView tvGiftPackNewPrice;
        @BindView(R.id.tv_gift_pack_old_price)
        MTextView tvGiftPackOldPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_use_tip)
        TextView tvUseTip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ArrayList<GiftPackListResp.GiftPackItem> getRecords() {
        return this.records;
    }

    /**
     * Returns null instead of throwing for an index at or past the end; a negative index still
     * reaches get and throws.
     */
    public GiftPackListResp.GiftPackItem getRecord(int index) {
        if (index < this.records.size()) {
            return this.records.get(index);
        }
        return null;
    }

    /**
     * A null list is ignored without a refresh; items are appended after those already held, never
     * replacing them.
     */
    public void addRecords(List<GiftPackListResp.GiftPackItem> gitems) {
        if (gitems != null) {
            this.records.addAll(gitems);
            notifyDataSetChanged();
        }
    }

    public void clearRecords() {
        this.records.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated with a null parent, and the holder is stored as the view tag so a
        // recycled row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_phone_gift_pack_purchase_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no record at this position, the recycled row is returned with whatever it showed
        // before.
        GiftPackListResp.GiftPackItem packItem = getRecord(position);
        if (packItem != null) {
            if (!TextUtils.isEmpty(packItem.name)) {
                holder.tvGiftPackName.setText(buildLabel(packItem, packItem.packType));
            } else {
                holder.tvGiftPackName.setText("");
            }
            if (!TextUtils.isEmpty(packItem.pic)) {
                holder.ivPhoneGiftPackLeft.setImageURI(ImageUrlHelper.toUri(packItem.pic));
            } else {
                holder.ivPhoneGiftPackLeft.setImageURI((Uri) null);
            }
            // Prices show the raw field values after a yen sign, so originPrice 30 displays as
            // ¥30.
            holder.tvGiftPackOldPrice.setText("¥" + packItem.originPrice);
            holder.tvGiftPackOldPrice.setStrikeLine();
            holder.tvGiftPackNewPrice.setText("¥" + packItem.currentPrice);
            if (!TextUtils.isEmpty(packItem.createTime)) {
                holder.tvTime.setText("购买时间：" + packItem.createTime);
            } else {
                holder.tvTime.setText("");
            }
            // For type 1 the status depends on usage: use 5 with amount 5 (or more) counts as used
            // up and turns a lighter grey with the used-up arrow, while use 2 with amount 5 shows
            // the in-use text.
            if (packItem.packType == 1) {
                if (packItem.use >= packItem.amount) {
                    holder.tvUseTip.setText("已用完");
                    holder.tvUseTip.setTextColor(Color.rgb(187, 187, 187));
                    holder.ivArrow.setBackgroundResource(R.mipmap.ic_phone_gift_pack_arrow_used_up);
                    return convertView;
                }
                holder.tvUseTip.setText("使用中");
                holder.tvUseTip.setTextColor(Color.rgb(151, 151, 151));
                holder.ivArrow.setBackgroundResource(R.mipmap.ic_phone_gift_pack_arrow);
                return convertView;
            } else if (packItem.packType == 2) {
                holder.tvUseTip.setText("已使用");
                holder.tvUseTip.setTextColor(Color.rgb(151, 151, 151));
                holder.ivArrow.setBackgroundResource(R.mipmap.ic_phone_gift_pack_arrow);
                return convertView;
            }
        }
        return convertView;
    }

    @NonNull
    private Spanned buildLabel(GiftPackListResp.GiftPackItem packItem, int packtype) {
        String titleStr = "";
        if (!TextUtils.isEmpty(packItem.packTypeStr)) {
            titleStr = packItem.packTypeStr;
        }
        String content = "";
        if (packtype == 1) {
            content = titleStr + "-" + packItem.name + "(<font color=#ff5151>" + packItem.use + "</font>/" + packItem.amount + ")";
        } else if (packtype == 2) {
            content = titleStr + "-" + packItem.name;
        }
        return Html.fromHtml(content);
    }
}
