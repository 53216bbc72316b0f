package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.utils.ShakeHelper;
import com.monch.lbase.util.LText;

/**
 * Edits one text field for the screen that starts it: the title ("INPUT_TITLE"), the current text
 * ("INPUT_DATA"), the most characters allowed ("INPUT_LENGTH"), one line or several ("IS_INPUT_MORE"),
 * whether an empty text may be returned ("IS_CAN_RETURN_EMPTY") and, with "INPUT_BRANCH" 1, a second
 * field for the branch name ("INPUT_DATA_BRANCH"). "保存" returns the trimmed texts under the same keys
 * with RESULT_OK.
 */
public class InputActivity extends BaseActivity implements View.OnClickListener {

    private EditText inputView;
    private EditText branchView;
    private TextView countView;
    private int maxLength;
    private boolean canReturnEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_input);
        Intent intent = getIntent();
        maxLength = intent.getIntExtra("INPUT_LENGTH", 0);
        canReturnEmpty = intent.getBooleanExtra("IS_CAN_RETURN_EMPTY", false);
        initTitle(intent.getStringExtra("INPUT_TITLE"), true, null, 0, null, 0, null, "保存", this);

        inputView = (EditText) findViewById(R.id.et_input);
        countView = (TextView) findViewById(R.id.tv_input_count);
        branchView = (EditText) findViewById(R.id.et_input_branch);
        inputView.setSingleLine(!intent.getBooleanExtra("IS_INPUT_MORE", false));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        String data = intent.getStringExtra("INPUT_DATA");
        inputView.setText(data == null ? "" : data);
        inputView.setSelection(inputView.getText().length());
        showCount();
        if (intent.getIntExtra("INPUT_BRANCH", 0) == 1) {
            branchView.setVisibility(View.VISIBLE);
            String branch = intent.getStringExtra("INPUT_DATA_BRANCH");
            branchView.setText(branch == null ? "" : branch);
        } else {
            branchView.setVisibility(View.GONE);
        }
    }

    /** Shows how many characters are typed against the limit, e.g. "3/15". */
    private void showCount() {
        countView.setText(maxLength > 0 ? inputView.getText().length() + "/" + maxLength : "");
    }

    /** The title bar's "保存": checks the text and hands it back. */
    @Override
    public void onClick(View v) {
        String input = inputView.getText().toString().trim();
        if (LText.empty(input) && !canReturnEmpty) {
            ShakeHelper.shakeAndToast(inputView, "请输入内容");
            return;
        }
        if (maxLength > 0 && input.length() > maxLength) {
            ShakeHelper.shakeAndToast(inputView, "最多输入" + maxLength + "个字");
            return;
        }
        Intent data = new Intent();
        data.putExtra("INPUT_DATA", input);
        if (branchView.getVisibility() == View.VISIBLE) {
            data.putExtra("INPUT_DATA_BRANCH", branchView.getText().toString().trim());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
