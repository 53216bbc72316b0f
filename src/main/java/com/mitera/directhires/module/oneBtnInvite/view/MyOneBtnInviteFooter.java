/*
 * Builds a footer row by inflating a layout into this LinearLayout and exposing its action text
 * and its more_layout section as public fields for callers to fill. The more_layout section starts
 * hidden. An item listener can be stored through setOnClickItem.
 */
package com.mitera.directhires.module.oneBtnInvite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordera.http.R;

public class MyOneBtnInviteFooter extends LinearLayout {
    private ViewGroup rootView;
    private Context context;

    public TextView actionText;
    public LinearLayout moreLayout;


    public MyOneBtnInviteFooter(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public MyOneBtnInviteFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public MyOneBtnInviteFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The inflater returns this view when it is both root and attach target, so the lookups
        // search the inflated children. Each id must stay on a view of its field's type.
        rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_my_one_btn_invite_footer, this);
        actionText = rootView.findViewById(R.id.action_text);
        moreLayout = rootView.findViewById(R.id.more_layout);
        // GONE rather than INVISIBLE, so the section takes no space until a caller shows it.
        moreLayout.setVisibility(GONE);
    }

    public OnItemClickListener clickListener;

    public void setOnClickItem(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(int itemType);
    }
}
