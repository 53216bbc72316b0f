/*
 * Groups the views of a common list item: side panels, three dividers, three text fields and an
 * avatar image.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

public class CommonItemHolder {

    public View leftPanel, rightPanel, topDivider, middleDivider, bottomDivider;
    public MTextView titleText, subtitleText, tagText;
    public SimpleDraweeView avatarImage;

}
