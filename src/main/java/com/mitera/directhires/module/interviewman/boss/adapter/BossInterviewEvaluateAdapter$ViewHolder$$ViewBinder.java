/*
 * Binds the ten view fields of BossInterviewEvaluateAdapter.ViewHolder from an inflated row. bind
 * creates a ViewHolderBinding that looks up each required id, casts it and stores it on the
 * holder. With no click handlers to remove, unbind only nulls those fields and drops the target,
 * and a second unbind throws IllegalStateException.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BossInterviewEvaluateAdapter$ViewHolder$$ViewBinder<T extends BossInterviewEvaluateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderBinding<>(target, finder, source);
  }

  /**
   * Keeps only the target, since no listeners need detaching later.
   */
  protected static class ViewHolderBinding<T extends BossInterviewEvaluateAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Ids and field names do not always match: tv_job_title fills tJobTitle. Every id is required,
     * so a row layout lacking any of them fails at bind time.
     */
    protected ViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tJobTitle'", MTextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
      target.tvEvaluateTip = finder.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'tvEvaluateTip'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.tv_agree = finder.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
      target.iv_interview_helper = finder.findRequiredViewAsType(source, R.id.iv_interview_helper, "field 'iv_interview_helper'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means this binding was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.tJobTitle = null;
      target.tvTime = null;
      target.tvDesc = null;
      target.tvEvaluateTip = null;
      target.tvStatus = null;
      target.tv_agree = null;
      target.iv_interview_helper = null;

      // Nulling target last arms the guard above for any repeat call.
      this.target = null;
    }
  }
}
