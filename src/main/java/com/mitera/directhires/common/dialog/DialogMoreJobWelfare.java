package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** Asks for a welfare tag of the boss's own (up to 6 characters). */
public class DialogMoreJobWelfare extends DialogFrame {

    /** Told the typed tag. */
    public interface OnWelfareAddListener {
        void onClick(DialogMoreJobWelfare dialog, String welfare);
    }

    private OnWelfareAddListener listener;

    public DialogMoreJobWelfare(final Context context) {
        super(context);
        dismissOnClick = false;
        put(titleView, "添加福利");
        final EditText edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setHint("请输入福利，最多6个字");
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        LinearLayout.LayoutParams lp = matchWrap();
        lp.leftMargin = lp.rightMargin = dp(20);
        body.addView(edit, lp);
        put(leftButton, "取消");
        put(rightButton, "添加");
        leftAction = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        rightAction = new Runnable() {
            @Override
            public void run() {
                String text = edit.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(context, "请输入福利", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onClick(DialogMoreJobWelfare.this, text);
                }
            }
        };
    }

    public void setOnWelfareAddListener(OnWelfareAddListener listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        dismiss();
    }
}
