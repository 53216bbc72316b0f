/*
 * Inflates one of two header layouts into this LinearLayout and caches its child views in public
 * fields, so the owner fills banners, titles, counts, tabs and the bottom bar by writing through
 * those fields directly. The compact flag picks the layout and must be set before initViews runs,
 * which is why the three-argument constructor assigns it first. Every constructor ends in a single
 * initViews call, and the class holds no behaviour beyond these lookups.
 */
package com.mitera.directhires.views.F1HeaderLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.cycle.viewpager.CycleViewPager;
import com.mitera.directhires.views.f1BranchShopTabLayout.F1BranchShopTabLayout;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

public class F1HeaderLayout extends LinearLayout implements View.OnClickListener{

    private ViewGroup rootView;
    private Context context;
    /**
     * Each public view field is null if the chosen layout has no view with its id, because
     * findViewById returns null in that case.
     */
    public CycleViewPager bannerPager;
    public RelativeLayout bannerContainer;
    public SimpleDraweeView bannerImage1;
    public SimpleDraweeView bannerImage2;
    public SimpleDraweeView bannerImage3;
    public TextView titleOne;
    public TextView titleTwo;
    public RelativeLayout infoPanel;
    public SimpleDraweeView bannerImage4;
    public SimpleDraweeView bannerImage5;
    public SimpleDraweeView bannerImage6;
    public TextView countOne;
    public TextView countTwo;
    public LinearLayout leftPanel;
    public F1JobTabLayout jobTabLayout;
    public F1BranchShopTabLayout branchShopTabLayout;
    public LinearLayout rightPanel;
    public LinearLayout tabPanel;
    public LinearLayout footerPanel;
    public RelativeLayout actionBar;
    public TextView tipText;
    public ImageView tipIcon;
    public TextView tipLabel;
    public View divider;
    public LinearLayout bottomBar;
    public TextView bottomLabelOne;
    public ImageView iconOne;
    public TextView titleTwoLabel;
    public ImageView iconTwo;
    public TextView bottomLabelThree;
    public ImageView iconThree;
    /**
     * Read only inside initViews. Only the three-argument constructor sets it, and the layout is
     * inflated during construction, so changing it later does not change which layout is shown.
     */
    public boolean compact=false;

    /**
     * Code constructor. compact stays false, so the full f1_header layout is used.
     */
    public F1HeaderLayout(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    /**
     * Used when the view is declared in XML. The attributes go to LinearLayout only, and the full
     * layout is used.
     */
    public F1HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Sets compact before initViews so the small layout is chosen. Field initializers have already
     * run after super(), so the false initializer does not overwrite this value.
     */
    public F1HeaderLayout(Context context, boolean compact){
        super(context);
        this.context=context;
        this.compact=compact;
        initViews(context);
    }

    /**
     * Passing this as the root attaches the layout's children under this view, and inflate then
     * returns this. rootView is therefore the header itself, and the lookups search its new
     * children.
     */
    private void initViews(Context context) {
        if(compact){
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.f1_header_small, this);
        }else{
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.f1_header, this);
        }
        // Lookups must follow inflation. Several ids differ from their field names, for example
        // first_block maps to bannerContainer and update_block maps to infoPanel, so match by id
        // when editing a layout.
        bannerPager = rootView.findViewById(R.id.banner_pager);
        bannerContainer = rootView.findViewById(R.id.first_block);
        bannerImage1 = rootView.findViewById(R.id.f1_banner_image_1);
        bannerImage2 = rootView.findViewById(R.id.f1_banner_image_2);
        bannerImage3 = rootView.findViewById(R.id.f1_banner_image_3);
        titleOne = rootView.findViewById(R.id.f1_title_one);
        titleTwo = rootView.findViewById(R.id.f1_title_two);
        infoPanel = rootView.findViewById(R.id.update_block);
        bannerImage4 = rootView.findViewById(R.id.f1_banner_image_4);
        bannerImage5 = rootView.findViewById(R.id.f1_banner_image_5);
        bannerImage6 = rootView.findViewById(R.id.f1_banner_image_6);
        countOne = rootView.findViewById(R.id.f1_update_count_one);
        countTwo = rootView.findViewById(R.id.f1_update_count_two);
        leftPanel = rootView.findViewById(R.id.f1_left_panel);
        jobTabLayout = rootView.findViewById(R.id.f1_tab_layout);
        branchShopTabLayout= rootView.findViewById(R.id.f1_branch_shop_tab_layout);
        rightPanel = rootView.findViewById(R.id.f1_right_panel);
        tabPanel = rootView.findViewById(R.id.tab_panel);
        footerPanel = rootView.findViewById(R.id.f1_footer_panel);
        actionBar = rootView.findViewById(R.id.f1_action_bar);
        tipText = rootView.findViewById(R.id.f1_manager_tip_text);
        tipIcon = rootView.findViewById(R.id.f1_manager_tip_icon);
        tipLabel = rootView.findViewById(R.id.f1_manager_tip_label);
        divider = rootView.findViewById(R.id.divider);
        bottomBar = rootView.findViewById(R.id.f1_manager_bottom_bar);
        bottomLabelOne = rootView.findViewById(R.id.f1_bottom_label_one);
        titleTwoLabel = rootView.findViewById(R.id.f1_title_two_label);
        bottomLabelThree = rootView.findViewById(R.id.f1_bottom_label_three);
        iconOne = rootView.findViewById(R.id.f1_icon_one);
        iconTwo = rootView.findViewById(R.id.f1_icon_two);
        iconThree = rootView.findViewById(R.id.f1_icon_three);
    }

    /**
     * Required by View.OnClickListener. No view in this class is given this listener, so nothing
     * here calls it.
     */
    @Override
    public void onClick(View v) {
    }
}
