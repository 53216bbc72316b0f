/*
 * Bottom-anchored dialog that shows a caller's InterviewAssist list in a horizontal list and keeps
 * at most one entry marked. An item tap reports the action, updates the isSelect flags and
 * selectedPosition, and refreshes the adapter. Taps on apply, close and back then pass that
 * position to the OnTimeClickListener.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.R2;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekSelectInterviewTimeDialogAdapter;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.module.main.entity.InterviewAssist;
import com.mitera.directhires.utils.ActionReporter;

import java.util.ArrayList;

public class GeekSelectInterviewTimeDialog extends Dialog implements View.OnClickListener {

    private OnTimeClickListener timeClickListener;
    private ArrayList<InterviewAssist> interviewAssists;
    private GeekSelectInterviewTimeDialogAdapter adapter;
    /**
     * Stays -1 until an item is tapped, so apply, close or back pressed before any selection hand
     * -1 to the listener.
     */
    private int selectedPosition = -1;

    public GeekSelectInterviewTimeDialog(@NonNull Activity activity, ArrayList<InterviewAssist> interviewAssists) {
        super(activity, R.style.jobapply_first_dialog);
        // Kept by reference, so the isSelect flags changed on tap also change the caller's
        // InterviewAssist objects.
        this.interviewAssists = interviewAssists;
    }

    public  void setTimeClickListener(OnTimeClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;
    }

    /**
     * Left package-private so the binder class in this package can assign it; it is null until
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.hlvMenu)
    HorizontalListView mHorizontalLv;

    @Override
    @OnClick({R2.id.apply, R2.id.close, R2.id.back})
    public void onClick(View view) {

        if (timeClickListener == null) {
            return;
        }

        timeClickListener.onClick(view,selectedPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_geek_select_interview_time);
        // Order matters: setContentView must come before binding so hlvMenu exists, and binding
        // must come before setAdapter because mHorizontalLv is null until then.
        ButterKnife.bind(this);

        adapter = new GeekSelectInterviewTimeDialogAdapter();
        mHorizontalLv.setAdapter(adapter);
        adapter.setData(interviewAssists);
        mHorizontalLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActionReporter.postActionWithParam("interview_apply_order_click",String.valueOf(position));
                // single selection: only the clicked time stays selected
                for (int i=0;i<interviewAssists.size();i++){
                    // Worked case: tapping position 2 of four items clears items 0, 1 and 3, marks
                    // item 2 and sets selectedPosition to 2.
                    interviewAssists.get(i).isSelect=false;
                    if(i==position){
                        selectedPosition=i;
                        interviewAssists.get(i).isSelect = true;
                    }
                }
                // Redraws the list so the new isSelect flags show.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity, applied after super.show(), place the
        // dialog along the screen's bottom edge.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public interface OnTimeClickListener {
        void onClick(View view, int selectedPosition);
    }
}
