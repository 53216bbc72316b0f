/*
 * Lets a user pick up to three of six text tags, and each tap flips a tag between a chosen and an
 * unchosen style. A click goes to onClick, which maps the view id to an index. That index goes to
 * setOnClick, which checks the limit through getSelectNum, updates the shared selections array,
 * restyles the tag through setItemBg and notifies the listener. Callers read the result through
 * getSelectedList or isSelected, and can relabel the tags with setTextTags after construction.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Six tag views that toggle on click. selections holds one flag per tag, in the same order as tvs: 1
 * means chosen and 0 means not. At most three flags are 1 at once.
 */
public class ShopCommentLayout extends LinearLayout implements View.OnClickListener {
    private OnSelectItemListener onSelectItemListener;

    private Context context;

    private List<TextView> tvs = new ArrayList<>();

    /**
     * Starts all 0, so every tag counts as unchosen until tapped. setItemBg is not called at
     * start, so the first look comes from the layout file.
     */
    private int[] selections = new int[]{0, 0, 0, 0, 0, 0};

    private ViewGroup rootView;

    /**
     * This is the only constructor, so the view is built from XML inflation.
     */
    public ShopCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Toggles tag pos. A fourth selection is refused before selections changes, so the listener only
     * hears about accepted changes. The listener gets selections itself, not a copy.
     */
    private void setOnClick(int pos) {
        // Example: with tags 0, 2 and 4 chosen, tapping tag 1 finds getSelectNum() equal to 3,
        // shows a toast and returns with nothing changed. Tapping tag 2 instead takes the else
        // branch and drops the count to 2.
        if (selections[pos] == 0) {
            if (getSelectNum() >= 3) {
                T.sl("最多选择3项");
                return;
            }
            selections[pos] = 1;
            setItemBg(tvs.get(pos), true);
            if (onSelectItemListener != null) {
                onSelectItemListener.onSelectionChanged(selections);
            }
        } else {
            selections[pos] = 0;
            setItemBg(tvs.get(pos), false);
            if (onSelectItemListener != null) {
                onSelectItemListener.onSelectionChanged(selections);
            }
        }
    }

    /**
     * The order of the adds fixes the index mapping, from shop_comment_1 at index 0 to
     * shop_comment_6 at index 5. This order must agree with the cases in onClick.
     */
    private void initViews(Context context) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_shop_comment, this);
        TextView textViewone = rootView.findViewById(R.id.shop_comment_1);
        TextView textViewtwo = rootView.findViewById(R.id.shop_comment_2);
        TextView textViewthree = rootView.findViewById(R.id.shop_comment_3);
        TextView textViewfour = rootView.findViewById(R.id.shop_comment_4);
        TextView textViewfive = rootView.findViewById(R.id.shop_comment_5);
        TextView textViewsix = rootView.findViewById(R.id.shop_comment_6);

        tvs.add(textViewone);
        tvs.add(textViewtwo);
        tvs.add(textViewthree);
        tvs.add(textViewfour);
        tvs.add(textViewfive);
        tvs.add(textViewsix);

        // All six tags share this one listener, and onClick tells them apart by view id.
        for (TextView textView : tvs) {
            textView.setOnClickListener(this);
        }
    }

    private void setItemBg(TextView tv, boolean isChecked) {
        if (isChecked) {
            tv.setBackgroundResource(R.drawable.bg_shop_comment_chosed);
            // Chosen text is orange-red 0xFF5C0C, and unchosen text is a mid grey with 100 in each
            // channel.
            tv.setTextColor(Color.rgb(0xff, 0x5c, 0x0c));
        } else {
            tv.setBackgroundResource(R.drawable.bg_shop_comment_unchosed);
            tv.setTextColor(Color.rgb(100, 100, 100));
        }
    }

    /**
     * The bound of 6 assumes selections has six entries.
     */
    private int getSelectNum() {
        int num = 0;
        for (int i = 0; i < 6; i++) {
            if (selections[i] == 1) {
                num++;
            }
        }
        return num;
    }

    /**
     * Returns the live array, so writes by the caller change later counts without restyling the
     * tags.
     */
    public int[] getSelectedList() {
        return selections;
    }

    @Override
    public boolean isSelected() {
        if (getSelectNum() == 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // An id outside the six cases falls through with no effect.
        switch (v.getId()) {
            case R.id.shop_comment_1:
                setOnClick(0);
                break;
            case R.id.shop_comment_2:
                setOnClick(1);
                break;
            case R.id.shop_comment_3:
                setOnClick(2);
                break;
            case R.id.shop_comment_4:
                setOnClick(3);
                break;
            case R.id.shop_comment_5:
                setOnClick(4);
                break;
            case R.id.shop_comment_6:
                setOnClick(5);
                break;
        }
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.onSelectItemListener = listener;
    }

    public interface OnSelectItemListener {
        void onSelectionChanged(int[] selectedIndexes);
    }

    /**
     * A null list leaves the labels unchanged, and a list of any size other than six is ignored
     * entirely. selections is not reset, so relabelling keeps the chosen flags at the same
     * positions.
     */
    public void setTextTags(List<String> textTags) {
        if (textTags != null) {
            if (textTags.size() != 6) {
                return;
            }
            for (int i = 0; i < 6; i++) {
                tvs.get(i).setText(textTags.get(i));
            }
        }
    }
}
