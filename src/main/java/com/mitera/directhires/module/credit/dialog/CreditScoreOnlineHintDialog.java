/*
 * Dialog that tells a business that credit scores are now live. Its one button dismisses the
 * dialog and, for a logged-in user with userBoss data, opens the credit page with the source
 * "new_function_popup". The window wraps its content.
 */
package com.mitera.directhires.module.credit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.credit.activity.CreditActB;
import com.mitera.directhires.module.login.entity.UserBean;

/**
 * description: 信用分上线后对企业的提示
 */

public class CreditScoreOnlineHintDialog extends Dialog {

    private Context context;

    public CreditScoreOnlineHintDialog(@NonNull Activity context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @OnClick({R.id.btn_see_score})
    public void onClick(View view) {
        // Dismissing first closes the dialog even when the user checks below stop the credit page
        // from opening.
        dismiss();
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean == null) return;
        if (userBean.userBoss == null) return;
        CreditActB.startFrom(context, "new_function_popup");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_score_online_hint);
        // Binding must follow setContentView so that btn_see_score can be found for the click.
        ButterKnife.bind(this);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
