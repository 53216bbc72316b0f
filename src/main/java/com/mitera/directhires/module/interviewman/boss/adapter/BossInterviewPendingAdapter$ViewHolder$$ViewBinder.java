/*
 * Binds the eleven view fields of a pending-interview row holder from its layout and releases them
 * on unbind. bind returns an unbinder whose constructor looks up every view by id as a required,
 * typed view and stores the target. unbind nulls the same fields and forgets the target, so it can
 * run only once.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;

public class BossInterviewPendingAdapter$ViewHolder$$ViewBinder<T extends BossInterviewPendingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PendingViewHolderUnbinder(target, finder, source);
  }

  protected static class PendingViewHolderUnbinder<T extends BossInterviewPendingAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected PendingViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both avatar fields expect SimpleDraweeView widgets, so a plain ImageView under these ids
      // would fail the typed lookup.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvGeekInfo = finder.findRequiredViewAsType(source, R.id.tv_geek_info, "field 'tvGeekInfo'", TextView.class);
      target.tvAgree = finder.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
      target.tvNotAgree = finder.findRequiredViewAsType(source, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
      // The job title field is bound to tv_title, not an id named after the field, and must be the
      // custom MTextView type.
      target.tJobTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tJobTitle'", MTextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.rl_open_voice_helper = finder.findRequiredViewAsType(source, R.id.rl_open_voice_helper, "field 'rl_open_voice_helper'", RelativeLayout.class);
      target.sb_voice = finder.findRequiredViewAsType(source, R.id.sb_voice, "field 'sb_voice'", MSwitchButton.class);
      target.iv_interview_helper = finder.findRequiredViewAsType(source, R.id.iv_interview_helper, "field 'iv_interview_helper'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a repeated unbind because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are nulled so the holder stops holding the row's views after unbinding.
      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.tvGeekInfo = null;
      target.tvAgree = null;
      target.tvNotAgree = null;
      target.tJobTitle = null;
      target.tvTime = null;
      target.rl_open_voice_helper = null;
      target.sb_voice = null;
      target.iv_interview_helper = null;

      this.target = null;
    }
  }
}
