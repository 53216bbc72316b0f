/*
 * Shows a list of labelled flags as one row of small rounded tags, laid left to right. setKeywords
 * and its two aliases rebuild the children. onMeasure adds up the widths of every visible tag but
 * takes only the tallest tag for the height. onLayout places tags until one would pass the inner
 * right edge; that tag and every later one get a zero-size box, so the row is cut at the first tag
 * that overflows rather than skipping ahead to smaller ones.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitera.directhires.views.keyword.LabeledFlag;

import java.util.List;

/**
 * One line of tags laid left to right; tags that don't fit in the line's width are left out.
 * A checked tag is drawn in the highlight colour.
 */
public class KeywordViewSingleLine extends ViewGroup {

    public KeywordViewSingleLine(Context context) {
        super(context);
    }

    public KeywordViewSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tags with the given labels. */
    public void setKeywords(List<LabeledFlag> flags) {
        // Old tags go first, so a null list leaves the row empty.
        removeAllViews();
        if (flags == null) {
            return;
        }
        for (LabeledFlag flag : flags) {
            // Null flags and empty labels are skipped and take no slot.
            if (flag != null && flag.label != null && flag.label.length() > 0) {
                addView(tag(flag));
            }
        }
    }

    public void setFlags(List<LabeledFlag> flags) {
        setKeywords(flags);
    }

    public void setData(List<LabeledFlag> flags) {
        setKeywords(flags);
    }

    private TextView tag(LabeledFlag flag) {
        // Sizes here are dp scaled by density: at density 2 the horizontal padding is 12 px and
        // the vertical padding 4 px.
        float d = getResources().getDisplayMetrics().density;
        TextView t = new TextView(getContext());
        t.setText(flag.label);
        t.setSingleLine(true);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        t.setTextColor(Color.parseColor(flag.checked ? "#ff5c5b" : "#666666"));
        t.setPadding((int) (6 * d), (int) (2 * d), (int) (6 * d), (int) (2 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * d);
        bg.setColor(Color.parseColor(flag.checked ? "#fff0f0" : "#f5f5f5"));
        t.setBackground(bg);
        return t;
    }

    private int gap() {
        return (int) (6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int used = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Each visible tag adds its width plus one gap, so a gap also follows the last tag.
            used += child.getMeasuredWidth() + gap();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Only an UNSPECIFIED width asks for the summed tag widths; under EXACTLY or AT_MOST the
        // given size is kept, and tags that don't fit are dealt with in onLayout.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = used;
        }
        // Height is the tallest tag plus the vertical padding, resolved against the parent's spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        // limit is the inner right edge, measured from this view's own left.
        int limit = r - l - getPaddingRight();
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Once a tag fails to fit, full stays true, so shorter tags after it are hidden too.
            // For example, with a limit of 200, a gap of 12 and tags 80, 150 and 30 wide, the
            // first tag takes 0..80. The second would need 92+150 > 200 and is hidden, and so is
            // the third.
            if (full || x + w > limit) {
                full = true;
                // A zero-size box hides the tag without changing its visibility, so the next
                // onMeasure still counts its width.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w + gap();
        }
    }
}
