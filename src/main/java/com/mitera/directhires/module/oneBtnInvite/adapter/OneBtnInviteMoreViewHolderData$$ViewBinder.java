/*
 * Connects an OneBtnInviteMoreViewHolderData to the three text views of one job row. bind creates
 * a binding that looks up each required view in source and assigns it to the holder. unbind clears
 * those fields and then the target, after which another unbind throws.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OneBtnInviteMoreViewHolderData$$ViewBinder<T extends OneBtnInviteMoreViewHolderData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new OneBtnInviteMoreViewHolderDataBinding<>(target, finder, source);
  }

  protected static class OneBtnInviteMoreViewHolderDataBinding<T extends OneBtnInviteMoreViewHolderData> implements Unbinder {
    protected T target;

    protected OneBtnInviteMoreViewHolderDataBinding(T target, Finder finder, Object source) {
      this.target = target;

      // bindData writes to these three fields, so every lookup must succeed before the holder is
      // used.
      target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
      target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
      target.mTvGoInvite = finder.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'mTvGoInvite'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvJobTitle = null;
      target.mTvSalary = null;
      target.mTvGoInvite = null;

      this.target = null;
    }
  }
}
