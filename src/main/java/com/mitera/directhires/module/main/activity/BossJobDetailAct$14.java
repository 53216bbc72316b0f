/*
 * Callback for the friend-relation request that was started at startTime. When the reply has code
 * 0 and there is no relation or its evaluateState is 0, it sets needEvaluate and posts a task on
 * the app handler that shows DialogEvaluateTip. Tapping evaluate reports the action, sends a chat
 * comment to the boss and opens ChatNewActivity for that boss and job with needShowEvaluate set.
 * Failures are only printed.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;

import com.mitera.directhires.base.App;
import com.mitera.directhires.common.dialog.DialogEvaluateTip;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ChatCommentSender;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.FriendRelationResponse;
import net.callback.ApiCallback;

class BossJobDetailAct$14 extends ApiCallback<FriendRelationResponse> {
	final long startTime;
	final BossJobDetailAct activity;

    BossJobDetailAct$14(BossJobDetailAct activity, long startTime) {
		this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public void onSuccess(ApiData<FriendRelationResponse> data) {
		FriendRelationResponse resp = data.resp;
		if (resp != null && resp.code == 0) {
			// The tip is wanted when friendRelation is null or its evaluateState is 0; any other
			// state leaves needEvaluate untouched and posts nothing.
			if (resp.friendRelation == null
					|| (resp.friendRelation != null && resp.friendRelation.evaluateState == 0)) {

				activity.needEvaluate = true;

				// show the evaluate tip no earlier than 3 seconds after the request started
				final long delay;
				long start = System.currentTimeMillis();
				// Example: a reply 1200 ms after startTime gives a delay of 1800 ms; a reply at
				// 3500 ms gives a delay of 1 ms.
				if (start - startTime < 3000) {
					delay = 3000 - (start - startTime);
				} else {
					delay = 1;
				}
				App.get().getHandler().postDelayed(new Runnable() {
					public void run() {
						// The activity may finish or be unbound during the delay; a null
						// mLinSuitStatus means its views were already cleared, so no dialog is
						// shown.
						if (activity.isFinishing() || activity.mLinSuitStatus == null) {
							return;
						}

						// needEvaluate is read again when the task runs, so code that clears it
						// during the delay cancels the tip.
						if (!activity.needEvaluate) {
							return;
						}

						DialogEvaluateTip tip = new DialogEvaluateTip(activity, new DialogEvaluateTip.EvaluateListener() {
								public void onEvaluate() {
									ActionReporter.postActionWithTwoParams("call_evaluate_popup", BossJobDetailAct.getJobId(activity) + "", BossJobDetailAct.getBossId(activity) + "");

									ChatCommentSender.sendChatComment(BossJobDetailAct.getBossId(activity));

									Intent intent = new Intent(activity, ChatNewActivity.class);
									// The chat screen gets the boss id, job id, the BOSS role as
									// friend identity and the activity's lid, plus
									// needShowEvaluate so it knows it was opened from this tip.
									intent.putExtra("com.mitera.directhires.DATA_ID", BossJobDetailAct.getBossId(activity));
									intent.putExtra("com.mitera.directhires.DATA_JOB_ID", BossJobDetailAct.getJobId(activity));
									intent.putExtra("com.mitera.directhires.DATA_FRIEND_INDENTITY", ROLE.BOSS.get());
									intent.putExtra("lid", BossJobDetailAct.getLid(activity));
									intent.putExtra("needShowEvaluate", true);
									activity.startActivity(intent);
								}
							});
						tip.show();
					}
 				}, delay);
			}
		}
	}

	@Override
	public void onFailed(ErrorReason reason) {
		System.out.println(reason);
	}

	@Override
	public void onComplete() {
	}
}
