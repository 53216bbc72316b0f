/*
 * Shows search suggestions in a holder-based list. bindItem writes each suggestion's name with its
 * first highlighted range colored, its tag text and a type icon, and stores the name, type and id
 * as keyed tags on the row's root view. One click listener, attached when the holder is created,
 * reads those tags back from the clicked view and forwards them to the activity. The activity gets
 * clicks only if it implements OnSuggestClickListener. Keeping the data on view tags lets a
 * recycled row report the suggestion it currently shows, not the one it was created for.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;

import net.api.SearchSuggestData;

public class SearchSuggestAdapter extends BaseHolderAdapter<SearchSuggestData.SuggestGroup.SuggestItem, SearchSuggestAdapter.ViewHolder> {

    private Activity activity;
    private OnSuggestClickListener listener;

    public SearchSuggestAdapter(Activity activity) {
        this.activity = activity;
        // If the activity does not implement the interface, listener stays null and every click is
        // dropped.
        if (activity instanceof OnSuggestClickListener)
            this.listener = (OnSuggestClickListener) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_company_suggest;
    }

    protected Object createItemHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    protected void bindItem(ViewHolder holder, SearchSuggestData.SuggestGroup.SuggestItem item) {
        holder.mTvContent.setText(item.highlightVO.name);
        // Only the first offset is colored. For example, a name with offsets [2,5) and [8,10) gets
        // green on characters 2 to 4 only, because setSpan treats the end index as exclusive.
        if (item.highlightVO.offsets != null && item.highlightVO.offsets.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(item.highlightVO.name);
            style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_green)), item
                    .highlightVO.offsets.get(0).startIdx, item.highlightVO.offsets.get(0).endIdx, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvContent.setText(style);
        } else {
            holder.mTvContent.setText(item.highlightVO.name);
        }

        holder.mTvType.setText(item.tag);
        // The click listener reads these keyed tags, so they are rewritten on every bind to follow
        // the row's current item.
        holder.mViewItem.setTag(R.id.item_company_search_suggest_name, item.highlightVO.name);
        holder.mViewItem.setTag(R.id.item_company_search_suggest_root_type, item.type);
        holder.mViewItem.setTag(R.id.item_company_search_suggest_id, item.lid);
        // Types 1 to 3 each get their own left icon; any other type clears the drawables so a
        // recycled row does not keep the previous icon.
        switch (item.type){
            case 1:
                holder.mTvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_suggest_type_1, 0,
                        0, 0);
                break;
            case 2:
                holder.mTvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_suggest_type_2, 0, 0,
                        0);
                break;
            case 3:
                holder.mTvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_suggest_type_3, 0, 0, 0);
                break;
            default:
                holder.mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.bottom_divider)
        View mBottomDivider;
        @BindView(R.id.item_company_search_suggest_root)
        View mViewItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected ViewHolder createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object name = v.getTag(R.id.item_company_search_suggest_name);
                Object type = v.getTag(R.id.item_company_search_suggest_root_type);
                Object lid = v.getTag(R.id.item_company_search_suggest_id);
                // A click is dropped when name or type is missing or no listener is set. Otherwise
                // type is parsed back from its string form into an int.
                if (name == null|| type == null)
                    return;
                if (listener == null)
                    return;
                listener.onSuggestClick(name.toString(), Integer.parseInt(type.toString()), lid.toString());
            }
        });
        return viewHolder;
    }
}
