/*
 * Public view references for one service row: its image, title, subtitle and an action view.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

public class ServiceItemHolder {
    public SimpleDraweeView imageView;
    public MTextView titleView;
    public MTextView subtitleView;
    public View actionView;
}
