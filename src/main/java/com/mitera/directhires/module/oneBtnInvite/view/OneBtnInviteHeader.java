/*
 * Renders a header with four selectable pack options. Each option is made of a background cell,
 * count, divider, label, price and tag, and there is also a help icon and bottom texts, all
 * inflated from one layout and exposed as public fields. initView wires the help icon to open a
 * web page and each option cell to report its index 0 to 3 through onItemClickListener. A click
 * only reports the index: restyling happens only when setSelectedOption is called. setItemInfo
 * fills counts and prices from an InvitePackResp in list order.
 */
package com.mitera.directhires.module.oneBtnInvite.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.web.WebViewActivity;
import com.lordera.http.R;

import net.api.InvitePackResp;

public class OneBtnInviteHeader extends LinearLayout {
    private ViewGroup rootView;
    /**
     * Kept for the help icon's click handler, which runs after construction and needs a Context to
     * start WebViewActivity.
     */
    private Context context;

    public TextView titleText;

    /**
     * The four option cells. Field suffix n is index n-1 in both the click callbacks and
     * setSelectedOption.
     */
    public RelativeLayout optionLayout1;
    public RelativeLayout optionLayout2;
    public RelativeLayout optionLayout3;
    public RelativeLayout optionLayout4;

    public TextView countText1;
    public TextView countText2;
    public TextView countText3;
    public TextView countText4;

    /**
     * Dividers come from the ids line1 to line4, and setSelectedOption styles them with a
     * background colour rather than a text colour.
     */
    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;

    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    /**
     * Price texts receive prePriceStr in setItemInfo. When not selected they keep the colour
     * 255,92,91 instead of the grey used for the other unselected texts.
     */
    public TextView price1;
    public TextView price2;
    public TextView price3;
    public TextView price4;

    public TextView tag1;
    public TextView tag2;
    public TextView tag3;
    public TextView tag4;

    public TextView bottomText;
    public ImageView helpIcon;

    /**
     * Looked up after the click listeners are attached, and nothing in this class writes text to
     * them.
     */
    public TextView bottomLeftText;
    public TextView bottomRightText;


    public OneBtnInviteHeader(Context context) {
        super(context);
        // Each constructor stores context before initView runs, so the help click handler reads a
        // field that is already set.
        this.context = context;
        initView(context, null);
    }

    public OneBtnInviteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public OneBtnInviteHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root and attach set to true returns this view, so every
        // findViewById below searches the inflated children. Each field needs the layout id to stay
        // on a view of the field's type, or initView throws ClassCastException.
        rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_one_btn_invite_header, this);
        titleText = rootView.findViewById(R.id.title_text);

        optionLayout1 = rootView.findViewById(R.id.option_layout1);
        optionLayout2 = rootView.findViewById(R.id.option_layout2);
        optionLayout3 = rootView.findViewById(R.id.option_layout3);
        optionLayout4 = rootView.findViewById(R.id.option_layout4);

        countText1 = rootView.findViewById(R.id.count_text1);
        countText2 = rootView.findViewById(R.id.count_text2);
        countText3 = rootView.findViewById(R.id.count_text3);
        countText4 = rootView.findViewById(R.id.count_text4);

        divider1 = rootView.findViewById(R.id.line1);
        divider2 = rootView.findViewById(R.id.line2);
        divider3 = rootView.findViewById(R.id.line3);
        divider4 = rootView.findViewById(R.id.line4);

        label1 = rootView.findViewById(R.id.label1);
        label2 = rootView.findViewById(R.id.label2);
        label3 = rootView.findViewById(R.id.label3);
        label4 = rootView.findViewById(R.id.label4);

        price1 = rootView.findViewById(R.id.price1);
        price2 = rootView.findViewById(R.id.price2);
        price3 = rootView.findViewById(R.id.price3);
        price4 = rootView.findViewById(R.id.price4);

        tag1 = rootView.findViewById(R.id.tag1);
        tag2 = rootView.findViewById(R.id.tag2);
        tag3 = rootView.findViewById(R.id.tag3);
        tag4 = rootView.findViewById(R.id.tag4);

        bottomText = rootView.findViewById(R.id.bottom_text);
        // The listener is attached right after this lookup, so help_icon must exist in the layout
        // or initView fails here.
        helpIcon = rootView.findViewById(R.id.help_icon);

        // Reads the context field rather than the initView parameter. Both hold the same object
        // because every constructor assigns the field first.
        helpIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(OneBtnInviteHeader.this.context, ApiConfig.ONE_BTN_INVITE_HELP_URL);
            }
        });

        // Each option reports a fixed zero-based index: option_layout1 sends 0 and option_layout4
        // sends 3. The listener field is read when the click happens, so one registered after
        // construction still receives clicks. Clicks before registration are dropped by the null
        // check. Clicking does not change the styling.
        optionLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(0);
                }
            }
        });
        optionLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(1);
                }
            }
        });
        optionLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(2);
                }
            }
        });
        optionLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(3);
                }
            }
        });

        bottomLeftText = rootView.findViewById(R.id.bottom_left_text);
        bottomRightText = rootView.findViewById(R.id.bottom_right_text);

    }

    // Highlights the option at the given index and dims the others.
    public void setSelectedOption(int optionIndex) {
        // Each branch sets all 24 styled views, six groups of four, so a call fully replaces the
        // previous selection's look without a reset. The chosen slot gets the selected drawable
        // and white text and divider. The other slots get the unselected drawable, grey 102 for
        // count, label and tag, grey 229 for the divider, and 255,92,91 for the price. For
        // example, index 2 whitens countText3, label3, price3, tag3 and divider3. Any index other
        // than 0 to 3 matches no branch and leaves the current styling as it was.
        if (optionIndex == 0) {
            optionLayout1.setBackgroundResource(R.drawable.shape_one_btn_invite_option_selected);
            optionLayout2.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout3.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout4.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);

            countText1.setTextColor(Color.rgb(255, 255, 255));
            countText2.setTextColor(Color.rgb(102, 102, 102));
            countText3.setTextColor(Color.rgb(102, 102, 102));
            countText4.setTextColor(Color.rgb(102, 102, 102));

            // setBackgroundColor replaces any drawable background the layout gave the divider with
            // a plain colour.
            divider1.setBackgroundColor(Color.rgb(255, 255, 255));
            divider2.setBackgroundColor(Color.rgb(229, 229, 229));
            divider3.setBackgroundColor(Color.rgb(229, 229, 229));
            divider4.setBackgroundColor(Color.rgb(229, 229, 229));

            label1.setTextColor(Color.rgb(255, 255, 255));
            label2.setTextColor(Color.rgb(102, 102, 102));
            label3.setTextColor(Color.rgb(102, 102, 102));
            label4.setTextColor(Color.rgb(102, 102, 102));

            price1.setTextColor(Color.rgb(255, 255, 255));
            price2.setTextColor(Color.rgb(255, 92, 91));
            price3.setTextColor(Color.rgb(255, 92, 91));
            price4.setTextColor(Color.rgb(255, 92, 91));

            tag1.setTextColor(Color.rgb(255, 255, 255));
            tag2.setTextColor(Color.rgb(102, 102, 102));
            tag3.setTextColor(Color.rgb(102, 102, 102));
            tag4.setTextColor(Color.rgb(102, 102, 102));
        } else if (optionIndex == 1) {
            optionLayout1.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout2.setBackgroundResource(R.drawable.shape_one_btn_invite_option_selected);
            optionLayout3.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout4.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);

            countText1.setTextColor(Color.rgb(102, 102, 102));
            countText2.setTextColor(Color.rgb(255, 255, 255));
            countText3.setTextColor(Color.rgb(102, 102, 102));
            countText4.setTextColor(Color.rgb(102, 102, 102));

            divider1.setBackgroundColor(Color.rgb(229, 229, 229));
            divider2.setBackgroundColor(Color.rgb(255, 255, 255));
            divider3.setBackgroundColor(Color.rgb(229, 229, 229));
            divider4.setBackgroundColor(Color.rgb(229, 229, 229));

            label1.setTextColor(Color.rgb(102, 102, 102));
            label2.setTextColor(Color.rgb(255, 255, 255));
            label3.setTextColor(Color.rgb(102, 102, 102));
            label4.setTextColor(Color.rgb(102, 102, 102));

            price1.setTextColor(Color.rgb(255, 92, 91));
            price2.setTextColor(Color.rgb(255, 255, 255));
            price3.setTextColor(Color.rgb(255, 92, 91));
            price4.setTextColor(Color.rgb(255, 92, 91));

            tag1.setTextColor(Color.rgb(102, 102, 102));
            tag2.setTextColor(Color.rgb(255, 255, 255));
            tag3.setTextColor(Color.rgb(102, 102, 102));
            tag4.setTextColor(Color.rgb(102, 102, 102));
        } else if (optionIndex == 2) {
            optionLayout1.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout2.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout3.setBackgroundResource(R.drawable.shape_one_btn_invite_option_selected);
            optionLayout4.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);

            countText1.setTextColor(Color.rgb(102, 102, 102));
            countText2.setTextColor(Color.rgb(102, 102, 102));
            countText3.setTextColor(Color.rgb(255, 255, 255));
            countText4.setTextColor(Color.rgb(102, 102, 102));

            divider1.setBackgroundColor(Color.rgb(229, 229, 229));
            divider2.setBackgroundColor(Color.rgb(229, 229, 229));
            divider3.setBackgroundColor(Color.rgb(255, 255, 255));
            divider4.setBackgroundColor(Color.rgb(229, 229, 229));

            label1.setTextColor(Color.rgb(102, 102, 102));
            label2.setTextColor(Color.rgb(102, 102, 102));
            label3.setTextColor(Color.rgb(255, 255, 255));
            label4.setTextColor(Color.rgb(102, 102, 102));

            price1.setTextColor(Color.rgb(255, 92, 91));
            price2.setTextColor(Color.rgb(255, 92, 91));
            price3.setTextColor(Color.rgb(255, 255, 255));
            price4.setTextColor(Color.rgb(255, 92, 91));

            tag1.setTextColor(Color.rgb(102, 102, 102));
            tag2.setTextColor(Color.rgb(102, 102, 102));
            tag3.setTextColor(Color.rgb(255, 255, 255));
            tag4.setTextColor(Color.rgb(102, 102, 102));
        } else if (optionIndex == 3) {
            optionLayout1.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout2.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout3.setBackgroundResource(R.drawable.shape_one_btn_invite_option_not_selected);
            optionLayout4.setBackgroundResource(R.drawable.shape_one_btn_invite_option_selected);

            countText1.setTextColor(Color.rgb(102, 102, 102));
            countText2.setTextColor(Color.rgb(102, 102, 102));
            countText3.setTextColor(Color.rgb(102, 102, 102));
            countText4.setTextColor(Color.rgb(255, 255, 255));

            divider1.setBackgroundColor(Color.rgb(229, 229, 229));
            divider2.setBackgroundColor(Color.rgb(229, 229, 229));
            divider3.setBackgroundColor(Color.rgb(229, 229, 229));
            divider4.setBackgroundColor(Color.rgb(255, 255, 255));

            label1.setTextColor(Color.rgb(102, 102, 102));
            label2.setTextColor(Color.rgb(102, 102, 102));
            label3.setTextColor(Color.rgb(102, 102, 102));
            label4.setTextColor(Color.rgb(255, 255, 255));

            price1.setTextColor(Color.rgb(255, 92, 91));
            price2.setTextColor(Color.rgb(255, 92, 91));
            price3.setTextColor(Color.rgb(255, 92, 91));
            price4.setTextColor(Color.rgb(255, 255, 255));

            tag1.setTextColor(Color.rgb(102, 102, 102));
            tag2.setTextColor(Color.rgb(102, 102, 102));
            tag3.setTextColor(Color.rgb(102,102, 102));
            tag4.setTextColor(Color.rgb(255, 255, 255));
        }
    }

    /**
     * Fills slots from packs in order, pack i into count and price slot i+1, writing only as many
     * slots as there are packs. A count reads minCount, a dash, maxCount, then 人: with minCount 5
     * and maxCount 10 it shows 5-10人. Slots past the list size keep their previous text. A list of
     * 0 or more than 4 packs changes nothing. packs must not be null, since size() is called on it
     * directly. Labels and tags are never set here.
     */
    public void setItemInfo(InvitePackResp oneBtnInviteInfoResp) {
        if (oneBtnInviteInfoResp.packs.size() == 4) {
            countText1.setText(oneBtnInviteInfoResp.packs.get(0).minCount + "-" + oneBtnInviteInfoResp.packs.get(0).maxCount + "人");
            countText2.setText(oneBtnInviteInfoResp.packs.get(1).minCount + "-" + oneBtnInviteInfoResp.packs.get(1).maxCount + "人");
            countText3.setText(oneBtnInviteInfoResp.packs.get(2).minCount + "-" + oneBtnInviteInfoResp.packs.get(2).maxCount + "人");
            countText4.setText(oneBtnInviteInfoResp.packs.get(3).minCount + "-" + oneBtnInviteInfoResp.packs.get(3).maxCount + "人");

            price1.setText(oneBtnInviteInfoResp.packs.get(0).prePriceStr);
            price2.setText(oneBtnInviteInfoResp.packs.get(1).prePriceStr);
            price3.setText(oneBtnInviteInfoResp.packs.get(2).prePriceStr);
            price4.setText(oneBtnInviteInfoResp.packs.get(3).prePriceStr);
        } else if (oneBtnInviteInfoResp.packs.size() == 3) {
            countText1.setText(oneBtnInviteInfoResp.packs.get(0).minCount + "-" + oneBtnInviteInfoResp.packs.get(0).maxCount + "人");
            countText2.setText(oneBtnInviteInfoResp.packs.get(1).minCount + "-" + oneBtnInviteInfoResp.packs.get(1).maxCount + "人");
            countText3.setText(oneBtnInviteInfoResp.packs.get(2).minCount + "-" + oneBtnInviteInfoResp.packs.get(2).maxCount + "人");

            price1.setText(oneBtnInviteInfoResp.packs.get(0).prePriceStr);
            price2.setText(oneBtnInviteInfoResp.packs.get(1).prePriceStr);
            price3.setText(oneBtnInviteInfoResp.packs.get(2).prePriceStr);
        } else if (oneBtnInviteInfoResp.packs.size() == 2) {
            countText1.setText(oneBtnInviteInfoResp.packs.get(0).minCount + "-" + oneBtnInviteInfoResp.packs.get(0).maxCount + "人");
            countText2.setText(oneBtnInviteInfoResp.packs.get(1).minCount + "-" + oneBtnInviteInfoResp.packs.get(1).maxCount + "人");

            price1.setText(oneBtnInviteInfoResp.packs.get(0).prePriceStr);
            price2.setText(oneBtnInviteInfoResp.packs.get(1).prePriceStr);
        } else if (oneBtnInviteInfoResp.packs.size() == 1) {
            countText1.setText(oneBtnInviteInfoResp.packs.get(0).minCount + "-" + oneBtnInviteInfoResp.packs.get(0).maxCount + "人");

            price1.setText(oneBtnInviteInfoResp.packs.get(0).prePriceStr);
        }
    }

    /**
     * Can be assigned directly or through setOnClickItem. Either way the option click handlers
     * read it on each click, and null makes them ignore the click.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnClickItem(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the zero-based option index 0 to 3. This is the same numbering setSelectedOption
     * takes, so an owner can pass it straight back to restyle the header.
     */
    public interface OnItemClickListener {
        void onClick(int itemIndex);
    }
}
