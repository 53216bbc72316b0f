/*
 * Lays out small labelled views in left-to-right rows that wrap when the next child would pass the
 * available width. Each add method builds an MTextView with its own padding, background, colour
 * and text size, wraps it in a LinearLayout whose padding supplies the gaps between tags, and
 * appends that wrapper as a child. Each set method first removes every child, adds one tag per
 * list element in list order and then calls postInvalidate. onMeasure sums row widths and heights
 * to size the view, optionally wrapping at maxWidthSize, and onLayout regroups the children into
 * rows by the current width and positions them from the top-left corner. Keyword and level tags
 * report taps through listeners that are looked up at tap time.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.bossAuth.entity.AuthWay;
import com.mitera.directhires.module.main.entity.KeywordBean;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.util.Scale;

import java.util.ArrayList;
import java.util.List;

/**
 * Every child must carry MarginLayoutParams, because onMeasure and onLayout cast each child's
 * params to that type; every wrapper built by the add methods here is given such params.
 */
public class KeywordView extends ViewGroup {
    // Variables
    private Context context;
    /**
     * Children grouped by row during each onLayout pass; cleared and rebuilt on every pass, so it
     * only reflects the latest layout.
     */
    private List<List<View>> rows = new ArrayList<>();
    /**
     * Height of the row at the same index in rows: the tallest child height plus its top and
     * bottom margins.
     */
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * When above zero, onMeasure wraps rows at this width instead of the width spec size; zero,
     * the default, means no cap.
     */
    private int maxWidthSize = 0;
    /**
     * Read when a tag from addJobtypeSubTag is tapped; while null, such taps do nothing.
     */
    OnJobtypeSubAddListener iJobtypeSubAddListener;
    OnSearchHotListener iSearchHotListener;
    /**
     * Set by the setiSearchHotListener overload that takes an OnKeywordClickListener, not by a
     * setter matching its own name; keyword tags read it when tapped.
     */
    KeywordView.OnKeywordClickListener iSearchHotListenerNew;

    /**
     * Only this two-argument constructor exists, so the view is created from XML or with an
     * explicit AttributeSet; the context is kept for building tag views later.
     */
    public KeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Builds an orange-outlined tag for one WantsJob name; the wrapper's dip2px(4) padding on both
     * sides leaves twice that between neighbours, and dip2px(6) above separates rows.
     */
    private void addWantsJobTag(WantsJob wantsJob) {
        int horizontal = Scale.dip2px(context, 4);
        int top = Scale.dip2px(context, 6);
        // text layout
        int tv_ver_padding = Scale.dip2px(context, 2);
        int tv_hor_padding = Scale.dip2px(context, 8);
        MTextView tagText = new MTextView(context);
        // Inside this class LayoutParams resolves to ViewGroup.LayoutParams; the wrapper
        // LinearLayout swaps in its own params type when the text view is added to it.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(tv_hor_padding, tv_ver_padding, tv_hor_padding, tv_ver_padding);
        tagText.setBackgroundResource(R.drawable.app_radius_bg_orage_liner);
        tagText.setTextColor(Color.parseColor("#ff8700"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagText.setGravity(Gravity.CENTER);
        // The length filter is set before setText so it also applies to the text set here: a
        // 15-character name shows only its first 12 characters.
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(wantsJob.name);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        // Zero margins: these params satisfy the casts in onMeasure and onLayout, while the
        // visible spacing comes from the wrapper's padding.
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(horizontal, top, horizontal, 0);
        parent_layout.addView(tagText);
        // Adding a child requests a new measure and layout, which puts the tag at the end of the
        // last row or on a new row.
        this.addView(parent_layout);
    }

    /***
     * @descripiton: 添加一个KeywordBean标签
     */
    public void addKeywordTag(final KeywordBean keywordBean) {
        // 左右间距
        int horizontal = Scale.dip2px(context, 16);
        // Wrapper side padding; with 7 on each side of every keyword, adjacent keywords end up 14
        // apart.
        int sidePadding = Scale.dip2px(context, 7);
        // 上下间距
        int vertical = Scale.dip2px(context, 5);
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(horizontal, vertical, horizontal, vertical);
        tagText.setBackgroundResource(R.drawable.app_radius_white);
        tagText.setTextColor(Color.parseColor("#333333"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(keywordBean.title);
        tagText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched on each tap, so it may be set after setKeywords; with
                // none set the tap is ignored.
                if (getiSearchHotListenerNew() != null) {
                    // Passes back the bean this tag was built from together with this view, so one
                    // listener can tell apart taps from several KeywordViews.
                    getiSearchHotListenerNew().onKeywordClick(keywordBean, KeywordView.this);
                }
            }
        });
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        // The 16 value serves twice: as the text's inner horizontal padding and here as the
        // wrapper's top padding, which sets the gap between rows.
        parent_layout.setPadding(sidePadding, horizontal, sidePadding, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /***
     * @param text
     * @Description 添加一个灰色边框的tag
     */
    public void addGrayBorderTag(String text) {
        int top = Scale.dip2px(context, 11);
        // text layout
        int tv_ver_padding = Scale.dip2px(context, 2);
        int tv_hor_padding = Scale.dip2px(context, 6);
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(tv_hor_padding, tv_ver_padding, tv_hor_padding, tv_ver_padding);
        tagText.setBackgroundResource(R.drawable.app_stroke_whole_corner);
        tagText.setTextColor(Color.parseColor("#666666"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        // Top and right padding only: each tag gets 11 above it and to its right, so there is no
        // gap before the first tag of a row but there is one after the last.
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Replaces all children with a title split into one child per character, then an empty spacer,
     * then an inflated label with job type and city, in that order; since each character is its
     * own child, the title can wrap between any two characters.
     */
    public void addJobTypeTag(String countPositionText, int jobType, String cityName) {
        //清空一下
        removeAllViews();
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // MarginLayoutParams set below before adding it are what it gets instead.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_city_position, null);
        TextView tvJobType = layout.findViewById(R.id.tv_title);
        TextView tvCityName = layout.findViewById(R.id.tv_subtitle);
        TextView tvDismiss = layout.findViewById(R.id.tv_dismiss);
        // Sized to 26, the same as each title character added by addTitleText.
        tvDismiss.setTextSize(26);

        // Only 1 selects the full-time label; every other value, including 0 or any unexpected
        // code, shows the part-time label.
        if (jobType == 1) {
            tvJobType.setText("全职");
            tvJobType.setTextColor(Color.parseColor("#288bff"));
            tvJobType.setBackgroundResource(R.drawable.app_label_full);
        } else {
            tvJobType.setText("兼职");
            tvJobType.setTextColor(Color.parseColor("#ff7837"));
            tvJobType.setBackgroundResource(R.drawable.app_label_partjob);
        }
        tvCityName.setText(cityName);

        // Example: a 5-character text yields 5 separate title children ahead of the spacer and the
        // label.
        char[] chars = countPositionText.toCharArray();
        for (char c : chars) {
            String s = String.valueOf(c);
            addTitleText(s);
        }

        // 加一个带右边距的空view占位
        LinearLayout spacer = new LinearLayout(context);
        MarginLayoutParams spacerParams = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        // An empty LinearLayout measures to zero width, so the spacer occupies only this right
        // margin in the row-width sums, reserving sp_100 of room after the title; if the label
        // then does not fit, it moves to the next row.
        spacerParams.rightMargin = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.sp_100);
        spacer.setLayoutParams(spacerParams);
        addView(spacer);

        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        addView(layout);
    }

    /***
     * @param text
     * @Description 添加职位方向tag
     */
    public void addJobtypeSubTag(String text, final String jobTypeCode) {
        // Wrapper top and right padding, so tags in a row and successive rows are both separated
        // by this value.
        int top = Scale.dip2px(context, 10);
        // text layout
        int tv_ver_padding = Scale.dip2px(context, 8);
        int tv_hor_padding = Scale.dip2px(context, 8);

        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(tv_hor_padding, tv_ver_padding, tv_hor_padding, tv_ver_padding);
        tagText.setBackgroundResource(R.drawable.app_stroke_cobalt_corners);
        tagText.setTextColor(context.getResources().getColor(R.color.common_font_red_5));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagText.setGravity(Gravity.CENTER);
        // No length filter here, unlike most tags, so the whole text is shown.
        tagText.setText(text);
        tagText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped tag's text and code; setLevelTags supplies a LevelBean's name
                // and code as these two values.
                if (getiJobtypeSubAddListener() != null) {
                    getiJobtypeSubAddListener().onJobtypeSubAdd(text, jobTypeCode);
                }
            }
        });
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Replaces every child with one tag per element; a null list leaves the view empty rather than
     * failing.
     */
    public void setWantsJobs(ArrayList<WantsJob> list) {
        removeAllViews();
        if (list != null) {
            for (WantsJob add : list) {
                addWantsJobTag(add);
            }
        }
        // Redraw request after the batch; removeAllViews and addView have already asked for a new
        // layout.
        postInvalidate();
    }

    /**
     * Same replace-all pattern, using addWhiteTag for each string; any element text longer than 12
     * characters is cut.
     */
    public void setWhiteTags(List<String> list) {
        removeAllViews();
        if (list != null) {
            for (String add : list) {
                addWhiteTag(add);
            }
        }
        postInvalidate();
    }

    /***
     * 添加一个蓝色底色的tag
     *
     * @param text
     */
    public void addBlueTag(String text) {
        // Outer gap above and to the right of the tag, set through the wrapper's padding.
        int top = Scale.dip2px(context, 10);
        int vertical = Scale.dip2px(context, 3);
        // 左右间距
        int horizontal = Scale.dip2px(context, 8);
        // 上下间距
        int ver_padding = Scale.dip2px(context, 1);
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        // Only dip2px(1) above and below the text keeps the blue label close to the text height.
        tagText.setPadding(horizontal, ver_padding, horizontal, ver_padding);
        tagText.setBackgroundResource(R.drawable.app_radius_transparent_corners);
        tagText.setTextColor(Color.parseColor("#288BFF"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Replace-all with addColoredTag; an empty list clears the view the same way a null one does.
     */
    public void setColoredTags(List<String> list) {
        removeAllViews();
        if (list != null) {
            for (String add : list) {
                addColoredTag(add);
            }
        }
        postInvalidate();
    }

    /**
     * White text on a filled background, with the same top-and-right outer spacing as the blue and
     * coloured tags.
     */
    public void addWhiteTag(String text) {
        int top = Scale.dip2px(context, 10);
        // 上下间距
        int ver_padding = Scale.dip2px(context, 3);
        // 左右间距
        int hor_padding = Scale.dip2px(context, 5);
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(hor_padding, ver_padding, hor_padding, ver_padding);
        tagText.setBackgroundResource(R.drawable.app_radius_honey);
        tagText.setTextColor(Color.WHITE);
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Each keyword tag keeps its own KeywordBean for click reporting, so list order only affects
     * placement, not what a tap returns.
     */
    public void setKeywords(List<KeywordBean> list) {
        removeAllViews();
        if (list != null) {
            for (KeywordBean add : list) {
                addKeywordTag(add);
            }
        }
        postInvalidate();
    }

    /***
     * 添加一个红色底色的tag
     *
     * @param text
     */
    public void addColoredTag(String text) {
        int top = Scale.dip2px(context, 10);
        // 上下间距
        int ver_padding = Scale.dip2px(context, 3);
        // 左右间距
        int horizontal = Scale.dip2px(context, 5);
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(horizontal, ver_padding, horizontal, ver_padding);
        tagText.setBackgroundResource(R.drawable.app_radius_red);
        // Text colour comes from a colour resource through getResources(), unlike the fixed hex
        // colours used by most tags.
        tagText.setTextColor(getResources().getColor(R.color.common_font_red_2));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Replace-all with addBlueTag; tags appear in list order, wrapping into rows as width runs
     * out.
     */
    public void setBlueTags(List<String> list) {
        removeAllViews();
        if (list != null) {
            for (String add : list) {
                addBlueTag(add);
            }
        }
        postInvalidate();
    }

    /***
     * 添加一个灰色
     *
     * @param text
     */
    public void addGrayTag(String text) {
        // 左右间距
        int horizontal = Scale.dip2px(context, 5);
        // 上下间距
        int ver_padding = Scale.dip2px(context, 1);
        // Unlike the other tags, spacing goes below instead of above: 5 on both sides and 10 at
        // the bottom, so the first row sits flush with the top edge.
        int bottom = Scale.dip2px(context, 10);

        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(horizontal, ver_padding, horizontal, ver_padding);
        tagText.setBackgroundResource(R.drawable.gray_bg_solid);
        tagText.setTextColor(Color.parseColor("#666666"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagText.setGravity(Gravity.CENTER);
        tagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(horizontal, 0, horizontal, bottom);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Each AuthWay contributes only its text, shown as a gray-bordered tag with no click handling.
     */
    public void setAuthTags(List<AuthWay> list) {
        removeAllViews();
        if (list != null) {
            for (AuthWay add : list) {
                addGrayBorderTag(add.text);
            }
        }
        postInvalidate();
    }

    /***
     * 添加一个透色底色的tag
     *
     * @param text
     */
    public void addSolidTag(String text) {
        // Same outer spacing as the blue tag; this one has no length filter, so long texts are
        // shown in full.
        int top = Scale.dip2px(context, 10);
        // 上下间距
        int ver_padding = Scale.dip2px(context, 3);
        // 左右间距
        int horizontal = Scale.dip2px(context, 5);
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setPadding(horizontal, ver_padding, horizontal, ver_padding);
        tagText.setBackgroundResource(R.drawable.app_radius_transparent);
        tagText.setTextColor(Color.WHITE);
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagText.setGravity(Gravity.CENTER);
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.setPadding(0, top, top, 0);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Replace-all with addGrayTag; rows are spaced by the bottom padding of each tag.
     */
    public void setGrayTags(List<String> list) {
        removeAllViews();
        if (list != null) {
            for (String add : list) {
                addGrayTag(add);
            }
        }
        postInvalidate();
    }

    /**
     * Adds one text child with no padding, background or length limit; addJobTypeTag calls it once
     * per character so the large title flows like wrapped text.
     */
    public void addTitleText(String text) {
        // text layout
        MTextView tagText = new MTextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(layoutParams);
        tagText.setTextColor(Color.parseColor("#333333"));
        // setTextSize(float) takes scaled pixels, so this is 26sp.
        tagText.setTextSize(26);
        tagText.setText(text);
        // parent layout
        LinearLayout parent_layout = new LinearLayout(context);
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        parent_layout.setLayoutParams(params);
        parent_layout.addView(tagText);
        this.addView(parent_layout);
    }

    /**
     * Each level becomes a clickable tag that reports its name and code through
     * OnJobtypeSubAddListener.
     */
    public void setLevelTags(List<LevelBean> list) {
        removeAllViews();
        if (list != null) {
            for (LevelBean add : list) {
                addJobtypeSubTag(add.name, add.code);
            }
        }
        postInvalidate();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params; it still gets MarginLayoutParams so the casts
        // in onMeasure and onLayout succeed, and with MATCH_PARENT it is measured to the full
        // width it is offered.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML inside this view get MarginLayoutParams, so their layout_margin
        // attributes feed into the row width and height sums.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies width and height into a MarginLayoutParams whose margins start at zero.
        return new MarginLayoutParams(p);
    }

    public OnJobtypeSubAddListener getiJobtypeSubAddListener() {
        return iJobtypeSubAddListener;
    }

    public OnSearchHotListener getiSearchHotListener() {
        return iSearchHotListener;
    }

    /**
     * Named after the field it returns, not after the setiSearchHotListener overload that fills
     * it.
     */
    public KeywordView.OnKeywordClickListener getiSearchHotListenerNew() {
        return iSearchHotListenerNew;
    }

    /**
     * Replace-all with addSolidTag; white text on a transparent background.
     */
    public void setSolidTags(List<String> list) {
        removeAllViews();
        if (list != null) {
            for (String add : list) {
                addSolidTag(add);
            }
        }
        postInvalidate();
    }

    /**
     * Rebuilds rows from the children's measured sizes against getWidth(), not maxWidthSize, then
     * places each row below the previous one starting at 0,0 without adding this view's own
     * padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 暂时存储子View
        rows.clear();
        rowHeights.clear();

        // 获取ViewGroup宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        // 存储每一行所有的childView
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams)
                    child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 已经换行
            if (childWidth + lp.leftMargin + lp.rightMargin +
                    lineWidth > width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }
        // The last row is never closed inside the loop, so it is stored here; with no children
        // this stores one empty row of height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        // 设置子View位置
        int left = 0;
        int top = 0;
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            List<View> rowViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < rowViews.size(); j++) {
                View child = rowViews.get(j);
                // GONE children are skipped when placing, but they were still counted in the row
                // widths above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams)
                        child.getLayoutParams();
                // Children in a row are top-aligned at the row's top plus their own top margin; a
                // shorter child is not centred in the row height.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            // Each row restarts at the left edge, and the next row begins below the tallest child
            // of this one.
            left = 0;
            top += lineHeight;
        }

    }

    /**
     * Measures each child, then runs the same row wrapping as onLayout to find the widest row and
     * the summed row heights; those are reported unless a dimension's mode is EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by this call is overwritten by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();

        int iMaxWidth = 0;
        int iMaxHeight = 0;
        int iCurrentLineWidth = 0;
        int iCurrentLineHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Children are measured against this view's own specs, so a tag may be as wide as the
            // whole view.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams)
                    child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // If the spec size is 0 and maxWidthSize is unset, every child of nonzero width starts
            // a new row.
            int width = sizeWidth;
            if (maxWidthSize > 0) {
                width = maxWidthSize;
            }
            // 换行
            if (iCurrentLineWidth + childWidth > width) {
                // Includes childWidth so a single child wider than the limit still counts toward
                // the widest row.
                iMaxWidth = Math.max(iMaxWidth, Math.max(iCurrentLineWidth, childWidth));
                iCurrentLineWidth = childWidth;
                iMaxHeight += iCurrentLineHeight;
                iCurrentLineHeight = childHeight;
            }
            // 未换行
            else {
                iCurrentLineWidth += childWidth;
                iCurrentLineHeight = Math.max(iCurrentLineHeight, childHeight);
            }
            // 最后一个孩子
            if (i == (cCount - 1)) {
                iMaxWidth = Math.max(iCurrentLineWidth, iMaxWidth);
                iMaxHeight += iCurrentLineHeight;
            }
            // 设置了最大宽度时，EXACTLY模式下也使用最大宽度
            sizeWidth = width;
        }

        // EXACTLY keeps the given size, or maxWidthSize as set above; in the other modes the
        // computed row extent is returned as is.
        int wMeasureResult = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : iMaxWidth;
        int hMeasureResult = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : iMaxHeight;
        setMeasuredDimension(wMeasureResult, hMeasureResult);
    }

    /**
     * Takes effect at the next measure pass; this setter does not request one itself.
     */
    public void setMaxWidthSize(int maxWidthSize) {
        this.maxWidthSize = maxWidthSize;
    }

    public void setiJobtypeSubAddListener(OnJobtypeSubAddListener iJobtypeSubAddListener) {
        this.iJobtypeSubAddListener = iJobtypeSubAddListener;
    }

    public void setiSearchHotListener(OnSearchHotListener iSearchHotListener) {
        this.iSearchHotListener = iSearchHotListener;
    }

    /**
     * Stores into iSearchHotListenerNew, which keyword tags call on tap; the other overload stores
     * the methodless OnSearchHotListener.
     */
    public void setiSearchHotListener(KeywordView.OnKeywordClickListener iSearchHotListener) {
        this.iSearchHotListenerNew = iSearchHotListener;
    }

    /**
     * Receives the text and code of a tag built by addJobtypeSubTag when it is tapped.
     */
    public interface OnJobtypeSubAddListener {
        void onJobtypeSubAdd(String text, String code);
    }

    public interface OnSearchHotListener {
    }

    /** Told which keyword tag was tapped. */
    public interface OnKeywordClickListener {
        void onKeywordClick(KeywordBean keyword, KeywordView view);
    }
}
