/*
 * Shows a list of banner entries, each as a row with a title and a coloured button that opens the
 * entry's URL. The adapter names the row layout and builds a GeekPlusPartViewHolder for each row
 * view, handing on its Context. bindData fills the row and stores the URL in the button's tag, and
 * onClick reads it back from there, so the tag is the only link between a tap and its item.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.utils.ShopZpUtil;

import net.api.BannerApi.BannerItem;

public class GeekPlusPartAdapter extends BaseListAdapter {
    Context context;

    static class GeekPlusPartViewHolder extends BaseViewHolder<BannerItem> {
        Context context;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.button_item)
        TextView mTvClick;
        ColorStateList mDefaultButtonColors;

        GeekPlusPartViewHolder(View itemView,Context context) {
            super();
            ButterKnife.bind(this, itemView);
            // The colours are captured before any bindData call, so a reused row whose colour
            // fails to parse goes back to the layout's own colours rather than keeping the
            // previous item's colour.
            this.mDefaultButtonColors = this.mTvClick.getTextColors();
            this.context=context;
        }

        @Override
        public void bindData(BannerItem data, int _position) {
            this.mTvClick.setTag(data.url);
            this.mTvTitle.setText(data.title);
            this.mTvClick.setText(data.button);
            // buttonColor is taken without a leading '#'. For example, "FF0000" becomes "#FF0000".
            // Any other form, or a missing colour, leaves the button in its default colour.
            try {
                this.mTvClick.setTextColor(Color.parseColor(String.format("#%s",data.buttonColor)));
            } catch (IllegalArgumentException e) {
                this.mTvClick.setTextColor(this.mDefaultButtonColors);
            }
        }

        @OnClick({R.id.button_item})
        public void onClick(View view) {
            // The tag set in bindData identifies the item here; a null or empty URL makes the tap
            // do nothing, and anything else is passed to ShopZpUtil.openUrl with the holder's
            // Context.
            Object object = view.getTag();
            if (object != null) {
                if(TextUtils.isEmpty(object.toString())){
                    return;
                }
                ShopZpUtil.openUrl(context,object.toString());
            }
        }
    }


    public GeekPlusPartAdapter(Context context) {
        this.context=context;
    }

    protected int getLayoutId() {
        return R.layout.item_geek_plus_part;
    }

    protected BaseViewHolder createViewHolder(View view) {
        return new GeekPlusPartViewHolder(view,context);
    }
}
