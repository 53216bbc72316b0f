/*
 * A full-width dialog that prefills a contact name and phone, checks them on submit and reports
 * the result through a ContactDialogListener. The name is checked first, then the phone. Each
 * failure shows its own tip and keeps the dialog open. Only when both checks pass does onConfirm
 * run and the dialog close. Cancel calls onCancel and closes it. Fields are usable only after
 * onCreate has bound them.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.monch.lbase.util.LText;

public class PosterContactDialog extends Dialog {


    public PosterContactDialog(String initialName, String initialTell, @NonNull Activity activity, ContactDialogListener listener) {
        super(activity, R.style.confirm_dialog);
        this.listener = listener;
        this.initialName = initialName;
        this.initialTell = initialTell;
    }


    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_tell)
    EditText mEtTell;

    @BindView(R.id.tv_name_wrong_tip)
    TextView mTvNameWrongTip;

    @BindView(R.id.tv_tell_wrong_tip)
    TextView mTvTellWrongTip;

    private String initialName;
    private String initialTell;

    /**
     * Called unchecked on submit and cancel, so it must not be null.
     */
    ContactDialogListener listener;

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String name = mEtName.getText().toString();
                String tell = mEtTell.getText().toString();
                // The length is counted on the untrimmed text, and the range is 2 to 5 inclusive.
                // For example, a 2-character name passes, while 1 or 6 characters show the name
                // tip.
                if (name.length() < 2 || name.length() > 5) {
                    mTvNameWrongTip.setVisibility(View.VISIBLE);
                    return;
                }
                // The name tip is hidden before the phone check. A valid name with a bad phone
                // therefore shows only the phone tip.
                mTvNameWrongTip.setVisibility(View.INVISIBLE);
                // The phone is accepted only when LText.isMobile returns true for the raw text.
                if (!LText.isMobile(tell)) {
                    mTvTellWrongTip.setVisibility(View.VISIBLE);
                    return;
                }
                mTvTellWrongTip.setVisibility(View.INVISIBLE);
                listener.onConfirm(name, tell);
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                break;
        }
        // Not reached after either validation failure, because those paths return early.
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster_contact_info);
        ButterKnife.bind(this);
        // Prefilling happens after bind, because the EditTexts are null until then.
        mEtName.setText(initialName);
        mEtTell.setText(initialTell);
    }

    @Override
    public void show() {
        // After the window is shown, its width is set to fill the screen and its height to wrap
        // the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

}
