/*
 * Looks up the six views of a schedule row inside the given source through the ButterKnife Finder
 * and assigns them to the matching fields of a BossInterviewScheduleAdapter.ViewHolder. It returns
 * an Unbinder that later clears those fields. bind() only constructs the inner unbinder, whose
 * constructor does all the lookups at once. unbind() can then be called only once, because a
 * second call finds the target already nulled and throws.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BossInterviewScheduleAdapter$ViewHolder$$ViewBinder<T extends BossInterviewScheduleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BossViewHolderUnbinder<>(target, finder, source);
  }

  protected static class BossViewHolderUnbinder<T extends BossInterviewScheduleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected BossViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws an exception naming the quoted field when the id is missing or the view
      // has another class, so the row layout must contain all six ids.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tJobTitle = finder.findRequiredViewAsType(source, R.id.t_job_title, "field 'tJobTitle'", MTextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.iv_interview_helper = (android.widget.ImageView) finder.findRequiredViewAsType(source, R.id.iv_interview_helper, "field 'iv_interview_helper'", android.widget.ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a second call throws instead of returning
      // quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.tJobTitle = null;
      target.tvTime = null;
      target.iv_interview_helper = null;

      // Dropping the reference frees the holder and arms the check above for any later call.
      this.target = null;
    }
  }
}
