/*
 * Lets the user edit the contact number for a job posting. The field is prefilled from the
 * "contact" extra. The confirm title button checks the text as either a mobile number or a
 * landline, then returns it under the same "contact" key with RESULT_OK. The back key and the
 * title's back button both open a confirmation dialog, and only that dialog's positive button
 * closes the screen, with no result set.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.utils.ShakeHelper;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobAddContact extends BaseActivity {

    private EditText contactEdit;
    /**
     * Value passed in by the launching screen; it is used only to prefill the field.
     */
    private String initialContact;

    /**
     * Cancel only dismisses the dialog, so the screen and its unsaved text stay as they are.
     */
    private void showDiscardDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                JobAddContact.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setContent("内容尚未保存，确定放弃？");
        dialog.show();
    }

    /**
     * Empty text stops here with a toast before any pattern check. The input passes when either
     * LText.isMobile or isValidContact accepts it. Otherwise the field shakes with a toast and no
     * result is set. The returned value is read from the field again and is not trimmed.
     */
    private void submitContact() {
        if (TextUtils.isEmpty(contactEdit.getText().toString())) {
            T.ss("请输入有效联系方式");
            return;
        }
        String mobile = contactEdit.getText().toString();
        if (LText.isMobile(mobile) || isValidContact(mobile)) {

        } else if (!LText.isMobile(mobile)) {
            ShakeHelper.shakeAndToast(contactEdit, "请输入有效联系方式");
            return;
        } else if (!isValidContact(mobile)) {
            ShakeHelper.shakeAndToast(contactEdit, "请输入有效联系方式");
            return;
        }


        EventTracker.track("F3_b_releasejob_edit_phone", null, null);
        Intent intent = new Intent();
        intent.putExtra("contact", contactEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    // Landline number: optional area code, 7-8 digit number, optional extension
    public boolean isValidContact(String contact) {
        boolean valid = false;
        // matches() needs the whole string to fit the pattern. For example, "01088886666" can
        // split into area code "010" plus number "88886666". "1234567" fails because, without an
        // area code, the main number must start with a digit from 2 to 9.
        Pattern pattern = Pattern.compile("^(0[0-9]{2,3})?([2-9][0-9]{6,7})+([0-9]{1,4})?$");
        Matcher matcher = pattern.matcher(contact);
        Matcher secondMatcher = pattern.matcher(contact);
        if (matcher.matches()) {
            valid = true;
        } else if (secondMatcher.matches()) {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set. If no extra was sent this is null, and setText(null)
        // leaves the field empty.
        initialContact = getIntent().getStringExtra("contact");

        setContentView(R.layout.job_add_contact_layout);

        // The back listener opens the discard dialog, and the listener passed next to the confirm
        // drawable submits the number.
        initTitle("联系电话", true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDiscardDialog();
                    }
                }, R.drawable.selector_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitContact();
                    }
                },
                0, null, null, null);
        contactEdit = (EditText) findViewById(R.id.et_contact);
        contactEdit.setText(initialContact);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity does not close directly; only the dialog's confirm
        // closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
