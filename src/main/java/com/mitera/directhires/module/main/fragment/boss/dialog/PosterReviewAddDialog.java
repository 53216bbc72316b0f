/*
 * A full-width dialog that prefills an interview address and returns the edited text through a
 * SubmitTextListener. On submit, empty text and text longer than 50 characters each show a toast
 * and keep the dialog open. Any other text goes to onConfirm unchanged. Cancel calls onCancel, and
 * both successful paths dismiss. Views are bound in onCreate, which runs on the first show.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.monch.lbase.widget.T;

public class PosterReviewAddDialog extends Dialog {

    private String initialAddress;

    public PosterReviewAddDialog(String initialAddress, @NonNull Activity activity, SubmitTextListener listener) {
        super(activity, R.style.confirm_dialog);
        this.listener = listener;
        this.initialAddress = initialAddress;
    }


    @BindView(R.id.tv_content)
    EditText mTvContent;

    /**
     * Used without a null check, so callers must supply one.
     */
    SubmitTextListener listener;

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String content = mTvContent.getText().toString();
                // The text is not trimmed. A field holding only spaces passes this check, and the
                // spaces are sent as the address.
                if (TextUtils.isEmpty(content)) {
                    T.ss("请填写面试地址");
                    return;
                }
                // The length is counted in chars on the raw text, so 50 passes and 51 is rejected.
                if (content.length() > 50) {
                    T.ss("最多可填写50字");
                    return;
                }
                listener.onConfirm(content);
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                break;
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster_review_add);
        ButterKnife.bind(this);
        // Prefilling must come after bind, since mTvContent is null before it.
        mTvContent.setText(initialAddress);
    }

    @Override
    public void show() {
        // The window is stretched to full width after showing, and its height wraps the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

}
