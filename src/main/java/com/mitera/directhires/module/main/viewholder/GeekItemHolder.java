/*
 * Holds the child views of one job-seeker row. GeekItemUtils.createView fills these
 * package-private fields, and bindView writes each seeker's data into them.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

public class GeekItemHolder {
    SimpleDraweeView avatarView;
    SimpleDraweeView coverView;
    MTextView nameView;
    MTextView distanceView;
    MTextView wantJobView;
    MTextView infoView;
    MTextView didJobView;
    TextView contactView;
    View extraView;
    ImageView considerBadge;
    ImageView helperBadge;
    ImageView helperIcon;
    ImageView callButton;

}
