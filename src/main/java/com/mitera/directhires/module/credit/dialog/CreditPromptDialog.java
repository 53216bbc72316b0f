/*
 * Prompt dialog with a title, content text, one button and a close icon, all passed to the
 * constructor. Its views are found by id in initViews once the layout is set, not through binding.
 * What the button does depends on type: 0 opens the credit page from the "job_refresh_popup"
 * source for a logged-in user that has userBoss data, without dismissing; 1 dismisses. The close
 * icon and any key press dismiss the dialog. Its width is fixed at 270dp.
 */
package com.mitera.directhires.module.credit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.credit.activity.CreditActB;
import com.mitera.directhires.module.login.entity.UserBean;

public class CreditPromptDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    private TextView titleView;
    private TextView confirmView;
    private TextView titleTextView;
    private ImageView closeView;

    private String title;
    private String content;
    private String buttonText;

    //0：按钮进入信用页，1：按钮关闭弹窗
    private int type;

    public CreditPromptDialog(@NonNull Activity context, String title, String content, String buttonText, int type) {
        super(context, R.style.DialogTheme);
        this.activity = context;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.type = type;
    }

    /**
     * Must run after setContentView, since findViewById searches the dialog's content view for
     * these ids.
     */
    private void initViews() {
        closeView = findViewById(R.id.iv_top_close);//关闭按钮
        titleTextView = findViewById(R.id.tv_title);
        titleView = findViewById(R.id.tv_prompt_content);
        confirmView = findViewById(R.id.btn_left);

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        titleTextView.setText(title);
        titleView.setText(content);
        confirmView.setText(buttonText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // For type 0 the dialog stays open after the credit page starts; for any type
                // other than 0 or 1 the button does nothing.
                if (type == 0) {
                    UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                    // With no logged-in user, or one without userBoss data, the tap returns
                    // silently and nothing opens.
                    if (userBean == null) return;
                    if (userBean.userBoss == null) return;
                    CreditActB.startFrom(activity, "job_refresh_popup");
                } else if (type == 1) {
                    dismiss();
                }
                break;
            case R.id.iv_top_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_prompt);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press dismisses the dialog; returning false reports the key as not handled.
        dismiss();
        return false;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 270dp converted to pixels for this activity, and the height wraps the
        // content.
        params.width = DensityUtil.dp2px(activity, 270);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
