/*
 * Connects a company (shop) row holder to its views through ButterKnife. bind builds a Binding;
 * its constructor finds each view by id in the source and stores it in the holder, and unbind
 * nulls the same fields and forgets the holder. The lookups are required, so a missing id or a
 * view of the wrong class makes binding throw. Unbinding twice throws as well, because the held
 * target is cleared on the first call.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SearchListAdapter$ViewHolderShop$$ViewBinder<T extends SearchListAdapter.ViewHolderShop> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SearchListAdapter.ViewHolderShop> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      // The target is kept so that unbind can null the same fields later.
      this.target = target;

      target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
      target.mIvAuthentication = finder.findRequiredViewAsType(source, R.id.iv_authentication, "field 'mIvAuthentication'", SimpleDraweeView.class);
      target.mRlFlag = finder.findRequiredViewAsType(source, R.id.rl_flag, "field 'mRlFlag'", RelativeLayout.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
      target.mTvDistanceDesc = finder.findRequiredViewAsType(source, R.id.tv_distance_desc, "field 'mTvDistanceDesc'", TextView.class);
      target.mTvHometown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'mTvHometown'", TextView.class);
      // The hot-job container must be a LinearLayout, because rows are added to it one by one when
      // the row is shown.
      target.mLlHotjobSet = finder.findRequiredViewAsType(source, R.id.ll_hotjob_set, "field 'mLlHotjobSet'", LinearLayout.class);
      // These three fields are typed as plain View in the holder, so the untyped lookup is used
      // and no class check applies. mRelBoss comes from rel_communication_btn.
      target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
      target.mDivider = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
      target.mRelBoss = finder.findRequiredView(source, R.id.rel_communication_btn, "field 'mRelBoss'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must mirror the constructor's assignments exactly, so that no view stays
      // referenced after unbind.
      target.mIvAvatar = null;
      target.mIvAuthentication = null;
      target.mRlFlag = null;
      target.mTvName = null;
      target.mTvCompanyName = null;
      target.mTvDistanceDesc = null;
      target.mTvHometown = null;
      target.mLlHotjobSet = null;
      target.mLine = null;
      target.mDivider = null;
      target.mRelBoss = null;

      this.target = null;
    }
  }
}
