/*
 * Inflates the part-job header layout into this view and stores its views in public fields for
 * outside code to use: the tab strip, the title and subtitle, three tab containers and three radio
 * buttons. It sets no listeners and holds no state of its own. Every constructor runs initView,
 * and the attrs argument is not read.
 */
package com.mitera.directhires.views.gF2PartJobHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mitera.directhires.R;

public class GF2PartJobHeader extends LinearLayout {

    private LinearLayout rootView;
    public GF2HeaderWantsJobTabLayout wantsJobTabLayout;
    public LinearLayout firstTabLayout, secondTabLayout, thirdTabLayout;
    public RadioButton firstRadioButton, secondRadioButton, thirdRadioButton;
    public TextView titleView, subtitleView;


    private Context context;

    public GF2PartJobHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public GF2PartJobHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GF2PartJobHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as root attaches the layout and returns this, which is a
        // LinearLayout, so the cast holds.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gf2partjob_part_header, this);
        // The view with this id must be a GF2HeaderWantsJobTabLayout, or this assignment throws
        // ClassCastException.
        wantsJobTabLayout = rootView.findViewById(R.id.layout_posts);
        titleView = rootView.findViewById(R.id.tv_title);
        firstRadioButton = rootView.findViewById(R.id.rb_job_type_first);
        subtitleView = rootView.findViewById(R.id.tv_scrollText);


        firstTabLayout = rootView.findViewById(R.id.ly_first_tab);
        secondTabLayout = rootView.findViewById(R.id.ly_second_tab);
        thirdTabLayout = rootView.findViewById(R.id.ly_third_tab);

        firstRadioButton = rootView.findViewById(R.id.rb_job_type_first);
        secondRadioButton = rootView.findViewById(R.id.rb_job_type_second);
        thirdRadioButton = rootView.findViewById(R.id.rb_job_type_third);

    }


}
