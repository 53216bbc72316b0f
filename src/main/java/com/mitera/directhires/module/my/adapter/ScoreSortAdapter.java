/*
 * Shows ranking rows from a list of RankItem, delegating row creation and binding to one of two
 * helpers. ScoreSortItemUtils is used when the public type field is 2, and ScoreSortItemTab3Utils
 * when it is 3. Both helpers receive the constructor's type argument as their tabType. Counting
 * and lookup go through LList, and setRankItems swaps the list without a refresh.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.my.entity.RankItem;
import com.monch.lbase.util.LList;

import java.util.List;

public class ScoreSortAdapter extends BaseAdapter {
    /**
     * Selects the helper in getView (2 or 3). The constructor's type argument is passed to the
     * helpers and is not stored in this field.
     */
    public int type;

    private Context context;
    private List<RankItem> rankItems;
    private ScoreSortItemUtils scoreSortUtils;
    private ScoreSortItemTab3Utils scoreSortTab3Utils;

    public ScoreSortAdapter(Context context, List<RankItem> rankItems, int type) {
        this.context = context;
        this.rankItems = rankItems;

        scoreSortUtils = new ScoreSortItemUtils(context);
        scoreSortTab3Utils = new ScoreSortItemTab3Utils(context);
        scoreSortUtils.tabType = type;
        scoreSortTab3Utils.tabType = type;
    }

    public RankItem getRankItem(int position) {
        return LList.getElement(rankItems, position);
    }

    public void setRankItems(List<RankItem> rankItems) {
        this.rankItems = rankItems;
    }

    @Override
    public int getCount() {
        return LList.getCount(rankItems);
    }

    @Override
    public Object getItem(int position) {
        return getRankItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreSortViewHolder holder = null;
        // A new row is built only for type 2 or 3. Its holder is tagged on the view so a recycled
        // row reuses it instead of inflating again.
        if (convertView == null) {
            if (type == 2) {
                holder = new ScoreSortViewHolder();
                convertView = scoreSortUtils.inflateRankView(holder);
                convertView.setTag(holder);
            } else if (type == 3) {
                holder = new ScoreSortViewHolder();
                convertView = scoreSortTab3Utils.inflateRankView(holder);
                convertView.setTag(holder);
            }
        } else {
            holder = (ScoreSortViewHolder) convertView.getTag();
        }

        RankItem rankItem = getRankItem(position);
        // The same type test picks the helper that binds, so the binding helper matches the one
        // that inflated the row.
        if (type == 2) {
            scoreSortUtils.bindRankItem(holder, rankItem, position);
        } else if (type == 3) {
            scoreSortTab3Utils.bindRankItem(holder, rankItem, position);
        }
        return convertView;
    }
}
