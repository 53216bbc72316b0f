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
import com.mitera.directhires.module.main.fragment.common.weight.AdViewPage;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;

/**
 * ButterKnife binder for BMyFragment. It fills the fragment's view fields from the layout and
 * sends every clickable view's clicks to target.onClick(View). The unbind() of the returned
 * Unbinder clears them again.
 */
public class BMyFragment$$ViewBinder<T extends BMyFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Each call makes a new Binding. Call unbind() on that same object, once, before the
		// fragment's views are dropped.
		return new Binding<>(target, finder, source);
	}

	/**
	 * Holds the target until unbind(). Throughout, a null target means this binding has already
	 * been cleared.
	 */
	protected static class Binding<T extends BMyFragment> implements Unbinder {
		protected T target;

		/**
		 * These fields keep the views that got a click listener, so unbind() can detach each
		 * listener. Each listener captures the target, so a view left with one keeps the fragment
		 * reachable.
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
		 * Every lookup is required: if the source lacks any of these ids, binding fails before the
		 * constructor returns. The target then holds only the fields already assigned.
		 */
		protected Binding(final T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType also checks the view's class. A layout change that swaps the
			// widget type fails here, not later in the fragment.
			target.mSwipeRefreshLayout = (SwipeLayout) finder.findRequiredViewAsType(source, 2131757301, "field 'mSwipeRefreshLayout'", SwipeLayout.class);
			target.rlTitle = (RelativeLayout) finder.findRequiredViewAsType(source, 2131756079, "field 'rlTitle'", RelativeLayout.class);
			// The field and the click handler share this view. So it is found once, cast for the
			// field, and kept in pubJobsView for unbinding.
			View tvPubJobsView = finder.findRequiredView(source, 2131756353, "field 'tvPubJobs' and method 'onClick'");
			target.tvPubJobs = (TextView) finder.castView(tvPubJobsView, 2131756353, "field 'tvPubJobs'");
			pubJobsView = tvPubJobsView;
			// The debouncing listener drops rapid repeat clicks. Every listener here calls the
			// same target.onClick(v), so the fragment must tell the views apart by v's id.
			tvPubJobsView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.ivAvatarTitle = (SimpleDraweeView) finder.findRequiredViewAsType(source, 2131757462, "field 'ivAvatarTitle'", SimpleDraweeView.class);
			target.ivAvatarHeader = (SimpleDraweeView) finder.findRequiredViewAsType(source, 2131757425, "field 'ivAvatarHeader'", SimpleDraweeView.class);
			target.tvBossName = (TextView) finder.findRequiredViewAsType(source, 2131755296, "field 'tvBossName'", TextView.class);
			target.ivAuthTagTop = (ImageView) finder.findRequiredViewAsType(source, 2131757426, "field 'ivAuthTagTop'", ImageView.class);
			View tvBossDetailView = finder.findRequiredView(source, 2131757428, "field 'tvBossDetail' and method 'onClick'");
			target.tvBossDetail = (TextView) finder.castView(tvBossDetailView, 2131757428, "field 'tvBossDetail'");
			bossDetailView = tvBossDetailView;
			tvBossDetailView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View tvSignView = finder.findRequiredView(source, 2131755309, "field 'tvSign' and method 'onClick'");
			target.tvSign = (TextView) finder.castView(tvSignView, 2131755309, "field 'tvSign'");
			signView = tvSignView;
			tvSignView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.tvDCoinNum = (TextView) finder.findRequiredViewAsType(source, 2131757431, "field 'tvDCoinNum'", TextView.class);
			target.tvTaskNum = (TextView) finder.findRequiredViewAsType(source, 2131757434, "field 'tvTaskNum'", TextView.class);
			target.tvCreditScore = (TextView) finder.findRequiredViewAsType(source, 2131757437, "field 'tvCreditScore'", TextView.class);
			target.rlAuth = (RelativeLayout) finder.findRequiredViewAsType(source, 2131757440, "field 'rlAuth'", RelativeLayout.class);
			target.ivIconAuthStatus = (ImageView) finder.findRequiredViewAsType(source, 2131757441, "field 'ivIconAuthStatus'", ImageView.class);
			target.tvIconAuthTip = (TextView) finder.findRequiredViewAsType(source, 2131757442, "field 'tvIconAuthTip'", TextView.class);
			View tvNoAuthView = finder.findRequiredView(source, 2131757443, "field 'tvNoAuth' and method 'onClick'");
			target.tvNoAuth = (TextView) finder.castView(tvNoAuthView, 2131757443, "field 'tvNoAuth'");
			noAuthView = tvNoAuthView;
			tvNoAuthView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View tvAuthIngView = finder.findRequiredView(source, 2131757444, "field 'tvAuthIng' and method 'onClick'");
			target.tvAuthIng = (TextView) finder.castView(tvAuthIngView, 2131757444, "field 'tvAuthIng'");
			authIngView = tvAuthIngView;
			tvAuthIngView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.tvPubJobNum = (TextView) finder.findRequiredViewAsType(source, 2131755500, "field 'tvPubJobNum'", TextView.class);
			target.lvSort = (MListView) finder.findRequiredViewAsType(source, 2131755734, "field 'lvSort'", MListView.class);
			target.slMain = (MScrollView) finder.findRequiredViewAsType(source, 2131755389, "field 'slMain'", MScrollView.class);
			target.tvGonnaInvalid = (TextView) finder.findRequiredViewAsType(source, 2131757450, "field 'tvGonnaInvalid'", TextView.class);
			target.mtvHintResumeManagement = (TextView) finder.findRequiredViewAsType(source, 2131757453, "field 'mtvHintResumeManagement'", TextView.class);
			target.mTvInterviewHint = (TextView) finder.findRequiredViewAsType(source, 2131757457, "field 'mTvInterviewHint'", TextView.class);
			target.mTvCreditChangeTip = (TextView) finder.findRequiredViewAsType(source, 2131757464, "field 'mTvCreditChangeTip'", TextView.class);
			target.mViewPager = (AdViewPage) finder.findRequiredViewAsType(source, 2131757461, "field 'mViewPager'", AdViewPage.class);
			View ivToOpenMemberView = finder.findRequiredView(source, 2131757427, "field 'mIvToOpenMember' and method 'onClick'");
			target.mIvToOpenMember = (ImageView) finder.castView(ivToOpenMemberView, 2131757427, "field 'mIvToOpenMember'");
			openMemberView = ivToOpenMemberView;
			ivToOpenMemberView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View rlCreditFloatingView = finder.findRequiredView(source, 2131757463, "field 'mRlCreditFloatingLayer' and method 'onClick'");
			target.mRlCreditFloatingLayer = (RelativeLayout) finder.castView(rlCreditFloatingView, 2131757463, "field 'mRlCreditFloatingLayer'");
			creditFloatingView = rlCreditFloatingView;
			rlCreditFloatingView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.mTvEmail = (TextView) finder.findRequiredViewAsType(source, 2131758095, "field 'mTvEmail'", TextView.class);
			target.mTvHotLine = (TextView) finder.findRequiredViewAsType(source, 2131758096, "field 'mTvHotLine'", TextView.class);
			target.mTvTime = (TextView) finder.findRequiredViewAsType(source, 2131755947, "field 'mTvTime'", TextView.class);
			// From here on, the rows only take clicks and have no field on the target. The local
			// field is the only handle unbind() has to detach their listeners.
			View taskRow = finder.findRequiredView(source, 2131757433, "method 'onClick'");
			taskRowView = taskRow;
			taskRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View dCoinRow = finder.findRequiredView(source, 2131757430, "method 'onClick'");
			dCoinRowView = dCoinRow;
			dCoinRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View creditScoreRow = finder.findRequiredView(source, 2131757436, "method 'onClick'");
			creditScoreRowView = creditScoreRow;
			creditScoreRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View resumeRow = finder.findRequiredView(source, 2131757448, "method 'onClick'");
			resumeRowView = resumeRow;
			resumeRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View hintRow = finder.findRequiredView(source, 2131757455, "method 'onClick'");
			hintRowView = hintRow;
			hintRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View interviewHintRow = finder.findRequiredView(source, 2131757458, "method 'onClick'");
			interviewHintRowView = interviewHintRow;
			interviewHintRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
			View gonnaInvalidRow = finder.findRequiredView(source, 2131757451, "method 'onClick'");
			gonnaInvalidRowView = gonnaInvalidRow;
			gonnaInvalidRow.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onClick(v);
				}
			});
		}

		/**
		 * After this, every bound field on the target is null. Fragment callbacks test tvSign for
		 * null to detect this state before touching views.
		 */
		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind() throws instead of silently doing nothing, because the first call
			// nulled this.target.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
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

			// Clearing the listeners drops each view's reference to the target. Without this, a
			// view that outlives the binding would keep the fragment alive.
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

			// Cleared last, so a later unbind() reaches the IllegalStateException above.
			this.target = null;
		}
	}
}
