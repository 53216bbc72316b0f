/*
 * Displays search tags in a RecyclerView, one item_spread_tag text view per tag, with the tag at
 * selectedIndex in the selected style and the rest unselected. setTags copies the given list into
 * the adapter's own list, and setSelectedIndex moves the highlight; both then redraw every item. A
 * click reports the tag stored on the view and the holder's current layout position to the
 * OnTagClickListener, if one is set.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitera.directhires.R;

import java.util.ArrayList;
import java.util.List;

import net.api.SearchTagsData;

public class SearchTagsAdapter extends RecyclerView.Adapter<SearchTagsAdapter.ViewHolder>{

    private Context context;
    private OnTagClickListener listener;
    /**选中TAG*/
    public int selectedIndex = 0;

    /**
     * This list is public and setTags refills it in place; changes made to it from outside are not
     * drawn until notifyDataSetChanged is called.
     */
    public ArrayList<SearchTagsData.SearchTag> tags = new ArrayList<>();

    public SearchTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_spread_tag, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.tvTag = v.findViewById(R.id.tv_tag);
        return holder;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Nothing is bound when the list is empty or position is past the end. A selectedIndex
        // past the end simply leaves every row drawn unselected.
        if (tags == null || tags.size() == 0 || position >= tags.size())
            return;
        final SearchTagsData.SearchTag tag = tags.get(position);
        String szTag = tag.title;
        holder.tvTag.setText(szTag);
        // The tag object is stored on the view so the click handler gets the item this view is
        // bound to now. getLayoutPosition is read at click time, not captured at bind time, for
        // the same reason.
        holder.tvTag.setTag(tag);
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    SearchTagsData.SearchTag tag = (SearchTagsData.SearchTag) v.getTag();
                    listener.onTagClick(tag, holder.getLayoutPosition());
                }
            }
        });

        // Both branches set background and text color, since a recycled holder keeps the look of
        // whatever tag it last showed.
        if (selectedIndex == position){
            holder.tvTag.setBackgroundResource(R.drawable.shape_job_status_selected);
            holder.tvTag.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tvTag.setBackgroundResource(R.drawable.shape_job_status_unselected);
            holder.tvTag.setTextColor(Color.parseColor("#646464"));
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(SearchTagsData.SearchTag tag, int position);
    }

    public void setTags(List<SearchTagsData.SearchTag> list){
        // Clearing and refilling keeps the same list object, so the given list's contents are
        // copied in and later edits to the given list do not reach the adapter.
        tags.clear();
        tags.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
