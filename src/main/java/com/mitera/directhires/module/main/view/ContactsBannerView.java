package com.mitera.directhires.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.views.cycle.f2viewpager.viewpager.F2CycleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner strip above a contact list: the entries the server (or the tab itself) offers, each
 * with its title, subtitle and button text. startCycle and refresh show the entries set last.
 */
public class ContactsBannerView extends LinearLayout {

    private final List<F2CycleBean> entries = new ArrayList<>();

    public ContactsBannerView(Context context) {
        this(context, null);
    }

    public ContactsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Keeps the banner entries of the list; null keeps none. */
    public void setData(List<?> list) {
        entries.clear();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof F2CycleBean) {
                    entries.add((F2CycleBean) item);
                }
            }
        }
    }

    public List<F2CycleBean> getData() {
        return entries;
    }

    /** Shows the entries, one row each. */
    public void refresh() {
        removeAllViews();
        for (F2CycleBean bean : entries) {
            TextView row = new TextView(getContext());
            StringBuilder text = new StringBuilder();
            if (bean.title != null) text.append(bean.title);
            if (bean.subTitle != null) text.append("  ").append(bean.subTitle);
            if (bean.buttonTitle != null) text.append("  ").append(bean.buttonTitle);
            row.setText(text);
            row.setPadding(24, 12, 24, 12);
            addView(row);
        }
        setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void startCycle() {
        refresh();
    }
}
