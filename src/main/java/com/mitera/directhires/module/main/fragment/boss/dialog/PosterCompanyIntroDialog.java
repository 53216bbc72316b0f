/*
 * A full-width dialog that prefills an editable company introduction and hands the result to a
 * SubmitTextListener. On submit, text whose trimmed length exceeds 100 shows a toast and keeps the
 * dialog open. Otherwise onConfirm gets the untrimmed text. Cancel calls onCancel, and both paths
 * then dismiss. Views exist only after onCreate binds them, which the dialog framework runs during
 * the first show.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.monch.lbase.widget.T;

public class PosterCompanyIntroDialog extends Dialog {

    private String introText;

    public PosterCompanyIntroDialog(String introText, @NonNull Activity activity, SubmitTextListener listener) {
        super(activity, R.style.confirm_dialog);
        this.listener = listener;
        this.introText = introText;
    }

    @BindView(R.id.tv_content)
    EditText mTvContent;

    /**
     * Called without a null check on both buttons, so callers must pass a non-null listener.
     */
    SubmitTextListener listener;

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only the trimmed length is checked, but the untrimmed text is sent. For example,
                // 98 letters plus 5 trailing spaces passes, and all 103 characters reach
                // onConfirm.
                if (mTvContent.getText().toString().trim().length() > 100) {
                    T.ss("最多可填写100字");
                    return;
                }
                listener.onConfirm(mTvContent.getText().toString());
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                break;
        }
        // Reached after a successful submit or a cancel. The failed length check returned earlier,
        // so the dialog stays open for editing.
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster_boss_company_intro);
        ButterKnife.bind(this);
        // Prefilling must follow bind, because mTvContent is null until then.
        mTvContent.setText(introText);
    }

    @Override
    public void show() {
        // The window attributes are adjusted after super.show, so the dialog spans the screen
        // width while its height follows the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

}
