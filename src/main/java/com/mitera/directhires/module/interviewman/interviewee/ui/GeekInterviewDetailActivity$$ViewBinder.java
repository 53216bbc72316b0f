/*
 * Connects the interview-detail activity's fields to views in its layout, wires six of those
 * views' clicks to the activity's single onClick handler, and later undoes all of it. bind creates
 * an ActivityUnbinder. Its constructor looks up each view by resource id through the Finder,
 * stores it on the target, and keeps its own reference to every clickable view. unbind must run at
 * most once after binding. It nulls the target's view fields, removes the click listeners through
 * the kept references, then clears the target, so a second call throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

public class GeekInterviewDetailActivity$$ViewBinder<T extends GeekInterviewDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings, so the caller must
    // keep it and call unbind when the views go away.
    return new GeekInterviewDetailActivity$$ViewBinder.ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views from construction until unbind; a null target marks
   * bindings that were already cleared.
   */
  protected static class ActivityUnbinder<T extends GeekInterviewDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These view references are kept apart from the target's fields so unbind can still detach the
     * listeners after those fields have been nulled.
     */
    private View viewRefuse;

    private View viewAgree;

    private View viewEvaluate;

    private View viewNavigation;

    private View viewTitleBack;

    private View viewContactPhone;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: the lookup result is assigned here, cast into the target
      // field, saved in one of the view fields, then given a listener.
      View view;
      // Every lookup here is required, so a missing id makes the Finder fail during binding
      // instead of leaving a null field; the quoted text names the field in that failure.
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'titleTvText'", MTextView.class);
      target.avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
      // castView converts the found View to the field's declared type, and the same found view
      // then receives the click listener below.
      target.tvContactPhone = finder.castView(view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onClick'"), R.id.tv_contact_phone, "field 'tvContactPhone'");
      viewContactPhone = view;
      // All six clickable views route to the same target.onClick, which must tell them apart by
      // the view it receives; the debouncing listener drops repeated clicks that arrive before the
      // previous one is re-enabled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvChat = finder.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
      target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", SimpleDraweeView.class);
      target.rlInterviewTip = finder.findRequiredViewAsType(source, R.id.rl_interview_tip, "field 'rlInterviewTip'", RelativeLayout.class);
      target.ivInterviewStatusLeft = finder.findRequiredViewAsType(source, R.id.iv_interview_status_left, "field 'ivInterviewStatusLeft'", ImageView.class);
      target.tvInterviewTip = finder.findRequiredViewAsType(source, R.id.tv_interview_tip, "field 'tvInterviewTip'", TextView.class);
      target.mTvRefuse = finder.castView(view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onClick'"), R.id.tv_refuse, "field 'mTvRefuse'");
      viewRefuse = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvAgress = finder.castView(view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgress' and method 'onClick'"), R.id.tv_agree, "field 'mTvAgress'");
      viewAgree = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvJobName = finder.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
      // Bound through findRequiredView alone, with no type check, so the field receives a plain
      // View.
      target.mLinOperate = finder.findRequiredView(source, R.id.ll_operate, "field 'mLinOperate'");
      target.mTvEvaluate = finder.castView(view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onClick'"), R.id.tv_evaluate, "field 'mTvEvaluate'");
      viewEvaluate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'mTvReason'", TextView.class);
      target.mTvTelTip = finder.findRequiredViewAsType(source, R.id.tv_tel_tip, "field 'mTvTelTip'", TextView.class);
      // Here the found view is assigned directly without castView, so the field's declared type
      // must accept a plain View.
      target.mTvNavigation = view = finder.findRequiredView(source, R.id.tv_navigation, "field 'mTvNavigation' and method 'onClick'");
      viewNavigation = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mLinTopFromB = finder.findRequiredView(source, R.id.ll_top_from_b, "field 'mLinTopFromB'");
      target.mLinTopFromC = finder.findRequiredView(source, R.id.ll_top_from_c, "field 'mLinTopFromC'");
      target.ivTitleBack = finder.castView(view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'"), R.id.iv_title_back, "field 'ivTitleBack'");
      viewTitleBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
      target.mTvInterviewTipStatus = finder.findRequiredViewAsType(source, R.id.tv_interview_tip_status, "field 'mTvInterviewTipStatus'", TextView.class);
      target.mIvTip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
      // Both ViewStub fields point at stubs that leave the view hierarchy once inflated, although
      // these fields keep referencing them.
      target.mViewStub = finder.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
      target.mVsInterviewCancel = finder.findRequiredViewAsType(source, R.id.vsInterviewCancel, "field 'mVsInterviewCancel'", ViewStub.class);
      target.tvJobKind = finder.findRequiredViewAsType(source, R.id.tv_job_kind, "field 'tvJobKind'", TextView.class);
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the first call leaves this.target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleTvText = null;
      target.avatar = null;
      target.tvTime = null;
      target.tvAddress = null;
      target.tvShopName = null;
      target.tvContactPhone = null;
      target.mTvChat = null;
      target.ivVip = null;
      target.rlInterviewTip = null;
      target.ivInterviewStatusLeft = null;
      target.tvInterviewTip = null;
      target.mTvRefuse = null;
      target.mTvAgress = null;
      target.mTvName = null;
      target.mTvJobName = null;
      target.mLinOperate = null;
      target.mTvEvaluate = null;
      target.mTvReason = null;
      target.mTvTelTip = null;
      target.mTvNavigation = null;
      target.mLinTopFromB = null;
      target.mLinTopFromC = null;
      target.ivTitleBack = null;
      target.mLoadingLayout = null;
      target.mTvInterviewTipStatus = null;
      target.mIvTip = null;
      target.mViewStub = null;
      target.mVsInterviewCancel = null;
      target.tvJobKind = null;
      target.mTvMoney = null;

      // Listeners are removed through the saved references because the target's fields were just
      // nulled; this drops the listeners, which capture the target.
      viewContactPhone.setOnClickListener(null);
      viewContactPhone = null;
      viewRefuse.setOnClickListener(null);
      viewRefuse = null;
      viewAgree.setOnClickListener(null);
      viewAgree = null;
      viewEvaluate.setOnClickListener(null);
      viewEvaluate = null;
      viewNavigation.setOnClickListener(null);
      viewNavigation = null;
      viewTitleBack.setOnClickListener(null);
      viewTitleBack = null;

      // Clearing target last makes any later unbind hit the guard above.
      this.target = null;
    }
  }
}
