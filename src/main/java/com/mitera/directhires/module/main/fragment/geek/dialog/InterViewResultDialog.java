/*
 * Asks how the job search went after interviewCount interviews and reports the chosen answer to
 * MainActivity. onCreate() inflates the layout, binds the views, writes the question text with the
 * count and attaches a listener to each of the three rows. Row 1 calls onJobFound() and then
 * handleInterviewResult(0). Rows 2 and 3 both call handleInterviewResult(1). Every row then
 * dismisses, which unbinds the views.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import com.mitera.directhires.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.views.MTextView;

public class InterViewResultDialog extends Dialog {
    MainActivity activity;
    /**
     * Read only in onCreate(), so it must be set before the dialog is first shown; a value of 3
     * puts the number 3 into the question text.
     */
    public int interviewCount;
    Unbinder unbinder;
    @BindView(R.id.back_light_url)
    MTextView MTextView2;
    @BindView(R.id.tv_dialog_row_1)
    MTextView tvDialogRow1;
    @BindView(R.id.tv_dialog_row_2)
    MTextView tvDialogRow2;
    @BindView(R.id.tv_dialog_row_3)
    MTextView tvDialogRow3;

    public InterViewResultDialog(MainActivity activity) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key cancels but outside taps do not, so the user either picks a row or backs
        // out without a report. Cancelling still goes through dismiss() and unbinds.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dlg_interview_result);
        unbinder = ButterKnife.bind(this);
        MTextView2.setText("亲，经过" + interviewCount + "次面试，你找到工作了么？");
        tvDialogRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity is null-checked even though the constructor sets it; dismiss() runs
                // either way.
                if (activity != null) {
                    activity.onJobFound();
                    activity.handleInterviewResult(0);
                }
                dismiss();
            }
        });

        tvDialogRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.handleInterviewResult(1);
                }
                dismiss();
            }
        });
        tvDialogRow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.handleInterviewResult(1);
                }
                dismiss();
            }
        });
    }
}
