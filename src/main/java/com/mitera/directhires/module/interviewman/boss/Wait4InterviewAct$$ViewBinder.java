package com.mitera.directhires.module.interviewman.boss;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

/**
 * Binds the views and click handlers of Wait4InterviewAct. Every lookup is required, so a layout
 * missing any of these ids fails the bind with an exception instead of leaving a null field.
 */
public class Wait4InterviewAct$$ViewBinder<T extends Wait4InterviewAct> implements ViewBinder<T> {

  /**
   * The returned Unbinder holds the clickable views. The caller must keep it and call unbind
   * exactly once, when the views go away.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new BindingUnbinder(target, finder, source);
  }

  protected static class BindingUnbinder<T extends Wait4InterviewAct> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View avatarView;
    private View titleBackView;
    private View telView;
    private View evaluateView;
    private View actionViewOne;
    private View actionViewTwo;
    private View actionViewThree;

    protected BindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View _found;
      // The description names both the field and the method, so a missing or wrongly typed view
      // reports which binding failed.
      _found = finder.findRequiredView(source, R.id.iv_common_avatar, "field 'avatar' and method 'onClick'");
      target.avatar = (SimpleDraweeView) finder.castView(_found, R.id.iv_common_avatar, "field 'avatar'");
      avatarView = _found;
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onClick
      // once. All seven clickable views go to the same target.onClick, which must tell them apart
      // by view id.
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_common_name, "field 'tvName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_common_time, "field 'tvTime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_common_address, "field 'tvAddress'", TextView.class);
      _found = finder.findRequiredView(source, R.id.ivBack, "field 'titleIvBack' and method 'onClick'");
      target.titleIvBack = finder.castView(_found, R.id.ivBack, "field 'titleIvBack'");
      titleBackView = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'titleTvText'", MTextView.class);
      target.rlInterviewTip = finder.findRequiredView(source, R.id.rl_interview_tip, "field 'rlInterviewTip'");
      target.ivInterviewStatusLeft = finder.findRequiredViewAsType(source, R.id.iv_interview_status_left, "field 'ivInterviewStatusLeft'", ImageView.class);
      target.tvInterviewTip = finder.findRequiredViewAsType(source, R.id.tv_interview_tip, "field 'tvInterviewTip'", TextView.class);
      target.mTvJobName = finder.findRequiredViewAsType(source, R.id.tv_common_job_name, "field 'mTvJobName'", TextView.class);
      target.mTvTelTip = finder.findRequiredViewAsType(source, R.id.tv_show_hide_common_tel_tip, "field 'mTvTelTip'", TextView.class);
      _found = finder.findRequiredView(source, R.id.tv_interview_tel, "field 'mTvTel' and method 'onClick'");
      target.mTvTel = finder.castView(_found, R.id.tv_interview_tel, "field 'mTvTel'");
      telView = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      _found = finder.findRequiredView(source, R.id.tv_interview_evaluate, "field 'mTvEvaluate' and method 'onClick'");
      target.mTvEvaluate = (TextView) finder.castView(_found, R.id.tv_interview_evaluate, "field 'mTvEvaluate'");
      evaluateView = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_common_job_reason, "field 'mTvReason'", TextView.class);
      target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
      // mLinOperate is bound as a plain View, so any view type under this id is accepted.
      target.mLinOperate = finder.findRequiredView(source, R.id.linActionTwo, "field 'mLinOperate'");
      target.mTvJobTip = finder.findRequiredViewAsType(source, R.id.tv_interview_job_tip, "field 'mTvJobTip'", TextView.class);
      target.mAvatarGod = finder.findRequiredViewAsType(source, R.id.tv_interview_avatar_bg, "field 'mAvatarGod'", SimpleDraweeView.class);
      target.mTvYueShopName = finder.findRequiredViewAsType(source, R.id.vd_view_v_tip, "field 'mTvYueShopName'", TextView.class);
      // A ViewStub is replaced in the hierarchy once it is inflated, so these two fields point at
      // the stub, not at the inflated content.
      target.mViewStub = finder.findRequiredViewAsType(source, R.id.vsTelBottomGod, "field 'mViewStub'", ViewStub.class);
      target.mVsInterviewCancel = finder.findRequiredViewAsType(source, R.id.vsInterviewCancel, "field 'mVsInterviewCancel'", ViewStub.class);
      target.tvJobKind = finder.findRequiredViewAsType(source, R.id.tv_common_kind, "field 'tvJobKind'", TextView.class);
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
      // These three ids only get a click handler. No field of the target holds them.
      _found = finder.findRequiredView(source, R.id.agreeActionOne, "method 'onClick'");
      actionViewOne = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      _found = finder.findRequiredView(source, R.id.mTvLookResume, "method 'onClick'");
      actionViewTwo = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      _found = finder.findRequiredView(source, R.id.refuseActionTwo, "method 'onClick'");
      actionViewThree = _found;
      _found.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    /**
     * The target reference is the only guard, so a second call throws.
     */
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.avatar = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvAddress = null;
      target.titleIvBack = null;
      target.titleTvText = null;
      target.rlInterviewTip = null;
      target.ivInterviewStatusLeft = null;
      target.tvInterviewTip = null;
      target.mTvJobName = null;
      target.mTvTelTip = null;
      target.mTvTel = null;
      target.mTvEvaluate = null;
      target.mTvReason = null;
      target.mLoadingLayout = null;
      target.mLinOperate = null;
      target.mTvJobTip = null;
      target.mAvatarGod = null;
      target.mTvYueShopName = null;
      target.mViewStub = null;
      target.mVsInterviewCancel = null;
      target.tvJobKind = null;
      target.mTvMoney = null;

      // Removing the listeners stops the views from holding the target through the anonymous
      // listeners if they outlive it.
      avatarView.setOnClickListener(null);
      avatarView = null;
      titleBackView.setOnClickListener(null);
      titleBackView = null;
      telView.setOnClickListener(null);
      telView = null;
      evaluateView.setOnClickListener(null);
      evaluateView = null;
      actionViewOne.setOnClickListener(null);
      actionViewOne = null;
      actionViewTwo.setOnClickListener(null);
      actionViewTwo = null;
      actionViewThree.setOnClickListener(null);
      actionViewThree = null;

      // Clearing the target last makes any later unbind call throw.
      this.target = null;
    }
  }
}
