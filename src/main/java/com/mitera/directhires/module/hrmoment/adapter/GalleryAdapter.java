/*
 * RecyclerView adapter that shows one image per boss item, loading each item's headerTiny address
 * into a SimpleDraweeView. The holder finds its image view once, when it is created, and binding
 * only sets the URI. addItems grows the shared list and redraws the rows.
 */
package com.mitera.directhires.module.hrmoment.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.ResBossGroup;
import com.mitera.directhires.utils.image.ImageUrlHelper;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ResBossGroup.BossGroupItem> items;
    Activity activity;

    public GalleryAdapter(Activity activity, List<ResBossGroup.BossGroupItem> items) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v;

        // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
        v = inflater.inflate(R.layout.item_gallery, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.image = (SimpleDraweeView) v.findViewById(R.id.bitmap);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // ImageUrlHelper.toUri turns the item's headerTiny string into the Uri that the drawee
        // view loads.
        holder.image.setImageURI(ImageUrlHelper.toUri(items.get(position).headerTiny));
    }

    /**
     * Appends into the same list object given to the constructor, so the caller's list grows as
     * well. notifyDataSetChanged then rebinds every visible row, not just the new ones.
     */
    public void addItems(List<ResBossGroup.BossGroupItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
