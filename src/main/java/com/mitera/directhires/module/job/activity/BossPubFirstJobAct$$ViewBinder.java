/*
 * Wires the views of BossPubFirstJobAct's layout into the activity's fields and click handling,
 * using Butter Knife. bind creates an ActivityUnbinder, and its constructor does all of the work:
 * it looks up each view by id in source, casts it to the type of the matching field, and assigns
 * it on target. For fifteen of these views it also installs a debounced listener that forwards to
 * target.onClick. The unbinder keeps its own references to those fifteen views so that unbind can
 * detach their listeners after it nulls the target's fields.
 */
package com.mitera.directhires.module.job.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.lordera.http.R;

/**
 * Butter Knife's entry point for this activity. Nothing is bound lazily: every lookup and every
 * listener is in place by the time bind returns the unbinder.
 */
public class BossPubFirstJobAct$$ViewBinder<T extends BossPubFirstJobAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and each view that got a click listener. The target's fields alone
   * are not enough for cleanup, because the four card views have no field on the activity.
   */
  protected static class ActivityUnbinder<T extends BossPubFirstJobAct> implements Unbinder {
    /**
     * Stays non-null from construction until unbind. A null value is how unbind detects a second
     * call.
     */
    protected T target;

    /**
     * Each of these View fields exists only so that unbind can call setOnClickListener(null) on
     * the same view it was attached to.
     */
    private View ivFullJobView;

    private View tvFullJobTitleView;

    private View ivPartJobView;

    private View tvPartJobTitleView;

    private View rlSalaryFullView;

    private View tvCompleteFullView;

    private View rlWorktimePartView;

    private View rlSalaryPartView;

    private View tvCompletePartView;

    private View tvPubJobFullProtocolView;

    private View tvPubJobProtocolView;

    /**
     * The four card views are bound for clicks only, so these references are the only ones the
     * binding code keeps to them.
     */
    private View fullJobCardView;

    private View partJobCardView;

    private View fullPositionCardView;

    private View partPositionCardView;

    /**
     * Every lookup is a required one, so a layout that lacks any of these ids makes construction
     * fail instead of leaving a field null. The quoted strings only describe the field or method
     * for that failure message. A failure partway through leaves the earlier fields already
     * assigned on target.
     */
    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Clickable views follow a fixed four-step pattern: find the untyped view, cast it to the
      // field's declared type, keep it for unbind, then attach the listener. castView fails if the
      // layout's view type does not match the field.
      view = finder.findRequiredView(source, R.id.iv_full_job, "field 'mIvFullJob' and method 'onClick'");
      target.mIvFullJob = finder.castView(view, R.id.iv_full_job, "field 'mIvFullJob'");
      ivFullJobView = view;
      // DebouncingOnClickListener drops a click that arrives while a previous click is still being
      // handled. Every listener here calls the same target.onClick, which receives the clicked
      // view and must tell the fifteen sources apart from it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_full_job_title, "field 'mTvFullJobTitle' and method 'onClick'");
      target.mTvFullJobTitle = finder.castView(view, R.id.tv_full_job_title, "field 'mTvFullJobTitle'");
      tvFullJobTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_part_job, "field 'mIvPartJob' and method 'onClick'");
      target.mIvPartJob = finder.castView(view, R.id.iv_part_job, "field 'mIvPartJob'");
      ivPartJobView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_part_job_title, "field 'mTvPartJobTitle' and method 'onClick'");
      target.mTvPartJobTitle = finder.castView(view, R.id.tv_part_job_title, "field 'mTvPartJobTitle'");
      tvPartJobTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
      // are only read or written and get no listener.
      target.mClFull = finder.findRequiredViewAsType(source, R.id.cl_full, "field 'mClFull'", ConstraintLayout.class);
      target.mClPart = finder.findRequiredViewAsType(source, R.id.cl_part, "field 'mClPart'", ConstraintLayout.class);
      target.mTvPositionHyFull = finder.findRequiredViewAsType(source, R.id.tv_position_hy_full, "field 'mTvPositionHyFull'", MTextView.class);
      target.mTvPositionNameTitleFull = finder.findRequiredViewAsType(source, R.id.tv_position_name_title_full, "field 'mTvPositionNameTitleFull'", TextView.class);
      target.mTvPositionNameTip1Full = finder.findRequiredViewAsType(source, R.id.tv_position_name_tip1_full, "field 'mTvPositionNameTip1Full'", TextView.class);
      target.mEtPositionNameFull = finder.findRequiredViewAsType(source, R.id.et_position_name_full, "field 'mEtPositionNameFull'", EditText.class);
      // The divider line is assigned as a plain View with no cast, so any view type in the layout
      // is accepted.
      target.mLinePositionNameFull = finder.findRequiredView(source, R.id.line_position_name_full, "field 'mLinePositionNameFull'");
      view = finder.findRequiredView(source, R.id.rl_salary_full, "field 'mRlSalaryFull' and method 'onClick'");
      target.mRlSalaryFull = finder.castView(view, R.id.rl_salary_full, "field 'mRlSalaryFull'");
      rlSalaryFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mTvBaseInfoFull = finder.findRequiredViewAsType(source, R.id.tv_base_info_full, "field 'mTvBaseInfoFull'", TextView.class);
      target.mTvSalaryFull = finder.findRequiredViewAsType(source, R.id.tv_salary_full, "field 'mTvSalaryFull'", TextView.class);
      target.mTvSalaryTypeFull = finder.findRequiredViewAsType(source, R.id.tv_salary_type_full, "field 'mTvSalaryTypeFull'", TextView.class);
      target.mEtPhoneFull = finder.findRequiredViewAsType(source, R.id.et_phone_full, "field 'mEtPhoneFull'", EditText.class);
      target.mSbHideContactFull = finder.findRequiredViewAsType(source, R.id.sb_hide_contact_full, "field 'mSbHideContactFull'", MSwitchButton.class);
      view = finder.findRequiredView(source, R.id.tv_complete_full, "field 'mTvCompleteFull' and method 'onClick'");
      target.mTvCompleteFull = finder.castView(view, R.id.tv_complete_full, "field 'mTvCompleteFull'");
      tvCompleteFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mTvPositionHyTip1Full = finder.findRequiredViewAsType(source, R.id.tv_position_hy_tip1_full, "field 'mTvPositionHyTip1Full'", TextView.class);
      target.mTvPositionHyPart = finder.findRequiredViewAsType(source, R.id.tv_position_hy_part, "field 'mTvPositionHyPart'", MTextView.class);
      target.mTvPositionNameTitlePart = finder.findRequiredViewAsType(source, R.id.tv_position_name_title_part, "field 'mTvPositionNameTitlePart'", TextView.class);
      target.mTvPositionNameTip1Part = finder.findRequiredViewAsType(source, R.id.tv_position_name_tip1_part, "field 'mTvPositionNameTip1Part'", TextView.class);
      target.mEtPositionNamePart = finder.findRequiredViewAsType(source, R.id.et_position_name_part, "field 'mEtPositionNamePart'", EditText.class);
      target.mLinePositionNamePart = finder.findRequiredView(source, R.id.line_position_name_part, "field 'mLinePositionNamePart'");
      view = finder.findRequiredView(source, R.id.rl_worktime_part, "field 'mRlWorktimePart' and method 'onClick'");
      target.mRlWorktimePart = finder.castView(view, R.id.rl_worktime_part, "field 'mRlWorktimePart'");
      rlWorktimePartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_salary_part, "field 'mRlSalaryPart' and method 'onClick'");
      target.mRlSalaryPart = finder.castView(view, R.id.rl_salary_part, "field 'mRlSalaryPart'");
      rlSalaryPartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mTvBaseInfoPart = finder.findRequiredViewAsType(source, R.id.tv_base_info_part, "field 'mTvBaseInfoPart'", TextView.class);
      target.mTvSalaryPart = finder.findRequiredViewAsType(source, R.id.tv_salary_part, "field 'mTvSalaryPart'", TextView.class);
      target.mEtPhonePart = finder.findRequiredViewAsType(source, R.id.et_phone_part, "field 'mEtPhonePart'", EditText.class);
      target.mSbHideContactPart = finder.findRequiredViewAsType(source, R.id.sb_hide_contact_part, "field 'mSbHideContactPart'", MSwitchButton.class);
      view = finder.findRequiredView(source, R.id.tv_complete_part, "field 'mTvCompletePart' and method 'onClick'");
      target.mTvCompletePart = finder.castView(view, R.id.tv_complete_part, "field 'mTvCompletePart'");
      tvCompletePartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mTvPositionHyTip1Part = finder.findRequiredViewAsType(source, R.id.tv_position_hy_tip1_part, "field 'mTvPositionHyTip1Part'", TextView.class);
      target.mTvWorkTimePart = finder.findRequiredViewAsType(source, R.id.tv_work_time_part, "field 'mTvWorkTimePart'", TextView.class);
      // This id comes from the imported com.lordera.http.R rather than a plain number like the others,
      // so the layout has to keep that title id.
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", GCommonTitleBar.class);
      view = finder.findRequiredView(source, R.id.tv_pub_job_full_protocol, "field 'mTvPubJobFullProtocol' and method 'onClick'");
      target.mTvPubJobFullProtocol = finder.castView(view, R.id.tv_pub_job_full_protocol, "field 'mTvPubJobFullProtocol'");
      tvPubJobFullProtocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pub_job_pro, "field 'mTvPubJobProtocol' and method 'onClick'");
      target.mTvPubJobProtocol = finder.castView(view, R.id.tv_pub_job_pro, "field 'mTvPubJobProtocol'");
      tvPubJobProtocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      // The description names only the method, because the card has no field on target. The view
      // is stored solely so its listener can be removed later.
      view = finder.findRequiredView(source, R.id.full_job_card, "method 'onClick'");
      fullJobCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.part_job_card, "method 'onClick'");
      partJobCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.full_position_card, "method 'onClick'");
      fullPositionCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.part_position_card, "method 'onClick'");
      partPositionCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    /**
     * Undoes the binding in three ordered steps. First it nulls all 36 view fields on target. Then
     * it removes the listener from each of the fifteen clickable views and drops the unbinder's
     * own reference to it. Finally it clears target, which makes any later unbind call throw.
     */
    @Override public void unbind() {
      T target = this.target;
      // The local copy is checked rather than the field, so the method has one consistent target
      // for the rest of the call. Calling unbind a second time throws here, before any view is
      // touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvFullJob = null;
      target.mTvFullJobTitle = null;
      target.mIvPartJob = null;
      target.mTvPartJobTitle = null;
      target.mClFull = null;
      target.mClPart = null;
      target.mTvPositionHyFull = null;
      target.mTvPositionNameTitleFull = null;
      target.mTvPositionNameTip1Full = null;
      target.mEtPositionNameFull = null;
      target.mLinePositionNameFull = null;
      target.mRlSalaryFull = null;
      target.mTvBaseInfoFull = null;
      target.mTvSalaryFull = null;
      target.mTvSalaryTypeFull = null;
      target.mEtPhoneFull = null;
      target.mSbHideContactFull = null;
      target.mTvCompleteFull = null;
      target.mTvPositionHyTip1Full = null;
      target.mTvPositionHyPart = null;
      target.mTvPositionNameTitlePart = null;
      target.mTvPositionNameTip1Part = null;
      target.mEtPositionNamePart = null;
      target.mLinePositionNamePart = null;
      target.mRlWorktimePart = null;
      target.mRlSalaryPart = null;
      target.mTvBaseInfoPart = null;
      target.mTvSalaryPart = null;
      target.mEtPhonePart = null;
      target.mSbHideContactPart = null;
      target.mTvCompletePart = null;
      target.mTvPositionHyTip1Part = null;
      target.mTvWorkTimePart = null;
      target.mTitleBar = null;
      target.mTvPubJobFullProtocol = null;
      target.mTvPubJobProtocol = null;

      // Removing the listeners breaks the path from each view back to the activity's onClick.
      // Without this step a view outliving the activity could still deliver clicks to it.
      ivFullJobView.setOnClickListener(null);
      ivFullJobView = null;
      tvFullJobTitleView.setOnClickListener(null);
      tvFullJobTitleView = null;
      ivPartJobView.setOnClickListener(null);
      ivPartJobView = null;
      tvPartJobTitleView.setOnClickListener(null);
      tvPartJobTitleView = null;
      rlSalaryFullView.setOnClickListener(null);
      rlSalaryFullView = null;
      tvCompleteFullView.setOnClickListener(null);
      tvCompleteFullView = null;
      rlWorktimePartView.setOnClickListener(null);
      rlWorktimePartView = null;
      rlSalaryPartView.setOnClickListener(null);
      rlSalaryPartView = null;
      tvCompletePartView.setOnClickListener(null);
      tvCompletePartView = null;
      tvPubJobFullProtocolView.setOnClickListener(null);
      tvPubJobFullProtocolView = null;
      tvPubJobProtocolView.setOnClickListener(null);
      tvPubJobProtocolView = null;
      fullJobCardView.setOnClickListener(null);
      fullJobCardView = null;
      partJobCardView.setOnClickListener(null);
      partJobCardView = null;
      fullPositionCardView.setOnClickListener(null);
      fullPositionCardView = null;
      partPositionCardView.setOnClickListener(null);
      partPositionCardView = null;

      // Cleared last, so that the guard above rejects any later call.
      this.target = null;
    }
  }
}
