package com.mitera.directhires.module.main.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;

/**
 * The views of one evaluation row of a boss's comment list, kept as the row's tag.
 */
public class CommentViewHolder {
    public SimpleDraweeView avatarView;
    public TextView dateView;
    public TextView nameView;
    public TextView evaluationView;
    public XLHRatingBarV1 ratingBar;
    public TextView contentView;
    public TextView tagView1;
    public TextView tagView2;
    public TextView tagView3;
    public TextView tagView4;
    public TextView tagView5;
    public TextView tagView6;
    public View divider;
}
