package com.mitera.directhires.common.dialog;

import android.content.Context;

/**
 * Asks why the job seeker hides his resume; a picked reason goes to the listener, which closes the
 * dialog with {@link #dismissDialog()} once the change is saved. Leaving it cancels the dialog
 * (its cancel listener reads {@link #checked}, which stays false).
 */
public class DialogJobHidden extends DialogFrame {

    /** Told the picked reason. */
    public interface OnJobHiddenListener {
        void onClick(DialogJobHidden dialog, String reason);
    }

    /** Whether hiding was confirmed. */
    public boolean checked;
    private OnJobHiddenListener listener;

    public DialogJobHidden(Context context) {
        super(context);
        put(titleView, "请选择隐藏简历的原因");
        for (final String reason : new String[]{"已找到工作", "暂时不想找工作", "不想被打扰", "其他"}) {
            addRow(reason, new Runnable() {
                @Override
                public void run() {
                    checked = true;
                    if (listener != null) {
                        listener.onClick(DialogJobHidden.this, reason);
                    }
                }
            });
        }
        put(leftButton, "取消");
        leftAction = new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        };
    }

    public void setOnJobHiddenListener(OnJobHiddenListener listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        dismiss();
    }
}
