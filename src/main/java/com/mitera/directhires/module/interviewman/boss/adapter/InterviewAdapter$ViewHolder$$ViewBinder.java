/*
 * Looks up the eight views of an interviewee row through the ButterKnife Finder and stores them on
 * an InterviewAdapter.ViewHolder: avatar, cover image, name, age badge, job title, time, address
 * and comment label. bind() only creates the inner unbinder, whose constructor does every lookup.
 * The returned Unbinder's unbind() nulls those same fields and the stored target, and a second
 * call throws.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class InterviewAdapter$ViewHolder$$ViewBinder<T extends InterviewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InterviewViewHolderUnbinder<>(target, finder, source);
  }

  protected static class InterviewViewHolderUnbinder<T extends InterviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InterviewViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id, or a view of another class, raises an exception that names the quoted field,
      // so the row layout must contain all eight ids.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.ivAge = finder.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", TextView.class);
      target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a repeat call fails here instead of passing
      // silently over already-null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.ivAge = null;
      target.tvJobTitle = null;
      target.tvTime = null;
      target.tvAddress = null;
      target.tvComment = null;

      // Clearing the reference lets the holder be collected and arms the guard above.
      this.target = null;
    }
  }
}
