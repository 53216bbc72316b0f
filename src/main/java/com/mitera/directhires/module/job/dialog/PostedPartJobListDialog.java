/*
 * Shows up to three previously posted jobs, each with its title and starting salary. The user can
 * pick one to open the job editor pre-filled with it, or skip, or close. The constructor stores
 * the list, the source tag and the callback. onCreate inflates the layout, binds the views through
 * ButterKnife and fills the rows, and show then sizes the window. A row click posts two EventBus
 * events, sets BossAuthNavigator.tag, starts BossEditOrAddJobAct with the chosen job, dismisses,
 * and reports the choice with its 1-based row number; skip reports 0.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.job.model.JobRefreshEvent;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.event.EmptyModelA;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PostedPartJobListDialog extends Dialog{
    /**
     * Written into BossAuthNavigator.tag just before the editor is opened.
     */
    public static final String TAG = "PostedPartJobListDialog";

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rl_job1)
    public RelativeLayout mRlJob1;
    @BindView(R.id.tv_job1)
    public TextView mTvJob1;
    @BindView(R.id.tv_salary1)
    public TextView mTvSalary1;
    @BindView(R.id.rl_job2)
    public RelativeLayout mRlJob2;
    @BindView(R.id.tv_job2)
    public TextView mTvJob2;
    @BindView(R.id.tv_salary2)
    public TextView mTvSalary2;
    @BindView(R.id.rl_job3)
    public RelativeLayout mRlJob3;
    @BindView(R.id.tv_job3)
    public TextView mTvJob3;
    @BindView(R.id.tv_salary3)
    public TextView mTvSalary3;

    /**
     * Read by bindJobList and by each row click; rows map to indices 0, 1 and 2.
     */
    List<Job> jobs;
    DialogCallback callback;
    private Context context;
    /**
     * Handed through unchanged to BossEditOrAddJobAct.start.
     */
    String fromSource;

    /**
     * The Activity is kept as context and later used to start the edit screen; the dialog style
     * sets the theme.
     */
    public PostedPartJobListDialog(@NonNull Activity context, List<Job> jobs, String fromSource, DialogCallback callback) {
        super(context, R.style.common__normal_dialog);
        this.context = context;
        this.jobs = jobs;
        this.callback = callback;
        this.fromSource = fromSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_posted_part_job_list);
        // Binding has to precede bindJobList, which writes into the bound fields.
        ButterKnife.bind(this);
        bindJobList();
    }

    @Override
    public void show() {
        // Sizing runs after super.show() so the window attributes are current; width is 86% of the
        // screen, e.g. 1080 px gives 92880 / 100 = 928 px, with integer division dropping the
        // fraction.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            params.width = ScreenConfig.screenWidth * 86 / 100;
        } else {
            // With no known screen width, the dialog spans the full width instead.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    // Maps the job's salary type to its unit suffix
    private String salaryUnitText(int salaryType) {
        // Any type other than 1, 2, 4 or 6 yields an empty suffix, so the salary shows as a bare
        // number.
        if (salaryType == 1) {
            return "元/天";
        } else if (salaryType == 2) {
            return "元/时";
        } else if (salaryType == 6) {
            return "元/个";
        } else if (salaryType == 4) {
            return "元/单";
        } else {
            return "";
        }
    }

    private void bindJobList(){
        // Html.fromHtml lets one phrase be coloured and the text break onto two lines.
        mTvTitle.setText(Html.fromHtml("您<font color=#ff8700>发布过</font>以下职位<br>可选择一个并快速发布"));
        // With a null list every row keeps the visibility given in the layout.
        // An empty list matches no branch and does the same.
        if (jobs == null){
            return;
        }
        // Each branch sets all three rows' visibility explicitly, so rows beyond the list size are
        // GONE.
        if (jobs.size() == 1){
            mRlJob1.setVisibility(View.VISIBLE);
            mRlJob2.setVisibility(View.GONE);
            mRlJob3.setVisibility(View.GONE);
            mTvJob1.setText(jobs.get(0).title);
            // The salary is lowSalary concatenated with its unit, e.g. lowSalary 150 with type 1
            // gives 150 followed by the type-1 suffix.
            mTvSalary1.setText(jobs.get(0).lowSalary + salaryUnitText(jobs.get(0).salaryType));
        }else if (jobs.size() == 2){
            mRlJob1.setVisibility(View.VISIBLE);
            mRlJob2.setVisibility(View.VISIBLE);
            mRlJob3.setVisibility(View.GONE);
            mTvJob1.setText(jobs.get(0).title);
            mTvSalary1.setText(jobs.get(0).lowSalary + salaryUnitText(jobs.get(0).salaryType));
            mTvJob2.setText(jobs.get(1).title);
            mTvSalary2.setText(jobs.get(1).lowSalary + salaryUnitText(jobs.get(1).salaryType));
        }else if (jobs.size() >= 3){
            mRlJob1.setVisibility(View.VISIBLE);
            mRlJob2.setVisibility(View.VISIBLE);
            mRlJob3.setVisibility(View.VISIBLE);
            mTvJob1.setText(jobs.get(0).title);
            mTvSalary1.setText(jobs.get(0).lowSalary + salaryUnitText(jobs.get(0).salaryType));
            mTvJob2.setText(jobs.get(1).title);
            mTvSalary2.setText(jobs.get(1).lowSalary + salaryUnitText(jobs.get(1).salaryType));
            mTvJob3.setText(jobs.get(2).title);
            mTvSalary3.setText(jobs.get(2).lowSalary + salaryUnitText(jobs.get(2).salaryType));
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_job1, R.id.rl_job2, R.id.rl_job3, R.id.tv_skip})
    public void onClick(View view) {
        // Each row id maps to a fixed list index: rl_job1 to 0, rl_job2 to 1, rl_job3 to 2.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_job1:
                openEditJob(0);
                dismiss();
                // The job is read after dismiss(), which leaves the list untouched; the report
                // carries the 1-based row number and the job id as a string.
                ActionReporter.postActionWithTwoParams("partjob-model-select", "1", jobs.get(0).jobId + "");
                break;
            case R.id.rl_job2:
                openEditJob(1);
                dismiss();
                ActionReporter.postActionWithTwoParams("partjob-model-select", "2", jobs.get(1).jobId + "");
                break;
            case R.id.rl_job3:
                openEditJob(2);
                dismiss();
                ActionReporter.postActionWithTwoParams("partjob-model-select", "3", jobs.get(2).jobId + "");
                break;
            case R.id.tv_skip:
                dismiss();
                // Skipping reports row 0 with an empty job id.
                ActionReporter.postActionWithTwoParams("partjob-model-select", "0", "");
                break;
        }
    }

    private void openEditJob(int position){
        // Both events are posted on the default EventBus before the editor is started.
        EventBus.getDefault().post(new JobRefreshEvent());
        EventBus.getDefault().post(new EmptyModelA());
        // A static field, so the value stays visible to any later reader until it is overwritten.
        BossAuthNavigator.tag = TAG;
        // Only context, fromSource and the chosen job vary between calls; every other argument is
        // a fixed literal.
        BossEditOrAddJobAct.start(context, 2, fromSource, jobs.get(position), false, "", -1, "", "", 0, false, true, true);
    }
}
