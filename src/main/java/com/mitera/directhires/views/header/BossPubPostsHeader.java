/*
 * Inflates the boss post header into this view, stores its views in public fields and makes itself
 * the click listener of the three tab containers. A tap is matched by view id to a tab index.
 * onClick then calls ActionReporter.postActionWithTwoParams with that index, restyles the tabs
 * through selectTab and finally tells the job kind listener. Calling selectTab directly sets a
 * tab's look with no action posted and no listener called. The avatar, icon, container and banner
 * views are only looked up here.
 */
package com.mitera.directhires.views.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.utils.ActionReporter;

/**
 * Header with the direct card banner (gone until the list shows the server's advert in it) and three tabs. A tap
 * styles the chosen tab and reports its index, 0 to 2, to the job kind listener. The badge views are exposed but
 * never changed here.
 */
public class BossPubPostsHeader extends LinearLayout implements View.OnClickListener {
    /**
     * Set to the inflate result, which is this view itself.
     */
    private ViewGroup rootView;

    public SimpleDraweeView avatarView;

    public ImageView iconView;

    /**
     * The first, second and third views of each kind belong to tab index 0, 1 and 2.
     */
    public RelativeLayout firstTabLayout, secondTabLayout, thirdTabLayout;
    public TextView firstTabText, secondTabText, thirdTabText;
    public View firstIndicator, secondIndicator, thirdIndicator;
    public View firstBadge, secondBadge, thirdBadge;

    public FrameLayout headerContainer;

    /** The direct card banner (the server's advert), its picture and its close button. */
    public View bannerLayout;
    public SimpleDraweeView bannerImage;
    public View bannerClose;

    /**
     * Stored by initView but not read again in this class.
     */
    private Context context;

    public BossPubPostsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public BossPubPostsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BossPubPostsHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * All three constructors route here; attrs is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.boss_pub_post_header, this);
        headerContainer = rootView.findViewById(R.id.header_container);
        avatarView = rootView.findViewById(R.id.sdv_avatar);
        iconView = rootView.findViewById(R.id.iv_icon);
        bannerLayout = rootView.findViewById(R.id.rl_banner);
        bannerImage = rootView.findViewById(R.id.sdv_banner);
        bannerClose = rootView.findViewById(R.id.iv_banner_close);

        firstTabLayout = rootView.findViewById(R.id.rl_first_tab);
        secondTabLayout = rootView.findViewById(R.id.rl_second_tab);
        thirdTabLayout = rootView.findViewById(R.id.rl_third_tab);

        firstTabText = rootView.findViewById(R.id.tv_first_tab);
        secondTabText = rootView.findViewById(R.id.tv_second_tab);
        thirdTabText = rootView.findViewById(R.id.tv_third_tab);

        firstIndicator = rootView.findViewById(R.id.v_indicator_1);
        secondIndicator = rootView.findViewById(R.id.v_indicator_2);
        thirdIndicator = rootView.findViewById(R.id.v_indicator_3);

        firstBadge = rootView.findViewById(R.id.v_badge_1);
        secondBadge = rootView.findViewById(R.id.v_badge_2);
        thirdBadge = rootView.findViewById(R.id.v_badge_3);

        // This class is the listener for all three containers, and onClick tells them apart by id.
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
    }

    public interface OnJobKindSelectListener {
        /**
         * type is the tab index, 0, 1 or 2, in tab order.
         */
        void onJobKindSelected(int type);
    }

    /**
     * Null until set; taps still restyle the tabs and post the action.
     */
    private OnJobKindSelectListener jobKindSelectListener;

    public void setOnJobKindSelectListener(OnJobKindSelectListener l) {
        jobKindSelectListener = l;
    }

    /**
     * Each branch sets all three tabs, so exactly one looks selected. It gets dark grey (51, 51,
     * 51) bold text and a visible indicator, while the others get light grey (153, 153, 153)
     * normal text and a hidden indicator. Any other index changes nothing. Example: selectTab(1)
     * makes the second tab bold and dark and greys the first and third.
     */
    public void selectTab(int index) {
        if (index == 0) {
            firstTabText.setTextColor(Color.rgb(51, 51, 51));
            firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            firstIndicator.setVisibility(VISIBLE);

            secondTabText.setTextColor(Color.rgb(153, 153, 153));
            secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE keeps the indicator's space, so the tab row does not shift when the
            // selection moves.
            secondIndicator.setVisibility(INVISIBLE);

            thirdTabText.setTextColor(Color.rgb(153, 153, 153));
            thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            thirdIndicator.setVisibility(INVISIBLE);
        } else if (index == 1) {
            firstTabText.setTextColor(Color.rgb(153, 153, 153));
            firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            firstIndicator.setVisibility(INVISIBLE);

            secondTabText.setTextColor(Color.rgb(51, 51, 51));
            secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            secondIndicator.setVisibility(VISIBLE);

            thirdTabText.setTextColor(Color.rgb(153, 153, 153));
            thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            thirdIndicator.setVisibility(INVISIBLE);
        } else if (index == 2) {
            firstTabText.setTextColor(Color.rgb(153, 153, 153));
            firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            firstIndicator.setVisibility(INVISIBLE);

            secondTabText.setTextColor(Color.rgb(153, 153, 153));
            secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            secondIndicator.setVisibility(INVISIBLE);

            thirdTabText.setTextColor(Color.rgb(51, 51, 51));
            thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            thirdIndicator.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // An id other than the three tab containers falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.rl_first_tab:
                // The action is posted before restyling and before the listener is called, with
                // the index sent as the text "0".
                ActionReporter.postActionWithTwoParams("position-msg-tab", "click", "0");
                selectTab(0);
                if (jobKindSelectListener != null) {
                    // The listener gets the same index that was just passed to selectTab.
                    jobKindSelectListener.onJobKindSelected(0);
                }

                break;
            case R.id.rl_second_tab:
                ActionReporter.postActionWithTwoParams("position-msg-tab", "click", "1");
                selectTab(1);
                if (jobKindSelectListener != null) {
                    jobKindSelectListener.onJobKindSelected(1);
                }

                break;
            case R.id.rl_third_tab:
                ActionReporter.postActionWithTwoParams("position-msg-tab", "click", "2");
                selectTab(2);
                if (jobKindSelectListener != null) {
                    jobKindSelectListener.onJobKindSelected(2);
                }
                break;
        }
    }


}
