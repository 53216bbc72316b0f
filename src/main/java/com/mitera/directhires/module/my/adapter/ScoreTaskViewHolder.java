/*
 * Keeps one task row's title, container and divider views so ScoreTaskAdapter can reuse them.
 */
package com.mitera.directhires.module.my.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.mitera.directhires.views.MTextView;

public class ScoreTaskViewHolder {
    MTextView titleView;
    LinearLayout container;
    View divider;
}
