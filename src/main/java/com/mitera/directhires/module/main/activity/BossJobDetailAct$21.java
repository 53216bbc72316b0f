/*
 * Handles the reply to a collect or un-collect request for the shown job. The parse step wraps the
 * parsed message alone. On success the activity's collected flag is toggled, and the new state
 * then drives the logged-in geek's stored follow count, the job's collect counter, its label and
 * its icon. The boom views are used when job.boom is 1 and the normal ones otherwise. A null
 * result passes a network error text to T.ss; an unsuccessful message changes nothing.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for toggling collect. The collected flag is flipped first; after the flip, false takes
 * the un-collect path and true takes the collect path.
 */
class BossJobDetailAct$21 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$21(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException, MException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		return new Object[]{requestMessage};
	}

@Override
protected void onComplete(Object... data) {
		// A finishing activity gets nothing from this callback, not even the dialog dismissal.
		if (activity.isFinishing()) return;
		activity.dismissProgressDialog();
		if (data == null) {
			T.ss("网络连接异常，数据提交失败");
			return;
		}
		if (Request.isSuccess((RequestMessage) data[0])) {

			// The toggle happens only on success, so a failed request leaves the collected state
			// and every counter as they were.
			BossJobDetailAct.setCollected(activity, !BossJobDetailAct.isCollected(activity));

			if (!BossJobDetailAct.isCollected(activity)) {
				UserBean user = UserBean.getLoginUser(UserSession.getUid());
				ROLE role = UserSession.getRole();
				// Only a GEEK user whose userGeek is loaded has its stored geekFollowJobCount
				// lowered and the bean saved; other roles skip this.
				if (role == ROLE.GEEK && user != null &&
						user.userGeek != null) {
					user.userGeek.geekFollowJobCount--;
					user.save();
				}

				T.ss("取消收藏");
				if (activity.job.boom == 1) {
					// The shown count never goes below 0: at 0 it shows 0 without decrementing,
					// otherwise it pre-decrements, so 5 becomes 4 and the label shows 4.
					activity.mTvFireStormJobCollectCount.setText(
							String.format("%s人收藏", activity.job.geekFollowJobCount == 0 ? 0 : --activity.job.geekFollowJobCount));
					activity.mIvFireStormJobCollect.setImageResource(R.mipmap.ic_fire_storm_collect_unselect);
				} else {
					activity.mTvCollectCount.setText(
							String.format("%s人收藏", activity.job.geekFollowJobCount == 0 ? 0 : --activity.job.geekFollowJobCount));
					activity.mTvCollect.setImageResource(R.mipmap.ic_job_collect_unselect);
				}

				BossJobDetailAct.updateCollectIcon(activity, false);
				BossJobDetailAct.updateCollectCount(activity, false);
			} else {
				// Unlike the un-collect path, updateCollectCount runs here before the stored count
				// and label are touched.
				BossJobDetailAct.updateCollectCount(activity, true);

				UserBean user = UserBean.getLoginUser(UserSession.getUid());
				ROLE role = UserSession.getRole();
				if (role == ROLE.GEEK && user != null &&
						user.userGeek != null) {
					user.userGeek.geekFollowJobCount++;
					user.save();
				}

				// A second finishing check, so a finishing activity still gets the counter updates
				// above but no message or view changes.
				if (activity.isFinishing()) return;
				T.ss("收藏成功");
				if (activity.job.boom == 1) {
					// Pre-increment: a count of 4 makes the label show 5 and leaves 5 on the job.
					activity.mTvFireStormJobCollectCount.setText(
							String.format("%s人收藏", ++activity.job.geekFollowJobCount));
					activity.mIvFireStormJobCollect.setImageResource(R.mipmap.ic_fire_storm_collect_select);
				} else {
					activity.mTvCollectCount.setText(
							String.format("%s人收藏", ++activity.job.geekFollowJobCount));
					activity.mTvCollect.setImageResource(R.mipmap.ic_job_collect_select);
				}

				BossJobDetailAct.updateCollectIcon(activity, true);
			}
		}
	}

	@Override
	protected void onFaild(Failed failed) {
		T.ss(failed.error());
		activity.dismissProgressDialog();
	}
}
