/*
 * Item click listener for the interview-assist list. It first marks the tapped item selected. If
 * the assist collection then reports its last item, it reports interview_quick_othclick and opens
 * GeekInterviewApplyAct. Otherwise it reports interview_quick_click and hands the position to
 * onAssistClick.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$29 implements OnItemClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$29(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BossJobDetailAct.selectAssist(activity, BossJobDetailAct.getAssistAdapter( activity).getData().get(position));
		// isLastItem is checked after selectAssist, so it sees the selection just made.
		if (BossJobDetailAct.getAssistCollection(activity).isLastItem()) {
			ActionReporter.postActionWithThreeParamsNoLog("interview_quick_othclick",  "" + BossJobDetailAct.getJobId(activity),
					"" + BossJobDetailAct.getBossId(activity), "" + position);
			// The apply screen receives the whole assist collection, so it starts from the
			// selection made above.
			GeekInterviewApplyAct.start(activity,  BossJobDetailAct.getBossInfo(activity).getUserId(),
					activity.job.jobId,
					BossJobDetailAct.getAssistCollection(activity), false, "detail");
		} else {
			ActionReporter.postActionWithThreeParamsNoLog("interview_quick_click",  "" + BossJobDetailAct.getJobId(activity),
					"" + BossJobDetailAct.getBossId(activity), "" + position);
			BossJobDetailAct.onAssistClick(activity, position);
		}
	}
}
