package com.mitera.directhires.module.oneBtnInvite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordera.http.R;

/**
 * Detail header that inflates its layout into itself and exposes the child views as public fields
 * for callers to fill. Every constructor goes through initView, so context and all fields are set
 * however the view is created.
 */
public class OneBtnInviteDetailHeader extends LinearLayout {
    private ViewGroup rootView;
    private Context context;

    public TextView titleText;
    public ImageView iconView;
    public TextView subtitleText;
    public TextView countText;

    public LinearLayout detailLayout;
    public TextView salaryText;
    public View divider1;
    public TextView priceText;
    public View divider2;
    public View divider3;


    public OneBtnInviteDetailHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public OneBtnInviteDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OneBtnInviteDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as the root with attach set to true makes the inflater return this view, so
        // the lookups below search the inflated children. Each field needs the layout to keep these
        // ids on views of the field's type, or initView throws ClassCastException.
        rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_one_btn_invite_detail_header, this);

        titleText = rootView.findViewById(R.id.title_text);
        iconView = rootView.findViewById(R.id.icon_view);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        countText = rootView.findViewById(R.id.count_text);

        detailLayout = rootView.findViewById(R.id.detail_layout);
        salaryText = rootView.findViewById(R.id.salary_text);
        divider1 = rootView.findViewById(R.id.divider1);
        priceText = rootView.findViewById(R.id.price_text);
        divider2 = rootView.findViewById(R.id.divider2);

        divider3 = rootView.findViewById(R.id.divider3);
    }
}
