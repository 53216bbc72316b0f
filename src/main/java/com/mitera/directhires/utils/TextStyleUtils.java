/*
 * Builds styled text and icons for TextViews: drawables sized from a TextView's text size, a
 * SpannableStringBuilder colored by a list of TextHighlight ranges, and color highlighting of one
 * or two ranges of a TextView's current text. Colors for the list path go through parseColor,
 * which accepts hex with a 0x prefix; the highlight methods pass their color straight to
 * Color.parseColor.
 */
package com.mitera.directhires.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mitera.directhires.module.main.entity.TextHighlight;

import java.util.List;

public class TextStyleUtils {

    /**
     * Turns "0xFF8800" into "#FF8800" for Color.parseColor; empty or null input gives white, and
     * text Color.parseColor can't read makes it throw IllegalArgumentException.
     */
    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) return Color.WHITE;
        StringBuilder colorBuilder = new StringBuilder();
        colorBuilder.append("#");
        if (color.contains("0x")) {
            color = color.replace("0x", "");
        } else if (color.contains("0X")) {
            color = color.replace("0X", "");
        }
        colorBuilder.append(color);
        return Color.parseColor(colorBuilder.toString());
    }

    /**
     * 按TextView文字大小修改drawable大小
     *
     * @param textView
     * @param drawResId
     * @return
     */
    public static Drawable getTextScaledDrawable(Context context, @DrawableRes int drawResId, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(drawResId);
        float calculatedW;
        float calculatedH;
        if (textView != null) {
            float scaleRatioSmallContentTitle = 1.3f;
            float textSize = textView.getTextSize();
            // Square icon at 1.3 times the text size: 40px text gives bounds of 52 by 52; with no
            // TextView the drawable's intrinsic size is used.
            calculatedW = textSize * scaleRatioSmallContentTitle;
            calculatedH = textSize * scaleRatioSmallContentTitle;
        } else {
            calculatedW = drawable.getIntrinsicWidth();
            calculatedH = drawable.getIntrinsicHeight();
        }
        drawable.setBounds(0, 0, (int) calculatedW, (int) calculatedH);
        return drawable;
    }

    /**
     * 按TextView文字高度修改drawable大小
     *
     * @param textView
     * @param drawResId
     * @return
     */
    public static Drawable getTextHeightDrawable(Context context, @DrawableRes int drawResId, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(drawResId);
        float calculatedH;
        if (textView != null) {
            float scaleRatioSmallContentTitle = 1.1f;
            float textSize = textView.getTextSize();
            calculatedH = textSize * scaleRatioSmallContentTitle;
        } else {
            calculatedH = drawable.getIntrinsicHeight();
        }
        // Only the height follows the text (1.1 times, so 40px text gives 44); the width stays
        // intrinsic, which can change the aspect ratio.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), (int) calculatedH);
        return drawable;
    }

    /**
     * 将后台传递组装为字典显示文案
     *
     * @return
     */
    public static SpannableStringBuilder buildColoredText(List<TextHighlight> list, String pureText) {
        if (TextUtils.isEmpty(pureText)) return new SpannableStringBuilder("");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(pureText);
        if (list == null) return spannableStringBuilder;
        if (list.size() == 0) return spannableStringBuilder;
        // One bad entry ends the loop, so the entries after it are skipped as well.
        try {
            for (TextHighlight textHighlight : list) {
                ForegroundColorSpan span = new ForegroundColorSpan(parseColor(textHighlight.getColor()));
                int start = textHighlight.getStartIdx();
                // end is clamped to the text length but start is not: for a 10-character text,
                // endIdx 15 gives end 10.
                int end = pureText.length();
                if (textHighlight.getEndIdx() < pureText.length()) {
                    end = textHighlight.getEndIdx();
                }
                spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // 颜色或区间无效时，返回已设置的部分
        }
        return spannableStringBuilder;
    }


    /**
     * 高亮显示部分文字内容
     *
     * @param textView
     * @param firstStart
     * @param firstFinish
     * @param secondStart
     * @param secondFinish
     * @param color
     */
    public static void highlightTwoRanges(TextView textView, int firstStart, int firstFinish, int secondStart, int secondFinish, String color) {
        if (textView == null) {
            return;
        }
        String text = textView.getText().toString();
        int textLength = text.length();
        // Each range must have 0 <= start < finish < text length; finish may not equal the length,
        // so these ranges can't reach the last character, unlike in highlightRange. If either
        // range fails, nothing is changed.
        if (firstStart > firstFinish || firstStart < 0 || firstFinish < 0
                || firstStart >= textLength || firstFinish >= textLength || firstStart == firstFinish) {
            return;
        }

        if (secondStart > secondFinish || secondStart < 0 || secondFinish < 0
                || secondStart >= textLength || secondFinish >= textLength || secondStart == secondFinish) {
            return;
        }

        // The builder is made from the plain string, so any spans already on the TextView are
        // replaced by just these two.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textView.getText().toString());
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstStart, firstFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), secondStart, secondFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableBuilder);
    }

    /**
     * 高亮显示部分文字内容
     *
     * @param textView
     * @param firstStart
     * @param firstFinish
     * @param color
     */
    public static void highlightRange(TextView textView, int firstStart, int firstFinish, String color) {
        if (textView == null) {
            return;
        }
        String text = textView.getText().toString();
        int textLength = text.length();
        // Same checks as highlightTwoRanges except firstFinish may equal the length, so a range
        // can run to the end: for "hello", 1 to 5 colors "ello".
        if (firstStart > firstFinish || firstStart < 0 || firstFinish < 0
                || firstStart >= textLength || firstFinish > textLength || firstStart == firstFinish) {
            return;
        }
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textView.getText().toString());
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstStart, firstFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableBuilder);
    }
}
