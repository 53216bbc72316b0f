package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.views.ViewDialog;

/**
 * A bottom sheet of reasons for turning an interview down. A tapped reason goes to the listener
 * with its code, its text and the sheet (the listener closes it when its request is done);
 * "其他原因" (code {@link #CODE_OTHER}) first asks for the reason in words (2 to 10 characters).
 */
public class DialogInterviewGeekRefuseReason {

    /** Code of a reason typed by the user. */
    public static final int CODE_OTHER = 100;

    /**
     * Told the reason. Screens name the callback either way; the sheet calls
     * {@link #onRefuse(int, String, ViewDialog)}, which by default runs
     * {@link #onReasonSelected(int, String, ViewDialog)}.
     */
    public interface RefuseReasonListener {
        default void onRefuse(int code, String reason, ViewDialog dialog) {
            onReasonSelected(code, reason, dialog);
        }

        default void onReasonSelected(int code, String reason, ViewDialog dialog) {
        }
    }

    protected final Context context;
    private final RefuseReasonListener listener;
    private ViewDialog viewDialog;

    public DialogInterviewGeekRefuseReason(Context context, RefuseReasonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The offered reasons, each with its code; the last is the typed one. */
    protected String[] reasons() {
        return new String[]{"时间不合适", "已找到工作", "对职位不感兴趣", "其他原因"};
    }

    protected int[] codes() {
        return new int[]{1, 2, 3, CODE_OTHER};
    }

    public void show() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        TextView title = row("请选择拒绝原因", "#999999");
        sheet.addView(title);
        String[] reasons = reasons();
        final int[] codes = codes();
        for (int i = 0; i < reasons.length; i++) {
            final int code = codes[i];
            final String reason = reasons[i];
            TextView t = row(reason, "#333333");
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(code, reason);
                }
            });
            sheet.addView(t);
        }
        TextView cancel = row("取消", "#999999");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sheet.addView(cancel);
        viewDialog = new ViewDialog(context, 0, sheet);
        viewDialog.show(true);
    }

    private void pick(int code, String reason) {
        if (listener == null) {
            dismiss();
            return;
        }
        if (code != CODE_OTHER) {
            listener.onRefuse(code, reason, viewDialog);
            return;
        }
        new DialogBtnMax2Input(context, new DialogBtnMax2Input.InputListener() {
            @Override
            public void onConfirm(String input) {
                listener.onRefuse(CODE_OTHER, input, viewDialog);
            }
        }).setTitle("其他原因").setCancelText("取消").setConfirmText("确定")
                .setHint("请输入2-10个字").setMinLength(2).setMaxLength(10).show();
    }

    private TextView row(String text, String color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        return t;
    }

    public void dismiss() {
        if (viewDialog != null) {
            viewDialog.dismiss();
        }
    }
}
