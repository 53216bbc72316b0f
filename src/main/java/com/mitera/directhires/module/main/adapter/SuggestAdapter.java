/*
 * Renders search-suggestion groups in two row layouts chosen by each group's style. One is a
 * keyword layout with a KeywordView and a delete icon; the other is a suggestion layout that
 * inflates one child row per item. The LBaseAdapter getView casts the data to SuggestGroup and
 * routes it through getItemView, which picks the binder from getItemViewType. Suggestion rows
 * report clicks to the SuggestListener, while the keyword view and delete icon get the keyword and
 * click listeners set through the setters.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.KeywordBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.KeywordView.OnKeywordClickListener;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.adapter.LBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.api.SearchSuggestData;

public class SuggestAdapter extends LBaseAdapter {
    private Activity activity;
    /**
     * Read at click time through getListener, so it can be set or replaced after rows are bound.
     */
    private SuggestListener listener;
    /**
     * Attached to the delete icon only when a keyword row is first created; changing it later does
     * not reach existing rows.
     */
    public View.OnClickListener clickListener;
    public OnKeywordClickListener keywordListener;

    static class SuggestViewHolder {
        MTextView title;
        LinearLayout suggestContainer;
    }

    static class KeywordViewHolder {
        MTextView title;
        KeywordView keywordView;
        ImageView deleteIcon;
    }

    public SuggestAdapter(Activity activity, ArrayList<SearchSuggestData.SuggestGroup> items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, Object data, LayoutInflater inflater) {
        return getItemView(position, convertView, (SearchSuggestData.SuggestGroup) data, inflater);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // style 1 is the keyword layout, style 0 the suggestion list; anything else has no view type
    @Override
    public int getItemViewType(int position) {
        SearchSuggestData.SuggestGroup group = (SearchSuggestData.SuggestGroup) getItem(position);
        if (group == null) {
            // -1 is ListView's ignore view type, so such rows are not recycled through the
            // per-type scrap pools.
            return -1;
        }
        if (group.style == 1) {
            return 1;
        } else if (group.style == 0) {
            return 0;
        }
        return -1;
    }

    public View getItemView(int position, View convertView, SearchSuggestData.SuggestGroup data, LayoutInflater inflater) {
        // A null group yields an empty placeholder View rather than a bound row.
        if (data == null) return new View(activity);

        // For type -1 neither binder runs, so the convertView passes through as given and is
        // replaced by a blank View only when null.
        switch (getItemViewType(position)) {
            case 1:
                convertView = bindKeywordView(convertView, data);
                break;
            case 0:
                convertView = bindSuggestView(convertView, data);
                break;
        }
        if (convertView == null) {
            convertView = new View(activity);
        }
        return convertView;
    }

    private View bindSuggestView(View convertView, final SearchSuggestData.SuggestGroup data) {
        SuggestViewHolder holder = null;
        // The tag type is checked because a recycled view may come from the keyword layout; any
        // other view is ignored and a fresh row is inflated.
        if (convertView != null && (convertView.getTag() instanceof SuggestViewHolder)) {
            holder = (SuggestViewHolder) convertView.getTag();
        }
        if (holder == null) {
            holder = new SuggestViewHolder();
            convertView = getInflater().inflate(R.layout.item_suggest_group, null);
            holder.title = convertView.findViewById(R.id.title);
            holder.suggestContainer = convertView.findViewById(R.id.suggest_container);
            convertView.setTag(holder);
        }
        holder.title.setText(data.tag);
        // Children are rebuilt on every bind, so clearing first stops a recycled row from keeping
        // the previous group's items.
        holder.suggestContainer.removeAllViews();
        if (data.geekSuggestItemList != null && data.geekSuggestItemList.size() > 0) {
            for (int i = 0, len = data.geekSuggestItemList.size(); i < len; i++) {
                final SearchSuggestData.SuggestGroup.SuggestItem item = data.geekSuggestItemList.get(i);
                if (item == null) {
                    continue;
                }
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_suggest, null);
                ((MTextView) itemView.findViewById(R.id.search_text)).setText(item.highlightVO.name);
                ((SimpleDraweeView) itemView.findViewById(R.id.logo)).setImageURI(ImageUrlHelper.toUri(item.icon));
                // The divider is chosen by list index, not by shown order: if item 0 is null, the
                // first row actually added keeps its divider visible.
                if (i == 0) {
                    itemView.findViewById(R.id.bottom_divider_line).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.bottom_divider_line).setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at click time, and the click is dropped if
                        // none is set; the name, type and lid come from the item captured at bind
                        // time.
                        if (getListener() != null) {
                            getListener().onSuggestClick(item.highlightVO.name, item.type, item.lid);
                        }
                    }
                });
                holder.suggestContainer.addView(itemView);
            }
        }
        return convertView;
    }

    private View bindKeywordView(View convertView, final SearchSuggestData.SuggestGroup data) {
        KeywordViewHolder holder = null;
        if (convertView != null && (convertView.getTag() instanceof KeywordViewHolder)) {
            holder = (KeywordViewHolder) convertView.getTag();
        }
        if (holder == null) {
            holder = new KeywordViewHolder();
            convertView = getInflater().inflate(R.layout.item_suggest_keyword, null);
            holder.title = convertView.findViewById(R.id.title);
            holder.keywordView = convertView.findViewById(R.id.keyword_view);
            // Listeners are wired only here, at holder creation, so later calls to
            // setKeywordListener or setClickListener affect only rows inflated afterwards.
            holder.keywordView.setiSearchHotListener(getKeywordListener());
            holder.deleteIcon = convertView.findViewById(R.id.delete_icon);
            holder.deleteIcon.setOnClickListener(clickListener);
            convertView.setTag(holder);
        }
        holder.title.setText(data.tag);
        // With a null or empty item list, setKeywords is skipped and a recycled keyword view keeps
        // what it showed before.
        if (data.geekSuggestItemList != null && data.geekSuggestItemList.size() > 0) {
            List<KeywordBean> keywords = new ArrayList<>();
            for (SearchSuggestData.SuggestGroup.SuggestItem item : data.geekSuggestItemList) {
                if (item == null) {
                    continue;
                }
                keywords.add(new KeywordBean(item.highlightVO.name, item.lid, 0));
            }
            holder.keywordView.setKeywords(keywords);
        }
        // Only a deleteIconShow value of 1 shows the icon; every other value hides it.
        holder.deleteIcon.setVisibility(data.deleteIconShow == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public SuggestListener getListener() {
        return listener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setListener(SuggestListener listener) {
        this.listener = listener;
    }

    public OnKeywordClickListener getKeywordListener() {
        return keywordListener;
    }

    public void setKeywordListener(OnKeywordClickListener keywordListener) {
        this.keywordListener = keywordListener;
    }
}
