/*
 * A job picker list. Each row shows a job's title, salary, requirements and description. Tapping a
 * row hands the chosen Job back to the activity that started this screen, as the result extra
 * "jobs" with RESULT_OK, and then finishes the screen. The context must be an Activity, because
 * the click casts it to one.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.module.main.entity.Job;

import java.util.List;

public class JobPickAdapter extends CommonViewAdapter<Object> {

	private List jobs;

	public JobPickAdapter(Activity activity, List list) {
		super(activity, list, R.layout.listitem_job);
		jobs = list;
	}

	@Override
	protected void convert(CommonViewHolder holder, Object data) {
		if (data instanceof Job) {
			final Job job = (Job) data;
			// The requirement line joins the age range, degree and experience. For example, ages
			// 18 and 35, degree "Bachelor" and experience "3 years" give "职位要求: 18-35/Bachelor/3
			// years".
			holder.setText(R.id.tv_job_name, job.getTitle())
					.setText(R.id.tv_salary, job.salaryDesc)
					.setText(R.id.tv_keyword,
							"职位要求: " + job.getLowAge() + "-"
									+ job.getHighAge() + "/"
									+ job.getDegreeDesc() + "/"
									+ job.getExperienceDesc())
					.setText(R.id.tv_desc, job.getJobDescription());

			holder.getView(R.id.layout_content).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The Job object itself is put into the result Intent under the key
							// "jobs". The caller reads it back from there in its result handling.
							Intent intent = new Intent();
							intent.putExtra("jobs", job);
							((Activity) context).setResult(Activity.RESULT_OK,
									intent);
							((Activity) context).finish();
						}
					});
		}
	}


}
