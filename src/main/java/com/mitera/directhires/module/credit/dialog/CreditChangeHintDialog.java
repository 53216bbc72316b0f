/*
 * Dialog that tells the user how their credit score changed since the last assessment, built from
 * a CreditRemindInfo. onCreate sets the layout, binds the views and fills in the title, the icon
 * and a message chosen by the info's type. For a rise or a fall, part of the message is enlarged
 * and coloured. show sizes the window after it appears. Confirm dismisses the dialog, reports an
 * action with the type, value and button text, then opens the button URL; close only dismisses.
 * The info must be non-null by the time onCreate or a click runs.
 */
package com.mitera.directhires.module.credit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.monch.lbase.util.Scale;

import net.api.CreditInfoResp;

public class CreditChangeHintDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * The Activity passed in is kept for the dp-to-pixel conversion and for opening the button
     * URL.
     */
    private Context context;

    private CreditInfoResp.CreditRemindInfo info;

    public CreditChangeHintDialog(@NonNull Activity context, CreditInfoResp.CreditRemindInfo info) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.info = info;
    }

    /**
     * Applies a text size in pixels and a colour to the characters in [start, end). The colour
     * must be a string that Color.parseColor accepts.
     */
    private SpannableString buildHighlightText(String text, int start, int end, int size, String color) {
        SpannableString spannableString = new SpannableString(text);
        //高亮部分大小
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //高亮部分颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        // Both views share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog is dismissed first, then the click is reported and the URL is opened.
                dismiss();
                // Type and value are sent as strings, along with the button text, as three report
                // parameters.
                ActionReporter.postActionWithThreeParamsNoLog("credit_remind_popup_detail", String.valueOf(info.getType()),
                        String.valueOf(info.getValue()), info.getButton());
                ShopZpUtil.openUrl(context, info.getButtonUrl());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_change_hint);
        ButterKnife.bind(this);
        mTvTitle.setText(info.getTitle());
        mIvIcon.setImageURI(Uri.parse(info.getPicImg()));
        // Type 0 means no change, 1 a rise and 2 a fall; any other type leaves the content text as
        // the layout defines it.
        switch (info.getType()) {
            case 0:
                mTvContent.setText("距离上次信用分没变化噢，请再接再厉");
                break;
            case 1:
                // With value 5 the text reads "棒！距离上次评估 上升了5分". Highlighting starts one character
                // after the first "估", so " 上升了5分" is drawn at 17dp in green.
                String contentUp = String.format("棒！距离上次评估 上升了%s分", info.getValue());
                mTvContent.setText(buildHighlightText(contentUp, contentUp.indexOf("估") + 1, contentUp.length(), Scale.dip2px(context, 17), "#50D2B4"));
                break;
            case 2:
                // Math.abs makes a fall read as a positive number: value -3 gives "下降了3分",
                // highlighted in red from the same point.
                String contentDown = String.format("距离上次评估 下降了%s分", Math.abs(info.getValue()));
                mTvContent.setText(buildHighlightText(contentDown, contentDown.indexOf("估") + 1, contentDown.length(), Scale.dip2px(context, 17), "#FF5C5B"));
                break;
            default:
                break;
        }
        mTvConfirm.setText(info.getButton());

    }

    @Override
    public void show() {
        // The window size is set after super.show, by which point onCreate has run and the window
        // attributes are in use.
        super.show();
        // width follows the screen width when it is known
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // With a known screen width of 1080 the dialog is 1080 * 8 / 10 = 864 px. Multiplying
            // before dividing keeps integer precision, and a width of 0 or less falls back to
            // MATCH_PARENT.
            params.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
