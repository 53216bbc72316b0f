/*
 * A tab header that inflates layout_tab into itself, marks the checked tab through the title's
 * enabled state, and shows a count badge only for non-zero numbers.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;

public class TabView extends LinearLayout {
    private TextView numberView;
    private TextView titleView;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style to the three-argument constructor, which does all the
        // inflation.
        this(context, attrs, -1);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_tab, this, true);
        this.numberView = findViewById(R.id.new_count_tv);
        this.titleView = findViewById(R.id.tag_tv);
    }

    public void setNumber(int number) {
        // Zero hides the badge; any other value, negative included, is shown as plain text, so 5
        // shows "5".
        if (number == 0) {
            this.numberView.setVisibility(GONE);
            return;
        }
        this.numberView.setVisibility(VISIBLE);
        this.numberView.setText(String.valueOf(number));
    }

    public void setTagChecked(boolean checked) {
        this.titleView.setEnabled(checked);
    }

    public void setTagTitle(String title) {
        this.titleView.setText(title);
    }
}
