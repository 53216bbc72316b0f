/*
 * A TextView with helpers for text: static ones that color a range or set underline and
 * strike-through paint flags, and instance ones that truncate with "...", fall back to default
 * text and set visibility, or check whether the text runs past a number of lines.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MTextView(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Copies the current text, colors the range from startIndex up to endIndex with the int passed
     * as id, which is used as the color value, and sets it back; with the EXCLUSIVE_INCLUSIVE
     * flag, text typed at the range's end takes the color too.
     */
    public static void setColorSpan(TextView tv, int startIndex, int endIndex,
                                    int id) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                tv.getText());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(id);
        builder.setSpan(redSpan, startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }

    private void initView() {
    }

    public static void setBottomLine(TextView textView) {
        // setFlags replaces every paint flag with only the underline, so anti-aliasing has to be
        // switched on again afterwards.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static void setMiddleLine(TextView tv) {
        tv.getPaint().setAntiAlias(true);
        tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up; it uses
        // a default Paint, not this view's typeface.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    //设置中间加横线
    public void setStrikeLine() {
        getPaint().setAntiAlias(true);
        getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setEllipsizedText(CharSequence text, int index) {
        // A negative index becomes 0, so non-empty text then shows as just "...".
        if (index < 0) {
            index = 0;
        }
        if (TextUtils.isEmpty(text)) {
            setTextWithFallback("", "", View.VISIBLE);
        } else if (index >= text.length()) {
            setTextWithFallback(text, "", View.VISIBLE);
        } else {
            // For example, "abcdef" with index 3 shows "abc..."; an index at or past the length
            // shows the whole text.
            setTextWithFallback(text.subSequence(0, index) + "...", "",
                    View.VISIBLE);
        }
    }

    public void setTextWithFallback(CharSequence text,
                                    CharSequence defaultText, int emptyVisibility) {
        CharSequence displayText = text;
        // Empty or null text falls back to defaultText, and to "" when that is empty too.
        if (TextUtils.isEmpty(displayText)) {
            displayText = defaultText;
            if (TextUtils.isEmpty(displayText)) {
                displayText = "";
            }
        }
        setText(displayText);
        // Visibility follows the primary text, not the fallback
        if (TextUtils.isEmpty(text)) {
            setVisibility(emptyVisibility);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public boolean exceedsLines(int row) {
        float lineSpacing;
        if (Build.VERSION.SDK_INT < 16) {
            lineSpacing = 10;
        } else {
            lineSpacing = getLineSpacingExtra();
        }
        // Height that row lines should need: with padding 10 and 10, text height 20, two rows and
        // spacing 4 it is 10 + 40 + 4 + 10 = 64; it uses the measured height, so it needs a
        // measure pass first.
        float offsetHeight = getPaddingTop() + getTextHeight(getTextSize()) * row
                + (row - 1) * lineSpacing + getPaddingBottom();
        return getMeasuredHeight() > offsetHeight;
    }

    public void setUnderline() {
        // Like setBottomLine, this replaces all paint flags with the underline and then adds
        // anti-aliasing back.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }

    public void setTextWithVisibility(CharSequence text, int visibility) {
        setTextWithFallback(text, "", visibility);
    }

    /** Whether the text takes more than {@code lines} lines at the view's laid-out width. */
    public boolean isMoreThanLines(int lines) {
        if (getLayout() != null) {
            return getLayout().getLineCount() > lines;
        }
        // Without a layout yet, it measures the text at the current inner width with a temporary
        // StaticLayout; a width of zero or less gives false.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || getText() == null) {
            return false;
        }
        android.text.StaticLayout layout = new android.text.StaticLayout(getText(), getPaint(), width,
                android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getLineCount() > lines;
    }
}
