/*
 * Shows a centered payment prompt with an optional title, a tip and a confirm button. Clicks on
 * the confirm text and the close icon go to a caller-supplied listener, together with the index
 * given at construction. One constructor takes a PackDecrVO whose name is colored by its offset
 * ranges; the other takes plain tip text. onCreate prefers non-empty tip text and falls back to
 * the pack. Until setItemClickListener is called, clicks are ignored. show sizes the window to 90%
 * of the screen width.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.utils.StringUtils;

public class SecondEmployPayDialog extends Dialog implements View.OnClickListener {
    TextView tv_title;
    TextView tv_tip;
    TextView tv_confirm;

    private ItemClickCallback listener;
    /**
     * Not used by the dialog itself; it is handed back unchanged as the position argument of each
     * click, so the caller can tell which item opened the dialog.
     */
    private int index = 0;

    private PackDecrVO pack;
    private boolean showTitle;
    private String tipText;
    private String confirmText;

    /**
     * Leaves tipText null, so onCreate builds the tip from the pack.
     */
    public SecondEmployPayDialog(@NonNull Activity context, boolean showTitle, PackDecrVO pack, int index,String confirmText) {
        super(context, R.style.CenterDialog);
        this.showTitle = showTitle;
        this.pack = pack;
        this.index = index;
        this.confirmText = confirmText;
    }

    /**
     * Leaves pack null, so onCreate shows tipText; if tipText is empty, the tip keeps its layout
     * text.
     */
    public SecondEmployPayDialog(@NonNull Activity context, boolean showTitle, String tipText, int index,String confirmText) {
        super(context, R.style.CenterDialog);
        this.showTitle = showTitle;
        this.tipText = tipText;
        this.index = index;
        this.confirmText = confirmText;
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Without a listener, both the confirm and close clicks do nothing; that includes not
        // dismissing the dialog.
        if (listener == null) {
            return;
        }
        // The same call serves both bound views, so the listener must read view.getId() to
        // separate confirm from close.
        listener.onClick(view, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_employ_pay);
        ButterKnife.bind(this);
        if (showTitle) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // Plain tip text wins; the pack is consulted only when tipText is null or empty.
        if (!TextUtils.isEmpty(tipText)) {
            tv_tip.setText(tipText);
        } else if (pack != null && pack != null && !TextUtils.isEmpty(pack.name) && pack.offsets != null && pack.offsets.size() > 0) {
            SpannableString spannableString = new SpannableString(pack.name);
            // Each offset colors the characters from startIdx up to, but not including, endIdx.
            // For example, startIdx 2 and endIdx 5 color characters 2, 3 and 4. Indices beyond the
            // name's length make setSpan throw.
            for (int i = 0; i < pack.offsets.size(); i++) {
                if (TextUtils.isEmpty(pack.offsets.get(i).color)) {
                    // An offset without a color defaults to Color.RED.
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), pack.offsets.get(i).startIdx, pack.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // The parsed result is read as red, green and blue at indices 0, 1 and 2.
                    int[] ints = StringUtils.parseHexColorRgb(pack.offsets.get(i).color);
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(ints[0], ints[1], ints[2])), pack.offsets.get(i).startIdx, pack.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

            tv_tip.setText(spannableString);
        }
        // Set on every creation; a null confirmText leaves the button text empty.
        tv_confirm.setText(confirmText);

    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // For example, a 1080-pixel screen gives 1080 * 9 / 10 = 972 pixels.
            wlp.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
    }

    public interface ItemClickCallback {
        void onClick(View view, int position);
    }
}
