/*
 * Connects the fields and click handling of BossEditOrAddJobAct to the views of its layout, and
 * later disconnects them. bind creates a JobActUnbinder, and its constructor does the work. It
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. Fifteen of those views, plus two that have no field, get a DebouncingOnClickListener
 * that forwards every click to target.onClick. The unbinder keeps its own reference to each
 * clicked view, so unbind can null the target's fields, detach those listeners and drop its state.
 * unbind may run only once.
 */
package com.mitera.directhires.module.my.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.animationview.MarqueeTextView;

/**
 * Binder for BossEditOrAddJobAct and any subclass of it. It holds no state of its own, so one
 * instance can bind any number of targets.
 */
public class BossEditOrAddJobAct$$ViewBinder<T extends BossEditOrAddJobAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside this constructor. The views are therefore
    // bound as soon as bind returns, and the returned Unbinder is the only handle for undoing
    // them.
    return new JobActUnbinder<T>(target, finder, source);
  }

  /**
   * Owns one binding of one target. Protected and static, so a subclass binder can extend it
   * without holding a reference to the outer binder.
   */
  protected static class JobActUnbinder<T extends BossEditOrAddJobAct> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value here is what marks the
     * binding as already undone.
     */
    protected T target;

    /**
     * This field and the sixteen like it below each keep one view that received a click listener.
     * They exist only so unbind can reach those views and detach the listeners, including the two
     * buttons that have no target field.
     */
    private View view2131755324;

    private View view2131755399;

    private View view2131755401;

    private View view2131755404;

    private View view2131755414;

    private View view2131755415;

    private View view2131755416;

    private View view2131755424;

    private View view2131755428;

    private View view2131755429;

    private View view2131755430;

    private View view2131755384;

    private View view2131755396;

    private View view2131755394;

    private View view2131755434;

    private View view2131755386;

    private View view2131755387;

    /**
     * The order of lookups does not matter to the result, but every id must be present in source.
     * The findRequiredView calls of the library fail when an id is missing, and the description
     * string names the field in that error.
     */
    protected JobActUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", GCommonTitleBar.class);
      // A plain findRequiredView is used here, with a separate castView, because the same View is
      // needed three times: for the field, for the unbinder's own reference, and for attaching the
      // listener.
      view = finder.findRequiredView(source, R.id.tv_position_hy, "field 'mTvPositionHy' and method 'onClick'");
      target.mTvPositionHy = finder.castView(view, R.id.tv_position_hy, "field 'mTvPositionHy'");
      view2131755324 = view;
      // The debouncing listener from the library drops a click that comes too quickly after
      // another one. This guards against double-submitting actions such as publishing.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every clickable view routes to the single target.onClick, so that method must tell the
          // sources apart by the id of v.
          target.onClick(v);
        }
      });
      // Fields bound with findRequiredViewAsType get no listener and no unbinder reference.
      // Unbinding only nulls them.
      target.mEdtPosition = finder.findRequiredViewAsType(source, R.id.edt_position, "field 'mEdtPosition'", EditText.class);
      target.mTvPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
      target.mEdtSalary = finder.findRequiredViewAsType(source, R.id.edt_salary, "field 'mEdtSalary'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_salary_type, "field 'mTvSalaryType' and method 'onClick'");
      target.mTvSalaryType = finder.castView(view, R.id.tv_salary_type, "field 'mTvSalaryType'");
      view2131755399 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.cl_paytype_part, "field 'mClPaytypePart' and method 'onClick'");
      target.mClPaytypePart = finder.castView(view, R.id.cl_paytype_part, "field 'mClPaytypePart'");
      view2131755401 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvPaytypePart = finder.findRequiredViewAsType(source, R.id.tv_paytype_part, "field 'mTvPaytypePart'", MTextView.class);
      view = finder.findRequiredView(source, R.id.cl_part_work_time, "field 'mClPartWorkTime' and method 'onClick'");
      target.mClPartWorkTime = finder.castView(view, R.id.cl_part_work_time, "field 'mClPartWorkTime'");
      view2131755404 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvPartWorkTime = finder.findRequiredViewAsType(source, R.id.tv_part_work_time, "field 'mTvPartWorkTime'", MTextView.class);
      // These containers are bound for showing and hiding only. They get no click listener here.
      target.mClPeopleCount = finder.findRequiredViewAsType(source, R.id.cl_people_count, "field 'mClPeopleCount'", ConstraintLayout.class);
      target.mEdtPeopleCount = finder.findRequiredViewAsType(source, R.id.edt_people_count, "field 'mEdtPeopleCount'", EditText.class);
      target.mEdtAgeLow = finder.findRequiredViewAsType(source, R.id.edt_age_low, "field 'mEdtAgeLow'", EditText.class);
      target.mEdtAgeHigh = finder.findRequiredViewAsType(source, R.id.edt_age_high, "field 'mEdtAgeHigh'", EditText.class);
      view = finder.findRequiredView(source, R.id.cl_degree, "field 'mClDegree' and method 'onClick'");
      target.mClDegree = finder.castView(view, R.id.cl_degree, "field 'mClDegree'");
      view2131755414 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvDegree = finder.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", MTextView.class);
      view = finder.findRequiredView(source, R.id.cl_welfare, "field 'mClWelfare' and method 'onClick'");
      target.mClWelfare = finder.castView(view, R.id.cl_welfare, "field 'mClWelfare'");
      view2131755415 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvWelfare = finder.findRequiredViewAsType(source, R.id.tv_welfare, "field 'mTvWelfare'", MTextView.class);
      view = finder.findRequiredView(source, R.id.cl_branch_shop_address, "field 'mClBranchShopAddress' and method 'onClick'");
      target.mClBranchShopAddress = finder.castView(view, R.id.cl_branch_shop_address, "field 'mClBranchShopAddress'");
      view2131755416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvBranchShopAddressName = finder.findRequiredViewAsType(source, R.id.tv_branch_shop_address_name, "field 'mTvBranchShopAddressName'", MTextView.class);
      target.mEtContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
      target.mSbHideContact = finder.findRequiredViewAsType(source, R.id.sb_hide_contact, "field 'mSbHideContact'", MSwitchButton.class);
      target.mClSyncPartCheckbox = finder.findRequiredViewAsType(source, R.id.cl_sync_part_checkbox, "field 'mClSyncPartCheckbox'", ConstraintLayout.class);
      target.mSbHidePartJobSync = finder.findRequiredViewAsType(source, R.id.sb_hide_part_job_sync, "field 'mSbHidePartJobSync'", MSwitchButton.class);
      target.mClSalaryPart = finder.findRequiredViewAsType(source, R.id.cl_salary_part, "field 'mClSalaryPart'", ConstraintLayout.class);
      target.mEdtSalarPart = finder.findRequiredViewAsType(source, R.id.edt_salar_part, "field 'mEdtSalarPart'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_salary_part_type_sync, "field 'mTvSalaryPartTypeSync' and method 'onClick'");
      target.mTvSalaryPartTypeSync = finder.castView(view, R.id.tv_salary_part_type_sync, "field 'mTvSalaryPartTypeSync'");
      view2131755424 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_view_full, "field 'mTvViewFull' and method 'onClick'");
      target.mTvViewFull = finder.castView(view, R.id.tv_view_full, "field 'mTvViewFull'");
      view2131755428 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_change_part, "field 'mTvChangePart' and method 'onClick'");
      target.mTvChangePart = finder.castView(view, R.id.tv_change_part, "field 'mTvChangePart'");
      view2131755429 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_clear_part, "field 'mTvClearPart' and method 'onClick'");
      target.mTvClearPart = finder.castView(view, R.id.tv_clear_part, "field 'mTvClearPart'");
      view2131755430 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mEtJobDesc = finder.findRequiredViewAsType(source, R.id.et_job_desc, "field 'mEtJobDesc'", EditText.class);
      target.mCbAnonymityShare = finder.findRequiredViewAsType(source, R.id.cb_anonymity_share, "field 'mCbAnonymityShare'", CheckBox.class);
      target.mTvTextNum = finder.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
      // The publish button shares onClick with every other clickable view in this constructor.
      view = finder.findRequiredView(source, R.id.tv_pub_job, "field 'mTvPubJob' and method 'onClick'");
      target.mTvPubJob = finder.castView(view, R.id.tv_pub_job, "field 'mTvPubJob'");
      view2131755384 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mIvBranchShopAddressNameArrow = finder.findRequiredViewAsType(source, R.id.iv_branch_shop_address_name_arrow, "field 'mIvBranchShopAddressNameArrow'", ImageView.class);
      target.mTvPartJobPayTypeTip = finder.findRequiredViewAsType(source, R.id.tv_part_job_pay_type_tip, "field 'mTvPartJobPayTypeTip'", TextView.class);
      target.mLlDelSave = finder.findRequiredViewAsType(source, R.id.ll_del_save, "field 'mLlDelSave'", LinearLayout.class);
      target.mSlMain = finder.findRequiredViewAsType(source, R.id.sl_main, "field 'mSlMain'", ScrollView.class);
      target.mFlTipTop = finder.findRequiredViewAsType(source, R.id.fl_tip_top, "field 'mFlTipTop'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.tv_full_salary, "field 'mTvFullSalary' and method 'onClick'");
      target.mTvFullSalary = finder.castView(view, R.id.tv_full_salary, "field 'mTvFullSalary'");
      view2131755396 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.cl_full_salary, "field 'mClFullSalary' and method 'onClick'");
      target.mClFullSalary = finder.castView(view, R.id.cl_full_salary, "field 'mClFullSalary'");
      view2131755394 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mClPartSalaryTop = finder.findRequiredViewAsType(source, R.id.cl_part_salary_top, "field 'mClPartSalaryTop'", ConstraintLayout.class);
      target.mTvFlagTitle = finder.findRequiredViewAsType(source, R.id.tv_flag_title, "field 'mTvFlagTitle'", MarqueeTextView.class);
      view = finder.findRequiredView(source, R.id.tv_pub_job_pro, "field 'mTvPubJobPro' and method 'onClick'");
      target.mTvPubJobPro = finder.castView(view, R.id.tv_pub_job_pro, "field 'mTvPubJobPro'");
      view2131755434 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The delete button has a click handler but no target field. The activity can only reach it
      // through the v passed to onClick.
      view = finder.findRequiredView(source, R.id.tv_edit_job_delete, "method 'onClick'");
      view2131755386 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The save button is bound the same way as delete: listener only, no field.
      view = finder.findRequiredView(source, R.id.tv_edit_job_save, "method 'onClick'");
      view2131755387 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    /**
     * Undoes everything the constructor did, in three steps: it nulls the target fields, detaches
     * the listeners, then clears target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding views after the binding ends. Code that
      // reads these fields afterwards will see null.
      target.mTitleBar = null;
      target.mTvPositionHy = null;
      target.mEdtPosition = null;
      target.mTvPosition = null;
      target.mEdtSalary = null;
      target.mTvSalaryType = null;
      target.mClPaytypePart = null;
      target.mTvPaytypePart = null;
      target.mClPartWorkTime = null;
      target.mTvPartWorkTime = null;
      target.mClPeopleCount = null;
      target.mEdtPeopleCount = null;
      target.mEdtAgeLow = null;
      target.mEdtAgeHigh = null;
      target.mClDegree = null;
      target.mTvDegree = null;
      target.mClWelfare = null;
      target.mTvWelfare = null;
      target.mClBranchShopAddress = null;
      target.mTvBranchShopAddressName = null;
      target.mEtContact = null;
      target.mSbHideContact = null;
      target.mClSyncPartCheckbox = null;
      target.mSbHidePartJobSync = null;
      target.mClSalaryPart = null;
      target.mEdtSalarPart = null;
      target.mTvSalaryPartTypeSync = null;
      target.mTvViewFull = null;
      target.mTvChangePart = null;
      target.mTvClearPart = null;
      target.mEtJobDesc = null;
      target.mCbAnonymityShare = null;
      target.mTvTextNum = null;
      target.mTvPubJob = null;
      target.mIvBranchShopAddressNameArrow = null;
      target.mTvPartJobPayTypeTip = null;
      target.mLlDelSave = null;
      target.mSlMain = null;
      target.mFlTipTop = null;
      target.mTvFullSalary = null;
      target.mClFullSalary = null;
      target.mClPartSalaryTop = null;
      target.mTvFlagTitle = null;
      target.mTvPubJobPro = null;

      // The anonymous listeners capture target. Detaching them stops the views from keeping the
      // activity reachable, and stops late clicks from reaching onClick.
      view2131755324.setOnClickListener(null);
      view2131755324 = null;
      view2131755399.setOnClickListener(null);
      view2131755399 = null;
      view2131755401.setOnClickListener(null);
      view2131755401 = null;
      view2131755404.setOnClickListener(null);
      view2131755404 = null;
      view2131755414.setOnClickListener(null);
      view2131755414 = null;
      view2131755415.setOnClickListener(null);
      view2131755415 = null;
      view2131755416.setOnClickListener(null);
      view2131755416 = null;
      view2131755424.setOnClickListener(null);
      view2131755424 = null;
      view2131755428.setOnClickListener(null);
      view2131755428 = null;
      view2131755429.setOnClickListener(null);
      view2131755429 = null;
      view2131755430.setOnClickListener(null);
      view2131755430 = null;
      view2131755384.setOnClickListener(null);
      view2131755384 = null;
      view2131755396.setOnClickListener(null);
      view2131755396 = null;
      view2131755394.setOnClickListener(null);
      view2131755394 = null;
      view2131755434.setOnClickListener(null);
      view2131755434 = null;
      view2131755386.setOnClickListener(null);
      view2131755386 = null;
      view2131755387.setOnClickListener(null);
      view2131755387 = null;

      // Cleared last, because the steps above still use the local copy taken at the start.
      this.target = null;
    }
  }
}
