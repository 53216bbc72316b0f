/*
 * Holds one ranking row's views so a recycled row rebinds without new lookups. ScoreSortAdapter
 * stores it as the row's tag.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

public class ScoreSortViewHolder {
    ImageView iconView;
    SimpleDraweeView photoView;
    MTextView nameText;
    MTextView scoreText;
    MTextView rankText;
    MTextView tagText;
    public SimpleDraweeView avatarView;
    SimpleDraweeView badgeView;
}
