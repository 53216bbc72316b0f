/*
 * Connects a BMyFragment's view fields and click handling to its inflated layout, and undoes that
 * link later. bind hands the target, a Finder and the layout source to a new Binding. The Binding
 * constructor looks up each view by id, stores 30 of them in the fragment's fields, and attaches a
 * debouncing click listener to 14 of them, each forwarding to target.onClick. The Binding keeps
 * its own references to those 14 clickable views so that unbind can detach their listeners after
 * clearing the fragment's fields. Each Binding is bound once and unbound once; a second unbind
 * throws.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.common.weight.AdViewPage;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;

/**
 * ButterKnife entry point for BMyFragment and its subclasses; it holds no state, so one instance
 * can serve any number of fragments.
 */
public class BMyFragment$$ViewBinder<T extends BMyFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// All the work happens in the Binding constructor; the returned Unbinder is the handle
		// whose unbind releases the views again.
		return new Binding<>(target, finder, source);
	}

	/**
	 * Per-fragment binding record: it owns the target reference and the clickable views, so unbind
	 * can reverse exactly what the constructor set up.
	 */
	protected static class Binding<T extends BMyFragment> implements Unbinder {
		/**
		 * Set in the constructor and cleared at the end of unbind; a null value marks the binding
		 * as already released.
		 */
		protected T target;

		/**
		 * Clickable views are kept here only so unbind can remove their listeners; the last seven
		 * rows have no matching field on the fragment, so these are the only references to them.
		 */
		private View pubJobsView;
		private View bossDetailView;
		private View signView;
		private View noAuthView;
		private View authIngView;
		private View openMemberView;
		private View creditFloatingView;
		private View taskRowView;
		private View dCoinRowView;
		private View creditScoreRowView;
		private View resumeRowView;
		private View hintRowView;
		private View interviewHintRowView;
		private View gonnaInvalidRowView;

		/**
		 * Each lookup is required: a missing id or a view of the wrong type fails at once, and the
		 * quoted text names the field or method in that error. Lookups run in a fixed order, so a
		 * failure part way through leaves the earlier fields already set.
		 */
		protected Binding(final T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType finds and casts in one step; it is used for the views that
			// need only a field and no click handling.
			target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeLayout.class);
			target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
			// Views that need both a field and a click handler are found once as a plain View and
			// then cast for the field, so the same instance gets the listener; the description
			// names both uses for the error message.
			View tvPubJobsView = finder.findRequiredView(source, R.id.tv_pub_jobs, "field 'tvPubJobs' and method 'onClick'");
			target.tvPubJobs = finder.castView(tvPubJobsView, R.id.tv_pub_jobs, "field 'tvPubJobs'");
			// Keeping the uncast reference lets unbind clear the listener without touching the
			// fragment's field, which unbind nulls first.
			pubJobsView = tvPubJobsView;
			// DebouncingOnClickListener filters rapid repeat taps before calling doClick, and
			// every handler passes the tapped View to the one target.onClick, which can switch on
			// the view's id.
			tvPubJobsView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.ivAvatarTitle = finder.findRequiredViewAsType(source, R.id.iv_avatar_title, "field 'ivAvatarTitle'", SimpleDraweeView.class);
			target.ivAvatarHeader = finder.findRequiredViewAsType(source, R.id.iv_avatar_header, "field 'ivAvatarHeader'", SimpleDraweeView.class);
			target.tvBossName = finder.findRequiredViewAsType(source, R.id.tvBossName, "field 'tvBossName'", TextView.class);
			target.ivAuthTagTop = finder.findRequiredViewAsType(source, R.id.iv_auth_tag_top, "field 'ivAuthTagTop'", ImageView.class);
			View tvBossDetailView = finder.findRequiredView(source, R.id.tv_boss_detail, "field 'tvBossDetail' and method 'onClick'");
			target.tvBossDetail = finder.castView(tvBossDetailView, R.id.tv_boss_detail, "field 'tvBossDetail'");
			bossDetailView = tvBossDetailView;
			tvBossDetailView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View tvSignView = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
			target.tvSign = finder.castView(tvSignView, R.id.tv_sign, "field 'tvSign'");
			signView = tvSignView;
			tvSignView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.tvDCoinNum = finder.findRequiredViewAsType(source, R.id.tv_dcoin_num, "field 'tvDCoinNum'", TextView.class);
			target.tvTaskNum = finder.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
			target.tvCreditScore = finder.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
			target.rlAuth = finder.findRequiredViewAsType(source, R.id.rl_auth, "field 'rlAuth'", RelativeLayout.class);
			target.ivIconAuthStatus = finder.findRequiredViewAsType(source, R.id.iv_icon_auth_status, "field 'ivIconAuthStatus'", ImageView.class);
			target.tvIconAuthTip = finder.findRequiredViewAsType(source, R.id.tv_icon_auth_tip, "field 'tvIconAuthTip'", TextView.class);
			View tvNoAuthView = finder.findRequiredView(source, R.id.tv_no_auth, "field 'tvNoAuth' and method 'onClick'");
			target.tvNoAuth = finder.castView(tvNoAuthView, R.id.tv_no_auth, "field 'tvNoAuth'");
			noAuthView = tvNoAuthView;
			tvNoAuthView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View tvAuthIngView = finder.findRequiredView(source, R.id.tv_auth_ing, "field 'tvAuthIng' and method 'onClick'");
			target.tvAuthIng = finder.castView(tvAuthIngView, R.id.tv_auth_ing, "field 'tvAuthIng'");
			authIngView = tvAuthIngView;
			tvAuthIngView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.tvPubJobNum = finder.findRequiredViewAsType(source, R.id.tv_pub_job_num, "field 'tvPubJobNum'", TextView.class);
			target.lvSort = finder.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", MListView.class);
			target.slMain = finder.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", MScrollView.class);
			target.tvGonnaInvalid = finder.findRequiredViewAsType(source, R.id.tv_gonna_invalid, "field 'tvGonnaInvalid'", TextView.class);
			target.mtvHintResumeManagement = finder.findRequiredViewAsType(source, R.id.mtv_hint_resume_management, "field 'mtvHintResumeManagement'", TextView.class);
			target.mTvInterviewHint = finder.findRequiredViewAsType(source, R.id.tv_interview_hint, "field 'mTvInterviewHint'", TextView.class);
			target.mTvCreditChangeTip = finder.findRequiredViewAsType(source, R.id.tv_credit_change_tip, "field 'mTvCreditChangeTip'", TextView.class);
			target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdViewPage.class);
			View ivToOpenMemberView = finder.findRequiredView(source, R.id.iv_to_open_member, "field 'mIvToOpenMember' and method 'onClick'");
			target.mIvToOpenMember = finder.castView(ivToOpenMemberView, R.id.iv_to_open_member, "field 'mIvToOpenMember'");
			openMemberView = ivToOpenMemberView;
			ivToOpenMemberView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View rlCreditFloatingView = finder.findRequiredView(source, R.id.rl_credit_floating_layer, "field 'mRlCreditFloatingLayer' and method 'onClick'");
			target.mRlCreditFloatingLayer = finder.castView(rlCreditFloatingView, R.id.rl_credit_floating_layer, "field 'mRlCreditFloatingLayer'");
			creditFloatingView = rlCreditFloatingView;
			rlCreditFloatingView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.mTvEmail = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
			target.mTvHotLine = finder.findRequiredViewAsType(source, R.id.tv_hotline, "field 'mTvHotLine'", TextView.class);
			target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
			// From here on, rows are found only for their click handler and have no fragment
			// field, so the Binding's field is the sole reference that unbind can use.
			View taskRow = finder.findRequiredView(source, R.id.task_row, "method 'onClick'");
			taskRowView = taskRow;
			taskRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View dCoinRow = finder.findRequiredView(source, R.id.d_coin_row, "method 'onClick'");
			dCoinRowView = dCoinRow;
			dCoinRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View creditScoreRow = finder.findRequiredView(source, R.id.credit_score_row, "method 'onClick'");
			creditScoreRowView = creditScoreRow;
			creditScoreRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View resumeRow = finder.findRequiredView(source, R.id.resume_row, "method 'onClick'");
			resumeRowView = resumeRow;
			resumeRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View hintRow = finder.findRequiredView(source, R.id.hint_row, "method 'onClick'");
			hintRowView = hintRow;
			hintRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View interviewHintRow = finder.findRequiredView(source, R.id.interview_hint_row, "method 'onClick'");
			interviewHintRowView = interviewHintRow;
			interviewHintRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View gonnaInvalidRow = finder.findRequiredView(source, R.id.gonna_invalid_row, "method 'onClick'");
			gonnaInvalidRowView = gonnaInvalidRow;
			gonnaInvalidRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
		}

		/**
		 * Reverses the constructor in order: first it nulls all fragment view fields, then each
		 * kept clickable view loses its listener and its reference, and last the target is
		 * dropped.
		 */
		@Override
		public void unbind() {
			T target = this.target;
			// The target is nulled at the end, so a second unbind lands here and throws
			// IllegalStateException instead of dereferencing the cleared view fields.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			// Nulling the fragment's fields lets callbacks such as the credit status listener
			// detect a released view by checking a field for null.
			target.mSwipeRefreshLayout = null;
			target.rlTitle = null;
			target.tvPubJobs = null;
			target.ivAvatarTitle = null;
			target.ivAvatarHeader = null;
			target.tvBossName = null;
			target.ivAuthTagTop = null;
			target.tvBossDetail = null;
			target.tvSign = null;
			target.tvDCoinNum = null;
			target.tvTaskNum = null;
			target.tvCreditScore = null;
			target.rlAuth = null;
			target.ivIconAuthStatus = null;
			target.tvIconAuthTip = null;
			target.tvNoAuth = null;
			target.tvAuthIng = null;
			target.tvPubJobNum = null;
			target.lvSort = null;
			target.slMain = null;
			target.tvGonnaInvalid = null;
			target.mtvHintResumeManagement = null;
			target.mTvInterviewHint = null;
			target.mTvCreditChangeTip = null;
			target.mViewPager = null;
			target.mIvToOpenMember = null;
			target.mRlCreditFloatingLayer = null;
			target.mTvEmail = null;
			target.mTvHotLine = null;
			target.mTvTime = null;

			// Removing each listener breaks the link from the view back to the target through the
			// anonymous handler, so a view that outlives the binding no longer holds the fragment.
			pubJobsView.setOnClickListener(null);
			pubJobsView = null;
			bossDetailView.setOnClickListener(null);
			bossDetailView = null;
			signView.setOnClickListener(null);
			signView = null;
			noAuthView.setOnClickListener(null);
			noAuthView = null;
			authIngView.setOnClickListener(null);
			authIngView = null;
			openMemberView.setOnClickListener(null);
			openMemberView = null;
			creditFloatingView.setOnClickListener(null);
			creditFloatingView = null;
			taskRowView.setOnClickListener(null);
			taskRowView = null;
			dCoinRowView.setOnClickListener(null);
			dCoinRowView = null;
			creditScoreRowView.setOnClickListener(null);
			creditScoreRowView = null;
			resumeRowView.setOnClickListener(null);
			resumeRowView = null;
			hintRowView.setOnClickListener(null);
			hintRowView = null;
			interviewHintRowView.setOnClickListener(null);
			interviewHintRowView = null;
			gonnaInvalidRowView.setOnClickListener(null);
			gonnaInvalidRowView = null;

			// Cleared last, so the state guard above trips only after a full, successful unbind.
			this.target = null;
		}
	}
}
