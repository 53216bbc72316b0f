/*
 * Shows a centered intro dialog with a fixed tip sentence in which the percentage is colored.
 * onCreate inflates the same layout that SecondEmployF1Dialog uses, binds the tip view and sets
 * the spanned text. The title and button keep whatever text the layout gives them. The close icon
 * only dismisses. The go-second text reports an action, starts SecondEmployCardOrderAB, invokes
 * the callback and dismisses. show sizes the window to 76% of the screen width after it appears.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.secondemploy.SecondEmployCardOrderAB;
import com.mitera.directhires.utils.ActionReporter;

public class SecondEmployF1IntroDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Called with no null check after the order screen is started, so the constructor must receive
     * a non-null callback.
     */
    private IntroActionCallback callback;


    TextView tv_tip;



    public SecondEmployF1IntroDialog(@NonNull Activity context, IntroActionCallback callback) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.callback = callback;
    }



    @OnClick
    @Override
    public void onClick(View view) {
        // Close dismisses without reporting any action, unlike the go-second branch.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_mine_close) {
            ActionReporter.postActionWithParam("direcard_reccmond_cd", "F1");
            // The order screen is started with the Activity passed to the constructor, before the
            // callback runs and before the dialog dismisses.
            SecondEmployCardOrderAB.start(context);
            callback.onClick();
            dismiss();

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_employ_f1);
        ButterKnife.bind(this);



        // The span offsets below are UTF-16 indices into this exact literal, so any edit to the
        // text must move them as well.
        SpannableString spannableString = new SpannableString("想快速招到人，置顶职位，推荐给就近意向求职者，秒聘效果超过90%以上用户");

        // highlight the "90%" part
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5151")), 29, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Start 29 is the index of the digit 9, which follows 29 earlier characters. End 32 is
        // exclusive, so the span covers only 9, 0 and %.
        tv_tip.setText(spannableString);


    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // For example, a 720-pixel screen gives 720 * 76 / 100 = 547 pixels after integer
            // truncation.
            wlp.width = ScreenConfig.screenWidth * 76 / 100;
        } else {
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
    }

    public interface IntroActionCallback {
        void onClick();
    }
}
