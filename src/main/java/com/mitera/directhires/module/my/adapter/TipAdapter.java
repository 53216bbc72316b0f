/*
 * Lists Tip objects from the map services library, each row showing a tip's name and address. The
 * list is also passed to ArrayAdapter, but count, item lookup and row binding read the tips field.
 * setTips replaces that field without refreshing, so notifyDataSetChanged must follow for the rows
 * to change.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.mitera.directhires.R;

import java.util.List;

public class TipAdapter extends ArrayAdapter {
    List<Tip> tips;
    LayoutInflater inflater;
    int selectedIndex;

    public TipAdapter(Context context, List<Tip> tips) {
        super(context, R.layout.list_item_tip, tips);
        this.tips = tips;
        inflater = LayoutInflater.from(context);
        selectedIndex = -1;
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        if (tips == null) {
            return 0;
        }
        return tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder holder;
        if (convertView == null) {
            // The holder caches both text views and is stored as the view's tag, so recycled rows
            // skip findViewById.
            convertView = inflater.inflate(R.layout.list_item_tip, parent, false);
            holder = new TipViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);

            convertView.setTag(holder);
        } else {
            holder = (TipViewHolder) convertView.getTag();
        }

        // A null tip leaves the recycled row's previous name and address visible.
        if (tips != null && tips.get(position) != null) {
            holder.nameText.setText(tips.get(position).getName());
            holder.addressText.setText(tips.get(position).getAddress());
        }
        return convertView;
    }

    private class TipViewHolder {
        TextView nameText;
        TextView addressText;
    }
}
