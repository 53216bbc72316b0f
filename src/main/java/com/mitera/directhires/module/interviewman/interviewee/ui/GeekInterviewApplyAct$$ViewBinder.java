/*
 * Connects the interview-apply activity to its layout. bind wraps the activity in a Binding, whose
 * constructor looks up each required view by resource id and assigns it to the matching activity
 * field. It also routes the job, time and apply views to the activity's single onClick handler
 * through debounced listeners. The Binding keeps those three clickable views and the target, so
 * unbind can later null every field, remove the listeners and mark itself cleared. unbind may run
 * only once, after the constructor has finished.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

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
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

public class GeekInterviewApplyAct$$ViewBinder<T extends GeekInterviewApplyAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups and listener wiring happen eagerly inside the Binding constructor, so the
    // activity's fields are filled by the time this returns.
    return new GeekInterviewApplyAct$$ViewBinder.Binding<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views for as long as the binding lives. The views are
   * kept so their listeners can be detached again in unbind.
   */
  protected static class Binding<T extends GeekInterviewApplyAct> implements Unbinder {
    protected T target;

    /**
     * The view behind mTvJob, kept only so unbind can clear its click listener. The other two view
     * fields do the same for mTvTime and mTvApply.
     */
    private View view2131756417;

    private View view2131755947;

    private View view2131756420;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired call fails with an exception if the id is missing from the layout. The
      // quoted text only labels the field in that error message.
      target.mAvatar = finder.findRequiredViewAsType(source, R.id.mSvWork, "field 'mAvatar'", SimpleDraweeView.class);
      target.mIvVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", SimpleDraweeView.class);
      target.mRlAvatar = finder.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mIvTip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
      // Views that are both fields and click targets are found once, cast for the field, stored
      // for unbind, and given a debounced listener that forwards to target.onClick.
      view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob' and method 'onClick'");
      target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
      view2131756417 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
      target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
      view2131755947 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvYueShopName = finder.findRequiredViewAsType(source, R.id.tv_yue_shop_name, "field 'mTvYueShopName'", MTextView.class);
      target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
      target.mTvTelTip = finder.findRequiredViewAsType(source, R.id.tv_tel_tip, "field 'mTvTelTip'", TextView.class);
      target.mTvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onClick'");
      target.mTvApply = finder.castView(view, R.id.tv_apply, "field 'mTvApply'");
      view2131756420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
      target.mGCommonTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mGCommonTitleBar'", GCommonTitleBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAvatar = null;
      target.mIvVip = null;
      target.mRlAvatar = null;
      target.mTvName = null;
      target.mIvTip = null;
      target.mTvJob = null;
      target.mTvTime = null;
      target.mTvYueShopName = null;
      target.mTvAddress = null;
      target.mTvTelTip = null;
      target.mTvTel = null;
      target.mTvApply = null;
      target.mLoadingLayout = null;
      target.mGCommonTitleBar = null;

      // Removing the listeners drops the anonymous classes' references to the activity, which they
      // hold through the captured target.
      view2131756417.setOnClickListener(null);
      view2131756417 = null;
      view2131755947.setOnClickListener(null);
      view2131755947 = null;
      view2131756420.setOnClickListener(null);
      view2131756420 = null;

      this.target = null;
    }
  }
}
