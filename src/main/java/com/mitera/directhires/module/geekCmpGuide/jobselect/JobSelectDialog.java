/*
 * Shows a full-screen dialog that lists the logged-in user's done positions in a grid and reports
 * the outcome through JobSelectListener. Each call to show builds and displays a new dialog and
 * stores it in the dialog field, which the cancel button and grid taps later dismiss. Tapping a
 * LevelBean in the grid reports it and closes the dialog; the cancel button closes it and reports
 * onCancel.
 */
package com.mitera.directhires.module.geekCmpGuide.jobselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.geekCmpGuide.adapter.JobSelectAdapter;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.ViewDialog;

import java.util.ArrayList;

public class JobSelectDialog implements View.OnClickListener {
    public static final String TAG = "a";

    private Context context;

    /**
     * Set by createView; onClick and the grid handler dismiss whichever dialog was built last.
     */
    ViewDialog dialog;

    public JobSelectListener listener;

    public JobSelectDialog(Context context, JobSelectListener l) {
        this.context = context;
        this.listener = l;
    }

    private View createView() {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int resId = R.layout.dialog_job_select;
        View view = inflater.inflate(resId, null);
        dialog =
                new ViewDialog(context, com.mitera.directhires.R.style.dialogFullscreen, view);
        dialog.setAnimStyle(com.mitera.directhires.R.style.dialogAnim);
        dialog.show(true);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Without a logged-in user or a geek profile the grid gets no adapter, so only the cancel
        // button responds.
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean != null && userBean.userGeek != null) {
            ArrayList<LevelBean> jobs = userBean.userGeek.doneUserPosition;
            GridView grid = view.findViewById(R.id.gv);
            JobSelectAdapter adapter = new JobSelectAdapter();
            adapter.setData(jobs);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    // Only LevelBean items are reported; when no listener is set the tap does
                    // nothing and the dialog stays open.
                    if (item != null && item instanceof LevelBean) {
                        LevelBean job = (LevelBean) item;
                        if (listener != null) {
                            listener.onJobSelected(job);
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
        return view;
    }

    public void show() {
        createView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.mitera.directhires.R.id.tv_cancel:
                // The dialog is dismissed before onCancel runs, so the listener is called after it
                // has closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            default:
                break;
        }
    }

    public interface JobSelectListener {
        void onJobSelected(LevelBean content);

        void onCancel();
    }
}
