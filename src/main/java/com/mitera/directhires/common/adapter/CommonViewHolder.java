package com.mitera.directhires.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A row of a {@link CommonViewAdapter}: finds its views once by id and fills them in a chain. */
public class CommonViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** The holder of a recycled row, or a new row inflated from the layout. */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder = convertView != null && convertView.getTag() instanceof CommonViewHolder
                ? (CommonViewHolder) convertView.getTag() : new CommonViewHolder(context, parent, layoutId);
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    /** The row's view with this id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public CommonViewHolder setText(int id, CharSequence text) {
        TextView t = getView(id);
        t.setText(text);
        return this;
    }

    /** Loads the picture at the address into the image view (none when the address is empty). */
    public CommonViewHolder setImageUrl(int id, String url) {
        ImageView image = getView(id);
        image.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        return this;
    }
}
