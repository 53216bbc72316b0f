/*
 * Inflates a layout with an icon and a progress bar into this view and ties the icon to the bar's
 * state: enabled shows the read icon, disabled shows the unread icon and clears progress.
 * setProgress sets the bar and then switches to enabled.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;

public class CusProgressBar extends RelativeLayout {
    View contentView;

    public ImageView iconView;
    public ProgressBar progressBar;

    public CusProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view, so the lookups search the inflated
        // children.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_progressbar, this, true);
        iconView = contentView.findViewById(R.id.custom_icon);
        progressBar = contentView.findViewById(R.id.custom_progressbar);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the icon and the bar change here; the base view's enabled state is left untouched.
        if(enabled) {
            iconView.setImageResource(R.drawable.ic_read);
        }else {
            iconView.setImageResource(R.drawable.ic_unread);
            progressBar.setProgress(0);
        }
    }

    public void setProgress(int progress){
        // Any value, including 0, switches the icon to read.
        progressBar.setProgress(progress);
        setEnabled(true);
    }
}
