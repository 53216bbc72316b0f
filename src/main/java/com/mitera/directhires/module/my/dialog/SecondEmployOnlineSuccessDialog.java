/*
 * Reports that a job went online and offers to recommend it. onCreate runs on the first show: it
 * fills the job line by job kind and sets a tip sentence with part of it coloured. A close click
 * only dismisses. A recommend click reports an action, starts a recommendation through
 * SecondEmployModel and dismisses. show sets the window to 85% of the recorded screen width.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.model.SecondEmployModel;
import com.mitera.directhires.utils.ActionReporter;

public class SecondEmployOnlineSuccessDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * May be null. onCreate then leaves the title line unchanged, but a recommend click still
     * passes the null on to recommendJob.
     */
    private Job job;
    private Activity activity;

    public SecondEmployOnlineSuccessDialog(@NonNull Activity activity, Job job) {
        super(activity, R.style.nameDialog);
        this.job = job;
        this.activity = activity;
    }

    @OnClick({R.id.iv_close, R.id.tv_recommend})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_recommend) {
            // The action is reported before the model call and the dismiss.
            ActionReporter.postActionWithParam("direcard_reccmond_cd", "job_online_success");
            // A new model is made on each click from the stored activity. dismiss runs as soon as
            // recommendJob returns.
            new SecondEmployModel(activity).recommendJob(null, job, -1L, "", 0, "");
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_employ_online_success);
        ButterKnife.bind(this);

        // kind 1: full-time, kind 2: part-time
        if (job != null && job.getKind() == 1) {
            // A null job, or a kind other than 1 or 2, skips both branches and leaves tvJobTitle
            // as the layout sets it.
            tvJobTitle.setText("（全职：" + job.getTitle() + "）");
        } else if (job != null && job.getKind() == 2) {
            tvJobTitle.setText("（兼职：" + job.getTitle() + "）");
        }
        SpannableString spannableString = new SpannableString("想快速招到人，置顶职位，推荐给就近意向求职者，秒聘效果超过90%以上用户");
        // Colours the characters from index 29 up to, but not including, 32. The indexes are
        // fixed, so any change to the sentence means counting them again.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5151")), 29, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // Integer arithmetic: a 1080 px screen gives 918 px, and no recorded width means full
            // width.
            params.width = ScreenConfig.screenWidth * 85 / 100;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
