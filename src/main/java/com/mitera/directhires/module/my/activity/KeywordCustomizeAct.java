/*
 * Dialog-style activity for entering one custom keyword. Confirm trims the input and rejects empty
 * or too-long text with a shake. Otherwise it puts the text into the launching intent under
 * "INPUT_DATA", sets RESULT_OK, and finishes through ActivityLauncher. Cancel and the back key
 * both finish through the same launcher with RESULT_CANCELED.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.views.MEditText;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LText;

public class KeywordCustomizeAct extends Activity implements View.OnClickListener {
    private MEditText inputEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customize_keyword_layout);
        LinearLayout cancelBtn = (LinearLayout) findViewById(R.id.cancel_btn);
        MTextView cancelView = (MTextView) findViewById(R.id.keyword_cancel_tv);
        MTextView confirmView = (MTextView) findViewById(R.id.keyword_confirm_tv);
        inputEdit = (MEditText) findViewById(R.id.et_contact);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // An alpha of 100 out of 255 leaves the cancel area's background about 40% opaque.
        cancelBtn.getBackground().setAlpha(100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keyword_cancel_tv:
                ActivityLauncher.finishActivity(this, android.app.Activity.RESULT_CANCELED);
                break;
            case R.id.keyword_confirm_tv:
                // The input is trimmed, so whitespace-only text counts as empty.
                String input = inputEdit.getText().toString().trim();
                if (LText.empty(input)) {
                    ShakeHelper.shake(inputEdit);
                    return;
                }
                // The limit applies to the value from StringUtils.getChineseAwareLength, not to
                // the plain character count; anything above 12 is rejected with the toast.
                if (StringUtils.getChineseAwareLength(input) > 12) {
                    ShakeHelper.shakeAndToast(inputEdit, "输入的内容不能超过6个字");
                    return;
                }
                // The incoming Intent is reused as the result data, so its original extras go back
                // to the launching screen as well.
                Intent data = getIntent();
                data.putExtra("INPUT_DATA", input);
                setResult(RESULT_OK, data);
                ActivityLauncher.finishActivity(this, android.app.Activity.RESULT_CANCELED);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen finishes here instead of passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityLauncher.finishActivity(this, android.app.Activity.RESULT_CANCELED);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
